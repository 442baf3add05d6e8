/*
 * Checks the saved tip dates in the "preferencecqjh" store. For the first entry that is due today
 * or within three days, it records a new status and posts message 382 with the day count to
 * MainActivity. tipSaveDateStatus and cqjhStatus are comma lists whose entries are matched by
 * index.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;
import android.text.format.Time;

import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.util.CommonUtils;

class TipStatusCheckTask
    implements Runnable
{

    final MainActivity activity;

    TipStatusCheckTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void run()
    {
        try
        {
            int k = 0;
            // A new store is opened on each run, so it reads what has been saved most recently.
            PrefsStore prefsstore = new PrefsStore(activity.getApplicationContext(), "preferencecqjh");
            String s1 = prefsstore.getString("tipSaveDateStatus", "");
            String s = prefsstore.getString("cqjhStatus", "");
            // Both values must contain a comma. A single entry with no trailing comma is therefore
            // not checked.
            if (s1 != null && -1 != s1.indexOf(",") && s != null && -1 != s.indexOf(","))
            {
                // Today's date is taken in the GMT+8 zone, so the day count follows that zone.
                Time time = new Time("GMT+8");
                time.setToNow();
                String as[] = s1.split("[,]");
                String as1[] = s.split("[,]");
                for (int i = 0; i < as.length; i++)
                {
                    if (-1 != as[i].indexOf(":"))
                    {
                        String as2[] = as[i].split("[:]");
                        if (as2 != null && as2.length == 2)
                        {
                            // as2[0] is split into three parts joined without separators, and only
                            // the third is zero-padded. It must have at least three dot-separated
                            // parts, or the exception is caught below.
                            String as3[] = as2[0].split("[.]");
                            // days between today and the saved date
                            int days = CommonUtils.daysBetween(time.year
                                    + CommonUtils.padLeadingZero("" + (time.month + 1))
                                    + CommonUtils.padLeadingZero("" + time.monthDay),
                                    as3[0] + as3[1] + CommonUtils.padLeadingZero(as3[2]));
                            // Within one to three days, status ":0" becomes ":1", but only if the
                            // matching cqjhStatus flag is non-zero.
                            if (days > 0 && days <= 3)
                            {
                                // A non-numeric flag, or a cqjhStatus shorter than the date list,
                                // throws here and is caught below.
                                if (as2[1].equals("0") && Short.valueOf(as1[i]).shortValue() != 0)
                                {
                                    as[i] = as2[0] + ":1";
                                    String s2 = "";
                                    // k starts at 0, so the rebuilt value holds every entry, each
                                    // followed by a comma.
                                    for (; k < as.length; k++)
                                    {
                                        s2 = s2 + as[k] + ",";
                                    }
                                    prefsstore.putString("tipSaveDateStatus", s2);
                                    Message message = new Message();
                                    message.what = 382;
                                    message.obj = Integer.valueOf(days);
                                    activity.handler.sendMessage(message);
                                }
                                // The task stops at the first entry inside the window, even when
                                // nothing was changed.
                                return;
                            }
                            if (days == 0)
                            {
                                // On the day itself any status other than ":2" is set to ":2", so
                                // the message for that day is sent once.
                                if (!as2[1].equals("2") && Short.valueOf(as1[i]).shortValue() != 0)
                                {
                                    as[i] = as2[0] + ":2";
                                    String s2 = "";
                                    for (; k < as.length; k++)
                                    {
                                        s2 = s2 + as[k] + ",";
                                    }
                                    prefsstore.putString("tipSaveDateStatus", s2);
                                    Message message = new Message();
                                    message.what = 382;
                                    message.obj = Integer.valueOf(days);
                                    activity.handler.sendMessage(message);
                                }
                                // Entries outside both windows fall through to the next entry.
                                return;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
