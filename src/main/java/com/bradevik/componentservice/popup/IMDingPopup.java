/*
 * Shows a full-width banner at the top of the activity with message text and two actions: one
 * closes it, the other opens a RongIM private chat with the given target. The PopupWindow and its
 * views are built on the first show and reused, so later calls only update the text and the reply
 * handler. A 60-second countdown closes the banner if it is still showing, and every dismissal
 * cancels the countdown.
 */
package com.bradevik.componentservice.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.transition.ChangeBounds;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.R;

import io.rong.imkit.RongIM;

public class IMDingPopup {
    private PopupWindow popupWindow;
    /**
     * Started on each show; ticks every second without acting, and onFinish closes the banner only
     * if it is still showing.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };
    private TextView contentText;
    private TextView replyNowText;

    public void show(Activity activity, String targetId, String title, String content) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_im_ding, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(activity);
            contentText = contentView.findViewById(R.id.tv_content);
            TextView dealLaterText = contentView.findViewById(R.id.tv_deal_later);
            replyNowText = contentView.findViewById(R.id.tv_reply_now);
            dealLaterText.setOnClickListener(this::onDealLaterClick);

            popupWindow.setContentView(contentView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
            popupWindow.setTouchable(true); //设置是否可以获取 touch 事件，默认是 true
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //设置宽度
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置高度
            // Touches outside the banner do not close it, so only the buttons or the countdown do.
            popupWindow.setOutsideTouchable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置popWindow进入屏幕时的动画
                popupWindow.setEnterTransition(new ChangeBounds());
                //设置popWindow退出屏幕时的动画
                popupWindow.setExitTransition(new ChangeBounds());
            }
            // Stops the countdown whenever the banner closes, whether through a button or the
            // timer.
            popupWindow.setOnDismissListener(() -> {
                cancelCountDown();
            });
        }
        // Null or invalid content clears the text so a previous message does not linger.
        if (AppUtils.isStringValid(content)) {
            contentText.setText(content);
        } else {
            contentText.setText("");
        }
        // Rebound on every call so the chat opens for the latest targetId and title, not those
        // from the first show.
        replyNowText.setOnClickListener(v -> onReplyNowClick(activity, targetId, title, v));
        // An already visible banner is updated in place rather than shown a second time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SensorsDataInstrumented
    private void onDealLaterClick(View v) {
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReplyNowClick(Activity activity, String targetId, String title, View v) {
        RongIM.getInstance().startPrivateChat(activity, targetId, title);
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
