/*
 * Runs a feedback form that fills a drop-down of types from server rows and submits the selected
 * type together with contact text. onCreate finds the views, creates the feedback agent and keeps
 * two objects fetched from it, binds listeners and calls controller.queryUpdateInfo. A business
 * message with code 505 fills the drop-down with each row's opiniontype. submitFeedback and
 * syncUserInfo use the fetched objects plus the selectedType and contactInfo fields, which are
 * package-visible so other classes in this package can set them.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.view.HXDropDownList;
import com.brivodex.SwitchComm.HXCommXMLHandler;
import com.umeng.fb.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HXFeedBackActivity extends HXMoneyCommActivity {
	TextView tvTitle = null;
	private EditText etFeedback = null;
	Button btnSubmit = null;
	private ImageView ivClearInput = null;
	CheckBox cbContact = null;
	HXDropDownList dropDownType = null;
	private TextView tvContactInfo = null;
	ImageView ivHelp = null;

	String contactInfo = ""; // 联系方式
	private com.umeng.fb.e.a feedbackConversation = null; // 意见反馈会话
	private com.umeng.fb.e.o feedbackUserInfo = null;
	a_2 feedbackAgent = null;
	String selectedType = "";

	private void findViews() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		etFeedback = (EditText) findViewById(R.id.etFeedback);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		dropDownType = (HXDropDownList) findViewById(R.id.dropDownType);
		tvContactInfo = (TextView) findViewById(R.id.tvContactInfo);
		ivClearInput = (ImageView) findViewById(R.id.ivClearInput);
		cbContact = (CheckBox) findViewById(R.id.cbContact);
		ivHelp = (ImageView) findViewById(R.id.ivRight);
		hideViewDelayed(etFeedback);
		// The agent is built here, so feedbackConversation and feedbackUserInfo are usable only
		// after findViews; syncUserInfo replaces a null feedbackUserInfo with a new object.
		feedbackAgent = new a_2(context);
		feedbackConversation = feedbackAgent.b();
		feedbackUserInfo = feedbackAgent.d();
	}

	final void showSelectedType() {
		tvContactInfo.setText(selectedType);
	}

	private void bindListeners() {
		bindBackButton();
		etFeedback.addTextChangedListener(new FeedBackTextWatcher(this));
		btnSubmit.setOnClickListener(new FeedBackSubmitClickListener(this));
		ivClearInput.setOnClickListener(new FeedBackHelpClickListener(this));
		((FrameLayout) findViewById(R.id.layoutToggle)).setOnClickListener(new FeedBackToggleClickListener(this));
		ivHelp.setOnClickListener(new FeedBackExpandClickListener(this));
	}

	final void submitFeedback() {
		// The text joins selectedType, contactInfo and an optional device-info string with '+';
		// with type "A", empty contact and the box unchecked, it is "A++".
		String strInfo = "";
		if (cbContact.isChecked()) {
			strInfo = selectedType + "+" + contactInfo + "+" + resources.getString(R.string.umeng_fb_ticket_with_device_info);
		} else {
			strInfo = selectedType + "+" + contactInfo + "+";
		}
		feedbackConversation.a(strInfo);
		feedbackConversation.a(new FeedBackSubmitCallback(this));
		controller.showProgress();
	}

	final void syncUserInfo() {
		if (feedbackUserInfo == null) {
			feedbackUserInfo = new com.umeng.fb.e.o();
		}
		// An existing contact map is reused so its other keys survive; only the phone entry is
		// overwritten, with RequestBuilder.userInfo.mobile.
		Map<String, String> contact = feedbackUserInfo.e();
		if (contact == null) {
			contact = new HashMap<String, String>();
		}
		contact.put("phone", RequestBuilder.userInfo.mobile);
		feedbackUserInfo.a(contact);
		feedbackAgent.a(feedbackUserInfo);
		// The follow-up runnable runs on a new thread rather than on the caller's thread.
		new Thread(new FeedBackRefreshRunnable(this)).start();
	}

	@SuppressWarnings("unchecked")
	private void handleStatusResponse(Message msg) {
		HXCommXMLHandler myData = null;
		try {
			// Only arg1 == 1 marks obj as a parsed handler; a failed cast is swallowed, leaving
			// myData null, so the drop-down is left unchanged.
			if (msg.arg1 == 1) {
				myData = (HXCommXMLHandler) msg.obj;
			}
		} catch (Exception e) {

		}
		if (myData != null) {
			Object bankObj = myData.GetObjectByName("row");
			ArrayList<HashMap<String, String>> hisContractSet = null;
			// The getClass() equality accepts exactly ArrayList and not subclasses; an empty or
			// different result leaves the drop-down as it was.
			if (bankObj != null && bankObj.getClass() == ArrayList.class) {
				hisContractSet = ((ArrayList<HashMap<String, String>>) bankObj);
			} else {
				hisContractSet = null;
			}
			if (hisContractSet != null && hisContractSet.size() != 0) {
				int iSetLen = hisContractSet.size();
				ArrayList<String> typeSet = new ArrayList<String>();
				for (int i = 0; i < iSetLen; i++) {
					HashMap<String, String> hisData = hisContractSet.get(i);
					// A row without opiniontype adds null, which keeps list positions aligned with
					// the rows.
					String strType = hisData.get("opiniontype");
					typeSet.add(strType);
				}
				// The same typeSet list feeds the item listener and populate, so a position
				// reported to the listener matches the displayed item.
				dropDownType.setItemSelectedListener(new FeedBackAddressItemClickListener(this, typeSet));
				dropDownType.setViewBinder(new FeedBackAddressViewBinder(this));
				dropDownType.populate(R.layout.options, typeSet.toArray());
			}
		}
	}

	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		ApplicationHlb.initFinished = true;
	}

	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		// initFinished is set for every business message before the switch, not only for 505.
		ApplicationHlb.initFinished = true;
		switch (msg.what) {
		case 505:
			handleStatusResponse(msg);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_feedback);
		findViews();
		bindListeners();
		controller.queryUpdateInfo();
	}
}
