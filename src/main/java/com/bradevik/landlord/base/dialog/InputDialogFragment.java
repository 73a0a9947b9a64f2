/*
 * Asks for one line of text below a label and a notice, inside the shared dialog shell.
 * setupDialog binds the fields inside contentLayout and applies any title, label, notice and
 * preset content stored before showing. It also posts a request to show the keyboard. getContent
 * reads the entered text back and needs the views to still be bound.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.CommonUtils;

public class InputDialogFragment extends CommonDialogFragment {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_content)
    EditText etContent;
    Unbinder unbinder;
    private String titleText2, labelText, noticeText, contentText;

    @Override
    protected void setupDialog(Dialog dialog) {
        unbinder = ButterKnife.bind(this, contentLayout);
        //监听器
        setOnCancleClickListener((dialog1, view) -> {
            CommonUtils.hideKeyboard(etContent);
            dismiss();

        });

        // Posted so the keyboard request runs on a later pass of the main thread, after
        // setupDialog has finished.
        etContent.post(() -> CommonUtils.showKeyboard(etContent));
        dialog.setCanceledOnTouchOutside(false);

        if (titleText2 != null) {
            titleView.setText(titleText2);
        }
        if (labelText != null) {
            tvLabel.setText(labelText);
        }
        if (noticeText != null) {
            tvNotice.setText(noticeText);
        }
        if (contentText!=null){
            etContent.setText(contentText);
            // The cursor goes to the end: a preset of "abc" leaves it at 3.
            etContent.setSelection(contentText.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setNotice(String notice) {
        noticeText = notice;
        if (tvNotice != null) {
            tvNotice.setText(notice);
            tvNotice.setVisibility(View.VISIBLE);
        }
    }

    public void setContent(String content){
        contentText=content;
    }

    public View getContentView() {
        return etContent;
    }

    /**
     * Stores the title in its own field and does not call super, so setupDialog applies it after
     * the base shell is bound.
     */
    @Override
    public void setTitle(String title) {
        titleText2 = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public String getContent(){
        return etContent.getText().toString();
    }
}
