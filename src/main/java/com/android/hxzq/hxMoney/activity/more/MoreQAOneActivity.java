/*
 * Question-and-answer menu. onCreate inflates the layout, wires the back button, then gives each
 * of eight entries its own click listener: seven open question types and the last one a phone
 * call.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

public class MoreQAOneActivity extends HXMoneyCommActivity {

	private ImageButton qaButton1 = null;
	private ImageButton qaButton2 = null;
	private ImageButton qaButton3 = null;
	private ImageButton qaButton4 = null;
	private ImageButton qaButton5 = null;
	
	/**
	 * The first three entries are LinearLayouts held in locals that shadow the fields. The
	 * ImageButton fields are filled from ids shifted by three, so field qaButton1 holds view
	 * qaButton4 and qaButton5 holds qaButton8. A missing id or a view of another type fails here,
	 * at the cast or at the listener call.
	 */
	private void bindQuestionButtons(){
		LinearLayout qaButton1 = (LinearLayout)findViewById(R.id.qaButton1);
		qaButton1.setOnClickListener(new QaTypeOneClickListener(this));
		
		LinearLayout qaButton2 = (LinearLayout)findViewById(R.id.qaButton2);
		qaButton2.setOnClickListener(new QaTypeTwoClickListener(this));
		
		LinearLayout qaButton3 = (LinearLayout)findViewById(R.id.qaButton3);
		qaButton3.setOnClickListener(new QaTypeThreeClickListener(this));
		
		this.qaButton1 = (ImageButton)findViewById(R.id.qaButton4);
		this.qaButton1.setOnClickListener(new QaTypeFourClickListener(this));
		
		this.qaButton2 = (ImageButton)findViewById(R.id.qaButton5);
		this.qaButton2.setOnClickListener(new QaTypeFiveClickListener(this));
		
		this.qaButton3 = (ImageButton)findViewById(R.id.qaButton6);
		this.qaButton3.setOnClickListener(new QaTypeSixClickListener(this));
		
		this.qaButton4 = (ImageButton)findViewById(R.id.qaButton7);
		this.qaButton4.setOnClickListener(new QaTypeSevenClickListener(this));
		
		this.qaButton5 = (ImageButton)findViewById(R.id.qaButton8);
		this.qaButton5.setOnClickListener(new PhoneCallClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_qa_one);
		
		bindBackButton(); 
		bindQuestionButtons();
	}
	
	/**
	 * Only delegates to the base class; nothing is refreshed on resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}
}
