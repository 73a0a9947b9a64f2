/*
 * Binds the WiFi activity's views from a root view and attaches debounced listeners to the next
 * button and the two video links, each of which calls onViewClicked with the tapped view. unbind
 * nulls every bound field, removes the three listeners and marks the binding cleared.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MeterWifiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a repeated unbind is detected.
     */
    private MeterWifiActivity target;

    /**
     * The three view fields that follow keep the clickable views so unbind can remove their
     * listeners.
     */
    private View nextButtonView;
    private View videoOnlineViewBinding;
    private View videoOfflineViewBinding;

    /**
     * Uses the window's decor view as the root, so it must be called after setContentView;
     * MeterWifiActivity calls ButterKnife.bind after setting its layout.
     */
    @UiThread
    public MeterWifiActivity_ViewBinding(MeterWifiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeterWifiActivity_ViewBinding(final MeterWifiActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has a different type; the
        // quoted text only labels that error.
        target.wifiNameView = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.cueContentView = Utils.findRequiredViewAsType(source, R.id.tv_wifi_cue_content, "field 'mTvWifiCueContent'", TextView.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'mEtWifiPassword'", EditText.class);
        // The next button gets a listener, and onViewClicked then dispatches on the view id
        // R.id.tv_wifi_next.
        View view = Utils.findRequiredView(source, R.id.tv_wifi_next, "field 'mTvWifiNext' and method 'onViewClicked'");
        target.nextButton = Utils.castView(view, R.id.tv_wifi_next, "field 'mTvWifiNext'", BltTextView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root layout is bound only as a field and gets no click listener.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // The local view variable is reused for each clickable view. Its value is copied into a
        // field before reassignment, so unbind can still reach every listener.
        view = Utils.findRequiredView(source, R.id.tv_video_online, "field 'tvVideoOnline' and method 'onViewClicked'");
        target.videoOnlineView = Utils.castView(view, R.id.tv_video_online, "field 'tvVideoOnline'", TextView.class);
        videoOnlineViewBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_offline, "field 'tvVideoOffline' and method 'onViewClicked'");
        target.videoOfflineView = Utils.castView(view, R.id.tv_video_offline, "field 'tvVideoOffline'", TextView.class);
        videoOfflineViewBinding = view;
        // All three listeners share one debounced handler shape; which action runs is decided by
        // the view id inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterWifiActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wifiNameView = null;
        target.cueContentView = null;
        target.passwordEdit = null;
        target.nextButton = null;
        target.rootLayout = null;
        target.videoOnlineView = null;
        target.videoOfflineView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        videoOnlineViewBinding.setOnClickListener(null);
        videoOnlineViewBinding = null;
        videoOfflineViewBinding.setOnClickListener(null);
        videoOfflineViewBinding = null;
    }
}
