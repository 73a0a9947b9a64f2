/*
 * Bottom-sheet dialog with five buttons whose clicks all go through onViewClicked to one listener
 * the caller supplies. The fields and click wiring come from ButterKnife binding against the
 * dialog once its content view is set. show adds the fragment under TAG the first time, and later
 * calls re-show the fragment that was already added.
 */
package com.bradevik.house.ui.share.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

import java.util.Objects;

public class ShareEmptyHouseDialogFragment extends DialogFragment {

    private static final String TAG="ShareEmptyHouse";

    public BltTextView bltTvWechatFriends;
    public BltTextView bltTvCircleOfFriends;
    public BltTextView bltTvQQ;
    public BltTextView bltTvTextMessage;
    public BltTextView bltTvCancel;

    private View.OnClickListener clickListener;

    /**
     * ButterKnife binds fields and click handlers against the dialog's views. The
     * design_bottom_sheet container's background is then set to null.
     */
    private void bindViews(AppCompatDialog dialog) {
        ButterKnife.bind(this, dialog);
        final View v = dialog.findViewById(R.id.design_bottom_sheet);
        if(v != null) {
            v.setBackground(null);
        }
    }

    /**
     * Clicks are dropped when no listener is set; the listener tells buttons apart by the clicked
     * view.
     */
    public void onViewClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if the fragment has no context at this point. The content view is
        // set before bindViews, so the ids can be found.
        final AppCompatDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));

        dialog.setContentView(R.layout.dialog_share_empty_house);
        bindViews(dialog);
        return dialog;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * An added fragment is re-shown through a transaction instead of being added a second time
     * under TAG. Any exception thrown while showing is caught and ignored, so this method never
     * throws.
     */
    public void show(@NonNull FragmentManager manager) {
        try {
            if (isAdded()) {
                manager.beginTransaction().show(this).commit();
            } else {
                super.show(manager, TAG);
            }
        } catch (Exception ex) {
        }
    }

}
