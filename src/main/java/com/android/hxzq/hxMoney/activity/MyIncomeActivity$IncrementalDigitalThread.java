package com.android.hxzq.hxMoney.activity;

import android.os.Message;
import android.text.TextUtils;

/*
 * 资产数字滚动动画
 */
class MyIncomeActivity$IncrementalDigitalThread extends Thread {
    String targetValue;
    String startValue;
    
    final MyIncomeActivity activity;
    
    MyIncomeActivity$IncrementalDigitalThread(MyIncomeActivity maview) {
    	super();
    	
    	this.activity = maview;
    	targetValue = "0.00";
    	startValue = "0.00";
    }

    @Override
    public void run() {
        super.run();
        // Double.valueOf throws on non-numeric input; the thread then dies without sending 388,
        // and the activity never clears incrementThread.
        if (!TextUtils.isEmpty(targetValue)) {
            double dStart = Double.valueOf(startValue);
            double dStop = Double.valueOf(targetValue);
            if (dStart > dStop) {
                double temp = dStart - dStop;
                temp = temp / 80;
                while (dStart > dStop) {
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message newMsg = new Message();
                    newMsg.what = 384;
                    newMsg.obj = dStart;
                    this.activity.handler.sendMessage(newMsg);
                    dStart -= temp;
                }
            } else if (dStart < dStop) {
                double temp = dStop - dStart;
                temp = temp / 80;
                while (dStart < dStop) {
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message newMsg = new Message();
                    newMsg.what = 384;
                    newMsg.obj = dStart;
                    this.activity.handler.sendMessage(newMsg);
                    dStart += temp;
                }
            } else {
                double temp = dStop;
                temp = temp / 80;
                double calc = 0;
                while (calc < dStop) {
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message newMsg = new Message();
                    newMsg.what = 384;
                    newMsg.obj = calc;
                    this.activity.handler.sendMessage(newMsg);
                    calc += temp;
                }
            }

            Message newMsg = new Message();
            newMsg.what = 388;
            newMsg.obj = dStop;
            this.activity.handler.sendMessage(newMsg);
        }
    }
}
