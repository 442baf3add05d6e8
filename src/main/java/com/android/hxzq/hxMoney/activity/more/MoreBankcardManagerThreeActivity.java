/*
 * Lets the user pick the bank for a card and submit it against one stored fund account. On create
 * it reads the launch extras, wires the views and listeners, and calls controller.queryAgreement.
 * Business message 425 builds the bank list from RequestBuilder.shengList. For exchange types 5
 * and 9, banks already bound for the same account type are left out, and names that repeat are
 * merged into one entry that holds several codes. checkAndLoad copies the login data and the
 * chosen account into the static RequestBuilder.tempUserInfo before controller.openAccount. A 2101
 * result can retry once with customerInfo.backupBankCode, and message 422 sends the 1520 request.
 * The listener classes get this activity and can reach its package-private fields and methods.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.CustomerInfo;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.BankCardAdapter;
import com.android.hxzq.hxMoney.item.IconTextItem;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MoreBankcardManagerThreeActivity extends HXMoneyCommActivity
{
	
	/**
	 * Index into RequestBuilder.userInfo.fundAccounts. It must be a valid index by the time
	 * fillPaymentInfo runs, because that method reads it without a range check.
	 */
	int accountPos = 0;
	EditText inputEdit = null;
	private ProductInfo productInfo = null;
	Button submitButton = null;
	String bankCode = "";
	
	/**
	 * Selects the branches in fillPaymentInfo, updateHeader, collectBankNames,
	 * handleBusinessMessage and onResume. Value 4 fixes the bank to the stored account's bank, 5
	 * and 9 take the bank from customerInfo and filter out bound banks, and any other value reuses
	 * the stored account's bank.
	 */
	int exchangeType = 0;
	/**
	 * Compared with FundAccount.accRight when collecting bound banks, and written into the staged
	 * fund account's accRight.
	 */
	private String accountType = "a";
	/**
	 * Runs parallel to bankNames: entry i holds the code for name i, or several codes joined by
	 * single spaces when that name appeared more than once in shengList.
	 */
	private ArrayList bankCodes = new ArrayList();
	ArrayList bankNames = new ArrayList();
	/**
	 * Collects every repeat of a name in shengList, so a name seen three times is added twice.
	 */
	private ArrayList duplicateNames = new ArrayList();
	/**
	 * Recreated in findViews. updateHeader fills bankName for type 4, and fillPaymentInfo and the
	 * 2101 retry read its bank fields and backupBankCode.
	 */
	CustomerInfo customerInfo = null;
	private ListView bankListView = null;
	TextView bankNameView = null;
	ImageView bankIconView = null;
	private ImageView arrowView = null;
	private LinearLayout panelView = null;
	LinearLayout containerView = null;
	private BankCardAdapter adapter;
	/**
	 * Holds one IconTextItem per entry of bankNames, in the same order. It stays null until the
	 * first 425 message, which updateItemVisibility checks for.
	 */
	ArrayList itemViews;
	ImageView closeView = null;
	
	String cardNo = "";
	private Animation slideAnimation = null;
	private LinearLayout bankSelectorLayout = null;
	private CustomerInfo tempCustomer = null;
	
	
	/**
	 * 处理从其他Activity传递过来的参数
	 */
	private void readExtras()
	{
		// Every key is optional and a missing key keeps its field default. Numbers are cast
		// straight to Integer, so "accountpos" and "exchangeType" must be stored as Integer
		// extras.
		Intent intent = getIntent();
		if (null != intent)
		{
			Bundle extras = intent.getExtras();
			if (null != extras)
			{
				//传递来的账户位置
				if (extras.containsKey("accountpos"))
				{
					accountPos = (Integer) extras.get("accountpos");
				}
				if (extras.containsKey("productInfo"))
				{
					this.productInfo = (ProductInfo) extras.get("productInfo");
				}
				if (extras.containsKey("exchangeType"))
				{
					this.exchangeType = (Integer) extras.get("exchangeType");
				}
				//传过来的账户类型
				if (extras.containsKey("accounttype"))
				{
					this.accountType = (String) extras.get("accounttype");
				}
			}
		}
	}
	
	
	/**
	 * 初始化视窗中的对象
	 */
	private void findViews()
	{
		submitButton = (Button) findViewById(R.id.buybutton);
		inputEdit = (EditText) findViewById(R.id.hxMoneyPayment_cardNo_edit);
		bankListView = (ListView) findViewById(R.id.hxMoney_bankName_list);
		bankNameView = (TextView) findViewById(R.id.hxMoneyPayment_bankNameTextView);
		bankIconView = (ImageView) findViewById(R.id.hxMoneyPayment_cardIconView);
		arrowView = (ImageView) findViewById(R.id.hxMoneyPayment_downloadImageView);
		panelView = (LinearLayout) findViewById(R.id.hxMoneyPayment_panelLayout);
		containerView = (LinearLayout) findViewById(R.id.hxMoneyPayment_containerLayout);
		bankSelectorLayout = (LinearLayout) findViewById(
				R.id.hxMoneyPayment_bankSelectorLayout);
		closeView = (ImageView) findViewById(R.id.hxMoneyPayment_closeImageView);
		// customerInfo is created here, so findViews must run before updateHeader writes bankName
		// into it.
		customerInfo = new CustomerInfo();
		slideAnimation = AnimationUtils.loadAnimation(MoreBankcardManagerThreeActivity.this, 
				R.anim.empty_animation);
	}
	
	
	/**
	 * 禁用提交按钮
	 */
	private void disableSubmit()
	{
		submitButton.setEnabled(false);
	}
	
	
	/**
	 * 提交请求
	 */
	private void submitRequest()
	{
		// Runs on business message 422. It packs the current selection under fixed keys and passes
		// it to the inherited sendRequest1520, including this.context as the activity entry.
		HashMap infoMap = new HashMap();
		infoMap.put("exchangeType", 
				this.exchangeType);
		infoMap.put(
				"HXMoneyMsgParamProductKey", 
				this.productInfo);
		infoMap.put("accounttype", 
				this.accountType);
		infoMap.put("HXMoneyMsgParamCustomerKey", 
				this.customerInfo);
		infoMap.put("accountpos", 
				this.accountPos);
		infoMap.put("HXMoneyMsgParamMsgActivity", 
				this.context);
		
		this.sendRequest1520(
				infoMap);
	}
	
	
	/** 验证请求的发送次数 */
	private int retryCount = 0;

	/**
	 * 已登录时填充支付信息并发送银行卡验证请求
	 */
	final void checkAndLoad()
	{
		// The counter is reset on each submission and becomes 1 after the first openAccount.
		// handleResultMessage retries only while it is below 2. Trace: send (count 1), 2101 with a
		// backup code, retry (count 2), a second 2101, then tip 6. So there is at most one retry
		// per submission.
		retryCount = 0;
		if (ApplicationHlb.isLogin){
			fillPaymentInfo();
			controller.openAccount();	
			retryCount++;
		}else{
			// When not logged in, only the try-again toast is shown and no request is staged or
			// sent.
			showToastMessage(getResources().getString(R.string.hxmoneyapp_tryagainlater));
		}
	}
	
	
	/**
	 * 填充支付请求的信息
	 */
	private void fillPaymentInfo()
	{
		// RequestBuilder.tempUserInfo is a static staging object. Each call overwrites its
		// identity fields from userInfo before the fund account fields are set.
		RequestBuilder.tempUserInfo.clientNo = RequestBuilder.userInfo.clientNo;
		RequestBuilder.tempUserInfo.loginPassword = RequestBuilder.userInfo.loginPassword;
		RequestBuilder.tempUserInfo.userName = RequestBuilder.userInfo.userName;
		RequestBuilder.tempUserInfo.certificateNo = RequestBuilder.userInfo.certificateNo;
		
		// Throws IndexOutOfBoundsException if accountPos is past the end of fundAccounts.
		FundAccount account = (FundAccount)RequestBuilder.userInfo.fundAccounts.get(this.accountPos);
		
		// For type 4 the card number, name and code come from customerInfo and the trade account
		// comes from the stored account. tempCustomer keeps a copy of the stored account's own
		// bank details.
		if (4 == this.exchangeType)
		{
			tempCustomer = new CustomerInfo();
			tempCustomer.bankCardNo = account.bankNo;
			tempCustomer.bankCode = account.bankCode;
			tempCustomer.bankName = account.bankName;
			RequestBuilder.tempUserInfo.fundAccount.bankNo = this.customerInfo.bankCardNo;
			RequestBuilder.tempUserInfo.fundAccount.bankName = this.customerInfo.bankName;
			RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankCode;
			RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount = account.hxTradeAccount;
		}else if (5 == this.exchangeType ||
				9 == this.exchangeType)
		{
			RequestBuilder.tempUserInfo.fundAccount.bankNo = this.customerInfo.bankCardNo;
			RequestBuilder.tempUserInfo.fundAccount.bankName = this.customerInfo.bankName;
			RequestBuilder.tempUserInfo.fundAccount.bankCode = this.customerInfo.bankCode;
			RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount = account.hxTradeAccount;
		}else{
			RequestBuilder.tempUserInfo.fundAccount.bankNo = account.bankNo;
			RequestBuilder.tempUserInfo.fundAccount.bankName = account.bankName;
			RequestBuilder.tempUserInfo.fundAccount.bankCode = account.bankCode;
			RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount = "";
		}
		
		// Province and city always come from the stored account, whatever the exchange type.
		RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = account.bankProvinceCode;
		RequestBuilder.tempUserInfo.fundAccount.bankCityCode = account.bankCityCode;
		//交易接口方式
		RequestBuilder.tempUserInfo.fundAccount.interfaceType = this.productInfo.interfaceType;
		RequestBuilder.tempUserInfo.fundAccount.accRight = this.accountType;
	}
	
	
	private void setListeners()
	{
		// 监听下一步
		submitButton.setOnClickListener(new CardNumberCheckListener(this)
				);
		bankListView.setOnItemClickListener(new BankSelectListener(this)
				);
		bindBackButton();
		
		bankSelectorLayout.setOnClickListener(new ShowBankListListener(this)
		);
		arrowView.setOnClickListener(new ShowBankListAltListener(this)
		);
		
		// 获取根视窗
		View rootView = findViewById(R.id.hxMoneyPayment_rootLayout);
		// 监听软键盘的出现
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(
						this, rootView));
		// Add cleaner
		closeView.setOnClickListener(new ClearCardNumberListener(this)
				);
	}
	
	
	/**
	 * 隐藏银行列表
	 */
	final void hidePanel()
	{
		// clearAnimation stops a slide that is still running, so setting GONE takes effect at
		// once.
		panelView.clearAnimation();
		panelView.setVisibility(View.GONE);
		hideViewDelayed(inputEdit);
	}
	
	
	/**
	 * 显示他行列表
	 */
	final void showPanel()
	{
		// The slide starts before the panel becomes visible, and the keyboard is hidden while the
		// list is shown.
		panelView.startAnimation(slideAnimation);
		panelView.setVisibility(View.VISIBLE);
		// 隐藏虚拟键盘
		hideKeyboard(inputEdit);
	}
	
	
	/**
	 * 增加输入框文字监听器
	 */
	private void addTextWatcher()
	{
		// Add listener
		inputEdit.addTextChangedListener(new CardNumberTextWatcher(
				this));
	}
	
	
	/**
	 * 更新视窗的文字信息
	 */
	private void updateHeader()
	{
		TextView nameTextView = (TextView) findViewById(R.id.hxMoneyPayment_customerNameEdit);
		nameTextView.setText(RequestBuilder.userInfo.userName);
		TextView headTextView = (TextView) findViewById(R.id.txtchtname);
		// For type 4 the bank is fixed: the arrow is hidden and the selector disabled. The stored
		// account's bank name and icon are copied only when accountPos is in range; otherwise the
		// name view keeps its layout text.
		if (this.exchangeType == 4)
		{
			headTextView.setText(resources.getString(R.string.hxmoney_nbankBuyBankCard));
			//没有选择余地的时
			arrowView.setVisibility(View.GONE);
			bankSelectorLayout.setEnabled(false);
			//设置账户
			if (RequestBuilder.userInfo.fundAccounts.size() > this.accountPos)
			{
				FundAccount account = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(
							this.accountPos);
				bankNameView.setText(account.bankName);
				this.customerInfo.bankName = account.bankName;
				bankIconView.setImageResource(CommonUtils.
							getIconResId(context, this.customerInfo.bankName));
			}
		}else{
			headTextView.setText(resources.getString(R.string.hxmoney_buybankcardchz));
		}
	}
	
	
	/**
	 * 
	 * @param account
	 * @return 返回银行代码
	 */
	String getBankCodeAt(int account)
	{
		// Returns the whole stored string, which may hold several space-separated codes; for
		// example, an entry "A1 C3" is returned as is. A negative or out-of-range index gives "".
		if (account >= 0 &&
				bankCodes.size() > account)
		{
			return ((String)bankCodes.get(account));
		}
		return "";
		
	}
	
	
	/**
	 * 获取已经绑定的银行卡
	 * @param bankList
	 */
	private void collectBankNames(ArrayList bankList)
	{
		// Only types 5 and 9 collect names. For other types bankList stays empty, so the 425
		// rebuild excludes no bank.
		if (5 == this.exchangeType ||
				9 == this.exchangeType)
		{
			Iterator accountIterator = RequestBuilder.userInfo.fundAccounts.iterator();
			
			while (accountIterator.hasNext())
			{
				FundAccount account = (FundAccount) accountIterator.next();
				if (account.accRight.equals(this.accountType))
				{
					bankList.add(account.bankName);
				}
			}
		}
	}
	
	
	/**
	 * 检查银行名称是否重复
	 * @param bankName
	 * @return
	 */
	boolean hasSeveralCodes(String bankName)
	{
		// True when the name appeared more than once in shengList during the latest 425 rebuild.
		return duplicateNames.contains(bankName);
	}


	/**
	 * 
	 * @param position
	 * @param type
	 */
	final void updateItemVisibility(int position, int type)
	{
		// Shows the badge with the given visibility on the item at position and hides it on every
		// other item. A position of -1 hides all badges, and nothing happens before the list
		// exists.
		if (null != this.itemViews)
		{
			for (int index = 0; index < itemViews.size(); index++)
			{
				IconTextItem item = (IconTextItem) itemViews.get(index);
				if (index == position)
				{
					item.setBadgeVisibility(type);
				}else
				{
					item.setBadgeVisibility(View.GONE);
				}
			}

			adapter.notifyDataSetChanged();
		}
	}
	
	
	@Override
	protected void handleResultMessage(Message message)
	{
		// Only result 1000 is handled, and its obj is read as an error code string.
		if (1000 == message.what)
		{
			String errorCode = (String) message.obj;
			
			if ("2101".equals(errorCode))
			{
				//银行卡不支持
				if ((customerInfo.backupBankCode != null) &&
						(customerInfo.backupBankCode.length() > 0) && 
						retryCount < 2)
				{
					// Only the staged bank code is swapped before the resend;
					// customerInfo.bankCode keeps its original value.
					RequestBuilder.tempUserInfo.fundAccount.bankCode = customerInfo.backupBankCode;
					
					controller.openAccount();
					retryCount++;
				}else
				{
					// errorCode is reused to hold the display text for the tip.
					errorCode = CommonUtils.getTypeLabel(context,
								customerInfo.bankName, 
								resources.getString(
										R.string.hxmoney_unsupportpleasetryanother
										)
								);
					ApplicationHlb.isEditChanging = true;
					showTip(6, 
							errorCode);
				}
			}else{
				// Any code other than 2101 opens tip 11 with request code 100, and
				// onActivityResult queries the agreement again when that screen returns.
				ApplicationHlb.isEditChanging = true;
				startTipForResult(11, 
						100);
			}
		}
	}


	
	
	@Override
	protected void handleBusinessMessage(Message message)
	{
		super.handleBusinessMessage(message);
		//解锁
		ApplicationHlb.isEditChanging = true;
		
		if (425 
				== message.what
				)
		{
			// Bank names to exclude; the list is empty unless the exchange type is 5 or 9.
			ArrayList bankList = new ArrayList();
			collectBankNames(bankList);
			// The three lists are cleared so that a repeated 425 message rebuilds them instead of
			// adding to them.
			bankCodes.clear();
			bankNames.clear();
			duplicateNames.clear();
			
			adapter = new BankCardAdapter(context);
			itemViews = new ArrayList();
			//把已绑定的银行选项去除
			for (Object temp : RequestBuilder.shengList)
			{
				HashMap detail = (HashMap) temp;
				String id = (String) detail.get("paybankcode");
				String name = (String) detail.get("paybankname");
				
				// The first time a name is seen it adds its code, name and item; later sightings
				// append their code. Example: entries (A1,X), (B2,Y), (C3,X) give bankNames [X,Y],
				// bankCodes ["A1 C3","B2"] and duplicateNames [X].
				if (!bankList.contains(name))
				{
					if (!bankNames.contains(name))
					{
						bankCodes.add(id);
						bankNames.add(name);
						IconTextItem item = new IconTextItem(name,
								View.GONE,
								CommonUtils.getIconResId(context,
										name
										));
						itemViews.add(item);
					}else{
						duplicateNames.add(name);
						int index = bankNames.indexOf(name);
						String code = (String) bankCodes.get(index);
						code = code + " " + id;
						bankCodes.set(index, code);
					}
				}
			}
			
			adapter.setItems(itemViews);
			bankListView.setAdapter(adapter);
			
			if (this.exchangeType  == 4)
			{
				hideViewDelayed(this.inputEdit);
			}
		}else if (422 
				== message.what)
		{
			submitRequest();
		}
	}
	
	/**
	 * 返回当前活动的时候的处理
	 */
	@Override
	protected void onActivityResult(int requestCode, 
			int resultCode, 
			Intent data)
	{
		super.onActivityResult(requestCode, 
				resultCode, 
				data);
		
		if (100 == requestCode)
		{
			controller.queryAgreement();
		}
		
	}

	/**
	 * 捕捉返回键按下
	 */
	@Override
	public void onBackPressed()
	{
		// The first back press closes an open bank panel and clears the badges; only a back press
		// with the panel hidden leaves the screen.
		if (panelView.getVisibility() == View.VISIBLE)
		{
			updateItemVisibility(-1, View.GONE);
			hidePanel();
		}else {
			super.onBackPressed();
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The order matters: readExtras sets exchangeType before updateHeader reads it, and
		// findViews must come before the methods that use views.
		this.setContentView(R.layout.hxmoney_buybank_first);
		//处理从其他Activity传递过来的参数
		this.readExtras();
		//初始化视窗中的对象
		this.findViews();
		//更新视窗的文字信息
		this.updateHeader();
		//监听
		this.setListeners();
		//禁用提交按钮
		this.disableSubmit();
		//增加输入框文字监听器
		this.addTextWatcher();
		
		controller.queryAgreement();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The title is chosen again on each resume; types 5 and 9 share the same string.
		if (4 == this.exchangeType)
		{
			this.pageTitle = resources.getString(
					R.string.hxmoney_nbankbuybank
					);
		}else if (5 == this.exchangeType)
		{
			this.pageTitle = resources.getString(
					R.string.hxmoney_crossbuybank
					);
		}else if (9 == this.exchangeType)
		{
			this.pageTitle = resources.getString(
					R.string.hxmoney_crossbuybank
					);
		}else{
			this.pageTitle = resources.getString(
					R.string.hxmoney_buybank
					);
		}
	}
}
