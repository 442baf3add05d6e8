/*
 * Shows a tip or error prompt whose title, body text, buttons and follow-up actions are all chosen
 * by an integer tip type passed in the launching Intent. onCreate inflates the layout, copies the
 * Intent extras into fields, fills the text views by tip type, and then wires the two buttons. The
 * order matters, because each step reads views or fields set by an earlier one. Button clicks go
 * to listener objects built with this activity. Most of the package-visible final methods pack the
 * stored product, account and phone fields plus this context into a HashMap and hand it to an
 * inherited sendRequest method, and several also read or write static state on RequestBuilder and
 * ApplicationHlb.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.util.AppConstants;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * All per-screen state lives in fields that readExtras fills once in onCreate; later lifecycle
 * callbacks only read them, apart from regChannel.
 */
public class TipActivity extends HXMoneyCommActivity {

	/**
	 * These view fields stay null until setContentLayout runs, so every method that touches them
	 * depends on onCreate having called it first.
	 */
	private TextView title = null;
	private Button primaryButton = null;
	private TextView contentView = null;
	private TextView subContentView = null;
	private Button secondaryButton = null;
	private LinearLayout buttonView = null;
	/**
	 * Stays -1 when the Intent carries no tiptype. No case in applyTipText or applyTipTitle
	 * matches -1, so setupButtons only attaches TipTypeDispatchListener.
	 */
	int tipType = -1;

	/**
	 * Holds display text or a raw error code, depending on type. Types 3, 7, 14, 22, 32, 48, 49
	 * and 52 show it as is; types 4, 6, 34, 36 and 41 map it through the error helpers;
	 * handleBuyError compares it against codes.
	 */
	private String tipContent = "";

	ProductInfo productInfo = null;
	private CustomerInfo customerInfo = null;

	/**
	 * These defaults apply when the matching extra is absent; totalMoney and buyPlanNo are sent by
	 * switchTradeAccount.
	 */
	private String totalMoney = "0.00";
	private String buyPlanNo = "";
	private String storeCycle = "1";
	/**
	 * 0 means no channel was given. prepareChannelAction may fill it from customerInfo, and
	 * loginByRegChannel branches on 2 and 3.
	 */
	private int regChannel = 0;
	/**
	 * Parallel arrays from the extras that handleBuyError passes unchanged to request 1511; they
	 * stay null when the extras are absent.
	 */
	private String[] tradeAccoList;
	private String[] moneyList;
	
	/**
	 * Shown as the title for type 42, dialed by dialPhone, and copied into
	 * RequestBuilder.userInfo.mobile by findSnByPhone and resetSnByPhone.
	 */
	private String phoneNum = "";

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is tested, so move and up events outside the window still reach super.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isOutsideTouch(this, event)) {
				// Consuming the event here keeps it from super.onTouchEvent, where the platform's
				// close-on-outside-touch check runs.
				return true;
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Event coordinates are relative to this window, so points left of or above zero, or past the
	 * decor view's size, lie outside. The scaled window touch slop widens the inside area on every
	 * side. Example: with slop 8 and a decor view 600 pixels wide, x = -9 is outside, x = -8 and x
	 * = 608 are inside, and x = 609 is outside.
	 */
	private boolean isOutsideTouch(Activity act, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int slop = ViewConfiguration.get(act).getScaledWindowTouchSlop();
		View decorView = act.getWindow().getDecorView();

		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen only for these seventeen tip types. For every other type the
		// press does nothing here, so those prompts cannot be dismissed with back.
		if (tipType == 19 || tipType == 20 || tipType == 21
				|| tipType == 22 || tipType == 23 || tipType == 28
				|| tipType == 37 || tipType == 39 || tipType == 40
				|| tipType == 42 || tipType == 43 || tipType == 44
				|| tipType == 46 || tipType == 47 || tipType == 49
				|| tipType == 50 || tipType == 52) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must come first, because applyTipText and setupButtons write into the views
		// found there.
		setContentLayout();

		// Extras come next, since both following steps branch on tipType and read tipContent.
		readExtras();

		// For types 36 and 41 the error mapping inside this call installs the primary listener.
		// setupButtons returns early for those types, so it keeps that listener.
		applyTipText();

		setupButtons();
	}

	/**
	 * Chooses button labels, visibility and listeners by tipType. Branches that return early (52,
	 * 28, 22, 50, 42, 13, 4, 36, 41) install their own primary listener, or leave it to the error
	 * mapping. Every other path, including types with no branch, ends by giving the primary button
	 * TipTypeDispatchListener. The row and the secondary button are made visible only in branches
	 * that say so; other types keep whatever visibility the layout declares.
	 */
	private void setupButtons() {
		// This group shows both buttons, with TipCancelListener on the secondary one. Only types 7
		// and 51 get custom labels; the rest keep the layout's labels. All of them fall through to
		// the dispatch listener at the end.
		if (tipType == 7 || tipType == 9 || tipType == 21 || tipType == 11
				|| tipType == 47 || tipType == 51) {
			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipCancelListener(this));

			if (tipType == 7) {
				secondaryButton.setText(resources.getString(2131231316));
				primaryButton.setText(resources.getString(2131231315));
			} else if (tipType == 51) {
				secondaryButton.setText(resources.getString(2131231549));
				primaryButton.setText(resources.getString(2131231548));
			}
		} else if (tipType == 52) {
			primaryButton.setText(resources.getString(2131231553));
			secondaryButton.setText(resources.getString(2131230898));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipBackListener(this));
			primaryButton
					.setOnClickListener(new MsgActTip52ConfirmListener(this));
			return;
		} else if (tipType == 28) {
			primaryButton.setText(resources.getString(2131231352));
			secondaryButton.setText(resources.getString(2131231351));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipCloseListener(this));
			primaryButton
					.setOnClickListener(new TipProductListener(this));
			return;
		} else if (tipType == 22) {
			// Types 22 and 50 use the same two labels but different listeners on both buttons.
			primaryButton.setText(resources.getString(2131230993));
			secondaryButton.setText(resources.getString(2131230992));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipDismissListener(this));
			primaryButton
					.setOnClickListener(new TipWeChatListener(this));
			return;
		} else if (tipType == 50) {
			primaryButton.setText(resources.getString(2131230993));
			secondaryButton.setText(resources.getString(2131230992));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipExitListener(this));
			primaryButton
					.setOnClickListener(new MsgActTip50ConfirmListener(this));
			return;
		} else if (tipType == 42) {
			// Type 42 pairs the phone number shown as its title with TipCallPhoneListener on the
			// primary button.
			primaryButton.setText(resources.getString(2131230993));
			secondaryButton.setText(resources.getString(2131231465));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipHomeListener(this));
			primaryButton
					.setOnClickListener(new TipCallPhoneListener(this));
			return;
		} else if (tipType == 13) {
			secondaryButton.setText(resources.getString(2131231371));
			primaryButton.setText(resources.getString(2131231372));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipNavListener(this));
			primaryButton
					.setOnClickListener(new TipDownloadListener(this));
			return;
		} else if (tipType == 4) {
			secondaryButton.setText(resources.getString(2131231406));
			primaryButton.setText(resources.getString(2131231405));

			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipResult1500Listener(this));
			primaryButton
					.setOnClickListener(new TipResult1001Listener(this));
			return;
		} else if (tipType == 24) {
			// Types 24 and 26 differ only in the secondary label and listener. Unlike the
			// early-return branches, they continue to the dispatch listener for the primary
			// button.
			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setText(resources.getString(2131230906));
			primaryButton.setText(resources.getString(2131231336));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipResult24Listener(this));

		} else if (tipType == 26) {
			buttonView.setVisibility(View.VISIBLE);
			primaryButton.setBackgroundDrawable(resources
					.getDrawable(2130837533));

			secondaryButton.setText(resources.getString(2131230907));
			primaryButton.setText(resources.getString(2131231336));

			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton
					.setOnClickListener(new TipResult26Listener(this));

		} else if (tipType == 1) {
			// Types 1, 27 and 37 only relabel the primary button and leave the row and secondary
			// button as the layout has them.
			primaryButton.setText(resources.getString(2131231357));

		} else if (tipType == 27) {
			primaryButton.setText(resources.getString(2131231361));

		} else if (tipType == 36 || tipType == 41) {
			// 这两种类型的主按钮监听已在错误文案处理中设置
			return;
		} else if (tipType == 37) {
			primaryButton.setText(resources.getString(2131231357));
		}

		// Reached by every type not handled by an early return, including -1 and values with no
		// branch.
		primaryButton.setOnClickListener(new TipTypeDispatchListener(
				this));
	}

	/**
	 * Sets the title and one body view by tipType. Types that fill contentView leave
	 * subContentView as the layout declares it, and the reverse. Type 42 sets only the title, from
	 * phoneNum.
	 */
	private void applyTipText() {
		switch (tipType) {
		case 1:
			title.setText(resources.getString(2131231085));
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(resources.getString(2131231171));
			break;

		case 3:
			title.setText(resources.getString(2131231085));
			contentView.setText(tipContent);
			contentView.setVisibility(View.VISIBLE);
			break;

		case 4:
			title.setText(resources.getString(2131231085));
			// The helper runs after the title is set, so for codes containing -8880014 or -8880009
			// the title it writes replaces this one.
			contentView.setText(messageForErrorCode(tipContent));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 6:
			title.setText(resources.getString(2131231085));
			contentView.setText(messageForErrorCode(tipContent));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 7:
			title.setText(resources.getString(2131231001));
			contentView.setText(tipContent);
			contentView.setVisibility(View.VISIBLE);
			break;

		case 8:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231125));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 9:
			title.setText(resources.getString(2131231127));
			subContentView.setText(resources.getString(2131231128));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 10:
			title.setText(resources.getString(2131231133));
			subContentView.setText(resources.getString(2131231136));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 11:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231135));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 12:
			title.setText(resources.getString(2131231146));
			contentView.setText(resources.getString(2131231147));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 13:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231193));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 14:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(tipContent);
			break;

		case 15:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231160));
			break;

		case 16:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231189));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 17:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231189));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 18:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231165));
			break;

		case 19:
			title.setText(resources.getString(2131231320));
			contentView.setText(resources.getString(2131231167));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 20:
			title.setText(resources.getString(2131231320));
			contentView.setText(resources.getString(2131231168));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 21:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231170));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 22:
			title.setText(resources.getString(2131231295));
			contentView.setText(tipContent);
			contentView.setVisibility(View.VISIBLE);
			break;

		case 23:
			title.setText(resources.getString(2131231320));
			contentView.setText(resources.getString(2131231169));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 24:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231333));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 26:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231334));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 27:
			title.setText(resources.getString(2131231346));
			contentView.setText(resources.getString(2131231347));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 28:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231350));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 29:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231354));
			break;

		case 30:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231365));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 31:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231161));
			break;

		case 32:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(tipContent);
			break;

		case 33:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231173));
			break;

		case 34:
			title.setText(resources.getString(2131231085));
			contentView.setText(messageForErrorCode(tipContent));
			contentView.setVisibility(View.VISIBLE);
			break;

		// Types 35 and 45 share one text; only 35 also gets a page title in applyTipTitle.
		case 35:
		case 45:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231164));
			break;

		case 36:
			title.setText(resources.getString(2131231085));
			// mapErrorWithButton returns the text and also sets the primary listener, which is why
			// setupButtons skips type 36.
			contentView.setText(mapErrorWithButton(tipContent));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 37:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231397));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 38:
			title.setText(resources.getString(2131231085));
			subContentView.setVisibility(View.VISIBLE);
			subContentView.setText(resources.getString(2131231166));
			break;

		case 39:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231455));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 40:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231403));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 41:
			title.setText(resources.getString(2131231085));
			// Like type 36, the helper sets the primary listener as a side effect; setupButtons
			// skips 41 for that reason.
			contentView.setText(mapErrorWithAction(tipContent));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 42:
			// An absent phonenum extra leaves this title empty, because phoneNum defaults to an
			// empty string.
			title.setText(phoneNum);
			break;

		case 43:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231470));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 44:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231366));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 46:
			title.setText(resources.getString(2131231085));
			contentView.setText(resources.getString(2131231497));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 47:
			title.setText(resources.getString(2131231500));
			contentView.setText(resources.getString(2131231501));
			contentView.setVisibility(View.VISIBLE);
			break;

		case 48:
			title.setText(resources.getString(2131231085));
			contentView.setText(tipContent);
			contentView.setVisibility(View.VISIBLE);
			break;

		case 49:
			title.setText(resources.getString(2131231085));
			contentView.setText(tipContent);
			contentView.setVisibility(View.VISIBLE);
			break;

		case 50:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231545));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 51:
			title.setText(resources.getString(2131231085));
			subContentView.setText(resources.getString(2131231550));
			subContentView.setVisibility(View.VISIBLE);
			break;

		case 52:
			title.setText(resources.getString(2131231085));
			contentView.setText(tipContent);
			contentView.setVisibility(View.VISIBLE);
			break;

		// Types with no case, such as -1, 2, 5 and 25, leave all three text views as the layout
		// declares them.
		default:
			break;
		}
	}

	/**
	 * Resubmits request 1510 for the stored product with buytype 1 and gotoMain false. restartBuy
	 * and the 9999 branch of handleBuyError build the same map.
	 */
	final void buyAgain() {
		HashMap<String, Object> buyStoreMap = new HashMap<String, Object>();
		buyStoreMap.put("HXMoneyMsgParamProductKey", productInfo);
		buyStoreMap.put("HXMoneyMsgParamMsgActivity", context);
		buyStoreMap.put("buytype", 1);
		buyStoreMap.put("gotoMain", false);
		sendRequest1510(buyStoreMap);
	}

	/**
	 * The tel: prefix turns the bare number into a dial URI; an empty phoneNum yields just tel:.
	 */
	final void dialPhone() {
		HashMap<String, Object> dialParams = new HashMap<String, Object>();
		dialParams.put("phonenum", "tel:" + phoneNum);
		dialParams.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1104(dialParams);
	}

	final void findSnWithLoop() {
		// Forwards loopMap and messageType, which are inherited and not assigned here, with
		// findSnType 2.
		HashMap<String, Object> findSnMap = new HashMap<String, Object>();
		findSnMap.put("HXMoneyMsgParamLoopMapKey", loopMap);
		findSnMap.put("HXMoneyMsgTypeKey", messageType);
		findSnMap.put("findSnType", 2);
		findSnMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1515(findSnMap);
	}

	final void backToAccountList() {
		// The static flags are raised before the request is sent. RequestBuilder.pageStack is
		// cleared only after sendRequest1050 returns, so that call still sees the old stack.
		ApplicationHlb.backToHome = true;
		ApplicationHlb.refreshAccountA = true;
		HashMap<String, Object> reloadTradeAccountlistMap = new HashMap<String, Object>();
		reloadTradeAccountlistMap.put("HXMoneyMsgParamMsgActivity", context);
		reloadTradeAccountlistMap.put("productindex", 0);
		sendRequest1050(reloadTradeAccountlistMap);
		RequestBuilder.pageStack.clear();
	}

	final void setTip47Result() {
		// setResult alone does not close the screen; the caller receives 47 only when this
		// activity later finishes.
		setResult(47);
	}

	final void bindCustomer() {
		// Each chained assignment writes the same value into both the new CustomerInfo and the
		// shared RequestBuilder.tempUserInfo.orderInfo, so the shared order info changes before
		// the request is sent. productType is converted from interfaceType rather than copied,
		// bindFlag is fixed at 1, and the mobile comes from the shared user info. productInfo must
		// be non-null, because its fields are read directly.
		CustomerInfo info = new CustomerInfo();
		info.productCode = RequestBuilder.tempUserInfo.orderInfo.productCode = productInfo.productCode;
		info.productName = RequestBuilder.tempUserInfo.orderInfo.productName = productInfo.productName;
		info.productType = RequestBuilder.tempUserInfo.orderInfo.productType = RequestBuilder
				.convertProductType(productInfo.interfaceType);
		info.bindFlag = 1;
		info.mobile = RequestBuilder.userInfo.mobile;
		HashMap<String, Object> matchCustomerMap = new HashMap<String, Object>();
		matchCustomerMap.put("HXMoneyMsgParamProductKey", productInfo);
		matchCustomerMap.put("HXMoneyMsgParamCustomerKey", info);
		matchCustomerMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1001(matchCustomerMap);
	}

	final void closeWithResult() {
		// The result 21 is delivered only if onBackPressed then finishes, which happens only for
		// tip types in its list. With tipType 21 the screen closes and the caller gets 21; with
		// tipType 7 nothing closes.
		setResult(21);
		onBackPressed();
	}

	final void findSnByPhone() {
		// Overwrites the shared RequestBuilder.userInfo.mobile with phoneNum before requesting
		// 1515 with findSnType 2. resetSnByPhone is identical except that it uses findSnType 1.
		RequestBuilder.userInfo.mobile = phoneNum;
		HashMap<String, Object> findSnMap = new HashMap<String, Object>();
		findSnMap.put("findSnType", 2);
		findSnMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1515(findSnMap);
	}

	final void resetSnByPhone() {
		RequestBuilder.userInfo.mobile = phoneNum;
		HashMap<String, Object> findSnMap = new HashMap<String, Object>();
		findSnMap.put("findSnType", 1);
		findSnMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1515(findSnMap);
	}

	final void findSnForBuy() {
		// The type 5 lookup carries the product and the phone number inside the map instead of
		// writing the phone number to the shared user info.
		HashMap<String, Object> transKfBuyMap = new HashMap<String, Object>();
		transKfBuyMap.put("findSnType", 5);
		transKfBuyMap.put("HXMoneyMsgParamProductKey", productInfo);
		transKfBuyMap.put("phonenum", phoneNum);
		transKfBuyMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1515(transKfBuyMap);
	}

	final void resetSnClearTop() {
		// resetSnClearTop and findSnClearTop differ only in findSnType (1 versus 2). Both pass
		// FLAG_ACTIVITY_CLEAR_TOP under intentflags.
		HashMap<String, Object> findSnMap = new HashMap<String, Object>();
		findSnMap.put("findSnType", 1);
		findSnMap.put("intentflags", Intent.FLAG_ACTIVITY_CLEAR_TOP);
		findSnMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1515(findSnMap);
	}

	final void findSnClearTop() {
		HashMap<String, Object> findSnMap = new HashMap<String, Object>();
		findSnMap.put("findSnType", 2);
		findSnMap.put("intentflags", Intent.FLAG_ACTIVITY_CLEAR_TOP);
		findSnMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1515(findSnMap);
	}

	final void findSnForRegister() {
		// Same as findSnClearTop, plus the product, a fixed regchannel of 3 and the current
		// accountType.
		HashMap<String, Object> findSnMap = new HashMap<String, Object>();
		findSnMap.put("findSnType", 2);
		findSnMap.put("intentflags", Intent.FLAG_ACTIVITY_CLEAR_TOP);
		findSnMap.put("HXMoneyMsgParamMsgActivity", context);
		findSnMap.put("HXMoneyMsgParamProductKey", productInfo);
		findSnMap.put("regchannel", 3);
		findSnMap.put("accounttype", accountType);
		sendRequest1515(findSnMap);
	}

	final void downloadLatestApk() {
		// Passes the application context rather than this activity; the URL comes from
		// AppConstants.
		openOrDownloadApk(getApplicationContext(), "latestApk", AppConstants.apkDownloadUrl);
	}

	final void logout() {
		// Login state is cleared through the inherited helper first. Then the shared account and
		// mobile are blanked, and the global login flag is dropped before goBack.
		clearLoginState();

		RequestBuilder.userInfo.woAccount = "";
		RequestBuilder.userInfo.mobile = "";

		if (ApplicationHlb.isLogin) {
			ApplicationHlb.isLogin = false;
		}

		goBack();
	}

	final void handleBuyError() {
		// Only the codes 9999, 1030 and 8800 trigger a request; any other code, including an empty
		// string, does nothing. 9999 repeats purchase request 1510 exactly as buyAgain does. 1030
		// and 8800 send request 1511 with the account and money arrays from the extras and
		// FLAG_ACTIVITY_CLEAR_TOP.
		if (tipContent.equals("9999")) {
			HashMap<String, Object> buyStoreMap = new HashMap<String, Object>();

			buyStoreMap.put("HXMoneyMsgParamProductKey", productInfo);
			buyStoreMap.put("HXMoneyMsgParamMsgActivity", context);
			buyStoreMap.put("buytype", 1);
			buyStoreMap.put("gotoMain", false);

			sendRequest1510(buyStoreMap);

		} else if (tipContent.equals("1030") || tipContent.equals("8800")) {

			HashMap<String, Object> tradeAccountlistMap = new HashMap<String, Object>();

			tradeAccountlistMap.put("HXMoneyMsgParamProductKey", productInfo);
			tradeAccountlistMap.put("tradeaccolist", tradeAccoList);
			tradeAccountlistMap.put("moneylist", moneyList);
			tradeAccountlistMap.put("intentflags",
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			tradeAccountlistMap.put("HXMoneyMsgParamMsgActivity", context);

			sendRequest1511(tradeAccountlistMap);
		}
	}

	final void switchTradeAccount() {
		// accounttype is fixed to b here whatever the accountType field holds. The buyFundMoney
		// and kkrq values come from RequestBuilder.productDetail, the same fields
		// onSaveInstanceState keeps for type 7.
		HashMap<String, Object> switchTradeAccountMap = new HashMap<String, Object>();
		switchTradeAccountMap.put("exchangeType", 6);
		switchTradeAccountMap.put("HXMoneyMsgParamProductKey", productInfo);
		switchTradeAccountMap.put("buyplanno", buyPlanNo);
		switchTradeAccountMap.put("buyFundMoney", RequestBuilder.productDetail.dingtouMoney);
		switchTradeAccountMap.put("totalMoney", totalMoney);
		switchTradeAccountMap.put("accountpos", accountPos);
		switchTradeAccountMap.put("accounttype", "b");
		switchTradeAccountMap.put("kkrq", RequestBuilder.productDetail.dingtouDate);
		switchTradeAccountMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1558(switchTradeAccountMap);
	}

	final void modifySn() {
		// Login state is cleared before the login request 1521 is sent on the modifysn channel.
		clearLoginState();
		HashMap<String, Object> transmap1 = new HashMap<String, Object>();
		transmap1.put("logintype", "login");
		transmap1.put("channel", "modifysn");
		transmap1.put("HXMoneyMsgParamProductKey", productInfo);
		transmap1.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1521(transmap1);
	}

	final void openProductDetail() {
		HashMap<String, Object> productMap = new HashMap<String, Object>();
		productMap.put("HXMoneyMsgParamProductKey", productInfo);
		productMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1100(productMap);
	}

	final void loginAccountA() {
		// Logs in as account type a every time, unlike loginOrOpenAccount, which uses the
		// accountType field.
		HashMap<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("HXMoneyMsgParamProductKey", productInfo);
		loginMap.put("accounttype", "a");
		loginMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1518(loginMap);
	}

	final void restartBuy() {
		HashMap<String, Object> buyStoreMap = new HashMap<String, Object>();
		buyStoreMap.put("HXMoneyMsgParamProductKey", productInfo);
		buyStoreMap.put("HXMoneyMsgParamMsgActivity", context);
		buyStoreMap.put("buytype", 1);
		buyStoreMap.put("gotoMain", false);
		sendRequest1510(buyStoreMap);
	}

	/**
	 * Turns an error code into display text. Exact codes are checked first, then substring tests,
	 * in order, and the first match wins. Unmatched text and null are returned unchanged. Several
	 * codes share one string, such as 8001 and -88800151.
	 */
	private String messageForErrorCode(String errorCode) {
		if (errorCode != null) {
			if (errorCode.equals("9999")) {
				errorCode = resources.getString(2131231180);

			} else if (errorCode.equals("1030")) {
				errorCode = resources.getString(2131231181);

			} else if (errorCode.equals("-8880011")) {
				errorCode = resources.getString(2131231177);

			} else if (errorCode.equals("-8880013")) {
				errorCode = resources.getString(2131231184);

			} else if (errorCode.equals("-8880008")) {
				errorCode = resources.getString(2131231172);

			} else if (errorCode.equals("-8880007")) {
				errorCode = resources.getString(2131231183);

			} else if (errorCode.equals("-8880001")) {
				errorCode = resources.getString(2131231174);

			} else if (errorCode.equals("8003")) {
				errorCode = resources.getString(2131231175);

			} else if (errorCode.equals("-1000001")) {
				errorCode = resources.getString(2131231182);

			} else if (errorCode.equals("-8880025")) {
				errorCode = resources.getString(2131231188);

			} else if (errorCode.equals("8001")) {
				errorCode = resources.getString(2131231189);

			} else if (errorCode.equals("-8880016")) {
				errorCode = resources.getString(2131231190);

			} else if (errorCode.equals("-88800151")) {
				errorCode = resources.getString(2131231189);

			} else if (errorCode.equals("-8880017")) {
				errorCode = resources.getString(2131231191);

			} else if (errorCode.equals("-1")) {
				errorCode = resources.getString(2131231192);

			} else if (errorCode.equals("-8886001")) {
				errorCode = resources.getString(2131231196);

			} else if (errorCode.equals("-8886002")) {
				errorCode = resources.getString(2131231196);

			} else if (errorCode.equals("-8886003")) {
				errorCode = resources.getString(2131231195);

			} else if (errorCode.equals("-111111")) {
				errorCode = resources.getString(2131231192);

			} else if (errorCode.equals("8020")) {
				errorCode = resources.getString(2131231396);

			} else if (errorCode.equals("-10110030")) {
				errorCode = resources.getString(2131231503);

			} else if (errorCode.equals("-88800201")) {
				errorCode = resources.getString(2131231504);

			} else if (errorCode.equals("-88800202")) {
				errorCode = resources.getString(2131231505);

			} else if (errorCode.equals("88800201")) {
				errorCode = resources.getString(2131231506);

			} else if (!(-1 == errorCode.indexOf("-8880014"))) {
				// This is a substring test, so the code may sit inside a longer server message.
				// This branch and the next one also replace the title as a side effect.
				title.setText(resources.getString(2131231212));

				// Spaces are removed so that the count digit sits directly before the marker.
				// Example: a message containing -8880014 and "x 2 次机会" becomes "x2次机会", the
				// character before the marker is 2, and the resource is formatted with 2. Only one
				// character is taken, so a count of 12 yields 2. Without the marker the count
				// stays 1.
				String newErrorText = errorCode.replaceAll(" ", "");
				String numString = "1";

				// 取“次机会”前一位字符作为剩余次数
				int index = newErrorText.indexOf("次机会");

				if (!(-1 == index)) {
					numString = newErrorText.substring(index - 1, index);
				}

				errorCode = resources.getString(2131231185, numString);
			} else if (!(-1 == errorCode.indexOf("-8880009"))
					&& -1 == errorCode.indexOf("-88800091")) {
				// The second test is needed because -88800091 contains -8880009 as a prefix;
				// without it, -88800091 messages would land here instead of in the last branch.
				// The remaining-count extraction repeats the one above.
				title.setText(resources.getString(2131231212));

				String newErrorText = errorCode.replaceAll(" ", "");
				String numString = "1";

				int index = newErrorText.indexOf("次机会");

				if (!(-1 == index)) {
					numString = newErrorText.substring(index - 1, index);
				}

				errorCode = resources.getString(2131231186, numString);
			} else if (!(-1 == errorCode.indexOf("HXAPI超时"))) {
				// The timeout marker is checked before -88800091, so a message containing both
				// gets the timeout text.
				errorCode = resources.getString(2131231187);
			} else if (-1 != errorCode.indexOf("-88800091")) {
				errorCode = resources.getString(2131231176);
			}
		}

		return errorCode;
	}

	final void loginOrOpenAccount() {
		// Looks up an existing account right for accountType through a new AccountHelper. If one
		// exists, it logs in: b goes to request 1526 and any other type to 1518. Otherwise it
		// starts account opening with the same product and type.
		if (new AccountHelper().findByAccRight(accountType) != null) {
			HashMap<String, Object> loginMap = new HashMap<String, Object>();
			loginMap.put("HXMoneyMsgParamProductKey", productInfo);
			loginMap.put("accounttype", accountType);
			loginMap.put("HXMoneyMsgParamMsgActivity", context);
			if ("b".equals(accountType)) {
				sendRequest1526(loginMap);
			} else {
				sendRequest1518(loginMap);
			}
		} else {
			HashMap<String, Object> openMap = new HashMap<String, Object>();
			openMap.put("HXMoneyMsgParamProductKey", productInfo);
			openMap.put("HXMoneyMsgParamMsgActivity", context);
			openMap.put("accounttype", accountType);
			sendOpenAccountRequest(openMap);
		}
	}

	final void loginByRegChannel() {
		// Channel 2 logs in through request 1500 on the dingtoulogin channel. Channel 3 repeats
		// the login branch of loginOrOpenAccount without the account check. Any other value,
		// including the default 0, just goes back.
		if (regChannel == 2) {
			HashMap<String, Object> loginMap = new HashMap<String, Object>();
			loginMap.put("HXMoneyMsgParamProductKey", productInfo);
			loginMap.put("channel", "dingtoulogin");
			loginMap.put("HXMoneyMsgParamMsgActivity", context);

			sendRequest1500(loginMap);

		} else if (regChannel == 3) {
			HashMap<String, Object> loginMap = new HashMap<String, Object>();
			loginMap.put("HXMoneyMsgParamProductKey", productInfo);
			loginMap.put("accounttype", accountType);
			loginMap.put("HXMoneyMsgParamMsgActivity", context);
			if ("b".equals(accountType)) {
				sendRequest1526(loginMap);
			} else {
				sendRequest1518(loginMap);
			}

		} else {
			goBack();
		}
	}

	/**
	 * 类型 32：启动页面未带注册渠道时，用客户信息中的渠道。
	 */
	final void prepareChannelAction() {
		// Only a missing channel (0) is replaced, so a regchannel extra takes priority; a null
		// customerInfo leaves the value at 0.
		if (regChannel == 0 && customerInfo != null) {
			regChannel = customerInfo.regChannel;
		}
	}

	final void setTip33Result() {
		// As with setTip47Result, the caller receives 33 only once this activity finishes.
		setResult(33);
	}

	final void refreshAccountPage() {
		// Account type b raises refreshAccountB and requests 1053 with an empty buyplanno and
		// FLAG_ACTIVITY_CLEAR_TOP. Every other type raises refreshAccountA and requests 1050 with
		// FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK.
		if ("b".equals(accountType)) {
			ApplicationHlb.refreshAccountB = true;
			HashMap<String, Object> transmap1 = new HashMap<String, Object>();
			transmap1.put("HXMoneyMsgParamProductKey", productInfo);
			transmap1.put("buyplanno", "");
			transmap1.put("intentflags", Intent.FLAG_ACTIVITY_CLEAR_TOP);
			transmap1.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1053(transmap1);
		} else {
			ApplicationHlb.refreshAccountA = true;
			HashMap<String, Object> transmap1 = new HashMap<String, Object>();
			transmap1.put("HXMoneyMsgParamProductKey", productInfo);
			transmap1.put("intentflags", Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			transmap1.put("HXMoneyMsgParamMsgActivity", context);
			sendRequest1050(transmap1);
		}
	}

	final void setSn() {
		// Sends the customerInfo from the extras as it is, with setSnType 1; it is null when the
		// launching Intent had no customerInfo.
		HashMap<String, Object> matchCustomerMap = new HashMap<String, Object>();
		matchCustomerMap.put("HXMoneyMsgParamProductKey", productInfo);
		matchCustomerMap.put("HXMoneyMsgParamCustomerKey", customerInfo);
		matchCustomerMap.put("setSnType", 1);
		matchCustomerMap.put("HXMoneyMsgParamMsgActivity", context);
		sendRequest1005(matchCustomerMap);
	}

	final void closeTip() {
		goBack();
	}

	final void openWeChat() {
		// Hands a fixed package name to request 1107 under the packageName key.
		HashMap<String, Object> loginMap = new HashMap<String, Object>();

		loginMap.put("packageName", "com.tencent.mm");
		loginMap.put("HXMoneyMsgParamMsgActivity", context);

		sendRequest1107(loginMap);
	}

	/**
	 * Works like messageForErrorCode but also installs the primary listener. -8880011 and -8880013
	 * get string resources other than the ones messageForErrorCode uses, plus a relabelled button.
	 * Every other code takes messageForErrorCode's text and TipOkListener. On null nothing is set
	 * and null is returned, so the primary button gets no listener from this class.
	 */
	private String mapErrorWithButton(String errorText) {
		if (errorText != null) {
			String mappedText;
			if (errorText.equals("-8880011")) {
				mappedText = resources.getString(2131231178);

				primaryButton.setText(resources.getString(2131231395));
				primaryButton
						.setOnClickListener(new TipActionListener(this));

			} else if (errorText.equals("-8880013")) {
				mappedText = resources.getString(2131231179);

				primaryButton.setText(resources.getString(2131231395));
				primaryButton
						.setOnClickListener(new TipActionAltListener(this));

			} else {
				mappedText = messageForErrorCode(errorText);

				primaryButton.setOnClickListener(new TipOkListener(
						this));
			}
			errorText = mappedText;
		}

		return errorText;
	}

	/**
	 * The text always comes from messageForErrorCode. Only the exact code "8020" gets a different
	 * primary listener from every other code.
	 */
	private String mapErrorWithAction(String errorText) {
		if (errorText != null) {
			// The text is mapped into a separate variable so that the comparison below still sees
			// the raw code.
			String mappedText = messageForErrorCode(errorText);

			if (errorText.equals("8020")) {
				primaryButton
						.setOnClickListener(new TipAccountTypeListener(this));
			} else {
				primaryButton.setOnClickListener(new TipQuitListener(
						this));
			}
			errorText = mappedText;
		}

		return errorText;
	}

	/**
	 * Maps an error to a page title. Unlike messageForErrorCode, any non-null input that matches
	 * nothing gets the generic fallback string and is never returned as it was.
	 */
	private String mapTradeErrorText(String errorText) {
		if (errorText != null) {
			if (errorText.equals("-8880011")) {
				errorText = resources.getString(2131231443);

			} else if (errorText.equals("-8880013")) {
				errorText = resources.getString(2131231443);

			} else if (errorText.equals("-8880007")) {
				errorText = resources.getString(2131231443);

			} else if (errorText.equals("8003")) {
				errorText = resources.getString(2131231441);

			} else if (errorText.equals("8001")) {
				errorText = resources.getString(2131231441);

			} else if (errorText.equals("-8880016")) {
				errorText = resources.getString(2131231441);

			} else if (errorText.equals("-88800151")) {
				errorText = resources.getString(2131231441);

			} else if (errorText.equals("8020")) {
				errorText = resources.getString(2131231448);

			} else if (!(-1 == errorText.indexOf("-8880014"))) {
				errorText = resources.getString(2131231442);

			} else if (!(-1 == errorText.indexOf("-8880009"))
					&& -1 == errorText.indexOf("-88800091")) {
				// Excludes -88800091, which contains -8880009 and is handled by the next branch.
				errorText = resources.getString(2131231445);

			} else if (!(-1 == errorText.indexOf("-88800091"))) {
				errorText = resources.getString(2131231443);

			} else if (!(-1 == errorText.indexOf("-9001"))) {
				// -9001 is tested last, so a message that also contains one of the earlier codes
				// takes that code's title.
				errorText = resources.getString(2131231441);

			} else {
				errorText = resources.getString(2131231444);
			}
		}

		return errorText;
	}

	/**
	 * Copies each extra only when its key is present, so absent keys keep the field defaults.
	 * tiptype and regchannel are unboxed from Integer. accountpos is read with getInt, which
	 * returns 0 for a value that is not an int.
	 */
	private void readExtras() {

		final Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("tiptype")) {
					tipType = (Integer) bundle.get("tiptype");
				}

				if (bundle.containsKey("tipcontent")) {
					tipContent = (String) bundle.get("tipcontent");

				}

				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}

				if (bundle.containsKey("totalMoney")) {
					totalMoney = (String) bundle.get("totalMoney");
				}

				if (bundle.containsKey("buyplanno")) {
					buyPlanNo = bundle.getString("buyplanno");
				}

				if (bundle.containsKey("storecycle")) {
					storeCycle = (String) bundle.get("storecycle");
				}

				if (bundle.containsKey("regchannel")) {
					regChannel = (Integer) bundle.get("regchannel");
				}

				if (bundle.containsKey("tradeaccolist")) {
					tradeAccoList = (String[]) bundle.get("tradeaccolist");
				}

				if (bundle.containsKey("moneylist")) {
					moneyList = (String[]) bundle.get("moneylist");
				}

				if (bundle.containsKey("customerInfo")) {
					customerInfo = (CustomerInfo) bundle.get("customerInfo");
				}
				
				if (bundle.containsKey("phonenum")) {
					phoneNum = (String) bundle.get("phonenum");
				}
				
				if (bundle.containsKey("accounttype")) {
					// accountType and accountPos are the package-visible fields declared at the
					// end of the class, with defaults a and 0.
					accountType = (String)bundle.get("accounttype");
				}
				
				if (bundle.containsKey("accountpos")) {
					accountPos = bundle.getInt("accountpos");
				}
			}
		}
	}

	/**
	 * Inflates the same layout on both paths. When CommonUtils.isXiaomi() returns true, the view
	 * gets an explicit width of screen width minus 40 dp. For example, a width of 1080 with dpToPx
	 * returning 120 gives 960. If getScreenSize returns null, it falls back to the plain layout.
	 */
	private void setContentLayout() {
		// 部分机型按屏幕宽度减去边距设置布局宽度
		if (CommonUtils.isXiaomi()) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View xiaomiView = inflater.inflate(2130903149, null);
			int screenSize[] = CommonUtils.getScreenSize(this);

			if (null != screenSize) {
				setContentView(xiaomiView, new LinearLayout.LayoutParams(
						screenSize[0] - CommonUtils.dpToPx(context, 40.0F),
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				setContentView(2130903149);
			}
		} else {
			setContentView(2130903149);
		}

		// Views are looked up only after setContentView; before that, findViewById would find
		// nothing.
		this.title = (TextView) findViewById(R.id.holder_title);
		this.contentView = (TextView) findViewById(R.id.holder_content);
		this.subContentView = (TextView) findViewById(R.id.holder_sub_content);
		this.primaryButton = (Button) findViewById(R.id.holder_primary_button);
		this.secondaryButton = (Button) findViewById(R.id.holder_secondary_button);
		this.buttonView = (LinearLayout) findViewById(R.id.holder_button_view);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The page title is recomputed from tipType and tipContent on every resume.
		applyTipTitle();

		// These events are sent on each resume, so returning to this screen reports them again.
		if (1 == tipType) {
			MobclickAgent.onEvent(context, "bindCardSuccess");
		} else if (29 == tipType) {
			MobclickAgent.onEvent(context, "registerSuccess");
		}
	}

	/**
	 * Sets the inherited pageTitle for nine tip types; other types leave it unchanged. Type 6
	 * derives it from tipContent through mapTradeErrorText, and the rest use fixed strings.
	 */
	private void applyTipTitle() {
		switch (tipType) {
		case 3:
			pageTitle = resources.getString(2131231452);
			break;

		case 4:
			pageTitle = resources.getString(2131231446);
			break;

		case 6:
			pageTitle = mapTradeErrorText(tipContent);
			break;

		case 8:
			pageTitle = resources.getString(2131231447);
			break;

		case 15:
			pageTitle = resources.getString(2131231454);
			break;

		case 18:
			pageTitle = resources.getString(2131231451);
			break;

		case 31:
			pageTitle = resources.getString(2131231453);
			break;

		case 35:
			pageTitle = resources.getString(2131231449);
			break;

		case 38:
			pageTitle = resources.getString(2131231450);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// tipType is already set here, because onRestoreInstanceState runs after onCreate has read
		// the Intent extras. The keys must match those written in onSaveInstanceState, and they
		// differ from the field names: dingtouQishu holds dingtouPeriod, and dingtoujyrq holds
		// dingtouDate.
		if (tipType == 7) {
			RequestBuilder.productDetail.dingtouMoney = savedInstanceState
					.getString("dingtouMoney");
			RequestBuilder.productDetail.dingtouPeriod = savedInstanceState
					.getString("dingtouQishu");
			RequestBuilder.productDetail.totalInvest = savedInstanceState
					.getString("totalinvest");
			RequestBuilder.productDetail.dingtouDate = savedInstanceState
					.getString("dingtoujyrq");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Only type 7 saves these shared RequestBuilder.productDetail fields, so that
		// onRestoreInstanceState can put them back.
		if (tipType == 7) {
			outState.putString("dingtouMoney",
					RequestBuilder.productDetail.dingtouMoney);
			outState.putString("dingtouQishu",
					RequestBuilder.productDetail.dingtouPeriod);
			outState.putString("totalinvest",
					RequestBuilder.productDetail.totalInvest);
			outState.putString("dingtoujyrq",
					RequestBuilder.productDetail.dingtouDate);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Package-visible with defaults; readExtras overwrites both. loginOrOpenAccount,
	 * loginByRegChannel, findSnForRegister and refreshAccountPage read accountType, and
	 * switchTradeAccount sends accountPos.
	 */
	String accountType = "a";
	int accountPos = 0;
}
