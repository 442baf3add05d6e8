/*
 * Measures response times to the servers in serverList and orders them fastest first. measureSpeed
 * splits the list on "&" and starts one ServerInfoFetcher request per server on port 7788. It then
 * polls each server's timestamps until every server has a pingTime or the timeout passes. Finally
 * it disconnects each fetcher, computes each delay and sorts speedTests by it. onCreate attaches a
 * SpeedTestStartClickListener to the go button and must run first, since it sets the activity
 * handed to every fetcher.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.android.hxzq.hxMoney.R;
import com.brivodex.SwitchComm.HXCommGetServerInfo;

public class HXSpeedTestActivity extends Activity {
    /**
     * Limit for the polling loop in measureSpeed, counted from before its 500 ms initial sleep, so
     * about 2500 ms of polling follow that sleep.
     */
    final int timeoutMs = 3000;
    final int sleepMs = 30000;
    SpeedTestServer[] speedTests;
    /**
     * Stays null until onCreate sets it; measureSpeed passes it to each fetcher.
     */
    Activity activity = null;
    public boolean testing = false;
    // 服务器列表
    public String serverList = "203.0.113.1&203.0.113.2&203.0.113.3&203.0.113.4&";

    Handler handler = new SpeedTestHandler(this);

    /**
     * Blocks the calling thread through a 500 ms sleep and the polling that follows.
     */
    void measureSpeed() {
        if (serverList.endsWith("&"))
            serverList.substring(0, serverList.lastIndexOf("&"));

        // String.split drops trailing empty strings, so the closing "&" adds no empty label.
        String[] parts = serverList.split("&");
        int len = parts.length;
        speedTests = new SpeedTestServer[len];
        for (int i = 0; i < speedTests.length; i++) {
            speedTests[i] = new SpeedTestServer(this);
            speedTests[i].label = parts[i];
        }

        for (int i = 0; i < len; i++) {
            // Start time of this server's request; pingTime is later taken as endTime minus this
            // value.
            speedTests[i].responseTime = System.currentTimeMillis();
            speedTests[i].serverInfo = new ServerInfoFetcher(this,activity, speedTests[i].label, 7788, i);
            speedTests[i].serverInfo.lIndex = i;
            speedTests[i].serverInfo.RequestData();

        }
        try {
            long taskStartedAt = System.currentTimeMillis();
            Thread.sleep(500);
            int count = 0;
            // count is rebuilt on every pass, so the loop ends once all len servers have a
            // positive pingTime or the timeout is reached.
            while (count < len) {
                if (System.currentTimeMillis() - taskStartedAt >= timeoutMs) {
                    break;
                }
                count = 0;
                for (int i = 0; i < len; i++) {
                    if (speedTests[i].pingTime > 0) {
                        count++;
                        continue;
                    }
                    // While endTime is not past responseTime the difference is zero or negative
                    // and is ignored; a positive one is stored and counted on the next pass.
                    long pt = speedTests[i].endTime - speedTests[i].responseTime;
                    if (pt > 0) {
                        speedTests[i].pingTime = pt;
                    }
                }
            }

            for (int i = 0; i < len; i++) {
                if (speedTests[i].serverInfo != null)
                    speedTests[i].serverInfo.Disconnect();
                // Runs for every server, including any that got no pingTime before the timeout.
                speedTests[i].calculateDelay();
            }

            // Exchange sort, ascending by delay: delays 50, 20, 30 become 20, 50, 30 at i = 0 and
            // then 20, 30, 50 at i = 1. A field added to SpeedTestServer has to be swapped here
            // too to stay with its label.
            for (int i = 0; i < len; i++) {
                for (int j = i; j < len; j++) {
                    if (speedTests[i].delay > speedTests[j].delay) {
                        String t_label = speedTests[i].label;
                        HXCommGetServerInfo t_serverInfo = speedTests[i].serverInfo;
                        long t_pingTime = speedTests[i].pingTime;
                        long t_delay = speedTests[i].delay;
                        speedTests[i].label = speedTests[j].label;
                        speedTests[i].serverInfo = speedTests[j].serverInfo;
                        speedTests[i].pingTime = speedTests[j].pingTime;
                        speedTests[i].delay = speedTests[j].delay;
                        speedTests[j].label = t_label;
                        speedTests[j].serverInfo = t_serverInfo;
                        speedTests[j].pingTime = t_pingTime;
                        speedTests[j].delay = t_delay;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_speed_test);
        activity = this;
        ((Button) findViewById(R.id.hx_speed_test_go)).setOnClickListener(new SpeedTestStartClickListener(this));
    }
}
