/*
 * Binds the Wi-Fi dialog's views into a MeterWifiDialogFragment. The constructor finds the close
 * icon, three text labels and the password edit field inside the source view and stores them in
 * the fragment's fields. It also makes the close icon call dismissDialog. unbind undoes this
 * exactly once: it nulls the fragment fields and detaches the click listener, and a second call
 * throws.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class MeterWifiDialogFragment_ViewBinding implements Unbinder {
    private MeterWifiDialogFragment target;

    /**
     * Kept so unbind can still reach the close view and remove its listener after the fragment's
     * fields have been cleared.
     */
    private View viewIvWifiClose;

    @UiThread
    public MeterWifiDialogFragment_ViewBinding(final MeterWifiDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string is
        // only used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_wifi_close, "field 'mIvWifiClose' and method 'onViewClicked'");
        target.closeView = Utils.castView(view, R.id.iv_wifi_close, "field 'mIvWifiClose'", ImageView.class);
        viewIvWifiClose = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not call
        // dismissDialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissDialog();
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.accountView = Utils.findRequiredViewAsType(source, R.id.tv_wifi_value, "field 'mTvWifiValue'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_wifi_password, "field 'mTvWifiPassword'", TextView.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pas_value, "field 'mTvWifiPasValue'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterWifiDialogFragment target = this.target;
        // A null target means unbind already ran; a repeated call fails loudly rather than
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeView = null;
        target.titleView = null;
        target.accountView = null;
        target.statusView = null;
        target.pwdEdit = null;

        viewIvWifiClose.setOnClickListener(null);
        viewIvWifiClose = null;
    }
}
