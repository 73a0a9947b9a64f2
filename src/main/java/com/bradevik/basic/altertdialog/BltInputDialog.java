/*
 * Input dialog that remembers a warning text and a bottom-tips text in fields and copies them into
 * their views once the views are known. Views are looked up on the first onStart, because the
 * content layout is set later by BltInputDialogParams.bindTo. Text set before that is stored and
 * applied at that first onStart.
 */
package com.bradevik.basic.altertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.bradevik.basic.R;

/**
 * 带输入框的Dialog
 */
public class BltInputDialog extends AppCompatDialog implements BltInputDialogParams.BltDialogInterface {

    /**
     * Last warning passed to showWarning, stored so onStart can apply it.
     */
    private String warning;//显示提示

    private String bottomTipsText;
    private TextView bottomTips;

    private TextView notice;
    private EditText content;

    public BltInputDialog(Context context) {
        super(context);
    }

    public BltInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public BltInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public CharSequence getInputContent() {
        // Returns null until onStart has found the EditText.
        return content != null ? content.getText() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null notice marks the first start. If the layout has no tv_notice view, the lookups
        // run again on every start.
        if (notice == null) {
            notice = findViewById(R.id.tv_notice);
            content = findViewById(R.id.et_content);
            bottomTips = findViewById(R.id.tvBottomTips);
            showWarning(warning);
            setBottomTips(bottomTipsText);
        }
    }

    @Override
    public void setBottomTips(@StringRes int bottomTips) {
        // Resolves the resource id and passes the string to the String overload.
        setBottomTips(getContext().getString(bottomTips));
    }

    @Override
    public void setBottomTips(String bottomTips) {
        this.bottomTipsText = bottomTips;
        // If the views have not been found yet, the text is only stored for onStart.
        if (this.bottomTips != null) {
            this.bottomTips.setText(bottomTipsText);
            // A null or empty text hides the tips view, and any other text shows it.
            this.bottomTips.setVisibility(TextUtils.isEmpty(bottomTipsText) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showWarning(@StringRes int warning) {
        showWarning(getContext().getString(warning));
    }

    @Override
    public void showWarning(String warning) {
        this.warning = warning;
        // A null or empty warning is stored but leaves the notice view unchanged, so it does not
        // hide a warning that is already shown.
        if (notice != null && !TextUtils.isEmpty(warning)) {
            notice.setVisibility(View.VISIBLE);
            notice.setText(warning);
        }
    }

}
