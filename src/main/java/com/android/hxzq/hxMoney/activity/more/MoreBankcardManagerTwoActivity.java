/*
 * Lists the stored fund accounts whose accRight matches the launch account type and lets the user
 * act on one card. loadCards builds a BankCardItem for each match and records in selectedIndexes
 * that card's position in the full RequestBuilder.userInfo.fundAccounts list; selectedPosition
 * then indexes selectedIndexes. selectCard starts controller.bindBankCard, and business messages
 * lead to edit or remove requests (1524), a list reload after removal (429), or the 1520
 * submission (422). A card can flip with Flip3dAnimation, and toggleCardDetails fills its back
 * face from RequestBuilder.channelMap. Back sends request 1054 and closes the screen.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.activity.PurchaseDialog;
import com.android.hxzq.hxMoney.animation.Flip3dAnimation;
import com.android.hxzq.hxMoney.animation.ProgressListener;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.BankCardAdapter;
import com.android.hxzq.hxMoney.item.BankCardItem;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MoreBankcardManagerTwoActivity extends HXMoneyCommActivity implements ProgressListener
{
	/** 标示普通状态 */
	private static final int MODE_NORMAL = 0;
	/** 标示编辑状态 */	
	private static final int MODE_EDIT = 1;
	/** 标示删除状态 */	
	private static final int MODE_DELETE = 2;
	
	/** 账户类型 */
	String accountType = "a";
	/** 列表项布局 */
	private ArrayList itemList = null;
	/** 适配器 */
	private BankCardAdapter adapter = null;
	/** 银行卡列表 */
	private ListView listView = null;
	/** 标题栏文字 */
	TextView headerView = null;
	/** 箭头按钮 */
	ImageButton arrowButton = null;
	/** 默认模式为正常模式 */
	private int expandState = MODE_NORMAL;
	/** 银行卡在账户列表中位置的数组 */
	ArrayList selectedIndexes = new ArrayList();
	/** 选中的位置 */
	int selectedPosition = 0;
	/** 产品信息 */
	ProductInfo productInfo = null;
	/** 提交按钮 */
	private Button submitButton = null;
	
	/**
	 * The last position passed to selectCard. It is sent as "accountpos" by the edit and remove
	 * requests.
	 */
	private int currentPosition = 0;
	
	/**
	 * 搜索表格视窗
	 */
	private void findViews()
	{
		submitButton = (Button) findViewById(R.id.hxMoneyPaymentModeAddButton);
		listView = (ListView) findViewById(R.id.listView_paymode);
		headerView = (TextView) findViewById(R.id.hxMoneyPaymentModeHeaderTextView);
		arrowButton = (ImageButton) findViewById(R.id.hxMoneyPaymentModeImageButton);
	}
	
	
	/**
	 * 设置标题栏按钮
	 */
	private void bindPanelSwitch()
	{
		// Shows the arrow only when the header text is hidden, so only one of the two is visible
		// at a time. onCreate binds these only for account type "a".
		if (headerView.getVisibility() == View.GONE)
		{
			arrowButton.setVisibility(View.VISIBLE);
		}else {
			arrowButton.setVisibility(View.GONE);
		}
		// Listens click event
		arrowButton.setOnClickListener(new PanelSwitchToFirstListener(this)
				);
		// Listens click event
		headerView.setOnClickListener(new PanelSwitchToSecondListener(this)
		);
	}
	
	
	/**
	 * 从上一个视窗继承的数据
	 */
	private void readExtras()
	{
		//传递来的数据
		Intent intent = getIntent();
		// A missing key leaves accountType at "a" and productInfo null.
		if (null != intent)
		{
			Bundle extras = intent.getExtras();
			
			if (null != extras)
			{
				if (extras.containsKey("accounttype"))
				{
					this.accountType = (String) extras.get("accounttype");
				}
				if (extras.containsKey("productInfo"))
				{
					this.productInfo = (ProductInfo) extras.get("productInfo");
				}
			}
		}
	}
	
	
	/**
	 * 监听事件
	 */
	private void setupSubmit()
	{
		submitButton.setOnClickListener(new TransferNextClickListener(this)
				);
		
		// For account type "b" the add button and textView2 are hidden, though the button still
		// has its listener.
		if ("b".equals(
				this.accountType)
				)
		{
			submitButton.setVisibility(View.GONE);
			TextView textView = (TextView) findViewById(R.id.textView2);
			textView.setVisibility(View.GONE);
		}else{
			submitButton.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * 列表
	 */
	private void loadCards()
	{
		// A fresh adapter and item list are made on every call. loadMatchingCards appends to
		// selectedIndexes, so callers must clear that list before reloading.
		adapter = new BankCardAdapter(context);
		itemList = new ArrayList();
		
		ArrayList bankNames = new ArrayList();
		ArrayList bankCards = new ArrayList();
		ArrayList bankIconIds = new ArrayList();
		
		// false only when the account type is null or no accounts are stored. finish() is then
		// called, but the method still goes on to set an empty adapter.
		if (this.loadMatchingCards(this.accountType, 
				bankNames, 
				bankCards, 
				bankIconIds))
		{
			int length = bankCards.size();
			
			String accessType = resources.getString(
					R.string.hxmoney_defaultBankCard
					);
			// Cards of account type "b" carry an empty label instead of the default-card text.
			if ("b".equals(
					this.accountType)
					)
			{
				accessType = "";
			}
			for(int i=0; i<length; i++)
			{
				BankCardItem item = new BankCardItem(
						(String) bankNames.get(i), 
						(String) bankCards.get(i), 
						(Integer) bankIconIds.get(i), 
						accessType, 
						View.GONE,
						this,
						this.selectedIndexes
						);
				itemList.add(item);
			}
		}else {
			finish();
		}
		
		adapter.setItems(itemList);
		listView.setAdapter(adapter);
		listView.setDividerHeight(CommonUtils.dpToPx(context, 
				15.0F));
		// Listens clicking event
		listView.setOnItemClickListener(new GridItemClickListener(this)
				);
		// Listens clicking event
		listView.setOnItemLongClickListener(new GridItemLongClickListener(this)
				);
		
		// With two or more matching cards the add button is disabled; with zero or one it is
		// enabled.
		if (this.selectedIndexes.size() >= 2)
		{
			this.submitButton.setEnabled(false);
		}else{
			this.submitButton.setEnabled(true);
		}
	}
	
	
	/**
	 * 把要查找的数据填入临时obj
	 */
	private void fillSelectedCard()
	{
		// selectedPosition picks a full-list index from selectedIndexes. Example: accounts with
		// accRight [a,b,a] and type "a" give selectedIndexes [0,2], so selectedPosition 1 reads
		// fundAccounts.get(2).
		final FundAccount account = (FundAccount) 
				RequestBuilder.userInfo.fundAccounts.get((Integer) this.selectedIndexes.get(
						this.selectedPosition));
		
		// An out-of-range index throws before this check, so the check only catches a null entry
		// in the list.
		if (account != null)  
		{
			RequestBuilder.tempUserInfo.clientNo = RequestBuilder.userInfo.clientNo;
			RequestBuilder.tempUserInfo.loginPassword = RequestBuilder.userInfo.loginPassword;
			RequestBuilder.tempUserInfo.userName = RequestBuilder.userInfo.userName;
			RequestBuilder.tempUserInfo.certificateNo = RequestBuilder.userInfo.certificateNo;
			
			RequestBuilder.tempUserInfo.fundAccount.hxTradeAccount = account.hxTradeAccount;
			RequestBuilder.tempUserInfo.fundAccount.bankNo = account.bankNo;
			RequestBuilder.tempUserInfo.fundAccount.bankCode = account.bankCode;
			RequestBuilder.tempUserInfo.fundAccount.bankProvinceCode = account.bankProvinceCode;
			RequestBuilder.tempUserInfo.fundAccount.bankCityCode = account.bankCityCode;
			//交易接口方式
			RequestBuilder.tempUserInfo.fundAccount.interfaceType = productInfo.interfaceType;
		}
	}
	
	
	/**
	 *  更改卡信息
	 */
	private void startCardAction()
	{
		try
		{
			//编辑银行卡信息
			if (expandState == MODE_EDIT)
			{
				requestCardEdit(currentPosition);
			}
			else if (expandState == MODE_NORMAL)
			{
				requestCardRemove(currentPosition);
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 提交
	 */
	private void submitCardRequest()
	{
		// The exchange type is fixed at 10 and accountpos is the full-list index of the selected
		// card. Runs on business message 422.
		HashMap infoMap = new HashMap();
		infoMap.put("exchangeType", 
				10);
		infoMap.put("HXMoneyMsgParamProductKey", 
				this.productInfo);
		infoMap.put("accounttype", 
				this.accountType);
		infoMap.put("HXMoneyMsgParamMsgActivity", 
				this.context);
		infoMap.put("accountpos", 
				this.selectedIndexes.get(this.selectedPosition));
		//随后做回复处理
		infoMap.put("HXMoneyMsgParamMsgForResult", 
				true);

		this.sendRequest1520(
				infoMap);
	}
	
	
	/**
	 *  卡信息列表开关动画特效
	 *  
	 *  @param cardView 银行卡信息面板
	 *  @param fromDegrees 角度
	 *  @param toDegrees 角度
	 */
	void flipView(View cardView, float fromDegrees, float toDegrees)
	{
		try
		{
			// find the center for the animation
			float centerX = cardView.getWidth() / 2.0f;
			float centerY = cardView.getHeight() / 2.0f;
	
			// create a 3D rotation with the supplied parameter
			// The animation listener is used to trigger the next animation
			Flip3dAnimation rotation = new Flip3dAnimation(centerX, centerY, 
					fromDegrees, toDegrees, true);
	
			if (rotation != null)
			{
				// Runs 200 ms with an accelerating curve. Fill-after keeps the final angle once it
				// ends, and FlipEndPostListener receives the flipped view.
				rotation.setDurationMillis(200L);
				rotation.setListener(this);
				rotation.setFillAfter(true);
				rotation.setInterpolator(new AccelerateInterpolator());
				
				rotation.setAnimationListener(new FlipEndPostListener(this, cardView)
				);
				// start the animation
				cardView.startAnimation(rotation);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * 切换模式
	 * @param actionText
	 */
	void switchTab(String actionText)
	{
		int actionType;
		// Only text equal to the payment-method-management string turns on edit mode with visible
		// action controls. Any other text gives normal mode with the controls gone, and every item
		// gets the same text and visibility.
		if (this.resources.getString(
				R.string.hxmoney_paymentMethodManagement).equals(actionText))
		{
			expandState = MODE_EDIT;
			actionType = View.VISIBLE;
		}else
		{
			expandState = MODE_NORMAL;
			actionType = View.GONE;
		}
		
		for (Object obj : itemList)
		{
			BankCardItem item = (BankCardItem) obj;
			item.setActionText(actionText);
			item.setActionType(actionType);
		}
		
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 加载匹配的银行卡列表
	 * @param accountType
	 * @param bankNames
	 * @param bankCards
	 * @param bankIconIds
	 * @return
	 */
	private boolean loadMatchingCards(String accountType, 
			ArrayList bankNames, 
			ArrayList bankCards, 
			ArrayList bankIconIds)
	{
		boolean result = false;
		
		// Returns false for a null type, a null list or an empty list. Otherwise it returns true
		// even when no account matches, leaving all three output lists empty.
		if(null==accountType||null==RequestBuilder.userInfo.fundAccounts||RequestBuilder.userInfo.fundAccounts.size()==0){
			return result;
		}
		
		Iterator accountIterator = RequestBuilder.userInfo.fundAccounts.iterator();
		
		// number counts every account, matching or not, so selectedIndexes holds positions in the
		// full list rather than in the displayed list.
		int number = 0;
		FundAccount account;
		String cardNo = "---";
		while (accountIterator.hasNext())
		{
			account = (FundAccount) accountIterator.next();
			
			//类型相等
			if (accountType.equals(account.accRight))
			{
				bankNames.add(account.bankName);
				// The card number is masked before display; the raw number stays in fundAccounts.
				cardNo = CommonUtils.maskNumber(
						account.bankNo
						);
				bankCards.add(cardNo);
				bankIconIds.add(Integer.valueOf(
						CommonUtils.getIconResId(context, 
							account.bankName)));
				this.selectedIndexes.add(Integer.valueOf(number));
			}
			
			number++;
		}
		
		result = true;
		
		return result;
	}
	
	
	/**
	 * 请求查询
	 * @param requestId
	 */
	private void requestCardAction(int requestId)
	{
		// Sends request 1523 for the given position and asks for a result afterwards.
		HashMap infoMap = new HashMap();
		infoMap.put("HXMoneyMsgParamProductKey", 
				this.productInfo);
		infoMap.put("HXMoneyMsgParamMsgActivity", 
				this.context);
		infoMap.put("accounttype", 
				this.accountType);
		infoMap.put("accountpos", 
				requestId);
		//随后设置结果
		infoMap.put("HXMoneyMsgParamMsgForResult", 
				true);

		this.sendRequest1523(
				infoMap);
	}
	
	void toggleCardDetails(View view)
	{
		FrameLayout summary = (FrameLayout) view.findViewById(
				R.id.hxMoneyPaymentModeAddFrameLayout);
		FrameLayout detail = (FrameLayout) view.findViewById(
				R.id.hxMoneyPaymentModeRemoveFrameLayout);
		
		TextView balance = (TextView) view.findViewById(
				R.id.hxMoneyPaymentModeBalanceTextView2);
		TextView income = (TextView) view.findViewById(
				R.id.hxMoneyPaymentModeIncomeTextView2);
		TextView quota = (TextView) view.findViewById(
				R.id.hxMoneyPaymentModeQuotaTextView2);
		TextView phone = (TextView) view.findViewById(
				R.id.servicePhoneTextView);
		TextView note = (TextView) view.findViewById(
				R.id.hxMoneyPaymentModeNoteTextView);
		// Each call swaps which frame is visible. Only the switch to the detail frame loads the
		// data, from channelMap keyed by the selected account's bankCode.
		if (summary.getVisibility() == View.VISIBLE)
		{
			summary.setVisibility(View.GONE);
			detail.setVisibility(View.VISIBLE);
			try
			{
				FundAccount account = (FundAccount) 
						RequestBuilder.userInfo.fundAccounts.get((Integer) this.selectedIndexes.get(
								this.selectedPosition));
				ClientSummary clientSummary = (ClientSummary) 
						RequestBuilder.channelMap.get(
								account.bankCode);
				
				// Values of 10000 or more are integer-divided by 10000 and shown with the
				// bandcardwan format, so "25000" shows 2. Smaller values show the raw string. A
				// parse failure or a missing summary is caught, leaving the detail frame visible
				// with its old text.
				int temValue = Integer.valueOf(clientSummary.amount);
				if (temValue >= 10000)
				{
					temValue /= 10000;
					balance.setText(context.getResources().getString(
							R.string.hxmoney_bandcardwan, 
							temValue
							)
							);
				}else{
					balance.setText(context.getResources().getString(
							R.string.hxmoney_money1, 
							clientSummary.amount
							)
							);
				}
				
				temValue = Integer.valueOf(clientSummary.income);
				
				if (temValue >= 10000)
				{
					temValue /= 10000;
					income.setText(context.getResources().getString(
							R.string.hxmoney_bandcardwan, 
							temValue
							)
							);
				}else{
					income.setText(context.getResources().getString(
							R.string.hxmoney_money1, 
							clientSummary.income
							)
							);
				}
				
				// A null or empty remark shows the no-quota tip instead of an amount.
				if (clientSummary.remark == null ||
						clientSummary.remark.equals(""))
				{
					quota.setText(context.getResources().getString(R.string.hxmoney_noQuotaMoreTip));
				}else {
					temValue = Integer.valueOf(clientSummary.remark);
					if (temValue >= 10000)
					{
						temValue /= 10000;
						quota.setText(context.getResources().getString(
								R.string.hxmoney_bandcardwan, 
								temValue
								)
								);
					}else {
						quota.setText(context.getResources().getString(
								R.string.hxmoney_money1, 
								clientSummary.remark
								)
								);
					}
				}
				
				phone.setText(clientSummary.servicePhone);
				note.setText(
						clientSummary.note
						);
				
				phone.setOnClickListener(new CallPhoneListener(this, clientSummary)
						);
				
				note.setOnClickListener(new CallPhoneAltListener(this, clientSummary)
						);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}else{
			summary.setVisibility(View.VISIBLE);
			detail.setVisibility(View.GONE);
		}
	}

	
	/**
	 * 解绑银行卡请求
	 * @param requestId
	 */
	private void requestCardRemove(int requestId)
	{
		HashMap infoMap = new HashMap();
		infoMap.put("HXMoneyMsgParamProductKey", 
				this.productInfo);
		infoMap.put("accounttype", 
				this.accountType);
		infoMap.put("accountpos", 
				requestId);
		infoMap.put("HXMoneyMsgParamMsgActivity", 
				this.context);
		infoMap.put("HXMoneyMsgTypeKey", 
				4);

		this.sendRequest1524(
				infoMap);
	}
	
	
	/**
	 * 编辑银行卡请求
	 * @param requestId
	 */
	private void requestCardEdit(int requestId)
	{
		HashMap infoMap = new HashMap();
		infoMap.put("HXMoneyMsgParamProductKey", 
				this.productInfo);
		infoMap.put("accounttype", 
				this.accountType);
		infoMap.put("accountpos", 
				requestId);
		infoMap.put("HXMoneyMsgParamMsgActivity", 
				this.context);
		infoMap.put("HXMoneyMsgTypeKey", 
				8);
		//随后设置结果
		infoMap.put("HXMoneyMsgParamMsgForResult", 
				true);

		this.sendRequest1524(
				infoMap);
	}
	
	
	/**
	 * Empty, so the progress updates from the flip animation registered in flipView have no
	 * effect.
	 */
	@Override
	public void onProgress(float progress)
	{
	}
	
	/**
	 * 编辑操作
	 */
	public void onItemSelected(int position)
	{
		this.selectCard(position);
	}
	
	
	@Override
	protected void handleResultMessage(Message message)
	{
		// Only result 1000 is handled. The staged login password is cleared first, and both server
		// messages that match the bank failure strings are shown as the same bankerror text.
		if (1000 == message.what)
		{
			//解锁
			ApplicationHlb.isEditChanging = true;
			
			RequestBuilder.tempUserInfo.loginPassword = "";
			String errorCode = (String) message.obj;
			
			if (resources.getString(
					R.string.hxmoney_yinghangshibai
					).equals(errorCode)
					)
			{
				errorCode = resources.getString(
								R.string.hxmoney_bankerror
								);
			}else if (resources.getString(
					R.string.hxmoney_yinghang1
					).equals(errorCode)
					)
			{
				errorCode = resources.getString(
						R.string.hxmoney_bankerror
						);
			}else if ("2101".equals(errorCode)){
				//银行卡不支持
				try
				{
					// If this lookup fails, the raw "2101" code is what the tip shows.
					FundAccount tAccount = (FundAccount) 
							RequestBuilder.userInfo.fundAccounts.get(
									(Integer) this.selectedIndexes.get(this.selectedPosition));
					errorCode = CommonUtils.getTypeLabel(
							context, 
							tAccount.bankName, 
							resources.getString(
									R.string.hxmoney_unsupportpleasetryanother
							));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
				
			
			// Any other code is shown unchanged.
			showTip(6, 
					errorCode);
		}
	}
	
	
	/**
	 * 选择列表卡号
	 * @param position
	 * @return
	 */
	public void selectCard(int position)
	{
		// position is used directly as an index into the full fundAccounts list. The stored
		// account object itself gets the product's interfaceType before bindBankCard.
		currentPosition = position;
		try
		{
			FundAccount account = (FundAccount) RequestBuilder.userInfo.fundAccounts.get(
					position);
			account.interfaceType = this.productInfo.interfaceType;
			
			controller.bindBankCard(account);
		}
		catch (Exception e)
		{
			// If the lookup or the productInfo access throws, the edit or remove action for
			// currentPosition runs at once instead.
			this.startCardAction();
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void handleBusinessMessage(Message message)
	{
		super.handleBusinessMessage(message);
		
		//解锁
		ApplicationHlb.isEditChanging = true;
		if (429
				 == message.what)
		{
			
			// Removes the selected card from the shared account list. selectedIndexes must be
			// cleared before loadCards, because loadMatchingCards appends to it.
			RequestBuilder.userInfo.fundAccounts.remove(((Integer) this.selectedIndexes.get(this.selectedPosition)).intValue());
			//删除列表后, 清空, 重新加载
			selectedIndexes.clear();
			loadCards();
			showTip(38, 
					"");
		}else if (446 
				== message.what)
		{
			this.startCardAction();
		}else if (422 ==
				message.what)
		{
			submitCardRequest();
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
		// The inner branches are skipped only when both the request and result codes are 21.
		// Result 47 stages the selected card and submits the bind; result 1520 shows the purchase
		// sheet.
		if (requestCode != 21 || resultCode != 21)
		{
			if (47 == resultCode)
			{
				try
				{
					this.fillSelectedCard();
					controller.submitCardBind();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}else if (1520 == resultCode)
			{
				PurchaseDialog sheetDialog = new PurchaseDialog(
						context, 
						R.style.AlertDialogStyle, 
						this);
				sheetDialog.setContentView(R.layout.hxmoney_purchase_sheet);
				sheetDialog.showTitle(this.resources.getString(
						R.string.hxmoney_bindcardenterentrust
						));
				sheetDialog.show();
			}
		}
		
		//切换到正常模式
		arrowButton.setVisibility(View.VISIBLE);
		headerView.setVisibility(View.GONE);
		this.switchTab(
				this.resources.getString(R.string.hxmoney_defaultBankCard
				));
	}

	
	/**
	 * 返回键
	 */
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called. Request 1054 is sent with the product and context,
		// and then the activity finishes itself.
		HashMap infoMap = new HashMap();
		infoMap.put("HXMoneyMsgParamProductKey", 
				this.productInfo);
		infoMap.put("HXMoneyMsgParamMsgActivity", 
				this.context);
		
		this.sendRequest1054(
				infoMap);
		this.finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// readExtras and findViews must run before loadCards, which needs accountType, listView
		// and submitButton.
		this.setContentView(R.layout.hxmoney_buy_doubleclick);
		
		//从上一个视窗继承的数据
		this.readExtras();
		//搜索表格视窗
		this.findViews();
		//列表
		this.loadCards();
		//监听事件
		this.setupSubmit();
		//绑定返回监听器
		this.bindBackButton();
		//设置标题栏按钮
		if ("a".equals(this.accountType))
		{
			this.bindPanelSwitch();
		}
		
		// The risk level is queried only when ApplicationHlb.needSituationRisk is false.
		if (!ApplicationHlb.needSituationRisk)
		{
			controller.queryRiskLevel();
		}
	}
}
