/*
 * A bottom-sheet dialog that lets the user choose between two kinds of door-lock password: an
 * ordinary one for when the lock is online and an offline one. newInstance stores the preselected
 * kind in the arguments under "type". After the view is inflated, onViewCreated binds the views
 * and reads that value into passwordType, then styles both options so the preselected one is
 * highlighted. A tap on either option is passed to the registered OnClickListener along with
 * TYPE_ORIGINAL or TYPE_OFFLINE, while Cancel only dismisses. Each lifecycle override also reports
 * to the analytics tracker.
 */
package com.bradevik.landlord.device.doorlock.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

import androidx.annotation.Nullable;

import java.util.Objects;

public class ChooseCreatePasswordTypeDialog extends DialogFragment {

    /**
     * Kind codes handed to the listener and compared against passwordType; any other passwordType
     * value leaves both options unhighlighted.
     */
    public static final int TYPE_ORIGINAL = 1;
    public static final int TYPE_OFFLINE  = 2;

    private static final String TAG = "ChooseCreatePasswordTypeDialog";

    public BltTextView originalPasswordText;
    public BltTextView offlinePasswordText;
    public BltTextView cancelText;

    /**
     * Filled from the arguments key "type" written by newInstance; it decides which option is
     * drawn as selected, not which one is returned on a tap.
     */
    @Arg(value = "type")
    public int passwordType;

    /**
     * Optional; when it is null, tapping an option does nothing except the analytics call.
     */
    private OnClickListener listener;

    /**
     * Goes through the arguments bundle rather than a field, so the choice survives the fragment
     * being recreated.
     */
    public static ChooseCreatePasswordTypeDialog newInstance(int passwordType) {
        ChooseCreatePasswordTypeDialog dialog = new ChooseCreatePasswordTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", passwordType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Choosing an option does not dismiss the dialog; the listener receives the dialog so it can
     * dismiss it itself. Cancel dismisses without notifying the listener.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case com.bradevik.landlord.R.id.bltTvOriginalPassword:
                if(listener != null){
                    listener.onClick(this, TYPE_ORIGINAL);
                }
                break;
            case com.bradevik.landlord.R.id.bltTvOfflinePassword:
                if(listener != null){
                    listener.onClick(this, TYPE_OFFLINE);
                }
                break;
            case R.id.bltTvCancel:
                dismiss();
                break;
        }
        // Runs after every branch, including Cancel and ids not handled above, so each tap is
        // tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must exist when the dialog is created; requireNonNull throws
        // otherwise.
        return new BottomSheetDialog(Objects.requireNonNull(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.bradevik.landlord.R.layout.dialog_choose_create_password_type, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the three text fields through the generated binding; this must happen before the
        // styling below writes into them.
        ButterKnife.bind(this, view);
        // The styling below reads passwordType, so it must run after this call.
        h_2.j(this, getArguments());
        //原始密码文本
        RichTextHelper.with(view.getContext(), "普通密码\n（门锁设备在线时使用）")
                .select("普通密码")
                .textColor(passwordType == ChooseCreatePasswordTypeDialog.TYPE_ORIGINAL ? com.bradevik.landlord.R.color.white : com.bradevik.landlord.R.color.black_333333).textSize(15)
                .select("（门锁设备在线时使用）")
                .textColor(passwordType == ChooseCreatePasswordTypeDialog.TYPE_ORIGINAL ? com.bradevik.landlord.R.color.white : com.bradevik.landlord.R.color.gray_999999)
                .into(originalPasswordText);
        //离线密码文本
        RichTextHelper.with(view.getContext(), "离线密码\n（门锁设备离线时使用）")
                .select("离线密码")
                .textColor(passwordType == ChooseCreatePasswordTypeDialog.TYPE_OFFLINE ? com.bradevik.landlord.R.color.white : com.bradevik.landlord.R.color.black_333333).textSize(15)
                .select("（门锁设备离线时使用）")
                .textColor(passwordType == ChooseCreatePasswordTypeDialog.TYPE_OFFLINE ? com.bradevik.landlord.R.color.white : com.bradevik.landlord.R.color.gray_999999)
                .into(offlinePasswordText);

        //默认选中样式
        if(passwordType == TYPE_ORIGINAL){
            // Example: with passwordType 1, the ordinary option's title and hint are white on
            // blue, and the offline option keeps a dark title and a grey hint.
            originalPasswordText.setSolidColor(ContextCompat.getColor(view.getContext(), com.bradevik.landlord.R.color.blue_4e8cee));
        }else if(passwordType == TYPE_OFFLINE){
            offlinePasswordText.setSolidColor(ContextCompat.getColor(view.getContext(), com.bradevik.landlord.R.color.blue_4e8cee));
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Any exception thrown while showing is printed and swallowed, so the caller is never told
     * that the dialog did not appear.
     */
    public void show(FragmentManager  fragmentManager ){
        try {
            super.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * The second argument is TYPE_ORIGINAL or TYPE_OFFLINE, depending on which option was tapped.
     */
    public interface OnClickListener{
        void onClick(ChooseCreatePasswordTypeDialog dialog, int passwordType);
    }
}
