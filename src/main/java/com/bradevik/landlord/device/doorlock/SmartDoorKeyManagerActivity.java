/*
 * Shows the keys of one smart door lock in a list and lets the user delete a key or open the
 * screen that edits its valid time. The house id, device id and address arrive as intent extras
 * under the keys that start writes. The house id and device id are sent as request parameters, and
 * the address is passed on to the edit screen. Every change goes to the server and is followed by
 * a fresh call to loadKeyList, which replaces all of the adapter data instead of patching it. The
 * loading status component's retry path leads into the same method.
 */
package com.bradevik.landlord.device.doorlock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LoadingObserver;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.doorlock.adapter.SmartDoorKeyListAdapter;
import com.bradevik.landlord.entity.resp.KeyListResp;
import com.bradevik.landlord.entity.resp.RootPasswordResp;

import kotlin.Unit;

public class SmartDoorKeyManagerActivity extends BltBaseActivity {

    /**
     * 所属房源
     */
    @Arg("house_id")
    public String houseId;

    /**
     * 设备ID
     */
    @Arg("device_id")
    public String deviceId;

    /**
     * 房源地址
     */
    @Arg("room_detail")
    public String detailAddress;

    /**
     * Request code passed to SmartDoorLockEditKeyActivity; onActivityResult reloads the list only
     * when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0;

    public TextView addressView;

    private final SmartDoorKeyListAdapter adapter = new SmartDoorKeyListAdapter();

    public RecyclerView passwordList;

    public View containerView;

    /**
     * 打开门锁钥匙管理页面
     * @param context
     * @param houseId 房源ID
     * @param deviceId 设备ID
     * @param detailAddress 地址详情
     */
    public static void start(Context context, String houseId, String deviceId, String detailAddress) {
        // The extra keys must match the @Arg names above and the keys the bundle injector reads,
        // or the fields stay null.
        Intent intent = new Intent(context, SmartDoorKeyManagerActivity.class);
        intent.putExtra("house_id", houseId);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("room_detail", detailAddress);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so that it is in place before the layout
        // is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_door_key_manager);
        // Binding must follow setContentView; addressView, passwordList and containerView are null
        // until this call.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        // The retry callback reloads the key list when the loading status component asks for it.
        mLoadingStatusComponent.bindContentView(containerView, this::retryLoadKeyList);
        passwordList.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(passwordList);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        loadKeyList();
    }

    /**
     * 发起删除指定钥匙
     * @param keyId 钥匙ID
     */
    private void deleteKey(String keyId) {
        // deviceId is sent as "door_lock_id". On success the list is fetched again rather than the
        // row being removed locally.
        new BltRequest.RequestStarter(this).post("Lock/deleteKey").param("house_id", houseId).param("door_lock_id", deviceId).param("key_id", keyId).build()
                .execute(new LoadingObserver<RootPasswordResp>(this) {
                    @Override
                    public void onResultOk(RootPasswordResp rootPasswordResp) {
                        loadKeyList();
                    }
                });
    }

    /**
     * 加载钥匙列表
     * */
    private void loadKeyList() {
        new BltRequest.RequestStarter(this).post("Lock/getKeyList").param("house_id", houseId).param("door_lock_id", deviceId).build()
                .execute(new LoadingHttpObserver<KeyListResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(KeyListResp keyListResp) {
                        super.onResultOk(keyListResp);
                        // The address view is shown only after a successful load, and its text
                        // comes from the response rather than from detailAddress.
                        SmartDoorKeyManagerActivity.this.addressView.setVisibility(View.VISIBLE);
                        // setNewData replaces the whole list, so a reload after an edit or delete
                        // leaves no stale rows.
                        adapter.setNewData(keyListResp.getPwdList());
                        SmartDoorKeyManagerActivity.this.addressView.setText(keyListResp.getAddress());
                    }
                });
    }

    /**
     * Returns Unit.INSTANCE to fit the Unit-returning callback type that bindContentView takes.
     */
    private Unit retryLoadKeyList() {
        loadKeyList();
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            loadKeyList();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter at the clicked row's position.
        KeyListResp.KeyResp keyResp = this.adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.bltTvChangeValidTime) {
            SmartDoorLockEditKeyActivity.start(this, REQUEST_CODE, deviceId, keyResp, detailAddress);
        } else if (viewId == R.id.bltTvDeleteKey) {
            // Deletion waits for the confirm button; cancel only dismisses the dialog.
            new AlterDialogBuilder(this).setTitle(getString(R.string.tips)).setMessage("您确认删除这条钥匙吗？").setPositiveButton(R.string.confirm, (fragment, which) -> onDeleteConfirmed(keyResp, fragment, which)).setNegativeButton(R.string.cancel, (fragment, which) -> onDeleteCancelled(fragment, which)).show(getSupportFragmentManager());
        }
    }

    private void onDeleteConfirmed(KeyListResp.KeyResp keyResp, AlterDialogFragment fragment, int which) {
        // The request is sent before the dialog is dismissed, and the list refresh happens later
        // in the request's success callback.
        deleteKey(keyResp.getKeyId());
        fragment.dismiss();
    }

    private static void onDeleteCancelled(AlterDialogFragment fragment, int which) {
        fragment.dismiss();
    }
}
