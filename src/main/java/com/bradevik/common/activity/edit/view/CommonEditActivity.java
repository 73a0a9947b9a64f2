/*
 * Lets the user edit one text field. Depending on the request code given at launch, it either
 * posts the text as feedback through the presenter or returns it to the caller as an activity
 * result under "content". The start method packs the title, hint, initial text, request code and
 * length bounds into extras. initData2 reads those extras into the toolbar, the editor and the
 * fields, then wires the submit button and a layout listener that keeps the editor as tall as its
 * scroll container. Length bounds are checked on every click before either path runs.
 */
package com.bradevik.common.activity.edit.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.loading.RuntimeAnnotation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.SmartOnclickListener;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.R;
import com.bradevik.common.activity.edit.presenter.CommonEditPresenter;
import com.bradevik.common.activity.edit.presenter.CommonEditPresenterImpl;

import java.util.Locale;

@Route(path = "/common/edit")
@RuntimeAnnotation
public class CommonEditActivity extends BaseActivity<CommonEditPresenter> implements CommonEditView {

    public BltToolbar toolbar;
    public EditText contentEditText;
    public ScrollView scrollContainer;
    public TextView submitView;

    /**
     * This is the request code from the extras. A value of 2017 posts feedback and any other value
     * returns the text. If the extra is absent it stays 0, which takes the return path.
     */
    private int from;
    /**
     * A value of -1 means no bound. Any value above -1 is checked against the raw, untrimmed
     * length of the text.
     */
    private int minSize= -1;
    private int maxSize = -1;
    private Context storedContext;

    /**
     * The from value doubles as the request code for startActivityForResult, so the caller's
     * onActivityResult receives it. Pass -1 for minSize or maxSize to disable that bound.
     */
    public static void start(@NonNull Activity activity, int from, String title, String hint, String placeHolder, int minSize, int maxSize) {
        Intent intent = new Intent(activity, CommonEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("placeHolder", placeHolder);
        intent.putExtra("from", from);
        intent.putExtra("min_size", minSize);
        intent.putExtra("max_size", maxSize);
        activity.startActivityForResult(intent, from);
    }

    @Override
    public void initData2(Bundle mainBundle) {
        // Kept for the toast calls made inside the anonymous click listener, where "this" is the
        // listener.
        storedContext = this;
        initData();

        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // The same listener instance is removed in onDestroy.
        contentEditText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        submitView.setOnClickListener(new SmartOnclickListener() {
            @Override
            public void onSafeClick(View view) {
                String content = contentEditText.getText().toString();
                // For example, with minSize 5 and the input "abc" (length 3), a toast appears and
                // nothing is submitted. Five spaces pass this check, but submitFeedback later
                // trims them to empty and shows a snackbar.
                if (minSize > -1 && content.length() < minSize) {
                    AppUtils.showToast(
                            storedContext,
                            String.format(Locale.CHINA, "最少需要输入%d个字符", minSize)
                    );

                    return;
                }
                if (maxSize > -1 && content.length() > maxSize) {
                    AppUtils.showToast(
                            storedContext,
                            String.format(Locale.CHINA, "最多只能输入%d个字符", maxSize)
                    );

                    return;
                }

                AppUtils.hideSoftInputFromView(contentEditText);

                // Case 2019 and the default case both return the text, so only 2017 sends a
                // request.
                switch (from) {
                    case 2017:
                        // 提交反馈
                        submitFeedback();
                        break;
                    case 2019:
                        returnResult();
                        break;
                    default:
                        returnResult();
                        break;
                }
            }
        });
    }

    private void submitFeedback() {
        // The text is trimmed before sending. If it is empty after trimming, a snackbar is shown
        // and no request is made.
        String content = contentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SnackbarHelper.show(
                    this, "请输入反馈内容", Prompt.WARNING
            );

            return;
        }

        // On success the presenter calls showCommitResult, which sets the result and finishes the
        // activity.
        presenter.commitFeedback(content);
    }

    private void returnResult() {
        Intent data = new Intent();
        // The untrimmed text is returned, unlike the feedback path.
        data.putExtra("content", contentEditText.getText().toString());
        setResult(RESULT_OK, data);

        AppUtils.hideSoftInputFromView(contentEditText);
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        // Each extra is applied only when present, so a missing bound keeps -1 and a missing hint
        // keeps the layout's own hint.
        if (intent != null) {
            if (intent.hasExtra("title")) {
                String title = intent.getStringExtra("title");

                toolbar.setCustomTitle(title);
            }


            if (intent.hasExtra("from")) {
                from = intent.getIntExtra("from", 0);
            }

            if (intent.hasExtra("hint")) {
                String hint = intent.getStringExtra("hint");

                contentEditText.setHint(hint);
            }

            if (intent.hasExtra("placeHolder")) {
                String placeHolder = intent.getStringExtra("placeHolder");

                contentEditText.setText(placeHolder);
                // Places the caret at the end of the initial text. A null initial text gives
                // position 0.
                contentEditText.setSelection(placeHolder == null ? 0 : placeHolder.length());
            }

            if (intent.hasExtra("min_size")) {
                minSize = intent.getIntExtra("min_size", -1);
            }

            if (intent.hasExtra("max_size")) {
                maxSize = intent.getIntExtra("max_size", -1);
            }

            // The start method never puts this extra, so it is shown only when some other launcher
            // supplies it.
            if (intent.hasExtra("fail_content")) {
                String failContent = intent.getStringExtra("fail_content");
                if (AppUtils.isStringValid(failContent)) {
                    SnackbarHelper.show(
                            this,
                            "" + failContent,
                            Prompt.WARNING
                    );
                }
            }
        }

    }

    /**
     * Kept as a field so that the exact instance added in bindListeners can be removed in
     * onDestroy.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            this::adjustEditorHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_content;
    }

    @Override
    public CommonEditPresenter createPresenter() {
        // The activity serves as both the view and the lifecycle provider.
        return new CommonEditPresenterImpl(this, this);
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void onDestroy() {
        // This runs before super.onDestroy, while contentEditText is still assigned.
        this.contentEditText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        super.onDestroy();
    }

    @Override
    public void showLoadingDialog2() {
        super.showLoadingDialog2();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    /**
     * 实时调整编辑框高度
     */
    private void adjustEditorHeight() {
        int scrollViewHeight = this.scrollContainer.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = this.contentEditText.getLayoutParams();
        // Without this guard, each layout pass would call setLayoutParams, which requests a new
        // layout and fires the listener again.
        if (layoutParams.height == scrollViewHeight) return;
        layoutParams.height = scrollViewHeight;
        this.contentEditText.setLayoutParams(layoutParams);
    }

    @Override
    public void showCommitResult(String result) {
        // Afterwards it does the same as returnResult: it puts the untrimmed text under "content",
        // sets RESULT_OK and finishes.
        AppUtils.showToast(storedContext, "提交反馈成功！");

        Intent data = new Intent();
        data.putExtra("content", contentEditText.getText().toString());
        setResult(RESULT_OK, data);
        AppUtils.hideSoftInputFromView(contentEditText);
        finish();
    }

    @Override
    public void submitError(String msg) {
        SnackbarHelper.show(
                this,
                msg,
                Prompt.WARNING
        );
    }

}
