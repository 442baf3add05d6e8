/*
 * Operations behind a store-money product screen: loading product data, submitting invest, plan,
 * open and redemption requests, and parsing their response messages. Arguments arrive as untyped
 * varargs whose positions each implementation reads by its own rules.
 */
package com.android.hxzq.hxMoney.item;

import android.os.Message;

public interface CurrentTask {
    public void loadProductInfo();

    public void submitInvest(Object... obj);

    public Object[] parseInvestResult(Message msg);

    public void openStoreMoney(Object... obj);
    
    public Object[] parseOpenResult(Message msg);

    public Object parseNavHistory(Message msg);

    public void queryAccountState(Object... obj);

    public void submitPlan(Object... obj);
    
    public void openStore(Object... obj);

    public void submitRecord(Object... obj);

    public void handleNoneA(Object... obj);

    public void handleNoneB(Object... obj);

    public void submitRedemptionRecord(Object... objs);
}
