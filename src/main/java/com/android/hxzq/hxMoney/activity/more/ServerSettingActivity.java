/*
 * Lets the user pick which server address the app talks to. Addresses come from one '&'-separated
 * string, with the chosen one in a frame and the others in a tappable list below it. A switch
 * enables custom selection: it makes the frame clickable and is read when the settings are saved.
 * Saving writes the choice to ApplicationHlb and "preferencefile", reinitialises RequestBuilder's
 * database helper, and logs the user out if a session was open. onCreate must load the addresses
 * and views before binding listeners, because the listeners use addressFrame.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.request.PrefsStore;
import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.util.ResourceUtils;
import com.android.hxzq.hxMoney.view.HxlcCustomSwitch;
import com.android.hxzq.hxMoney.view.OnSwitchChangedListener;

import java.util.ArrayList;

public class ServerSettingActivity extends HXMoneyCommActivity implements OnSwitchChangedListener {
    /**
     * Holds one row for every address except the selected one; rebuildAddressList refills it.
     */
    LinearLayout addressListLayout = null;
    private FrameLayout addressFrame = null;
    /**
     * Address strings in split order; indexes into this list are what selectedIndex and the row
     * listeners refer to.
     */
    ArrayList addresses = new ArrayList();
    /**
     * Index of the address in use. It is reset to 0 on load and can be -1 after the dbName lookup
     * in showCurrentAddress, so readers clamp it with 0.
     */
    int selectedIndex = 0;
    /**
     * Mirrors the switch state and decides which branch saveServerSetting takes.
     */
    private boolean switchOn = false;

    @Override
    public void onSwitchChanged(HxlcCustomSwitch hxlcCustomSwitch, boolean b) {
        // The frame's clickability follows the switch, so the address list can only be opened
        // while custom servers are on.
        this.switchOn = b;
        if (b) {
            this.addressFrame.setClickable(true);
        } else {
            this.addressFrame.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Order matters: loadAddresses finds addressFrame, which bindListeners and
        // showCurrentAddress then use.
        super.onCreate(bundle);
        setContentView(2130903090);
        loadAddresses();
        bindListeners();
        bindBackButton();
        showCurrentAddress();
    }

    /**
     * Rebuilds the list of alternatives from scratch. For example, with four addresses and
     * selectedIndex 2, rows are added for indexes 0, 1 and 3, and each row's listener carries its
     * own index.
     */
    final void rebuildAddressList() {
        this.addressListLayout.removeAllViews();
        int size = this.addresses.size();
        for (int i = 0; i < size; i++) {
            if (i != this.selectedIndex) {
                View inflate = LayoutInflater.from(this.context).inflate(ResourceUtils.getLayoutId(this.context, "server_address_list_item"), (ViewGroup) null);
                bindAddressItem(inflate, this.addresses, i);
                inflate.setOnClickListener(new ServerSettingItemClickListener(this, i));
                // -1 is MATCH_PARENT for both width and height.
                inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                this.addressListLayout.addView(inflate);
            }
        }
    }

    void showAddress(ArrayList arrayList, int i) {
        ((TextView) findViewById(ResourceUtils.getIdResId(this.context, "address"))).setText((CharSequence) arrayList.get(i));
    }

    /**
     * Static bridge so listener classes can call showAddress on a given activity.
     */
    static void callShowAddress(ServerSettingActivity activity, ArrayList arrayList, int i) {
        activity.showAddress(arrayList, i);
    }

    private void bindAddressItem(View view, ArrayList arrayList, int i) {
        ((TextView) view.findViewById(ResourceUtils.getIdResId(this.context, "address"))).setText((String) arrayList.get(i));
    }

    /**
     * Always restarts from index 0 with an empty list. Java's split drops trailing empty strings,
     * so the string ending in '&' yields four entries rather than five.
     */
    private void loadAddresses() {
        this.selectedIndex = 0;
        this.addresses.clear();
        String str = "203.0.113.1&203.0.113.2&203.0.113.3&203.0.113.4&";
        // Without any '&' nothing is added and the list stays empty.
        if (-1 != str.indexOf("&")) {
            for (String str2 : str.split("&")) {
                this.addresses.add(str2);
            }
        }
        this.addressListLayout = (LinearLayout) findViewById(ResourceUtils.getIdResId(this.context, "layout_address_list"));
        this.addressFrame = (FrameLayout) findViewById(ResourceUtils.getIdResId(this.context, "framelayout1"));
    }

    private void showCurrentAddress() {
        int size = this.addresses.size();
        // With custom servers off, or one address or fewer, the first address is shown (if any),
        // the frame is locked and no alternative list is built.
        if (!ApplicationHlb.customServerEnabled || size <= 1) {
            if (size >= 1) {
                int i = this.selectedIndex;
                if (i < 0) {
                    i = 0;
                }
                showAddress(this.addresses, i);
            }
            this.addressFrame.setClickable(false);
            return;
        }
        // indexOf returns -1 when the stored dbName is not in the list. The shown index is clamped
        // to 0, but selectedIndex keeps -1, so rebuildAddressList then lists every address.
        this.selectedIndex = this.addresses.indexOf(ApplicationHlb.dbName);
        int i2 = this.selectedIndex;
        if (i2 < 0) {
            i2 = 0;
        }
        showAddress(this.addresses, i2);
        this.addressFrame.setClickable(true);
        rebuildAddressList();
    }

    /**
     * Sets the switch from ApplicationHlb.customServerEnabled before attaching this activity as
     * its listener, then wires the OK button and the address frame.
     */
    private void bindListeners() {
        HxlcCustomSwitch hxlcCustomSwitch = (HxlcCustomSwitch) findViewById(ResourceUtils.getIdResId(this.context, "set_switch"));
        if (ApplicationHlb.customServerEnabled) {
            hxlcCustomSwitch.setSwitchState(true);
            this.switchOn = true;
        } else {
            hxlcCustomSwitch.setSwitchState(false);
            this.switchOn = false;
        }
        hxlcCustomSwitch.setOnSwitchChangedListener(this);
        ((Button) findViewById(ResourceUtils.getIdResId(this.context, "ok"))).setOnClickListener(new ServerSettingClickListener(this));
        this.addressFrame.setOnClickListener(new ServerSettingToggleClickListener(this));
    }

    /**
     * Applies and persists the server choice, then rebuilds the request database helper so later
     * requests use the new setting.
     */
    final void saveServerSetting() {
        if (this.switchOn) {
            // A selectedIndex of -1 from the lookup above saves index 0, the address shown.
            ApplicationHlb.dbName = (String) this.addresses.get(Math.max(this.selectedIndex, 0));
            ApplicationHlb.customServerEnabled = true;
            new PrefsStore(getApplicationContext(), "preferencefile").putString("serveradd", ApplicationHlb.dbName);
        } else {
            ApplicationHlb.dbName = "203.0.113.1&203.0.113.2&203.0.113.3&203.0.113.4&";
            ApplicationHlb.customServerEnabled = false;
            new PrefsStore(getApplicationContext(), "preferencefile").putString("serveradd", (String) null);
        }
        // The helper is first initialised with a null context and then again with no arguments;
        // both calls run for either branch.
        RequestBuilder.initDbHelperWithContext((Context) null);
        RequestBuilder.initDbHelper();
        // A logged-in user is logged out and both cached mobile numbers are blanked, so the next
        // request starts a new session; the tip text differs for this case.
        if (ApplicationHlb.isLogin) {
            clearLoginState();
            RequestBuilder.tempUserInfo.mobile = "";
            RequestBuilder.userInfo.mobile = "";
            if (ApplicationHlb.sessionValid) {
                ApplicationHlb.sessionValid = false;
            }
            showTip(49, this.context.getResources().getString(ResourceUtils.getStringResId(this.context, "server_setting_modify_tip_2")));
            return;
        }
        showTip(49, this.context.getResources().getString(ResourceUtils.getStringResId(this.context, "server_setting_modify_tip")));
    }
}
