/*
 * Flips the activity's setState between 1 and 2 on each click, swaps the given icon and shows a
 * matching tip under code 49. It then saves the state to the preferencecqjh store, copies it to
 * the global flag and closes the activity's popup. A setState other than 1 or 2 is left unchanged,
 * but it is still saved and the popup still closes.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.ImageView;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

class CunQianJiHuaToggleClickListener implements View.OnClickListener{
    final CunQianJiHuaActivity activity;
    final ImageView imageView;

    CunQianJiHuaToggleClickListener(CunQianJiHuaActivity activity, ImageView tempImgView) {
        this.activity = activity;
        imageView=tempImgView;
    }

    @Override
    public void onClick(View v) {
        // For example, state 2 becomes 1 and state 1 becomes 2. The else-if keeps one click from
        // flipping the state twice.
        if(activity.setState==2){
            imageView.setImageResource(2130837680);
            activity.setState=1;
            activity.showTip(49, activity.resources.getString(2131231547));
        }else if(activity.setState==1){
            imageView.setImageResource(2130837682);
            activity.setState=2;
            activity.showTip(49, activity.resources.getString(2131231546));
        }
        // Persist the state and mirror it in the global ApplicationHlb.cqjhIsSet, so both stay
        // in step.
        PrefsStore pStore = new PrefsStore(activity.getApplicationContext(), "preferencecqjh");
        // The saved value is the state after the flip, under the key cqjhisset.
        pStore.putInt("cqjhisset", activity.setState);
        ApplicationHlb.cqjhIsSet = activity.setState;
        // The popup is dismissed only while the activity is not finishing.
        if(!activity.isFinishing()){activity.popupWindow.dismiss();}
    }
}
