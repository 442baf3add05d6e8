/*
 * Gesture-password screen that either checks a drawn pattern against one stored on the device or
 * sends it to the server as the login password. onCreate reads the logintype, channel and
 * productInfo extras, loads the encrypted lockKey preference, wires the pattern view and shows the
 * masked phone number. onNewIntent merges new extras through updateChannel and repeats that setup.
 * Drawn patterns reach onPatternDetected, and server answers arrive through handleBusinessMessage
 * (461, 476) and handleResultMessage (1000). channel and loginType, read by most methods, decide
 * the step after unlocking, the back-key behaviour and the page title.
 */
package com.android.hxzq.hxMoney.activity;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;
import com.android.hxzq.hxMoney.service.UploadDataService;
import com.android.hxzq.hxMoney.view.LockPatternView;
import com.android.hxzq.hxMoney.view.PatternListener;
import com.android.hxzq.hxMoney.view.PatternStatus;
import com.brivodex.SwitchComm.HXCommXMLHandler;
import com.brivodex.SwitchComm.HXSecurityCrypto;

import java.util.HashMap;
import java.util.List;

/**
 * 手势密码界面
 */
public class LockActivity extends HXMoneyCommActivity implements PatternListener {

    private static final String TAG = "LockActivity";
    /**
     * Status values read from the XML of a 476 answer in handleStatusResponse.
     */
    private static final String TYPE_UNLOCK_FLAG = "1";
    private static final String TYPE_LOGIN_FLAG = "2";

    private LockPatternView patternView;
    /**
     * Pattern decoded from the encrypted lockKey preference; null until one is loaded, and
     * compared with List.equals against each drawn pattern.
     */
    private List savedPattern = null;

    /**
     * Both start empty and are filled from intent extras; the code tests channel for setgessn,
     * logintype, dingtoulogin, unlock and modifysn, and loginType for unlock and login.
     */
    private String channel = "";
    private String loginType = "";

    private TextView phoneHintView = null;
    private TextView messageView = null;

    /**
     * String form of the most recently drawn pattern, set at the start of every onPatternDetected
     * call.
     */
    private String patternKey = "";
    ProductInfo productInfo = null;

    /**
     * Counts back-key presses in onKeyDown when loginType is unlock and channel is neither unlock
     * nor setgessn: the first press only shows a message, later ones go to the default handling.
     */
    private int wrongAttempts = 0;

    /**
     * 加载本地预存的加密密钥
     */
    private void loadSavedPattern() {
        SharedPreferences prefs = this.getSharedPreferences("preferencefile",
                MODE_PRIVATE);
        String str = prefs.getString("lockKey", null);
        // With no stored key an unlock launch has nothing to check against and closes; finish does
        // not return early, so onCreate still runs the remaining setup.
        if (TextUtils.isEmpty(str) && "unlock".equals(loginType)) {
            Log.d(TAG, "type = " + loginType);
            finish();
        } else if (str != null) {
            savedPattern = LockPatternView
                    .stringToPattern(HXSecurityCrypto.decryptString(str));
        }
    }

    /**
     * 初始化手势绘制控件
     */
    private void initPatternView() {
        patternView = ((LockPatternView) findViewById(R.id.hx_lock_plvLockPattern));
        // Registers this activity so drawn patterns arrive in onPatternDetected and the other
        // PatternListener callbacks.
        patternView.setOnPatternListener(this);
        TextView resetButton = ((TextView) findViewById(R.id.hx_lock_tvReset));
        resetButton.setOnClickListener(new LockClickListener(
                LockActivity.this));
        TextView loginButton = ((TextView) findViewById(R.id.hx_lock_tvLogin));
        // In the setgessn channel both buttons are hidden and the login button gets no click
        // listener.
        if ("setgessn".equals(channel)) {
            loginButton.setVisibility(View.GONE);
            resetButton.setVisibility(View.GONE);
        } else
            loginButton.setOnClickListener(new LockLoginClickListener(
                    LockActivity.this));
    }

    /**
     * 初始化，展示用户当前登录的号码信息
     *
     */
    private void initPhoneHint() {
        // messageView is first assigned here, so this has to run before any pattern or error
        // handling writes to it.
        messageView = ((TextView) findViewById(R.id.hx_lock_tvMessage));
        phoneHintView = ((TextView) findViewById(R.id.hx_lock_tvPhoneHint));
        String phone = RequestBuilder.userInfo.mobile;
        // Only an 11-character number is masked in the middle: 12345678901 is shown as
        // 123****8901. Any other value, empty included, counts as not logged in: the flag is
        // cleared in memory and in preferences and the screen closes.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phoneHintView.setText(phone.substring(0, 3) + "****"
                    + phone.substring(7));
            if ("setgessn".equals(channel)) {
                messageView.setText(R.string.IDS_MSG_LOCK_AREA_NEW);
            } else {
                messageView.setText(R.string.IDS_MSG_LOCK_AREA_TWO);
            }
            messageView.setTextColor(resources.getColor(
                    R.color.text_instructions_color));
        } else {
            ApplicationHlb.isLogin = false;
            PrefsStore prefsStore = new PrefsStore(getApplicationContext(),
                    "preferencefile");
            prefsStore.putBoolean("islogin", false);
            goBack();
            finish();
        }
    }


    /**
     * 手势密码成功后会预存手势密码，并执行相应功能
     */
    private void onUnlockSuccess() {
        // Runs when the server accepts the gesture (message 461). It marks the session as logged
        // in, clears cached fund and product data for my income and the plan page to reload, and
        // stores the new pattern as lockKey, encrypted as LockSetupActivity stores it.
        clearPattern();
        ApplicationHlb.isLogin = true;
        ApplicationHlb.needRefreshIncome = true;
        ApplicationHlb.needRefreshFixedStore = true;
        ApplicationHlb.isChangeFund = true;
        ApplicationHlb.accountLocked = false;
        ApplicationHlb.unlockRequired = false;
        ApplicationHlb.sessionValid = true;
        PrefsStore prefsStore = null;
        RequestBuilder.fundInfo.clear();
        RequestBuilder.productDetail.clear();
        prefsStore = new PrefsStore(getApplicationContext(),
                "preferencefile");
        prefsStore.putBoolean("isbuyfund", false);
        prefsStore.putBoolean("isfixedstore", false);
        prefsStore.putBoolean("ischangefund", true);
        prefsStore.putBoolean("islogin", true);
        prefsStore.putString("lockKey", HXSecurityCrypto.encryptString(patternKey));
        // The user info from the login answer is stored, then read back from the same store.
        RequestBuilder.resetUserInfo(getApplicationContext());
        // 从配置文件里面读出用户信息
        RequestBuilder.userInfo.loadFromPreferences(getApplicationContext(),
                null);
        // Starts UploadDataService with the upload-login-info action after the user info has been
        // reloaded.
        Intent intent = new Intent(this.context, UploadDataService.class);
        intent.setAction("intent_action_upload_login_info");
        startService(intent);
        ApplicationHlb.lockShown = true;
        // Comes after the user info reload, because the setgessn branch reads controlId and mobile
        // from RequestBuilder.userInfo.
        navigateAfterUnlock();
        finish();
    }

    /**
     * Missing extras leave channel and loginType empty and productInfo null; present ones must be
     * a String, a String and a ProductInfo for the casts.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                if (bundle.containsKey("logintype")) {
                    loginType = (String) bundle.get("logintype");
                }
                if (bundle.containsKey("channel")) {
                    channel = (String) bundle.get("channel");
                }
                if (bundle.containsKey("productInfo")) {
                    productInfo = (ProductInfo) bundle.get("productInfo");
                }
            }
        }
    }

    /**
     * Picks the step after an unlock from channel. setgessn sends request 1004 with the current
     * pattern value as the old password, and logintype goes back. dingtoulogin submits the product
     * when AccountHelper reports right "b", or sends request 1550 otherwise. unlock does nothing
     * here, and modifysn sends request 1505. Any other channel resends the pending loopMap
     * request, or goes back when there is none. Every request map carries this.context under
     * HXMoneyMsgParamMsgActivity.
     */
    private void navigateAfterUnlock() {
        if ("setgessn".equals(channel)) {
            HXChangePasswordInfo cpi = new HXChangePasswordInfo();
            cpi.oldPassword = patternView.getPatternValue().toString();
            cpi.controlId = RequestBuilder.userInfo.controlId;
            cpi.phone = RequestBuilder.userInfo.mobile;
            cpi.phone = RequestBuilder.userInfo.mobile;
            HashMap map = new HashMap();
            // Stored here as the Integer 2, unlike the String extra of the same name read in
            // readIntentExtras.
            map.put("logintype", 2);
            map.put("HXMoneyMsgParamPasswordKey", cpi);
            map.put("HXMoneyMsgParamProductKey", productInfo);
            map.put("HXMoneyMsgParamMsgActivity", this.context);
            sendRequest1004(map);
        } else if ("logintype".equals(channel)) {
            goBack();
        } else if ("dingtoulogin".equals(channel)) {
            AccountHelper helper = new AccountHelper();
            if (helper.hasAccRight("b")) {
                FundAccount fundAccount = helper.findByAccRight("b");
                submitProduct(productInfo);
            } else {
                HashMap map2 = new HashMap();
                map2.put("HXMoneyMsgParamProductKey", productInfo);
                map2.put("HXMoneyMsgParamMsgActivity", this.context);
                sendRequest1550(map2);
            }
        } else if (!"unlock".equals(channel)) {
            if ("modifysn".equals(channel)) {
                HashMap map3 = new HashMap();
                map3.put("HXMoneyMsgParamProductKey", productInfo);
                map3.put("HXMoneyMsgParamMsgActivity", this.context);
                sendRequest1505(map3);
            } else if (loopMap != null) {
                loopMap.put("HXMoneyMsgParamMsgActivity", this.context);
                sendLoopRequest(false);
            } else {
                goBack();
            }
        }
    }

    /**
     * Vibrates for 400 ms; any exception, such as a SecurityException without the vibrate
     * permission, is printed and ignored so the rest of the error display still runs.
     */
    private void vibrateOnError() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearPattern() {
        patternView.clearPattern();
    }

    /**
     * Posts message 304 one second later; handleToastMessage clears the pattern view on 304, so a
     * wrong pattern stays visible for about 1000 ms.
     */
    private void scheduleClearPattern() {
        Message msg = new Message();
        msg.what = 304;
        handler.sendMessageDelayed(msg, 1000l);
    }

    /**
     * CycleInterpolator turns the 0 to 10 pixel move into a sine wave: with cycles 5 the view
     * swings between -10 and +10 pixels five times in 1000 ms, 200 ms per swing.
     */
    private Animation createShakeAnimation(int cycles) {
        TranslateAnimation ta = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
        ta.setInterpolator(new CycleInterpolator(cycles));
        ta.setDuration(1000);
        return ta;
    }

    /**
     * 更新启动此页面的Channel标记
     */
    private void updateChannel(String channelNew, String loginTypeNew) {
        // && binds tighter than ||, so the update is skipped only when channel is logintype or
        // loginType is login, and both new values are unlock; loginTypeNew is read nowhere else.
        if (!"logintype".equals(channel) && !"login".equals(loginType)
                || !"unlock".equals(channelNew)
                || !"unlock".equals(loginTypeNew)) {
            // From an unlock channel a new logintype channel is not copied. With loginType unlock,
            // loginType turns into login instead, so unlock/unlock plus logintype gives channel
            // unlock and loginType login. With loginType login nothing changes. All other cases
            // copy channelNew, including an empty one from an intent without the extra.
            if ("unlock".equals(channel)) {
                if ("unlock".equals(loginType)) {
                    if ("logintype".equals(channelNew)) {
                        loginType = "login";
                    } else {
                        channel = channelNew;
                    }
                } else if ("login".equals(loginType)) {
                    if ("logintype".equals(channelNew)) {
                    } else {
                        channel = channelNew;
                    }
                } else {
                    channel = channelNew;
                }
            } else {
                channel = channelNew;
            }
        }
    }

    /**
     * Handles a 476 answer: only arg1 of 1 carries an HXCommXMLHandler in obj, and a failed cast
     * is caught, leaving xml null so nothing is sent. Status "1" sends request 1515 and "2" sends
     * request 1516 with blank controlId and phone, both with findSnType 1; any other status sends
     * nothing.
     */
    private void handleStatusResponse(Message msg) {
        ApplicationHlb.lockShown = true;
        HXCommXMLHandler xml = null;
        try {
            int status = msg.arg1;
            if (1 == status)
                xml = (HXCommXMLHandler) msg.obj;
        } catch (Exception e) {
        }

        if (null != xml) {
            String reqStatus = xml.GetValueByName("status");
            if (TYPE_UNLOCK_FLAG.equals(reqStatus)) {
                HashMap map = new HashMap();
                map.put("findSnType", 1);
                map.put("HXMoneyMsgParamMsgActivity", this.context);
                sendRequest1515(map);
            } else if (TYPE_LOGIN_FLAG.equals(reqStatus)) {
                HXChangePasswordInfo info = new HXChangePasswordInfo();
                info.controlId = "";
                info.phone = "";
                HashMap map2 = new HashMap();
                map2.put("HXMoneyMsgParamPasswordKey", info);
                map2.put("findSnType", 1);
                map2.put("HXMoneyMsgParamMsgActivity", this.context);
                sendRequest1516(map2);
            }
        }
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    protected void handleResultMessage(Message msg) {
        super.handleResultMessage(msg);
        // Only result 1000 is handled; errorMsg is the server text, and null just clears the
        // pattern after the delay.
        if (1000 == msg.what) {
            ApplicationHlb.lockShown = true;
            String errorMsg = (String) msg.obj;
            if (errorMsg == null) {
                scheduleClearPattern();
            } else if (-1 != errorMsg.indexOf("-8880009")
                    && -1 == errorMsg.indexOf("-88800091")) {
                errorMsg = errorMsg.replaceAll(" ", "");
                // Remaining attempts are the one character before 次机会 once spaces are removed: "剩余
                // 3 次机会" becomes "剩余3次机会", the marker sits at index 3 and substring(2, 3) gives
                // "3". Without the marker, "1" is shown.
                int startClit = errorMsg.indexOf("次机会");
                String leftTime = (startClit == -1 ? "1" : errorMsg.substring(
                        startClit - 1, startClit));
                patternView.setDisplayMode(PatternStatus.Wrong);
                scheduleClearPattern();

                messageView.setText(resources.getString(
                        R.string.IDS_MSG_LOCK_AREA_RISK, leftTime));
                messageView.setTextColor(resources.getColor(
                        R.color.text_hightlight_color));
                messageView.startAnimation(createShakeAnimation(5));

                vibrateOnError();
            } else if (-1 != errorMsg
                    .indexOf("-88800091")) {

                patternView.setDisplayMode(PatternStatus.Wrong);
                scheduleClearPattern();

                messageView
                        .setText(resources.getString(R.string.IDS_500));
                messageView.setTextColor(resources.getColor(
                        R.color.text_hightlight_color));
                messageView.startAnimation(createShakeAnimation(5));

                vibrateOnError();
            } else {
                // Any other error text goes to tip type 6 instead of the message line.
                scheduleClearPattern();
                showTip(6, errorMsg);
            }
        }
    }

    @Override
    public void onPatternCellAdded(List pattern) {
    }

    @Override
    protected void handleBusinessMessage(Message msg) {
        super.handleBusinessMessage(msg);

        // The base class handles the message first; 461 is the accepted gesture and 476 the status
        // answer.
        if (461 == msg.what) {
            onUnlockSuccess();
        } else if (476 == msg.what) {
            handleStatusResponse(msg);
        }
    }

    @Override
    public void onPatternDetected(List pattern) {
        // Kept on every detection so onUnlockSuccess can store the pattern the server accepted.
        patternKey = LockPatternView.patternToString(pattern);
        // A local check needs a stored non-empty pattern and a loginType other than login;
        // otherwise the pattern value is sent through controller.loginWithPassword as the login
        // password.
        if (savedPattern != null && savedPattern.size() != 0 && !("login".equals(loginType))) {
            // The logintype channel goes to the server even when a local pattern exists.
            if ("logintype".equals(channel)) {
                RequestBuilder.userInfo.loginPassword = patternView.getPatternValue()
                        .toString();
                controller.loginWithPassword();
            } else if (pattern.equals(savedPattern)) {
                clearPattern();
                navigateAfterUnlock();
                finish();
            } else {
                patternView.setDisplayMode(PatternStatus.Wrong);
                scheduleClearPattern();
                // setgessn shows the try-again text, other channels the wrong-pattern text.
                if (!"setgessn".equals(channel)) {
                    messageView
                            .setText(R.string.IDS_MSG_UNLOCK_AREA_WRONG);
                } else {
                    messageView
                            .setText(R.string.IDS_MSG_UNLOCK_AREA_AGAIN);
                }
                messageView.setTextColor(resources.getColor(
                        R.color.text_hightlight_color));
                messageView.startAnimation(createShakeAnimation(5));
                vibrateOnError();
            }
        } else {
            RequestBuilder.userInfo.loginPassword = patternView.getPatternValue()
                    .toString();
            controller.loginWithPassword();
        }
    }

    @Override
    protected void handleToastMessage(Message msg) {
        super.handleToastMessage(msg);
        if (304 == msg.what) {
            patternView.clearPattern();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_lock);
        // Extras come first because loadSavedPattern reads loginType and initPatternView reads
        // channel; initPhoneHint sets messageView and may close the screen.
        readIntentExtras();
        loadSavedPattern();
        initPatternView();
        initPhoneHint();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For loginType unlock, an unlock channel sends request 1106 and consumes the key, and
        // setgessn uses the default handling. Any other channel shows the silent-exit message on
        // the first press and passes later presses to super.onKeyDown. With channel dingtoulogin,
        // for example, the first press shows the message and the second reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("unlock".equals(loginType)) {
                if ("unlock".equals(channel)) {
                    sendRequest1106();
                    return true;
                } else if ("setgessn".equals(channel)) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    wrongAttempts++;
                    switch (wrongAttempts) {
                        case 1:
                            sendMessageWithArg(getResources().getString(
                                    R.string.IDS_MSG_SILENT_EXIT), 0);
                            return true;
                        case 2:
                            super.onKeyDown(keyCode, event);
                            return true;
                        default:
                            super.onKeyDown(keyCode, event);
                            return true;

                    }
                }
            } else if ("login".equals(loginType)) {
                if ("unlock".equals(channel)) {
                    sendRequest1106();
                    return true;
                } else if ("modifysn".equals(channel)) {
                    return true;
                } else if ("logintype".equals(channel)) {
                    goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent);

        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // readIntentExtras is not rerun: loginType only changes through updateChannel, and
                // productInfo only when the new intent carries one.
                String channelNew = "";
                String loginTypeNew = "";
                if (bundle.containsKey("channel")) {
                    channelNew = (String) bundle.get("channel");
                }

                if (bundle.containsKey("logintype")) {
                    loginTypeNew = (String) bundle.get("logintype");
                }
                updateChannel(channelNew, loginTypeNew);

                if (bundle.containsKey("productInfo")) {
                    productInfo = (ProductInfo) bundle.get("productInfo");
                }
                // Repeats the setup so the screen follows the merged channel and the current
                // stored key; an intent without extras skips all of it.
                loadSavedPattern();
                initPatternView();
                initPhoneHint();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chosen on every resume, so a channel changed by onNewIntent, which Android calls before
        // onResume, also updates the title.
        if ("setgessn".equals(channel)) {
            pageTitle = resources.getString(R.string.IDS_PAGE_TITLE_SETUP);
        } else {
            pageTitle = resources.getString(R.string.IDS_PAGE_TITLE_UNLOCK);
        }
    }
}
