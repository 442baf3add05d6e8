package com.android.hxzq.hxMoney.activity;

import android.os.Message;

class BuyFundStepTwoActivity$CountDownThread extends Thread
{
  final BuyFundStepTwoActivity activity;

  BuyFundStepTwoActivity$CountDownThread(BuyFundStepTwoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    super.run();
    // Counts down from 5 once per second until the payment result arrives
    for (int i = 5; (i >= 1) && (!this.activity.paymentDone); i--)
    {
      Message message = new Message();
      message.what = 301;
      message.obj = Integer.valueOf(i);
      this.activity.handler.sendMessage(message);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    // Message 302 is always sent when the loop ends, whether it ran out or was cut short.
    Message hideMessage = new Message();
    hideMessage.what = 302;
    this.activity.handler.sendMessage(hideMessage);
  }
}
