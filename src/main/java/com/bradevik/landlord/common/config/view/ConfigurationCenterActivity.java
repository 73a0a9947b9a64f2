/*
 * Displays a two-choice setting (values 0 and 1), lets the user change it, and saves it through a
 * ConfigPresenter. afterCreate asks the presenter to load the current value, and the presenter
 * answers through the ConfigView callbacks: showLoadingPage, showDataPage or showNetworkError,
 * then showConfigValue. Choices in the radio group and the loaded value both write the shared
 * selectedValue field. The commit button sends that value to saveConfig, and onSaveSuccess closes
 * the screen.
 */
package com.bradevik.landlord.common.config.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.config.presenter.ConfigPresenter;
import com.bradevik.landlord.common.config.presenter.ConfigPresenterImpl;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

public class ConfigurationCenterActivity extends BaseActivity implements ConfigView {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.rbOk)
    RadioButton rbOk;
    @BindView(R.id.rgContainer)
    RadioGroup rgContainer;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Overlay that sits over the content while loading or on a network error, and is hidden by
     * showDataPage.
     */
    @BindView(R.id.cover_view)
    View coverView;

    private Context context;

    /**
     * -1 means nothing is chosen yet and blocks the commit; 0 comes from rbNo and 1 from rbOk.
     */
    private int selectedValue = -1;

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_center;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        context = this;
        ((ConfigPresenter) mPresenter).loadConfig();

        // Any checked id other than the two buttons leaves selectedValue unchanged.
        rgContainer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbOk.getId()) {
                selectedValue = 1;
            } else if (checkedId == rbNo.getId()) {
                selectedValue = 0;
            }
        });
    }

    protected ConfigPresenter createPresenter() {
        return new ConfigPresenterImpl(this);
    }

    @Override
    public void showLoadingPage() {
        coverView.setVisibility(View.VISIBLE);
        // The first call builds the loading layout inside cover_view, and later calls reuse the
        // existing helper.
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(R.id.cover_view);
        } else {
            mLoadIngViewHelper.showLoadingView();
        }
    }

    @Override
    public void showDataPage() {
        super.showDataPage();
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        // When no loading helper exists yet, only the overlay is shown, with no error view on it.
        if (mLoadIngViewHelper != null) {
            mLoadIngViewHelper.showErrorView();
        }
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadingClick() {
        ((ConfigPresenter) mPresenter).loadConfig();
    }

    @OnClick(R.id.tvCommit)
    public void onViewClicked() {
        // Stops the save while nothing is chosen, so saveConfig only receives a value that has
        // been set.
        if (selectedValue == -1) {
            CommonUtils.showToast(context, "请先选择配置开关~");
            return;
        }
        ((ConfigPresenter) mPresenter).saveConfig(selectedValue);
    }

    @Override
    public void onSaveSuccess() {
        CommonUtils.showToast(context, "修改成功~");
        this.finish();
    }

    @Override
    public void showConfigValue(String showValue) {
        // Non-numeric text makes parseInt throw NumberFormatException. A number other than 0 or 1,
        // such as "2", is stored but checks no button, so a commit would then send 2.
        selectedValue = Integer.parseInt(showValue);
        if ("0".equals(showValue)) {
            rbNo.setChecked(true);
        } else if ("1".equals(showValue)) {
            rbOk.setChecked(true);
        }
    }

    @Override
    public void showError(String message) {
        SnackbarUtils.showPrompt(this, message, Prompt.WARNING);
    }
}
