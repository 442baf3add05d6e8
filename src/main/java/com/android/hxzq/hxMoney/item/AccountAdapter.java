/*
 * Adapter that lists fund accounts, one row per account, showing the bank name, a bank icon and
 * the account's last four characters. getView inflates a fresh row, takes the item at that
 * position as a FundAccount and looks up an icon by bank name through CommonUtils. When no icon is
 * found, the icon is hidden and the name is recoloured instead.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public AccountAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	// 获取列表Item的总数
	public int getCount() {
		return this.items.size();
	}

	// 获取指定Item
	public Object getItem(int position) {
		return this.items.get(position);
	}

	// 获取指定Item的ID
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	// 根据Positon获取Item对应的View
	public View getView(int position, View convertView, ViewGroup parent) {

		// 获取数据项对应布局文件View
		// 动态为控件赋值
		// 返回View

		View view = LayoutInflater.from(context).inflate(
				R.layout.listitem_account, null);

		// Items must be FundAccount objects. A new view is inflated for every row, with no
		// recycling.
		if (view != null) {
			TextView accountname = (TextView) (view
					.findViewById(R.id.account_name));
			ImageView bankimg = (ImageView) (view.findViewById(R.id.bank_img));
			TextView tailnumber = (TextView) (view
					.findViewById(R.id.tail_number));
			FundAccount acc = (FundAccount) items.get(position);
			accountname.setText(acc.bankName);
			
			int resid = CommonUtils.getIconResId(context, acc.bankName);
			// A resource id of 0 is taken as no icon, so the bank image is hidden and the name
			// text switches to edittxt_color.
			if (resid != 0) {
				bankimg.setImageResource(resid);
			}else {
				accountname.setTextColor(context.getResources().getColor(R.color.edittxt_color));
				bankimg.setVisibility(View.GONE);
			}
			
			// The account_tail string is formatted with the last four characters of bankNo as its
			// argument.
			tailnumber.setText(context.getResources().getString(
					R.string.account_tail, CommonUtils
							.getLastFourChars(acc.bankNo)));
		}

		return view;
	}
}
