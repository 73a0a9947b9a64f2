/*
 * Invites the user to join and shows the login and service phone numbers passed to newInstance.
 * Both numbers travel in the arguments bundle, and onViewCreated reads them back. onViewCreated
 * then makes this fragment the confirm button's click handler and renders a description in which
 * the service number is highlighted and clickable. Confirm reports loginPhone to
 * listener.onConfirm, and tapping the number reports servicePhone to listener.call; both then
 * dismiss the dialog. The lifecycle overrides forward visibility events to the analytics tracking
 * helper.
 */
package com.bradevik.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.common.R;

public class ApplyJoinDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The listener is not stored in the arguments, so after the fragment is recreated it is null
     * until set again, and both callbacks are skipped.
     */
    private OnApplyJoinClickListener listener;

    private String loginPhone;
    private String servicePhone;

    private TextView confirmButton;
    private TextView descText;

    /**
     * The keys written here must match the ones onViewCreated reads. Arguments survive fragment
     * recreation, while plain fields do not.
     */
    public static ApplyJoinDialog newInstance(String loginPhone,String servicePhone) {
        ApplyJoinDialog dialog = new ApplyJoinDialog();
        Bundle args = new Bundle();
        args.putString("loginPhone", loginPhone);
        args.putString("servicePhone", servicePhone);
        dialog.setArguments(args);
        return dialog;
    }

    public interface OnApplyJoinClickListener {
        void onConfirm(String loginPhone);
        void call(String servicePhone);
    }

    public void setOnApplyJoinClickListener(OnApplyJoinClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception from showing is printed and dropped, so a failed show leaves the dialog hidden
     * instead of crashing the caller.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, "apply_join");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    private void onCallClicked(View v) {
        // The dialog still dismisses and tracks the click when no listener is set.
        if (listener != null) {
            listener.call(servicePhone);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        // Like show, a failing dismiss is printed and swallowed.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only tvConfirm is registered with this handler; the phone-number tap goes through
        // onCallClicked instead.
        if (v.getId() == R.id.tvConfirm) {
            if (listener != null) {
                listener.onConfirm(loginPhone);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the CustomDialog style with no title bar, and a touch outside the dialog cancels
        // it.
        Dialog dialog = new AppCompatDialog(getContext(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_apply_join, container, false);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, both numbers stay null.
        if (getArguments() != null) {
            loginPhone = getArguments().getString("loginPhone");
            servicePhone = getArguments().getString("servicePhone");
        }

        confirmButton = view.findViewById(R.id.tvConfirm);
        descText = view.findViewById(R.id.tvDesc);

        // The fragment is the confirm button's listener, which is why clicks arrive in onClick.
        confirmButton.setOnClickListener(this);

        // The description is only built while a context is available; otherwise the text view
        // keeps its layout text.
        if(getContext() != null){
            // Only the servicePhone substring is colored and clickable, and a tap on it runs
            // onCallClicked with the tapped view.
            RichTextHelper.from(getContext(), "如您有任何问题也可直接点击拨打\n" + servicePhone + "联系人工客服，恭候您的加入")
                    .highlight(servicePhone).
                    textColor(R.color.color_0578F3).
                    clickListener(v -> onCallClicked(v))
                    .into(descText);
        }
        // Analytics is told about the view after it has been fully set up.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    /**
     * 埋点 hidden change
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * 埋点 uservisible
     */
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 埋点 resume
     */
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * 埋点 pause
     */
    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
