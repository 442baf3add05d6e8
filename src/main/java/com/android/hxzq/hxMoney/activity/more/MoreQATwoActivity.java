/*
 * Shows one help page chosen by the integer "qaType" extra. onCreate inflates a shared layout and
 * finds the title, main question, main answer and icon views, then showAnswers fills them and
 * reveals extra question blocks according to the type. Types 1 to 8 each have their own branch;
 * any other value leaves the layout as inflated. Everything is decided once at creation, and the
 * back button is wired afterwards.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

public class MoreQATwoActivity extends HXMoneyCommActivity {

	/**
	 * Set only from the launch extra in showAnswers; 0 until then.
	 */
	private int qaType = 0;
	
	private TextView questionText = null;
	private TextView answerText = null;
	private ImageView iconView = null;
	private TextView titleText = null;
	
	/**
	 * Reads qaType from the launch extras and fills views for that type. The intent must carry
	 * extras holding an Integer "qaType": with no extras, get is called on null, and with the key
	 * absent, unboxing null throws a NullPointerException. It writes to the four fields found in
	 * onCreate, so it must run after them.
	 */
	private void showAnswers(){
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// A value stored under this key as another type makes the cast throw ClassCastException.
		qaType = (Integer)bundle.get("qaType");
		
		
		// Type 1 shows only the main question and answer. answerText is made visible here, so each
		// branch that needs it does the same, and branches that skip it leave it as inflated.
		if( 1 == qaType ){
			questionText.setText(resources.getString(R.string.changeVerifyTypeOneQuestion));
			
			answerText.setVisibility(View.VISIBLE);
			answerText.setText(resources.getString(R.string.changeVerifyTypeOneAnswer));
		} else if( 2 == qaType ){
			questionText.setText(resources.getString(R.string.changeVerifyTypeTwoQuestion));
			
			answerText.setVisibility(View.VISIBLE);
			answerText.setText(resources.getString(R.string.changeVerifyTypeTwoAnswer));
			
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.change_verify_icon_three);
		} else if( 3 == qaType ){
			questionText.setText(resources.getString(R.string.changeVerifyTypeThreeQuestion));
			
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.change_verify_icon_five);
		} else if( 4 == qaType ){
			// Types 4 to 7 set the title text; types 1, 2, 3 and 8 keep the title the layout
			// defines.
			titleText.setText(resources.getString(R.string.changeVerifyTypeFourTitle));
			questionText.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion));
			
			answerText.setVisibility(View.VISIBLE);
			answerText.setText(resources.getString(R.string.changeVerifyTypeFiveAnswer));
			
			// Each numbered block n is a layout qaLayoutn holding qaQuestionn and qaAnswern; the
			// layout is made visible and both texts are set. Type 4 shows blocks 1, 2, 4, 5 and 6
			// this way, plus the lone question of block 3.
			LinearLayout qaLayout1 = (LinearLayout)findViewById(R.id.qaLayout1);
			qaLayout1.setVisibility(View.VISIBLE);
			TextView qaQuestion1 = (TextView)findViewById(R.id.qaQuestion1);
			qaQuestion1.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion1));
			TextView qaAnswer1 = (TextView)findViewById(R.id.qaAnswer1);
			qaAnswer1.setText(resources.getString(R.string.changeVerifyTypeFiveAnswer1));
			
			// Block 2 also makes its answer and image visible explicitly, unlike the other blocks,
			// and shows drawable four.
			LinearLayout qaLayout2 = (LinearLayout)findViewById(R.id.qaLayout2);
			qaLayout2.setVisibility(View.VISIBLE);
			TextView qaQuestion2 = (TextView)findViewById(R.id.qaQuestion2);
			qaQuestion2.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion2));
			TextView qaAnswer2 = (TextView)findViewById(R.id.qaAnswer2);
			qaAnswer2.setVisibility(View.VISIBLE);
			qaAnswer2.setText(resources.getString(R.string.changeVerifyTypeFiveAnswer2));
			ImageView qaImage2 = (ImageView)findViewById(R.id.qaImage2);
			qaImage2.setVisibility(View.VISIBLE);
			qaImage2.setImageResource(R.drawable.change_verify_icon_four);
			
			// Block 3 gets no layout or answer call here; only qaQuestion3 itself is made visible
			// and given text.
			TextView qaQuestion3 = (TextView)findViewById(R.id.qaQuestion3);
			qaQuestion3.setVisibility(View.VISIBLE);
			qaQuestion3.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion3));
			
			LinearLayout qaLayout4 = (LinearLayout)findViewById(R.id.qaLayout4);
			qaLayout4.setVisibility(View.VISIBLE);
			TextView qaQuestion4 = (TextView)findViewById(R.id.qaQuestion4);
			qaQuestion4.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion4));
			TextView qaAnswer4 = (TextView)findViewById(R.id.qaAnswer4);
			qaAnswer4.setText(resources.getString(R.string.changeVerifyTypeFiveAnswer4));
			
			LinearLayout qaLayout5 = (LinearLayout)findViewById(R.id.qaLayout5);
			qaLayout5.setVisibility(View.VISIBLE);
			TextView qaQuestion5 = (TextView)findViewById(R.id.qaQuestion5);
			qaQuestion5.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion5));
			TextView qaAnswer5 = (TextView)findViewById(R.id.qaAnswer5);
			qaAnswer5.setText(resources.getString(R.string.changeVerifyTypeFiveAnswer5));
			
			LinearLayout qaLayout6 = (LinearLayout)findViewById(R.id.qaLayout6);
			qaLayout6.setVisibility(View.VISIBLE);
			TextView qaQuestion6 = (TextView)findViewById(R.id.qaQuestion6);
			qaQuestion6.setText(resources.getString(R.string.changeVerifyTypeFiveQuestion6));
			TextView qaAnswer6 = (TextView)findViewById(R.id.qaAnswer6);
			qaAnswer6.setText(resources.getString(R.string.changeVerifyTypeFiveAnswer6));
			
		} else if( 5 == qaType ){
			titleText.setText(resources.getString(R.string.changeVerifyTypeFiveTitle));
			questionText.setText(resources.getString(R.string.changeVerifyTypeSixQuestion));
			
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.change_verify_icon_five);
			
			LinearLayout qaLayout1 = (LinearLayout)findViewById(R.id.qaLayout1);
			qaLayout1.setVisibility(View.VISIBLE);
			TextView qaQuestion1 = (TextView)findViewById(R.id.qaQuestion1);
			qaQuestion1.setText(resources.getString(R.string.changeVerifyTypeSixQuestion1));
			TextView qaAnswer1 = (TextView)findViewById(R.id.qaAnswer1);
			qaAnswer1.setText(resources.getString(R.string.changeVerifyTypeSixAnswer1));
			
			LinearLayout qaLayout4 = (LinearLayout)findViewById(R.id.qaLayout4);
			qaLayout4.setVisibility(View.VISIBLE);
			TextView qaQuestion4 = (TextView)findViewById(R.id.qaQuestion4);
			qaQuestion4.setText(resources.getString(R.string.changeVerifyTypeSixQuestion4));
			TextView qaAnswer4 = (TextView)findViewById(R.id.qaAnswer4);
			qaAnswer4.setText(resources.getString(R.string.changeVerifyTypeSixAnswer4));
			
			LinearLayout qaLayout5 = (LinearLayout)findViewById(R.id.qaLayout5);
			qaLayout5.setVisibility(View.VISIBLE);
			TextView qaQuestion5 = (TextView)findViewById(R.id.qaQuestion5);
			qaQuestion5.setText(resources.getString(R.string.changeVerifyTypeSixQuestion5));
			TextView qaAnswer5 = (TextView)findViewById(R.id.qaAnswer5);
			qaAnswer5.setText(resources.getString(R.string.changeVerifyTypeSixAnswer5));
			
			LinearLayout qaLayout6 = (LinearLayout)findViewById(R.id.qaLayout6);
			qaLayout6.setVisibility(View.VISIBLE);
			TextView qaQuestion6 = (TextView)findViewById(R.id.qaQuestion6);
			qaQuestion6.setText(resources.getString(R.string.changeVerifyTypeSixQuestion6));
			TextView qaAnswer6 = (TextView)findViewById(R.id.qaAnswer6);
			qaAnswer6.setText(resources.getString(R.string.changeVerifyTypeSixAnswer6));
		} else if( 6 == qaType ){
			titleText.setText(resources.getString(R.string.changeVerifyTypeSixTitle));
			questionText.setText(resources.getString(R.string.changeVerifyTypeSevenQuestion));
			
			answerText.setVisibility(View.VISIBLE);
			// This is the same answer string type 1 shows, so editing it changes both pages.
			answerText.setText(resources.getString(R.string.changeVerifyTypeOneAnswer));
			
			LinearLayout qaLayout1 = (LinearLayout)findViewById(R.id.qaLayout1);
			qaLayout1.setVisibility(View.VISIBLE);
			ImageView qaImage1 = (ImageView)findViewById(R.id.qaImage1);
			qaImage1.setVisibility(View.VISIBLE);
			qaImage1.setImageResource(R.drawable.change_verify_icon_six);
			TextView qaQuestion1 = (TextView)findViewById(R.id.qaQuestion1);
			qaQuestion1.setText(resources.getString(R.string.changeVerifyTypeSevenQuestion1));
			TextView qaAnswer1 = (TextView)findViewById(R.id.qaAnswer1);
			qaAnswer1.setText(resources.getString(R.string.changeVerifyTypeSevenAnswer1));
			
			
			LinearLayout qaLayout2 = (LinearLayout)findViewById(R.id.qaLayout2);
			qaLayout2.setVisibility(View.VISIBLE);
			TextView qaQuestion2 = (TextView)findViewById(R.id.qaQuestion2);
			qaQuestion2.setText(resources.getString(R.string.changeVerifyTypeSevenQuestion2));
			TextView qaAnswer2 = (TextView)findViewById(R.id.qaAnswer2);
			qaAnswer2.setVisibility(View.VISIBLE);
			qaAnswer2.setText(resources.getString(R.string.changeVerifyTypeSevenAnswer2));
			
			LinearLayout qaLayout4 = (LinearLayout)findViewById(R.id.qaLayout4);
			qaLayout4.setVisibility(View.VISIBLE);
			TextView qaQuestion4 = (TextView)findViewById(R.id.qaQuestion4);
			qaQuestion4.setText(resources.getString(R.string.changeVerifyTypeSevenQuestion4));
			TextView qaAnswer4 = (TextView)findViewById(R.id.qaAnswer4);
			qaAnswer4.setText(resources.getString(R.string.changeVerifyTypeSevenAnswer4));
		} else if( 7 == qaType ){
			titleText.setText(resources.getString(R.string.changeVerifyTypeSevenTitle));
			questionText.setText(resources.getString(R.string.changeVerifyTypeEightQuestion));
			
			answerText.setVisibility(View.VISIBLE);
			// Same answer string and icon as type 2, so both pages change together.
			answerText.setText(resources.getString(R.string.changeVerifyTypeTwoAnswer));
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.change_verify_icon_three);
			
			LinearLayout qaLayout1 = (LinearLayout)findViewById(R.id.qaLayout1);
			qaLayout1.setVisibility(View.VISIBLE);
			TextView qaQuestion1 = (TextView)findViewById(R.id.qaQuestion1);
			qaQuestion1.setText(resources.getString(R.string.changeVerifyTypeEightQuestion1));
			TextView qaAnswer1 = (TextView)findViewById(R.id.qaAnswer1);
			qaAnswer1.setText(resources.getString(R.string.changeVerifyTypeEightAnswer1));

			
			LinearLayout qaLayout2 = (LinearLayout)findViewById(R.id.qaLayout2);
			qaLayout2.setVisibility(View.VISIBLE);
			TextView qaQuestion2 = (TextView)findViewById(R.id.qaQuestion2);
			qaQuestion2.setText(resources.getString(R.string.changeVerifyTypeEightQuestion2));
			TextView qaAnswer2 = (TextView)findViewById(R.id.qaAnswer2);
			qaAnswer2.setVisibility(View.VISIBLE);
			qaAnswer2.setText(resources.getString(R.string.changeVerifyTypeEightAnswer2));
			
			LinearLayout qaLayout4 = (LinearLayout)findViewById(R.id.qaLayout4);
			qaLayout4.setVisibility(View.VISIBLE);
			TextView qaQuestion4 = (TextView)findViewById(R.id.qaQuestion4);
			qaQuestion4.setText(resources.getString(R.string.changeVerifyTypeEightQuestion4));
			TextView qaAnswer4 = (TextView)findViewById(R.id.qaAnswer4);
			qaAnswer4.setText(resources.getString(R.string.changeVerifyTypeEightAnswer4));
			
			LinearLayout qaLayout5 = (LinearLayout)findViewById(R.id.qaLayout5);
			qaLayout5.setVisibility(View.VISIBLE);
			TextView qaQuestion5 = (TextView)findViewById(R.id.qaQuestion5);
			qaQuestion5.setText(resources.getString(R.string.changeVerifyTypeEightQuestion5));
			TextView qaAnswer5 = (TextView)findViewById(R.id.qaAnswer5);
			qaAnswer5.setText(resources.getString(R.string.changeVerifyTypeEightAnswer5));
			
			LinearLayout qaLayout6 = (LinearLayout)findViewById(R.id.qaLayout6);
			qaLayout6.setVisibility(View.VISIBLE);
			TextView qaQuestion6 = (TextView)findViewById(R.id.qaQuestion6);
			qaQuestion6.setText(resources.getString(R.string.changeVerifyTypeEightQuestion6));
			TextView qaAnswer6 = (TextView)findViewById(R.id.qaAnswer6);
			qaAnswer6.setText(resources.getString(R.string.changeVerifyTypeEightAnswer6));
			
			LinearLayout qaLayout7 = (LinearLayout)findViewById(R.id.qaLayout7);
			qaLayout7.setVisibility(View.VISIBLE);
			TextView qaQuestion7 = (TextView)findViewById(R.id.qaQuestion7);
			qaQuestion7.setText(resources.getString(R.string.changeVerifyTypeEightQuestion7));
			TextView qaAnswer7 = (TextView)findViewById(R.id.qaAnswer7);
			qaAnswer7.setText(resources.getString(R.string.changeVerifyTypeEightAnswer7));
			
			LinearLayout qaLayout8 = (LinearLayout)findViewById(R.id.qaLayout8);
			qaLayout8.setVisibility(View.VISIBLE);
			TextView qaQuestion8 = (TextView)findViewById(R.id.qaQuestion8);
			qaQuestion8.setText(resources.getString(R.string.changeVerifyTypeEightQuestion8));
			TextView qaAnswer8 = (TextView)findViewById(R.id.qaAnswer8);
			qaAnswer8.setText(resources.getString(R.string.changeVerifyTypeEightAnswer8));
		} else if( 8 == qaType ){
			questionText.setText(resources.getString(R.string.changeVerifyTypeNineQuestion));
			
			answerText.setVisibility(View.VISIBLE);
			answerText.setText(resources.getString(R.string.changeVerifyTypeNineAnswer));
		
		} 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_qa_two);
		
		// These four lookups must come before showAnswers, which writes to them in every branch.
		titleText = (TextView)findViewById(R.id.commTitleText);
		questionText = (TextView)findViewById(R.id.questionText);
		answerText = (TextView)findViewById(R.id.answerText);
		iconView = (ImageView)findViewById(R.id.qaContentIcon);
				
		showAnswers();
		bindBackButton(); 
	}
}
