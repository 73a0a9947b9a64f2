/*
 * Shows a money dialog whose two texts are supplied through setMoney and setNowEd before it is
 * shown. onCreateDialog builds an untitled dialog from dialog_money_up and binds the views with
 * ButterKnife. It writes the money as a grouped number and nowEd as plain text. onResume widens
 * the window to 85% of the screen width. The binding class routes both clickable views to
 * onDialogClick, and onDestroyView releases the binding.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.landlord.R;

public class MoneyUpDialogFragment extends DialogFragment {
    public Unbinder binding;
    public ImageView ivClose;
    public TextView tvMoney;
    public TextView tvNowEd;
    public Button btnTe;
    private onAmountOnClickListener amountClickListener;
    private String money;
    private String nowEd;

    /**
     * Dispatches on the clicked view's id. The close icon dismisses the dialog, while btn_Te only
     * notifies the listener and leaves the dialog open.
     */
    public void onDialogClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_Te:
                if (amountClickListener != null) {
                    amountClickListener.onAmountOnClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only read in onCreateDialog, so a value set after the dialog is created is not shown until
     * it is rebuilt.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public void setNowEd(String nowEd) {
        this.nowEd = nowEd;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_money_up);
        // Stored so onDestroyView can unbind; onDestroyView assumes onCreateDialog has already
        // run.
        binding = ButterKnife.bind(this, dialog);

        // The values are written right after binding, so text set later through setMoney or
        // setNowEd does not appear.
        if (tvMoney != null) {
            tvMoney.setText(StringUtils2.formatGroupedNumber(money));
        }
        if (tvNowEd != null) {
            tvNowEd.setText(nowEd);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder throws if called twice, so this must stay paired with the single bind in
        // onCreateDialog.
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For a 1080 px wide screen the width becomes 918 px; the height follows the content.
        params.width = (int) (width * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    public void setAmountOnClickListener(onAmountOnClickListener amountClickListener) {
        this.amountClickListener = amountClickListener;
    }

    /**
     * Callback for btn_Te; without one set, that button does nothing.
     */
    public interface onAmountOnClickListener {
        void onAmountOnClick();
    }
}
