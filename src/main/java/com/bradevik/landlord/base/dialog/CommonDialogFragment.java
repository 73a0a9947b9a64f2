/*
 * Base for centered dialogs that share a title, a content area and cancel and confirm buttons.
 * onCreateDialog takes the subclass layout from getLayoutId and builds the shared shell. bindViews
 * then sets up its views and inflates the subclass layout into the content area. setupDialog is
 * called only after that, so subclasses can use titleView, the buttons and contentLayout there.
 * Setters store their value in a field and also update the view when it exists, so they work both
 * before and after showing.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.CommonUtils;

public abstract class CommonDialogFragment extends DialogFragment {

    protected TextView titleView;
    protected Button cancelButton, confirmButton;
    protected RelativeLayout contentLayout;
    private OnButtonClickListener cancelClickListener;
    private OnButtonClickListener confirmClickListener;
    private DialogInterface.OnDismissListener dismissListener;
    @LayoutRes
    private int contentLayoutRes;
    private String confirmText, cancelText;
    private String titleText;
    /**
     * Both buttons start visible. bindViews hides one only if its flag was turned off before the
     * dialog was built.
     */
    private boolean confirmVisible = true, cancelVisible = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overwrites any value passed to setContentLayoutRes earlier, so the subclass layout
        // always wins here.
        setContentLayoutRes(getLayoutId());
        AppCompatDialog dialog = new AppCompatDialog(getActivity());
        dialog.setContentView(R.layout.dialog_common);
        bindViews(dialog);
        setupDialog(dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // The width is 90% of the screen width and is applied on every resume. For a 1080 px wide
        // screen that gives 972 px, with the height wrapping the content.
        int screenWidth = CommonUtils.getDisplayMetrics(getActivity()).widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (screenWidth * 0.9f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Here the dismiss listener runs after the fragment's own handling.
        super.onDismiss(dialog);
        if (dismissListener!=null){
            dismissListener.onDismiss(dialog);
        }
    }

    protected abstract void setupDialog(Dialog dialog);

    @LayoutRes
    protected abstract int getLayoutId();

    private void bindViews(Dialog dialog) {
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        contentLayout = (RelativeLayout) dialog.findViewById(R.id.rl_content);
        cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        confirmButton = (Button) dialog.findViewById(R.id.btn_confirm);
        //监听器
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(getDialog(), v);
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(getDialog(), v);
            }
            else {
                getDialog().dismiss();
            }
        });
        if (confirmText!=null){
            confirmButton.setText(confirmText);
        }
        if (cancelText!=null){
            cancelButton.setText(cancelText);
        }
        if (!cancelVisible){
            cancelButton.setVisibility(View.GONE);
        }
        if (!confirmVisible){
            confirmButton.setVisibility(View.GONE);
        }

        // A layout id of 0 leaves the content area empty.
        if (contentLayoutRes!=0){
            LayoutInflater.from(getActivity()).inflate(contentLayoutRes,contentLayout,true);
        }

        // The stored title is applied last, and subclasses can still change it in setupDialog.
        if (titleText!=null){
            titleView.setText(titleText);
        }
    }

    public void setTitle(String title) {
        titleText=title;
        if (titleView!=null){
            titleView.setText(title);
        }
    }

    public void setContentLayoutRes(@LayoutRes int contentResId) {
        this.contentLayoutRes = contentResId;
    }

    public void show(FragmentManager manager) {
        super.show(manager, "CommonDialogFragment");
    }

    public void setOnCancleClickListener(OnButtonClickListener listener) {
        cancelClickListener = listener;
    }

    public void setOnConfirmClickListener(OnButtonClickListener listener) {
        confirmClickListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setConfirmText(String txt){
        confirmText=txt;
        if (confirmButton!=null){
            confirmButton.setText(txt);
        }
    }

    public void setCancelText(String txt){
        cancelText=txt;
        if (cancelButton!=null){
            cancelButton.setText(txt);
        }
    }

    public void setConfirmVisible(boolean visible){
        confirmVisible=visible;
        if (confirmButton!=null){
            confirmButton.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    public void setCancelVisible(boolean visible){
        cancelVisible=visible;
        if (cancelButton!=null){
            cancelButton.setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog, View view);
    }
}
