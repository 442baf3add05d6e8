/*
 * Shows a message list whose content is built in code at creation. loadMessages fills a
 * BankCardAdapter with one date header item and one time-plus-text item, then attaches the adapter
 * to the list view. onCreate inflates the layout first so that list view can be found, then wires
 * the back button.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.os.Bundle;
import android.text.format.Time;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyBaseActivity;
import com.android.hxzq.hxMoney.item.BankCardAdapter;
import com.android.hxzq.hxMoney.item.SingleTextItem;
import com.android.hxzq.hxMoney.item.TwoTextItem;

import java.util.ArrayList;

public class MoreMessageCenterActivity extends HXMoneyBaseActivity {
    private void loadMessages() {  
        BankCardAdapter listItemAdapter = new BankCardAdapter(context);  

        //添加List项  
        Time nowTime = new Time("GMT+8");
        nowTime.setToNow();
        ArrayList itemList = new ArrayList(); 
        // Time.month is zero-based
        SingleTextItem dateItem = new SingleTextItem(nowTime.year+"-"+(nowTime.month+1)+"-"+nowTime.monthDay);
        itemList.add(dateItem);
        // Hour and minute are joined as plain ints, so a minute below ten shows as one digit: hour
        // 9 and minute 5 give "9:5".
        TwoTextItem messageItem = new TwoTextItem(nowTime.hour+":"+nowTime.minute, "xxxxxxxxxxxxxxxxxx");
        itemList.add(messageItem);
        
        listItemAdapter.setItems(itemList);
        
        ListView cardList = (ListView)findViewById(R.id.moreMessageList);  
        cardList.setAdapter(listItemAdapter);  
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_message_center);
		
		loadMessages();

        ImageButton imageButton = (ImageButton)findViewById(R.id.backButton);  
        imageButton.setOnClickListener(new BackClickListener(this));   
	}
}
