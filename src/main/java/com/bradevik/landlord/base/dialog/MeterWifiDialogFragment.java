/*
 * Shows a meter's Wi-Fi account name and password in a dialog built from meter_wifi_dialog. The
 * entity must be passed through setWifiEntity before the dialog is created, since initViews reads
 * it once, right after binding the views. Without an entity, the fields keep their layout text.
 * show adds the fragment under the tag WIFI, and dismissDialog closes it. The remaining overrides
 * call super and report lifecycle events to FragmentTrackHelper.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MeterWifiEntity;

/**
 * wifi密码信息
 */
@SuppressWarnings("ALL")
public class MeterWifiDialogFragment extends DialogFragment {
    public ImageView closeView;
    public EditText pwdEdit;
    public TextView accountView;
    public TextView statusView;
    public TextView titleView;

    public Unbinder unbinder;
    /**
     * Source of the account and password text; it is read only in initViews.
     */
    private MeterWifiEntity wifiEntity;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.meter_wifi_dialog);
        initViews(dialog);

        return dialog;
    }

    private void initViews(Dialog dialog) {
        // Binding must come before the setText calls, which use the bound fields.
        ButterKnife.bind(this, dialog);
        if (wifiEntity != null) {
            accountView.setText(wifiEntity.getAccountName());
            pwdEdit.setText(wifiEntity.getPwd());
        }
    }

    public void dismissDialog() {
        this.dismiss();
    }


    public void setWifiEntity(MeterWifiEntity wifiEntity) {
        this.wifiEntity = wifiEntity;
    }

    /**
     * Adds the fragment under the tag WIFI.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, "WIFI");
        } catch (Exception e) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
