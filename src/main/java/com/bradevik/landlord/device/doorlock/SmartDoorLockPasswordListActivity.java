/*
 * Shows the passwords stored for one door lock and lets the user view or reset the lock's admin
 * password, change a password's valid time, or freeze, thaw and delete a password. The house id,
 * device id and address arrive as intent extras and are filled into the @Arg fields. onCreate then
 * binds the views and calls loadPasswordList, which fills the adapter and the address label. Each
 * row button is routed through onItemChildClick: freeze, thaw and delete ask for confirmation,
 * post a request and reload the list on success, and a RESULT_OK from the edit screen triggers a
 * reload through onActivityResult.
 */
package com.bradevik.landlord.device.doorlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvalio.baseui.dialog.BltInputDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.doorlock.adapter.SmartDoorPasswordListAdapter;
import com.bradevik.landlord.entity.resp.PasswordListResp;
import com.bradevik.landlord.entity.resp.RootPasswordResp;

import app.callback.LoadingObserver;

import androidx.annotation.Nullable;

import kotlin.Unit;

public class SmartDoorLockPasswordListActivity extends BltBaseActivity {

    /**
     * Request code passed to the edit screen; onActivityResult reloads the list only when a result
     * comes back with this code and RESULT_OK.
     */
    private static final int requestCode = 0;
    public BltToolbar toolbar;
    public TextView addressView;
    public RecyclerView passwordRecyclerView;
    public View containerView;
    /**
     * Created once per activity and attached to the RecyclerView in onCreate; its row buttons
     * report clicks back through onItemChildClick.
     */
    private final SmartDoorPasswordListAdapter passwordAdapter = new SmartDoorPasswordListAdapter();
    /**
     * Filled from the "house_id" extra that launch writes; it is sent with every request except
     * the admin password reset.
     */
    @Arg("house_id")
    public String houseId;
    @Arg("device_id")
    public String deviceId;
    @Arg("room_detail")
    public String detailAddress;
    private PasswordListResp passwordListResp;

    public static void launch(Context context, String houseId, String deviceId, String address) {
        Intent intent = new Intent(context, SmartDoorLockPasswordListActivity.class);
        intent.putExtra("house_id", houseId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("room_detail", address);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SmartDoorLockPasswordListActivity.requestCode && resultCode == Activity.RESULT_OK) {
            loadPasswordList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_door_lock_password_list);
        // Must follow setContentView, because the binding looks up the toolbar, address label,
        // list and container in the inflated layout and throws if a required view is missing.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        // The loading component shows load and error states over containerView; its retry action
        // calls onRetry, which reloads the list.
        mLoadingStatusComponent.bindContentView(containerView, this::onRetry);

        passwordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        passwordAdapter.bindToRecyclerView(passwordRecyclerView);
        passwordAdapter.setOnItemChildClickListener(this::onItemChildClick);
        loadPasswordList();
    }

    /**
     * Returns Unit.INSTANCE because the retry callback is typed as a Kotlin function that returns
     * Unit.
     */
    private Unit onRetry() {
        loadPasswordList();
        return Unit.INSTANCE;
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row is read before the switch even though the admin-password case does not use it;
        // the dialog lambdas capture it, so their requests target that row's password id.
        PasswordListResp.PwdListResp item = passwordAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.bltTvLookPassword:
                showAdminPassword();
                break;
            case R.id.bltTvChangeValidTime:
                // Started with requestCode so that a RESULT_OK from the edit screen reloads the
                // list in onActivityResult.
                SmartDoorLockCreateOrEditPasswordActivity.startEdit(this, requestCode, deviceId, item, detailAddress, item.getBrandType());
                break;
            case R.id.bltTvResetPassword:
                showResetAdminPasswordDialog(item);
                break;
            case R.id.bltTvThawPassword:
                // Thaw, freeze and delete follow one pattern: the confirm button sends the request
                // and then dismisses the dialog, while cancel only dismisses.
                new AlterDialogBuilder(this)
                        .setTitle(getString(R.string.tips))
                        .setMessage("您确认解冻这条密码吗？")
                        .setPositiveButton(R.string.confirm, (alterDialogFragment, i) -> {
                            thawPassword(item.getPswId());
                            alterDialogFragment.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (alterDialogFragment, i) -> alterDialogFragment.dismiss()).show(getSupportFragmentManager());
                break;
            case R.id.bltTvFrozenPassword:
                new AlterDialogBuilder(this)
                        .setTitle(getString(R.string.tips))
                        .setMessage("您确认冻结这条密码吗？")
                        .setPositiveButton(R.string.confirm, (alterDialogFragment, i) -> {
                            freezePassword(item.getPswId());
                            alterDialogFragment.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (alterDialogFragment, i) -> alterDialogFragment.dismiss()).show(getSupportFragmentManager());
                break;
            case R.id.bltTvDeletePassword:
                new AlterDialogBuilder(this)
                        .setTitle(getString(R.string.tips))
                        .setMessage("您确认删除这条密码吗？")
                        .setPositiveButton(R.string.confirm, (alterDialogFragment, i) -> {
                            deletePassword(item.getPswId());
                            alterDialogFragment.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (alterDialogFragment, i) -> alterDialogFragment.dismiss()).show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * 重置管理员密码
     */
    private void showResetAdminPasswordDialog(PasswordListResp.PwdListResp resp) {

        BltInputDialog inputFragment = new BltInputDialog();
        inputFragment.setTitle("重置管理员密码");
        inputFragment.setButtonCount(2);

        final String message;
        // Equal bounds give a fixed-length prompt, e.g. min 6 and max 6 asks for exactly 6 digits;
        // otherwise the prompt names both bounds, e.g. 6 to 8.
        if (resp.getPasswordLengthMin() == resp.getPasswordLengthMax()) {
            message = String.format("请输入%s位数的数字密码", resp.getPasswordLengthMin());
        } else {
            message = String.format("请输入%s位-%s位数的数字密码", resp.getPasswordLengthMin(), resp.getPasswordLengthMax());
        }
        inputFragment.setMessage(message);
        // Restricts the keyboard to digits and masks them; the code below checks only the length.
        inputFragment.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputFragment.setOnButtonClickListener((bltBaseDialog, which) -> {
            // Button 0 is treated as confirm; any other button just dismisses the dialog.
            if (which == 0) {
                String content = inputFragment.getInputContent().toString();
                // Out-of-range input shows the prompt as a toast and returns before dismissSafely,
                // so the dialog stays open. For example, 5 digits with a min of 6 keeps it up,
                // while 7 digits with a 6 to 8 range goes on to resetAdminPassword.
                if (content.length() < resp.getPasswordLengthMin() || content.length() > resp.getPasswordLengthMax()) {
                    ToastUtils.showText(message);
                    return;
                }
                resetAdminPassword(content);
            }
            bltBaseDialog.dismissSafely();
        });
        inputFragment.showInManager(getSupportFragmentManager());
    }

    private void thawPassword(String pswId) {
        // Posts the same endpoint as freezePassword with is_freeze 2 instead of 1, then reloads
        // the list so the row shows its new state.
        new BltRequest.RequestStarter(this)
                .post("Lock/saveLockPassFrozenType")
                .addParam("house_id", houseId)
                .addParam("door_lock_id", deviceId)
                .addParam("psw_id", pswId)
                .addIntParam("is_freeze", 2)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String t) {
                        loadPasswordList();
                    }
                });
    }

    private void deletePassword(String pswId) {
        // The response body is not used; success only triggers a reload.
        new BltRequest.RequestStarter(this)
                .post("Lock/deleteLockPass")
                .addParam("house_id", houseId)
                .addParam("door_lock_id", deviceId)
                .addParam("psw_id", pswId)
                .build()
                .execute(new LoadingObserver<RootPasswordResp>(this) {
                    @Override
                    public void onResultOk(RootPasswordResp t) {
                        loadPasswordList();
                    }
                });
    }

    /**
     * 冻结密码
     */
    private void freezePassword(String pswId) {
        new BltRequest.RequestStarter(this)
                .post("Lock/saveLockPassFrozenType")
                .addParam("house_id", houseId)
                .addParam("door_lock_id", deviceId)
                .addParam("psw_id", pswId)
                .addIntParam("is_freeze", 1)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String t) {
                        loadPasswordList();
                    }
                });
    }

    /**
     * 加载密码列表
     */
    private void loadPasswordList() {
        // Uses LoadingHttpObserver on mLoadingStatusComponent rather than a LoadingObserver, so
        // the container shows loading, error and retry states; the base observer's onResultOk runs
        // before the list is filled.
        new BltRequest.RequestStarter(this)
                .post("Lock/getLockPassList")
                .addParam("house_id", houseId)
                .addParam("door_lock_id", deviceId)
                .build()
                .execute(new LoadingHttpObserver<PasswordListResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(PasswordListResp resp) {
                        super.onResultOk(resp);
                        passwordListResp = resp;
                        // The address label is made visible only after a successful load.
                        addressView.setVisibility(View.VISIBLE);
                        passwordAdapter.setNewData(resp.getPwdList());
                        addressView.setText(resp.getAddress());
                    }
                });
    }

    /**
     * 显示admin管理员密码
     */
    private void showAdminPassword() {
        // Fetches the admin password from the server on each tap and shows it in a dialog with a
        // single dismiss button.
        new BltRequest.RequestStarter(this)
                .post("Lock/getLockAdminPass")
                .addParam("house_id", houseId)
                .addParam("door_lock_id", deviceId)
                .build()
                .execute(new LoadingObserver<RootPasswordResp>(this) {
                    @Override
                    public void onResultOk(RootPasswordResp t) {
                        new AlterDialogBuilder(SmartDoorLockPasswordListActivity.this)
                                .setTitle("管理员密码")
                                .setMessage(t.getPsw())
                                .setNeutralButton("知道了", (alterDialogFragment, i) -> alterDialogFragment.dismiss())
                                .show(getSupportFragmentManager());
                    }
                });
    }

    private void resetAdminPassword(String pwd) {
        // Unlike the other requests this one sends no house_id; on success it only shows a toast
        // and does not reload the list.
        new BltRequest.RequestStarter(this)
                .post("Lock/resetLockAdminPass")
                .addParam("door_lock_id", deviceId)
                .addParam("new_psw", pwd)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String t) {
                        AppUtils.showToastMessage("重置管理员密码成功！");
                    }
                });
    }

}
