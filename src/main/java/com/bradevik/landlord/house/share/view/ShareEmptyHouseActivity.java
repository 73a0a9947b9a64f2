/*
 * Lets the user edit and submit a block of text through a presenter. Results come back through the
 * ShareEmptyHouseView callbacks. While loading, the tips and submit views are hidden; the data
 * page shows them again. A keyboard listener also hides submit while the soft keyboard is up. A
 * layout listener keeps the EditText as tall as its scroll view; it is registered in afterCreate
 * and removed in onDestroy. A submit with blank trimmed text is rejected locally. A successful
 * share closes the screen.
 */
package com.bradevik.landlord.house.share.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.house.share.presenter.ShareEmptyHousePresenter;
import com.bradevik.landlord.house.share.presenter.ShareEmptyHousePresenterImpl;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.ToastUtils;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

public class ShareEmptyHouseActivity extends BaseActivity implements ShareEmptyHouseView {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    @Override
    protected BasePresenter generatePresenter() {
        // createPresenter is protected, so a subclass can supply a different presenter through
        // this hook.
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_empty_houses;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Submit is hidden while the keyboard is shown and restored when it closes, so it cannot
        // cover the input.
        immersionBar.keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (isPopup) {
                        tvSubmit.setVisibility(View.GONE);
                    } else {
                        tvSubmit.setVisibility(View.VISIBLE);
                    }
                }).init();
        // The listener runs on every global layout pass, so the input height follows each change
        // in the scroll view's measured height.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void showLoadingPage() {
        // The first call creates the loading helper over scroll_view; later calls reuse it.
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(R.id.scroll_view);
        } else {
            mLoadIngViewHelper.showLoading();
        }
        tvTips.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        tvTips.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
        // The toast fires each time the data page is shown, including after a retry.
        ToastUtils.show(this, getString(R.string.ShareRoomCount));
    }

    @Override
    protected void onDestroy() {
        // Removal pairs with the registration in afterCreate; without it the listener would keep
        // referencing this activity's views after destruction.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroy();
    }

    protected ShareEmptyHousePresenter createPresenter() {
        return new ShareEmptyHousePresenterImpl(this);
    }

    @Override
    public void showContent(String content) {
        if (content != null) {
            // Turns each literal two-character backslash-n sequence into a real line break, so
            // "a\nb" typed as text shows as two lines.
            String text = content.replace("\\n", "\n");
            etContent.setText(text);
        } else {
            etContent.setText(null);
        }
    }

    @Override
    public void showRequestError(String errorMsg) {
        // If the loading helper was never created, no error state is displayed.
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showError();
        }
    }

    /**
     * Retry from the loading layout asks the presenter to load again; the cast relies on
     * mPresenter coming from createPresenter.
     */
    @Override
    public void loadingClick() {
        ((ShareEmptyHousePresenter) mPresenter).loadData();
    }

    @Override
    public void onShareSuccess() {
        CommonUtils.showToast(this, "分享空房成功！");
        // The keyboard is closed before finish so it does not linger over the previous screen.
        CommonUtils.hideKeyboard(etContent);
        finish();
    }

    @Override
    public void showShareError(String msg) {
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }

    @SuppressWarnings("unused")
    @OnClick
    void shareEmptyHouse() {
        // Trimming first means whitespace-only input counts as empty and never reaches the
        // presenter.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            SnackbarUtils.show(this, "分享信息不能为空", Prompt.WARNING);
            return;
        }
        ((ShareEmptyHousePresenter) mPresenter).shareEmptyHouse(content);
    }

    // Stretches the input to fill the scroll view's height
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        // For example, a scroll view measured at 600 px makes etContent 600 px tall. Before the
        // first measure the height is 0.
        int scrollHeight = scrollView.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = etContent.getLayoutParams();
        layoutParams.height = scrollHeight;
        etContent.setLayoutParams(layoutParams);
    };
}
