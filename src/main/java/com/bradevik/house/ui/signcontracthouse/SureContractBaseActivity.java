/*
 * Base class for the lease-confirmation screens. It wraps each subclass layout in a shared frame
 * that has a toolbar, and it carries the lease detail, contract id and extra data between screens.
 * onCreate inflates the frame and registers with EventBus. A subclass then calls setContentLayout
 * or setChildView, which in order attaches the child view, sets the content, finds the toolbar and
 * reads the intent extras. The lease detail can be replaced by restored state or by a posted
 * CreateLeaseDetail event, and both startActivity overloads pass it on with the ids.
 */
package com.bradevik.house.ui.signcontracthouse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.gyf.barlibrary.ImmersionBar;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.MapUtils;
import com.bradevik.basic.utils.PromptDialog;
import com.bradevik.basic.utils.UserPrefs;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.house.R;
import com.bradevik.house.ui.signcontracthouse.bean.CreateLeaseDetail;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SureContractBaseActivity extends BltBaseActivity implements BltToolbar.MenuClickListener {

    public BltToolbar toolbar;
    /**
     * May be null until the intent, a state restore or an EventBus event supplies it.
     */
    public CreateLeaseDetail leaseDetail;
    public String contractId;
    public String extData;
    /**
     * Slot inside the shared frame where the subclass view is placed.
     */
    public LinearLayout childContainer;
    private View rootView; // 基类的视图，包含公共视图和子类的视图
    private View loadingView;
    public PromptDialog loadingDialog;
    private ImmersionBar immersionBar;
    public String tenantName, landlordName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view is passed only so the inflated views get layout params; attach is false,
        // and nothing is shown until setChildView calls setContentView.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_sure_contract_base, (ViewGroup) getWindow().getDecorView(), false);
        childContainer = rootView.findViewById(R.id.ll_child_view_container);
        // Cleared so that the subclass view added later is the only child.
        childContainer.removeAllViews();
        // Balanced by the unregister call in onDestroy. Without this registration
        // onEventMainThread never receives events.
        EventBus.getDefault().register(this);
    }

    public void setContentLayout(@LayoutRes int layoutId) {
        // Inflating against childContainer gives the child that container's layout params before
        // it is handed to setChildView.
        View childView = LayoutInflater.from(this).inflate(layoutId, childContainer, false);
        setChildView(childView);
    }

    public void setChildView(View childView) {
        //添加子视图
        childContainer.addView(childView);
        // Must come before findViewById; otherwise tool_bar is not found and initView fails on a
        // null toolbar.
        setContentView(rootView);
        toolbar = findViewById(R.id.tool_bar);
        initView();
        // Intent extras are read only here, so code that runs before the subclass sets its content
        // sees null fields.
        initData();
    }


    private void initData() {
        // The Parcelable extra is used first. The JSON string extra is parsed with Gson only when
        // that extra is missing, and an empty string leaves leaseDetail null.
        leaseDetail = getIntent().getParcelableExtra("lease_detail");
        if (leaseDetail == null) {
            String leaseDetailStr = getIntent().getStringExtra("lease_detail_json");
            if (!TextUtils.isEmpty(leaseDetailStr)) {
                leaseDetail = GsonUtil.getGson().fromJson(leaseDetailStr, CreateLeaseDetail.class);
            }
        }
        contractId = getIntent().getStringExtra("contract_id");
        extData = getIntent().getStringExtra("ext_data");
    }

    private void initView() {
        toolbar.setMenuClickListener(this);
    }

    /**
     * Each subclass implements this; this class never calls it.
     */
    public abstract void bindContent();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the lease detail is saved. contractId and extData are read from the intent again
        // when initData runs on recreation.
        outState.putParcelable("lease_detail", leaseDetail); //保存租约信息
    }

    /**
     * 当界面被重新恢复后，重新加载状态
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Called after onCreate, so a saved lease detail replaces the one that initData read from
        // the intent.
        if (null != savedInstanceState && savedInstanceState.containsKey("lease_detail")) {
            leaseDetail = savedInstanceState.getParcelable("lease_detail");
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed before super.onDestroy, so its window does not outlive the
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (immersionBar!=null) {
            immersionBar.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateLeaseDetail leaseDetail) {
        this.leaseDetail = leaseDetail;
    }

    @Override
    public void onMenuClick(View v, int position) {
        // Position 1 is the refresh item. When the toolbar has only one menu item the tap is
        // ignored.
        if (position == 1) {
            if (toolbar.getMenuSize() == 1) {
                return;
            }
            showRefreshConfirmDialog();  //点击刷新按钮，执行刷新操作
        }
    }

    private void showRefreshConfirmDialog() {
        PromptDialog dialog = new PromptDialog(this).build();
        String prompt = "刷新页面后将重新确认所有租约信息，请确定是否继续？";
        dialog.setMessage(prompt).setSureText("确定");
        // Only the positive button is wired, and it calls submitContract.
        dialog.setOnPositiveClickListener(this::submitContract);
        dialog.show();
    }

    public void submitContract() {
        String userId = UserPrefs.getUserId(this);
        // Without a stored user id the method stops here and shows a login prompt.
        if (TextUtils.isEmpty(userId)) {
            SnackbarHelper.showPrompt(this, "您还没有登录，请先登录", Prompt.WARNING);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        MapUtils.putIfValid(map, "contract_id", contractId);
        MapUtils.putIfValid(map, "ext_data", extData);
        // no_validate is always "1" in this request map.
        MapUtils.putIfValid(map, "no_validate", "1");
    }

    /**
     * 跳转页面时携带租约信息
     *
     * @param clazz 目标页面
     */
    public void startActivity(Class<?> clazz, int isSignContract) {
        // Passes the lease as a Parcelable along with both ids and the fixed type
        // "create_contract", so the next screen's initData can read them back. Only this overload
        // adds is_sign_contract.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtra("lease_detail", (Parcelable) leaseDetail);
        intent.putExtra("ext_data", extData);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("type", "create_contract");
        intent.putExtra("is_sign_contract", isSignContract);
        startActivity(intent);
    }

    /**
     * 跳转页面时携带租约信息
     *
     * @param clazz 目标页面
     */
    public void startActivity(Class<?> clazz) {
        // Same extras as the two-argument overload, minus is_sign_contract.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtra("lease_detail", (Parcelable) leaseDetail);
        intent.putExtra("ext_data", extData);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("type", "create_contract");
        startActivity(intent);
    }

    public void checkLeaseDetailLoaded() {
        // A null lease or an empty contract id shows a refresh prompt. Nothing is returned, so
        // callers cannot tell from this method whether the data is loaded.
        if (leaseDetail == null || TextUtils.isEmpty(contractId)) {
            SnackbarHelper.showPrompt(this, "请点击刷新按钮刷新租约信息", Prompt.WARNING);
        }
    }

    public void showLoading(String msg) {
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        showLoadingDialog3(msg, 0.0F);
    }

    public void showLoadingDialog3(String message, float dimAmount) {
        // The loading view is inflated once and reused; later calls change only its text.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loadingview, (ViewGroup) getWindow().getDecorView(), false);
            loadingView.setBackgroundResource(android.R.color.transparent);
        }
        TextView textView = loadingView.findViewById(R.id.text);
        textView.setText(message);
        // The dialog is built only on the first call, so dimAmount from later calls is ignored.
        // This method does not show the dialog; showLoadingNow does.
        if (this.loadingDialog == null) {
            this.loadingDialog = new PromptDialog(this, R.style.CustomProgressDialog).setWidthPercent(0.0F).setDimAmount(dimAmount).setCustomView(loadingView);
        }
    }

    public void showLoadingNow(String msg) {
        showLoading(msg);
        // showLoading has just made sure loadingDialog exists.
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // Skipped while the activity is finishing; in that case onDestroy dismisses the dialog.
        if (this.loadingDialog != null && this.loadingDialog.isShowing() && !isFinishing()) {
            this.loadingDialog.dismiss();
        }
    }

    private void showLocationPermissionDialog() {
        PromptDialog dialog = new PromptDialog(this).build();
        String prompt = "为了更好地为您服务，请允许巴乐兔使用您的GPS定位权限";
        dialog.setMessage(prompt).setSureText("去开启");
        dialog.setOnPositiveClickListener(this::openAppSettings);
        dialog.show();
    }

    private void openAppSettings() {
        Intent localIntent = new Intent();
        // Opens the system app-details screen for this package, where the user can grant
        // permissions.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        localIntent.setData(uri);
        startActivity(localIntent);
    }
}
