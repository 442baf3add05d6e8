/*
 * Renders one row of the bank card manager list in one of two modes, chosen by actionText. The
 * money-detail mode shows asset, earnings and phone numbers, looked up from RequestBuilder's
 * shared userInfo and channelMap. The card mode shows the bank card face and its action control.
 * Click listeners in this package hold the item and read its package-private activity, cardIndexes
 * and phone fields at click time. getView fills the phone fields, so a listener sees what the last
 * getView stored.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.more.MoreBankcardManagerTwoActivity;
import com.android.hxzq.hxMoney.beans.ClientSummary;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.CommonUtils;

import java.util.ArrayList;

public class BankCardItem implements ListItem {
    private String bankName;
    private String cardTail;
    private int bankIconRes;
    private String actionText;
    private int actionType;

    /**
     * Package-private so the listeners in this package can call back into the activity.
     */
    MoreBankcardManagerTwoActivity activity = null;
    /**
     * Holds Integer indexes into RequestBuilder.userInfo.fundAccounts, one for each list position,
     * and listeners look them up by position.
     */
    ArrayList cardIndexes = null;

    public BankCardItem(String bankName, String cardTail, int bankIconRes, String actionText,
                        int actionType,MoreBankcardManagerTwoActivity ac,ArrayList cardIndexes) {
        this.bankName = bankName;
        this.cardTail = cardTail;
        this.bankIconRes = bankIconRes;
        this.actionText = actionText;
        this.actionType = actionType;
        activity = ac;
        this.cardIndexes = cardIndexes;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bank_card;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, final int position) {
        // Inflates a new layout on every call and ignores convertView, so each returned view gets
        // fresh listeners bound to this item and position.
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(getLayoutRes(),
                null);
        FrameLayout card = (FrameLayout) layout
                .findViewById(R.id.bank_card_container);
        FrameLayout money = (FrameLayout) layout.findViewById(R.id.money_detail_container);

        TextView totalAsset = (TextView) layout.findViewById(R.id.total_asset);
        TextView totalEarnings = (TextView) layout.findViewById(R.id.total_earnings);
        TextView yesterdayEarnings = (TextView) layout.findViewById(R.id.yesterday_earnings);
        TextView hotLineTelephone = (TextView) layout.findViewById(R.id.hot_line_telephone);
        TextView backupTelephone = (TextView) layout.findViewById(R.id.backup_telephone);

        // The mode is chosen by matching actionText against the money-detail string resource: a
        // match shows the money container, and anything else shows the card.
        if (mContext.getResources().getString(R.string.activity_more_bankcardmanager_money_detail).equals(actionText)) {
            card.setVisibility(View.GONE);
            money.setVisibility(View.VISIBLE);
            ClientSummary item = null;
            FundAccount fundAccount = null;

            try {
                // Position goes through cardIndexes to an account, and the account's bankCode then
                // selects its ClientSummary in channelMap. A missing entry throws inside this try
                // and is caught below.
                fundAccount = (FundAccount) RequestBuilder.userInfo.fundAccounts.get((Integer)cardIndexes.get(position));
                item = (ClientSummary) RequestBuilder.channelMap.get(fundAccount.bankCode);

                // amounts of 10000 and more are shown in units of ten thousand
                int amount = Integer.valueOf(item.amount);
                if(amount >= 10000) {
                    int intPart = amount / 10000;
                    totalAsset.setText(mContext.getResources().getString(R.string.total_asset_unit_10_thousand,intPart));
                } else {
                    totalAsset.setText(mContext.getResources().getString(R.string.total_asset_unit_yuan,item.amount));
                }

                int income = Integer.valueOf(item.income);
                if(income >= 10000) {
                    int intPart = income / 10000;
                    totalEarnings.setText(mContext.getResources().getString(R.string.total_asset_unit_10_thousand,intPart));
                } else {
                    totalEarnings.setText(mContext.getResources().getString(R.string.total_asset_unit_yuan,item.income));
                }

                // A null or empty remark shows the empty-earnings text. Otherwise the remark
                // follows the same ten-thousand rule as amount and income.
                if(item.remark == null || item.remark.equals("")) {
                    yesterdayEarnings.setText(mContext.getResources().getString(R.string.yesterday_earnings_empty));
                } else {
                    income = Integer.valueOf(item.remark);
                    if(income >= 10000) {
                        int intPart = income / 10000;
                        yesterdayEarnings.setText(mContext.getResources().getString(R.string.total_asset_unit_10_thousand,intPart));
                    } else {
                        yesterdayEarnings.setText(mContext.getResources().getString(R.string.total_asset_unit_yuan,item.remark));
                    }
                }

                // Stored on the item rather than only in the views, so the phone click listeners
                // can read them later. The backup number comes from the summary's note.
                servicePhone = item.servicePhone;
                backupPhone = item.note;

                hotLineTelephone.setText(servicePhone);
                backupTelephone.setText(backupPhone);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attached even when the block above failed. The listeners read servicePhone and
            // backupPhone when tapped, not now.
            hotLineTelephone.setOnClickListener(new ServicePhoneClickListener(this));
            backupTelephone.setOnClickListener(new BackupPhoneClickListener(this));
        } else {
            card.setVisibility(View.VISIBLE);
            money.setVisibility(View.GONE);

            String bankColor = bankName;
            // The bank name is the lookup key for the background. A result of 0 means no resource
            // matched, and the layout's own background stays.
            int bankColorResID = CommonUtils
                    .getBigIconResId(mContext, bankColor);
            if (0 != bankColorResID) {
                Drawable drawable = mContext.getResources().getDrawable(
                        bankColorResID);
                card.setBackgroundDrawable(drawable);
            }
            TextView textBankName = (TextView) layout
                    .findViewById(R.id.bank_name);
            TextView textBankCardTail = (TextView) layout
                    .findViewById(R.id.bank_card_tail);

            textBankCardTail.setText(cardTail);
            textBankName.setText(bankName);

            ImageView imageBankLogo = (ImageView) layout
                    .findViewById(R.id.bank_logo);
            imageBankLogo.setImageResource(bankIconRes);

            FrameLayout unset = (FrameLayout) layout
                    .findViewById(R.id.bank_card_container_unset);
            // An empty actionText hides the whole action area, so no action listeners are
            // attached.
            if ("".equals(actionText)) {
                unset.setVisibility(View.GONE);
            } else {
                TextView textAction = (TextView) layout
                        .findViewById(R.id.text_action);
                textAction.setText(actionText);
                textAction.setOnClickListener(new DeleteCardListener(this, position));

                ImageView imageAction = (ImageView) layout
                        .findViewById(R.id.image_action);

                // actionType 0 shows the not-default look, and both the text and the container
                // call onItemSelected. Any other value shows the default look, and both call
                // selectCard. Each setOnClickListener here replaces any listener set earlier on
                // the same view.
                if (actionType == 0) {
                    textAction.setTextColor(mContext.getResources().getColor(
                            R.color.card_action_set_default_text_color));
                    imageAction.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_default_no));
                    textAction.setOnClickListener(new SetDefaultCardListener(this, position));
                    unset.setOnClickListener(new CardItemClickListener(this, position));
                } else {
                    textAction.setTextColor(mContext.getResources().getColor(
                            R.color.card_action_delete_text_color));
                    imageAction.setImageDrawable(mContext.getResources()
                            .getDrawable(R.drawable.icon_default_yes));
                    textAction.setOnClickListener(new UnsetDefaultCardListener(this, position));
                    unset.setOnClickListener(new CardLayoutClickListener(this, position));
                }

            }
        }

        return layout;
    }

    /**
     * Like setActionText, this only changes state; the new value shows on the next getView.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    public String getActionText() {
        return actionText;
    }

    /**
     * Written by getView and read by the phone click listeners when a number is tapped.
     */
    protected String servicePhone = "00000";
    protected String backupPhone = "";
}
