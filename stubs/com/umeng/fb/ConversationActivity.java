package com.umeng.fb;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.fb.e.a;

/**
 * Stand-in for the umeng feedback SDK's own conversation screen, which the agent's f() opens: the
 * texts of the conversation kept on the phone, a field and a send button that adds its text to it.
 */
public class ConversationActivity extends Activity implements View.OnClickListener, c_2 {
	private a conversation;
	private ListView messages;
	private EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		conversation = new a(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		messages = new ListView(this);
		root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		input = new EditText(this);
		root.addView(input);
		Button send = new Button(this);
		send.setText("发送");
		send.setOnClickListener(this);
		root.addView(send);
		setContentView(root);
		showMessages();
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString().trim();
		if (text.length() > 0) {
			conversation.a(text);
			conversation.a(this);
			input.setText("");
		}
	}

	private void showMessages() {
		messages.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, conversation.c()));
	}

	/** The texts were sent: the list shows them. */
	@Override
	public void a(List list) {
		showMessages();
	}

	@Override
	public void b(List list) {
	}
}
