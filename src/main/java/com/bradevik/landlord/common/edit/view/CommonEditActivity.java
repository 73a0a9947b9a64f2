/*
 * Provides a general text-entry screen that other activities open for a result through start.
 * readIntent applies the title, hint, starting text, length limits and request code from the
 * intent. The submit button checks the length, then either sends the text to the EditPresenter as
 * feedback or returns it directly. Both routes put the text under "content" with RESULT_OK and
 * finish. A global layout listener keeps the edit box as tall as its scroll container while the
 * screen is alive.
 */
package com.bradevik.landlord.common.edit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.edit.presenter.EditPresenter;
import com.bradevik.landlord.common.edit.presenter.EditPresenterImpl;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

public class CommonEditActivity extends BaseActivity implements EditView {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.sv_container_content)
    ScrollView svContainerContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * -1 means that side has no limit.
     */
    private int minSize = -1, maxSize = -1;

    private Context context;

    /**
     * Copied from the "from" extra, which start fills with the request code. If the extra is
     * absent it stays 0 and submit takes the default branch.
     */
    private int requestSource;

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_content;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        context = this;
        readIntent();
        setupListeners();
    }

    protected EditPresenter createPresenter() {
        return new EditPresenterImpl(this, this);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener that setupListeners added, so layout passes stop resizing the edit
        // box once the activity is destroyed.
        etContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroy();
    }

    /**
     * 启动方法
     */
    public static void start(Activity activity, int requestCode, String title, String hint, String placeHolder, int minSize, int maxSize) {
        // The request code is sent twice: as the "from" extra, which picks the submit route, and
        // to startActivityForResult, which tags the reply for the caller.
        Intent intent = new Intent(activity, CommonEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("place_holder", placeHolder);
        intent.putExtra("from", requestCode);
        intent.putExtra("min_size", minSize);
        intent.putExtra("max_size", maxSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 读取intent传递的参数
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title")) {
                String title = intent.getStringExtra("title");
                toolbar.setCustomTitle(title);
            }

            if (intent.hasExtra("from")) {
                requestSource = intent.getIntExtra("from", 0);
            }

            if (intent.hasExtra("hint")) {
                String hint = intent.getStringExtra("hint");
                etContent.setHint(hint);
            }

            if (intent.hasExtra("place_holder")) {
                String placeHolder = intent.getStringExtra("place_holder");
                etContent.setText(placeHolder);
                // Puts the cursor after the starting text, or at 0 when that text is null.
                etContent.setSelection(placeHolder != null ? placeHolder.length() : 0);
            }

            if (intent.hasExtra("min_size")) {
                minSize = intent.getIntExtra("min_size", -1);
            }
            if (intent.hasExtra("max_size")) {
                maxSize = intent.getIntExtra("max_size", -1);
            }

            //显示传入的失败提示
            if (intent.hasExtra("fail_content")) {
                // start never sets "fail_content", so this prompt appears only when another
                // launcher supplies that extra.
                String failContent = intent.getStringExtra("fail_content");
                if (CommonUtils.isNotEmpty(failContent)) {
                    SnackbarUtils.showPrompt(this, "" + failContent, Prompt.WARNING);
                }
            }
        }
    }

    //布局变化时让输入框高度与滚动容器一致
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        // The lambda is created with the object but reads the views only when it fires, after
        // binding. For example, a scroll container measured at 600 px makes the edit box 600 px
        // tall.
        int scrollContainerHeight = svContainerContent.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = etContent.getLayoutParams();
        layoutParams.height = scrollContainerHeight;
        etContent.setLayoutParams(layoutParams);
    };

    private void setupListeners() {
        immersionBar.keyboardEnable(true).init();
        etContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        tvSubmit.setOnClickListener(view -> {
            String content = etContent.getText().toString();
            // The bounds check the untrimmed length. With minSize 5, "abc" has length 3 and is
            // rejected, and with maxSize 10 a text of 11 characters is rejected.
            if (minSize > -1 && content.length() < minSize) {
                CommonUtils.showToast(context, String.format("最少需要输入%d个字符", minSize));
                return;
            }
            if (maxSize > -1 && content.length() > maxSize) {
                CommonUtils.showToast(context, String.format("最多只能输入%d个字符", maxSize));
                return;
            }
            CommonUtils.hideKeyboard(etContent);
            // Request code 2017 sends the text to the presenter; 2019 and every other code return
            // it to the caller.
            switch (requestSource) {
                case 2017:
                    submitFeedback();
                    break;
                case 2019:
                default:
                    returnResult();
                    break;
            }
        });
    }

    private void submitFeedback() {
        // Unlike the length check, this trims the text first, so text of only spaces passes the
        // bounds but is refused here.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SnackbarUtils.showPrompt(this, "请输入反馈内容", Prompt.WARNING);
            return;
        }
        ((EditPresenter) mPresenter).submitContent(content);
    }

    private void returnResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("content", etContent.getText().toString());
        this.setResult(RESULT_OK, mIntent);
        CommonUtils.hideKeyboard(etContent);
        CommonEditActivity.this.finish();
    }

    @Override
    public void onSubmitSuccess(String content) {
        CommonUtils.showToast(context, "提交反馈成功！");
        //提交反馈完成之后，跳转到上个页面
        Intent mIntent = new Intent();
        // The untrimmed text is returned, matching what returnResult sends.
        mIntent.putExtra("content", etContent.getText().toString());
        this.setResult(RESULT_OK, mIntent);
        CommonUtils.hideKeyboard(etContent);
        CommonEditActivity.this.finish();
    }

    @Override
    public void showError(String message) {
        SnackbarUtils.showPrompt(this, message, Prompt.WARNING);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
    }

}
