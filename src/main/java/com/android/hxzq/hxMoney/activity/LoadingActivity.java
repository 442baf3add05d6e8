/*
 * Loading screen whose behaviour comes from the Integer extra loadingType. onCreate sets the
 * layout, then readExtras starts WaitForInitTask on a new thread for types 2 and 3, or
 * WaitForSplashTask for type 4. Type 3 also hides the progress bar. Toast messages 385, 386 and
 * 389 close the screen.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.android.hxzq.hxMoney.R;

/**
 * 加载画面
 */
public class LoadingActivity extends HXMoneyCommActivity {

    private static final int LOADING_TIMEOUT_MS = 20000;
    private static final int DELAY_MS = 3000;

    /**
     * 判断加载的类型
     */
    private void readExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // Defaults to 0 when the extra is absent, which matches no case and starts
                // nothing; a present value must be an Integer for the cast.
                int loadingType = 0;
                if (bundle.containsKey("loadingType")) {
                    loadingType = (Integer) bundle.get("loadingType");
                }
                switch (loadingType) {
                    case 2:
                        waitForInit();
                        break;
                    case 3:
                        // Needs the layout, which is why onCreate calls readExtras only after
                        // setContentView.
                        ProgressBar view = (ProgressBar) findViewById(R.id.hx_loading_pbPullStatus);
                        view.setVisibility(View.INVISIBLE);
                        waitForInit();
                        break;
                    case 4:
                        runSecondLoadingTask();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void waitForInit() {
        Thread waitLoadingThread = new Thread(new WaitForInitTask(this));
        waitLoadingThread.start();
    }

    private void runSecondLoadingTask() {
        Thread waitSplashThread = new Thread(new WaitForSplashTask(this));
        waitSplashThread.start();
    }

    /**
     * 禁用返回键
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void handleToastMessage(Message msg) {
        super.handleToastMessage(msg);
        // 385 also calls goBack before closing, 386 only closes, and 389 closes with result code
        // 1112 for the caller.
        if (385 == msg.what) {
            goBack();
            finish();
        } else if (386 == msg.what) {
            finish();
        } else if (389 == msg.what) {
            setResult(1112);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_loading);
        readExtras();
    }

}
