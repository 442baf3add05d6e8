/*
 * Shows the result after a fund purchase. onCreate reads the product and an estimated date from
 * the intent, shows the amount and, when the date has eight characters, that day and the day after
 * it, wires the home and exit buttons, and starts BuyFundSuccessSaveTask on a background thread.
 * getNextDate does the one-day step, including February in leap years and the change from December
 * to January.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.ProductInfo;

public class BuyFundSuccessedActivity extends HXMoneyCommActivity {
	
	
	ProductInfo productInfo=null;
	/**
	 * Stays empty when the extra is absent, and showResult then skips both date lines.
	 */
	private String estimateDate ="";

	private void readExtras(){		
		Intent intent=getIntent();
		if(intent!=null){
			Bundle extras=intent.getExtras();
			if(extras!=null){
				if(extras.containsKey("productInfo")){
					productInfo =(ProductInfo) extras.get("productInfo");
				}
				if(extras.containsKey("estimatedate")){
					estimateDate =(String) extras.get("estimatedate");
				}
			}
		}
		
	}

	private void showResult() {
		Bundle extras = getIntent().getExtras();
		// No null check on the extras here, unlike readExtras, so this path needs the intent to
		// carry extras.
		String buyFundMoney = (String) extras.get("buyFundMoney");
		String s1 = resources.getString(R.string.buy_success_tip, buyFundMoney);
		TextView buySuccess = (TextView) findViewById(R.id.idx_buy_success_tip);
		buySuccess.setText(s1);
		// estimateDate is expected as yyyyMMdd
		if(!TextUtils.isEmpty(estimateDate) && estimateDate.length()==8){
			TextView estimate=(TextView)findViewById(R.id.idx_estimate_success_tip);
			int estimateYear=Integer.valueOf(estimateDate.substring(0,4));
			String estimateMonthStr=estimateDate.substring(4,6);
			int estimateMonth=0;
			// The leading zero is stripped before parsing, so a month part "09" becomes 9.
			if(estimateMonthStr.startsWith("0")){
				 estimateMonthStr=estimateMonthStr.substring(1);
			}
			estimateMonth=Integer.valueOf(estimateMonthStr);
			String sDay=estimateDate.substring(6);
			int estimateDay=0;
			if(sDay.startsWith("0")){
				sDay=sDay.substring(1);
			}
			estimateDay=Integer.valueOf(sDay);
			estimate.setText(resources.getString(R.string.estimate_success_tip, estimateMonth,estimateDay));
			// The year in the result is worked out but only month and day are shown.
			int[] nextDate=this.getNextDate(estimateYear, estimateMonth, estimateDay);
			estimate=(TextView)findViewById(R.id.idx_estimate_btn_tip);
			estimate.setText(resources.getString(R.string.estimate_success_tip, nextDate[1],nextDate[2]));
		}
	}

	private void bindButtons(){
		  Button backHomeButton = (Button) findViewById(R.id.idx_bonus_home_button);
		  backHomeButton.setOnClickListener(new BuyFundSuccessHomeListener(this));
		  Button exitButton = (Button) findViewById(R.id.idx_bonus_exit_button);
		  exitButton.setOnClickListener(new BuyFundSuccessExitListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_success);
		readExtras();
		bindButtons();
		// Runs after readExtras, because it reads the estimateDate that readExtras sets.
		showResult();
		new Thread(new BuyFundSuccessSaveTask(this)).start();
	}

	/**
	 * Empty, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	@Override
	public void closeOptionsMenu() {
		super.closeOptionsMenu();
	}
	
	// Returns {year, month, day} of the day after the given date
	private int[] getNextDate(int year,int month,int day){
		int arrays[]=new int[3];
		day=day+1;
		switch(month){
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			if(day>31){
				month=month+1;
				day=1;
			}
			break;
		case 2:
			// Leap rule: divisible by 4 but not by 100, or divisible by 400; 1900 gets 28 days,
			// 2000 gets 29.
			if((year % 100 != 0 && year % 4 == 0)||(year % 400 == 0)){
				if(day>29){
					month=month+1;
					day=1;
				}
			}else{
				if(day>28){
					month=month+1;
					day=1;
				}
			}
			break;
		// Covers the 30-day months 4, 6, 9 and 11.
		default:
			if(day>30){
				month=month+1;
				day=1;
			}
		
		}
		// Reached only from the last day of month 12: month 13 becomes 1 and the year goes up, so
		// day 31 of month 12 gives {year + 1, 1, 1}.
		if(month>12){
			month=1;
			year=year+1;
		}
		arrays[0]=year;
		arrays[1]=month;
		arrays[2]=day;
		return arrays;
		
	}
	

	
}
