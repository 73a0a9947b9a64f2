/*
 * Lets the user reject a sublet application. Tapping one of three reason rows marks that row's
 * check icon and stores reason code "1", "2" or "3". The confirm button then sends the reason, the
 * sublet id and any typed note to the presenter. The presenter reports back through
 * rejectApplySuccess, which shows its message, opens the main page and finishes, or through
 * rejectApplyFail, which shows a warning snackbar. sublet_id arrives as a routing argument under
 * the key subletId.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.message.sublet.presenter.RejectApplyPresenter;
import com.bradevik.landlord.message.sublet.presenter.RejectApplyPresenterImpl;
import com.bradevik.landlord.message.sublet.view.RejectApplyView;

import java.util.HashMap;
import java.util.Map;

/**
 * activity - 拒绝转租申请
 */
@Route(path ="/contractModule/subletRejection")
public class RejectApplyActivity extends BaseActivity<RejectApplyPresenter> implements RejectApplyView {

    public ImageView canNotSubletCheck;

    public ImageView willNotRentCheck;

    public ImageView otherReasonCheck;

    public EditText contentEdit;

    /**
     * 选择的驳回理由选项
     */
    private String selectedReason;

    /**
     * 转租申请ID（透传参数）
     */
    @Arg(value = "subletId")
    public String sublet_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields from the layout; the check icons and contentEdit stay null until
        // then.
        ButterKnife.bind(this);
    }

    @Override
    public void initData2(Bundle intentBundle) {

    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reject_apply;
    }

    /**
     * 提交驳回申请
     */
    private void submitRejection() {

        // selectedReason stays null until a reason row is tapped, so confirming first only shows a
        // warning and sends nothing.
        if (TextUtils.isEmpty(selectedReason)) {
            SnackbarHelper.show(this, "您还没有填写驳回原因", Prompt.WARNING);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("option", selectedReason);
        map.put("type", "1");
        map.put("sublet_id", sublet_id);

        // The regex removes every whitespace character, including the ones between words, so "  no
        // pets  allowed " becomes "nopetsallowed". Only text that then passes
        // AppUtils.isStringValid is sent as content.
        String contentText = contentEdit.getText().toString().replaceAll("\\s*", "");
        if (AppUtils.isStringValid(contentText)) {
            map.put("content", contentText);
        }

        presenter.rejectApply(map);
    }

    /**
     * 驳回申请成功
     */
    @Override
    public void rejectApplySuccess(String message) {
        AppUtils.showToast(this, message);

        //跳转主页
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    public void rejectApplyFail(String msg) {
        SnackbarHelper.show(this, msg, Prompt.WARNING);
    }

    public void onViewClick(View view) {
        // The three reason rows act as one exclusive choice: each sets its own icon checked and
        // the other two unchecked, so after any tap the icons match selectedReason. Tapping a row
        // again just reselects the same code.
        switch (view.getId()) {
            case R.id.ll_can_not_sublet:
                canNotSubletCheck.setImageResource(R.drawable.ic_repayment_checked);
                willNotRentCheck.setImageResource(R.drawable.ic_repayment_unchecked);
                otherReasonCheck.setImageResource(R.drawable.ic_repayment_unchecked);
                selectedReason = "1";
                break;

            case R.id.ll_will_not_for_rent:
                canNotSubletCheck.setImageResource(R.drawable.ic_repayment_unchecked);
                willNotRentCheck.setImageResource(R.drawable.ic_repayment_checked);
                otherReasonCheck.setImageResource(R.drawable.ic_repayment_unchecked);
                selectedReason = "2";
                break;

            case R.id.ll_other_reson:
                canNotSubletCheck.setImageResource(R.drawable.ic_repayment_unchecked);
                willNotRentCheck.setImageResource(R.drawable.ic_repayment_unchecked);
                otherReasonCheck.setImageResource(R.drawable.ic_repayment_checked);
                selectedReason = "3";
                break;

            case R.id.tv_confirm:
                submitRejection();
                break;

            default:
                break;
        }
    }

    @Override
    public RejectApplyPresenterImpl createPresenter() {
        return new RejectApplyPresenterImpl(this);
    }
}
