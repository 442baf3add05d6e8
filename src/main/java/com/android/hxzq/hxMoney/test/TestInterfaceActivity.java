/*
 * Test screen with two buttons that each send an account records query, plus a text view that
 * shows the net flow worked out from the reply. onCreate inflates the layout, finds the views,
 * loads the localized operation-type and status labels, and only then attaches the click
 * listeners. A business message with code 473 carries the XML reply into updateTotal. updateTotal
 * classifies each row by comparing its type and status text with those labels. It adds pending
 * buys and all transfers to an inflow total, adds pending sell volumes to an outflow total, and
 * shows the difference.
 */
package com.android.hxzq.hxMoney.test;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.util.CommonUtils;
import com.brivodex.SwitchComm.HXCommXMLHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class TestInterfaceActivity extends HXMoneyCommActivity {
	private Button queryButton = null;
	private Button reverseButton = null;
	private TextView resultText = null;
	
	/**
	 * Row "opertype" values are compared to these labels with equals, so they have to match the
	 * resource text exactly.
	 */
	private String buyOperType = "";
	private String sellOperType = "";
	private String transferOperType = "";
	
	/**
	 * Row status text is matched against these labels with indexOf, which is a substring test.
	 * While a label is still empty, indexOf finds it in every status, so loadStrings must run
	 * before any reply is handled.
	 */
	private String doneStatus = "";
	private String cancelStatus = "";
	private String failedStatus = "";
	private String waitingStatus = "";
	private String processingStatus = "";
	private String partialStatus = "";
	private String abnormalStatus = "";
	private String rejectedStatus = "";
	private String closedStatus = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_interface_view);
		// Views must be looked up before loadStrings and before listeners are attached, since
		// bindListeners dereferences the buttons.
		findViews();
		loadStrings();
		bindListeners();
	}
	
	private void findViews() {
		queryButton = (Button)findViewById(R.id.query_button);
		reverseButton = (Button)findViewById(R.id.reverse_button);
		resultText = (TextView)findViewById(R.id.result_text);
	}
	
	private void bindListeners() {
		queryButton.setOnClickListener(new QueryClickListener(this));
		reverseButton.setOnClickListener(new ReverseClickListener(this));
	}
	
	private void loadStrings() {
		buyOperType = resources.getString(R.string.type_buy);
		sellOperType = resources.getString(R.string.type_sell);
		transferOperType = resources.getString(R.string.transfer_money);
		
		doneStatus = resources.getString(R.string.status_done);
		cancelStatus = resources.getString(R.string.status_cancel);
		failedStatus = resources.getString(R.string.status_failed);
		waitingStatus = resources.getString(R.string.status_waiting);
		processingStatus = resources.getString(R.string.status_processing);
		partialStatus = resources.getString(R.string.status_partial);
		abnormalStatus = resources.getString(R.string.status_abnormal);
		rejectedStatus = resources.getString(R.string.status_rejected);
		closedStatus = resources.getString(R.string.status_closed);
	}
	
	/**
	 * Works out net flow as total inflow minus total sell volume and writes it to resultText. A
	 * null handler, a missing or non-list "row" object, or an empty list returns early and leaves
	 * the previous text in place.
	 */
	private void updateTotal(HXCommXMLHandler xml) {
		double totalInAmount = 0;
		double totalSellAmount = 0;
		double netFlow = 0;
		
		if (null != xml) {
			Object arr1 = xml.GetObjectByName("row");
			ArrayList<HashMap<String, String>> rows = null;
			// The class check is exact, so a subclass of ArrayList is also treated as having no
			// rows.
			if (arr1 != null && arr1.getClass() == ArrayList.class) {
				rows = (ArrayList<HashMap<String, String>>) arr1;
			}
			
			if (rows != null) {
				if (rows.size() != 0) {
					HashMap<String, String> transTimeToTransAmountMap = new HashMap<String, String>();
					groupAmountsByTime(rows, transTimeToTransAmountMap);
					
					for (int i = rows.size() - 1; i >= 0; --i) {
						HashMap<String, String> row = rows.get(i);
						String transferTime = row.get("transactionTime");
						String opertype = row.get("opertype");
						String status = row.get("status");

						if (buyOperType.equals(opertype)) {
							// A buy counts only if its raw status contains the waiting or cancel
							// label, and only if its reduced status is not done, cancel or failed.
							// For example, text with cancel but not waiting reduces to done and is
							// skipped. Text with waiting and processing reduces to waiting and is
							// added. A row without a status throws here, and the caller catches
							// it.
							if (-1 != status.indexOf(waitingStatus) || -1 != status.indexOf(cancelStatus)) {
								String money = row.get("confirmedAmount");	// 买入确认金额
								money = CommonUtils.prefixZeroForDot(money);
								
								status = knownStatusOf(status);
								if (!(status.equals(doneStatus) || status.equals(cancelStatus) || status.equals(failedStatus))) {
									double tmp = CommonUtils.parseDouble(money);
									totalInAmount += tmp;
								}
							}
						} else if (sellOperType.equals(opertype)) {
							// For sells the code adds the confirmed share volume, not an amount,
							// to the outflow total.
							String confirmedVolume = row.get("confirmedVol");	// 卖出份额
							confirmedVolume = CommonUtils.prefixZeroForDot(confirmedVolume);
							status = knownStatusOf(status);
							if (!(status.equals(doneStatus) || status.equals(cancelStatus) || status.equals(failedStatus))) {
								double tmp = CommonUtils.parseDouble(confirmedVolume);
								totalSellAmount += tmp;
							}
						} else if (transferOperType.equals(opertype)) {
							// Transfers are added to inflow whatever their status is.
							String confirmedAmount = row.get("confirmedAmount");
							confirmedAmount = CommonUtils.prefixZeroForDot(confirmedAmount);
							totalInAmount += CommonUtils.parseDouble(confirmedAmount);
							
							if (transTimeToTransAmountMap.containsKey(transferTime)) {
								String transferAmount = transTimeToTransAmountMap.get(transferTime);
								transTimeToTransAmountMap.remove(transferTime);
							}
						}
					}
					
					// This pattern has no grouping and keeps between one and three decimals. For
					// example, inflow 1500.5 minus sell 200 formats as "1300.5", and 0.12345
					// formats as "0.123", before fixDecimalPlaces adjusts the string to 3 places.
					DecimalFormat df = new DecimalFormat("##########0.0##");
					netFlow = totalInAmount - totalSellAmount;
					String netFlowStr = df.format(netFlow);
					netFlowStr = CommonUtils.fixDecimalPlaces(netFlowStr, 3);
					resultText.setText(resources.getString(R.string.total_net_flow, netFlowStr));
				}
			}
		}
	}
	
	/**
	 * Builds a map from transactionTime to the summed confirmedAmount of transfer rows. The first
	 * amount at a time is stored as given. Later amounts at the same time are added and
	 * reformatted: 100.5 plus 20 is stored as "120.50" before fixDecimalPlaces. A buy row with no
	 * status throws at the indexOf check.
	 */
	private void groupAmountsByTime(ArrayList<HashMap<String, String>> rows, HashMap<String, String> transTimeToTransAmountMap) {
		for (int i = rows.size() - 1; i >= 0; --i) {
			HashMap<String, String> row = rows.get(i);
			String transferTime = row.get("transactionTime");
			String opertype = row.get("opertype");
			String status = row.get("status");

			if (buyOperType.equals(opertype)) {
				if (-1 == status.indexOf(waitingStatus) && -1 == status.indexOf(cancelStatus)) {
					continue;
				}
			}

			if (transferOperType.equals(opertype)) {
				String money = row.get("confirmedAmount");
				money = CommonUtils.prefixZeroForDot(money);
				if (transTimeToTransAmountMap.containsKey(transferTime)) {
					// "#.00" writes values below one without a leading zero, so 0.5 becomes ".50".
					DecimalFormat df = new DecimalFormat("#.00");
					String tmp = transTimeToTransAmountMap.get(transferTime);
					double transferAmount = CommonUtils.parseDouble(tmp);
					double currentAmount = CommonUtils.parseDouble(money);
					double finalAmount = transferAmount + currentAmount;
					String finalAmountStr = df.format(finalAmount);
					finalAmountStr = CommonUtils.fixDecimalPlaces(finalAmountStr, 3);
					transTimeToTransAmountMap.put(transferTime, finalAmountStr);
				} else {
					transTimeToTransAmountMap.put(transferTime, money);
				}
			}
		}
	}
	
	/**
	 * Checks run in a fixed priority. If the waiting label is present: processing gives waiting,
	 * then done gives done, then partial gives partial, and anything else gives waiting.
	 * Otherwise: abnormal gives closed, cancel gives done, rejected gives closed, and failed gives
	 * failed. Text that matches none of these, as well as null or empty input, is returned
	 * unchanged.
	 */
	private String knownStatusOf(String status) {
		if (null == status || status.equals("")) {
			return status;
		}
		
		/* Reduces the status text to one of the known status values */
		if (-1 != status.indexOf(waitingStatus)) {
			if (-1 != status.indexOf(processingStatus)) {
				status = waitingStatus;
			} else if (-1 != status.indexOf(doneStatus)) {
				status = doneStatus;
			} else if (-1 != status.indexOf(partialStatus)) {
				status = partialStatus;
			} else {
				status = waitingStatus;
			}
		} else {
			if (-1 != status.indexOf(abnormalStatus)) {
				status = closedStatus;
			} else if (-1 != status.indexOf(cancelStatus)) {
				status = doneStatus;
			} else if (-1 != status.indexOf(rejectedStatus)) {
				status = closedStatus;
			} else if (-1 != status.indexOf(failedStatus)) {
				status = failedStatus;
			}
		}
		
		return status;
	}
	
	@Override
	protected void handleResultMessage(Message msg) {
		super.handleResultMessage(msg);
		// Every result message marks application initialization as finished.
		ApplicationHlb.initFinished = true;
	}
	
	@Override
	protected void handleBusinessMessage(Message msg) {
		super.handleBusinessMessage(msg);
		ApplicationHlb.initFinished = true;
		// Only reply 473 updates the total. When arg1 is 1, msg.obj is taken as the XML handler.
		// In any other case xml stays null, and updateTotal leaves the text unchanged.
		if (msg.what == 473) {
			ApplicationHlb.initFinished = true;
			int status = msg.arg1;
			HXCommXMLHandler xml = null;
			try {
				if (status == 1) {
					xml = (HXCommXMLHandler)msg.obj;
				}
			} catch(Exception e) {
				
			}
			
			// Exceptions from parsing, such as a buy row with no status, are printed and
			// swallowed. resultText then keeps its previous value.
			try {
				updateTotal(xml);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void handleToastMessage(Message msg) {
		super.handleToastMessage(msg);
	}
}
