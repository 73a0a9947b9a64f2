/*
 * Full-screen popup whose submit button, wired by its generated view binding, shares a WeChat mini
 * program titled by a string resource, or shows a toast when WeChat is not installed. The popup
 * closes in either case, and a tap that reaches the content view itself also closes it.
 */
package com.bradevik.bill.ui.list.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppLauncher;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.bill.R;
import com.bradevik.componentservice.util.WeChatShareHelper;

public class UrgeByOneKeyPopup extends BasePopup<UrgeByOneKeyPopup> {

    public UrgeByOneKeyPopup(Context context) {
        setContext(context);
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popup_urge_by_one_key);
        // -1 is MATCH_PARENT. The height is the full screen height, and initViews turns clipping
        // off so the window can take that size.
        setWidth(-1);
        setHeight(AppUtils.getScreenHeight(context));
        // Focus and outside touches are disabled and no dim is applied, so the popup closes only
        // through its own click handlers or direct dismiss calls.
        UrgeByOneKeyPopup popup = setFocusAndOutsideEnable(false);
        popup.setBackgroundDimEnable(false);
    }

    @Override
    public void initViews(View view, UrgeByOneKeyPopup popup) {
        // ButterKnife.bind creates UrgeByOneKeyPopup_ViewBinding, which hooks up the submit
        // button.
        ButterKnife.bind(this, view);
        this.getPopupWindow().setClippingEnabled(false);
        view.setOnClickListener(this::onSubmitClick);
    }


    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void sendUrgeMessage() {
        if(AppLauncher.isWeChatInstalled(context)){
            // Only reached when AppLauncher reports WeChat as installed.
            WeChatShareHelper.shareMiniProgram(context,context.getString(R.string.notice_wx_miniprogram));
        }else{
            AppUtils.showToastMessage("您似乎没有安装微信哦～");
        }

        dismiss();
    }


}
