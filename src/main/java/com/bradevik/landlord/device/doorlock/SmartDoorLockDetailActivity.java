/*
 * Shows the door-lock detail for one house and starts the lock's actions from it. onCreate binds
 * views, sets up the room tab strip and the info list, then calls loadDetail, which posts houseId
 * to the server; the response sets doorLockId and brandType, and bindDetail fills the address,
 * tabs and info and shows or hides each action button. Clicks arrive in onViewClicked, which opens
 * other screens or starts flows kept in this class. These are a temporary-password dialog that can
 * copy the password, pick a contact's number and send it, and a Bluetooth unlock that first
 * fetches a key. Choosing another room tab replaces houseId and reloads, so every action uses the
 * fields set by the last successful load.
 */
package com.bradevik.landlord.device.doorlock;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.callback.LoadingObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.dialog.BltBottomChoiceDialog;
import com.elvalio.baseui.toast.ToastUtils;
import com.elvalio.permissions.ApplyPermissionManager;
import com.elvalio.permissions.PermissionRequest2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DialogUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.doorlock.adapter.SmartDoorLockInfoAdapter;
import com.bradevik.landlord.device.doorlock.adapter.SmartDoorLockTabsAdapter;
import com.bradevik.landlord.device.meter.view.LockConfigActivity;
import com.bradevik.landlord.entity.BluetoothKeyInfo;
import com.bradevik.landlord.entity.resp.CreatePasswordResp;
import com.bradevik.landlord.entity.resp.DoorLockDetailResp;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 智能门锁详情
 */
@Route(path = "/deviceModule/doorLockDetail")
public class SmartDoorLockDetailActivity extends BltBaseActivity {
    /**
     * The view fields are public so ButterKnife.bind in onCreate can assign them; they stay null
     * until that call.
     */
    public BltToolbar toolbar;
    public TextView tvDeviceAddress;
    public RecyclerView tabsRecyclerView;
    public RecyclerView infoRecyclerView;
    public BltTextView bltTvCreatePassword;
    public BltTextView bltTvCreateTmpPassword;
    public BltTextView bltTvManagePassword;
    public BltTextView bltTvCreateKey;
    public BltTextView bltTvOpenByBluetooth;
    public BltTextView bltTvOpenRecord;
    public BltTextView bltTvConfigLock;
    public BltTextView bltTvOperateRecord;
    public LinearLayout contentLayout;
    /**
     * 楼栋tab的adapter
     */
    private final SmartDoorLockTabsAdapter tabsAdapter = new SmartDoorLockTabsAdapter();

    /**
     * 门锁介绍列表adapter
     */
    private final SmartDoorLockInfoAdapter infoAdapter = new SmartDoorLockInfoAdapter();

    /**
     * 门锁的设备id
     */
    private String doorLockId;

    /**
     * Sent as house_id with the detail, temporary-password and send requests. onRoomItemClick
     * replaces it with the chosen tab's id, so later actions work on the room last selected.
     */
    @Arg("house_id")
    public String houseId;

    @Arg("room_detail")
    public String roomDetail;

    /**
     * loadDetail sets it to "0" when empty; whatever value it holds is sent again on every reload,
     * including reloads caused by switching tabs.
     */
    @Arg("is_from_notify")
    public String isFromNotify;

    /**
     * 品牌型号
     */
    private int brandType;

    /**
     * 对应房间的设备制造商id
     */
    private String deviceMaker;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Called before super.onCreate and setContentView, so the library is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_smart_door_lock_detail);
        // Binding must follow setContentView because it searches the inflated layout; initViews
        // uses the bound fields right after.
        ButterKnife.bind(this);
        initViews();
        // First detail load. Until it succeeds doorLockId is null, which fetchKeyAndUnlock and the
        // config button check before acting.
        loadDetail();
    }


    private void initViews() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        // The loading-status component wraps contentLayout and calls reload when the user retries.
        mLoadingStatusComponent.attach(contentLayout, this::reload);
        tabsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabsAdapter.bindToRecyclerView(tabsRecyclerView);
        // Gives the horizontal tab strip 17dp outer margins and 8dp between neighbouring tabs (4dp
        // on each side). With three tabs, position 0 gets left 17 and right 4, position 1 gets 4
        // and 4, and position 2 gets 4 and 17; a single tab gets 17 on both sides.
        tabsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.left = AppUtils.dp2px(view.getContext(), 17.0F);
                } else {
                    outRect.left = AppUtils.dp2px(view.getContext(), 4.0F);
                }
                if (childAdapterPosition == tabsAdapter.getItemCount() - 1) {
                    outRect.right = AppUtils.dp2px(view.getContext(), 17.0F);
                } else {
                    outRect.right = AppUtils.dp2px(view.getContext(), 4.0F);
                }
            }
        });
        // Tab clicks go to onRoomItemClick, which reloads the whole screen for the chosen house.
        tabsAdapter.setOnItemClickListener(this::onRoomItemClick);
        // The info list's own vertical scrolling is turned off, so it never scrolls by itself.
        infoRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        infoAdapter.bindToRecyclerView(infoRecyclerView);
    }

    /**
     * Returns Unit because it is handed to the loading-status component as a Kotlin function; it
     * repeats loadDetail with the current houseId.
     */
    private Unit reload() {
        loadDetail();
        return Unit.INSTANCE;
    }

    //异步请求信息
    private void loadDetail() {
        if (TextUtils.isEmpty(isFromNotify)) {
            //如果不是从通知过来的给默认值为0
            isFromNotify = "0";
        }
        new BltRequest.RequestStarter(this)
                .post("Lock/getLockDetail")
                .addParam("house_id", houseId)
                .addParam("is_from_notify", isFromNotify)
                .build()
                .execute(new LoadingHttpObserver<DoorLockDetailResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(DoorLockDetailResp resp) {
                        super.onResultOk(resp);
                        // doorLockId and brandType are stored before bindDetail, so the action
                        // buttons it reveals act on the newly loaded lock.
                        doorLockId = resp.getDeviceId();
                        brandType = resp.getBrandType();
                        bindDetail(resp);
                    }
                });
    }

    private void createTmpPassword() {
        // Asks the server for a password with psw_type 3 for the current house and lock; a
        // successful response goes straight to showTempPasswordDialog.
        new BltRequest.RequestStarter(this).post("Lock/addLockPass")
                .addParam("house_id", houseId)
                .addParam("door_lock_id", doorLockId)
                .addIntParam("psw_type", 3)
                .build()
                .execute(new LoadingObserver<CreatePasswordResp>(this) {
                    @Override
                    public void onResultOk(CreatePasswordResp createPasswordResp) {
                        showTempPasswordDialog(createPasswordResp);
                    }
                });
    }

    /**
     * 展示临时密码对话框
     *
     * @param createPasswordResp bean
     */
    private void showTempPasswordDialog(@Nullable CreatePasswordResp createPasswordResp) {
        // A null response shows no dialog.
        if (createPasswordResp == null) {
            return;
        }
        // The dialog holds the password title, the validity line, a phone field, and copy,
        // pick-contact and send buttons.
        Dialog dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.dialog_temp_psw);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        TextView content = dialog.findViewById(R.id.tv_content);
        // Kept in a field rather than a local so that onActivityResult can write the picked number
        // into this dialog's input after the contact picker returns.
        etPhoneNumber = dialog.findViewById(R.id.et_phone_number);
        ImageView btnChoose = dialog.findViewById(R.id.iv_address_list);
        TextView btnCopy = dialog.findViewById(R.id.tv_copy);
        TextView btnSend = dialog.findViewById(R.id.tv_send);
        //标题
        title.setText(String.format("临时密码：%s", createPasswordResp.getPswContent()));
        //有效期
        content.setText(String.format("有效期至：%s", createPasswordResp.getValidTime()));
        // Copying dismisses the dialog even when no clipboard manager is available; in that case
        // nothing is copied and no toast appears.
        btnCopy.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                PrivacyProxyCall.Proxy.setPrimaryClip(manager,
                        ClipData.newPlainText(null, createPasswordResp.getPswContent()));
                AppUtils.showToastMessage("密码已复制到剪贴板");
            }
            dialog.dismiss();
        });
        // Only requests READ_CONTACTS here; the contact picker itself is opened by pickContact.
        btnChoose.setOnClickListener(view -> ApplyPermissionManager.requestPermissions(this,
                new String[]{Manifest.permission.READ_CONTACTS}));
        // An empty or whitespace-only number shows a warning and leaves the dialog open; otherwise
        // the dialog closes and the trimmed number is sent.
        btnSend.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                ToastUtils.showWarning("请输入联系人电话");
                return;
            }
            dialog.dismiss();
            sendPassword(etPhoneNumber.getText().toString().trim());
        });
    }

    /**
     * 选择通讯录成功后，展示的电话号码的EditText对象
     */
    private EditText etPhoneNumber;

    /**
     * Starts the system contact picker with request code 0, the code onActivityResult checks.
     */
    @PermissionRequest2
    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 0. Nothing happens when no data is returned or before a
        // temporary-password dialog has set etPhoneNumber, and a contact without a number leaves
        // the field unchanged.
        if (requestCode == 0) {
            if (null != data && etPhoneNumber != null) {
                String[] info = readContact(data.getData());
                if (info == null || info[1] == null) {
                    return;
                }
                // Dashes and spaces are stripped, so "138-0013 8000" becomes "13800138000"; the
                // cursor is then moved to the end of the text.
                info[1] = info[1].replaceAll("-", "");
                info[1] = info[1].replaceAll(" ", "");
                etPhoneNumber.setText(info[1]);
                etPhoneNumber.setSelection(etPhoneNumber.getText().length());
            }
        }
    }

    /**
     * Returns an array of {name, number}. The number stays null when the contact has no phone
     * entry. Returns null when the query yields no cursor or no row.
     */
    private String[] readContact(Uri uri) {
        // Index 0 receives the display name and index 1 the first phone number found.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = PrivacyProxyResolver.Proxy.query(cr, uri, null, null, null, null);
        if (cursor != null) {
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = PrivacyProxyResolver.Proxy.query(cr, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phone != null) {
                // Only the first phone row is read when a contact has several numbers.
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            // Each path that opens a cursor closes it before returning.
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Sends the current lock's password to the given mobile number. The request carries doorLockId
     * as house_lock_id, and the number is trimmed once more.
     */
    private void sendPassword(String mobile) {
        new BltRequest.RequestStarter(this)
                .post("Lock/sendPassword")
                .addParam("house_lock_id", doorLockId)
                .addParam("house_id", houseId)
                .addParam("mobile", mobile.trim())
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        ToastUtils.showSuccess("密码发送成功");
                    }
                });
    }

    /**
     * 绑定详情
     *
     * @param detailResp 详情
     */
    private void bindDetail(DoorLockDetailResp detailResp) {
        // A null response leaves the screen as it was.
        if (detailResp == null) {
            return;
        }
        // deviceMaker later decides in onViewClicked whether managing passwords offers a
        // password/key choice.
        deviceMaker = detailResp.getDeviceMaker();
        //绑定地址
        tvDeviceAddress.setText(detailResp.getAddress());
        //绑定房间tab信息
        tabsAdapter.setNewData(detailResp.getRoomList());
        //绑定门锁信息信息
        infoAdapter.setNewData(detailResp.getInfo());
        // Each action button is shown only when its flag is exactly 1. Flags read as strings are
        // compared with "1".equals, so a null string hides the button.
        bltTvCreatePassword.setVisibility(detailResp.getCanCreatePsw() == 1 ? View.VISIBLE : View.GONE);
        bltTvCreateTmpPassword.setVisibility(detailResp.getCanCreateTmpPsw() == 1 ? View.VISIBLE : View.GONE);
        bltTvManagePassword.setVisibility(detailResp.getCanManagePsw() == 1 ? View.VISIBLE : View.GONE);
        bltTvCreateKey.setVisibility("1".equals(detailResp.getCanCreateBluetoothKey()) ? View.VISIBLE : View.GONE);
        bltTvOpenByBluetooth.setVisibility("1".equals(detailResp.getCanBluetoothOpenDoor()) ? View.VISIBLE : View.GONE);
        bltTvOpenRecord.setVisibility("1".equals(detailResp.getCanSeeOpenDoorRecord()) ? View.VISIBLE : View.GONE);
        bltTvConfigLock.setVisibility(detailResp.getCanDoorConfiguration() == 1 ? View.VISIBLE : View.GONE);
        bltTvOperateRecord.setVisibility(detailResp.getCanLookOperationRecords() == 1 ? View.VISIBLE : View.GONE);
    }

    public static void start(@Nullable Context mContext, @Nullable String houseId, @Nullable String roomDetail, @Nullable String isFromNotify) {
        Intent intent = new Intent(mContext, SmartDoorLockDetailActivity.class);
        intent.putExtra("house_id", houseId);
        intent.putExtra("room_detail", roomDetail);
        intent.putExtra("is_from_notify", isFromNotify);
        mContext.startActivity(intent);
    }

    /**
     * 蓝牙开锁
     *
     * @param bean 蓝牙钥匙信息对象
     */
    private void openDoorWithKey(@Nullable BluetoothKeyInfo bean) {
        // A null key shows a failure toast and stops before Bluetooth is touched.
        if (bean == null) {
            AppUtils.showToast(this, "获取钥匙失败");
            return;
        }
        // Only issues a BLE enable request when BLE is off; this method then goes on to
        // controlLock without waiting for it.
        ensureBluetoothEnabled();
        Dialog loadingDialog = DialogUtils.createLoadingDialogWithText(this, "开锁中...");
        loadingDialog.show();
        // The loading dialog shown above is dismissed in both the success and failure callbacks;
        // the failure toast adds the lock SDK's error description.
        TTLockClient.getDefault().controlLock(3, bean.getLockData(), bean.getLockMac(), new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(int lockAction, int battery, int uniqueId) {
                loadingDialog.dismiss();
                AppUtils.showToast(SmartDoorLockDetailActivity.this, "开锁成功");
            }

            @Override
            public void onFail(LockError lockError) {
                loadingDialog.dismiss();
                AppUtils.showToast(SmartDoorLockDetailActivity.this, "开锁失败：" + lockError.getDescription());
            }
        });
    }

    /**
     * 获取钥匙响应后使用钥匙开锁
     */
    private void fetchKeyAndUnlock() {
        // Does nothing until a detail load has set a valid doorLockId.
        if (!AppUtils.isStringValid(doorLockId)) {
            return;
        }
        new BltRequest.RequestStarter(this)
                .post("Lock/getKey")
                .addParam("house_lock_id", doorLockId)
                .build()
                .execute(new LoadingObserver<BluetoothKeyInfo>(this) {
                    @Override
                    public void onResultOk(BluetoothKeyInfo bean) {
                        ToastUtils.showSuccess("获取钥匙成功");
                        openDoorWithKey(bean);
                    }
                });
    }

    /**
     * 楼栋被选中
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    private void onRoomItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a missing item, or on the tab already marked selected (isSelect 1), is ignored,
        // so the same room is not reloaded.
        DoorLockDetailResp.RoomListResp roomListResp = tabsAdapter.getItem(position);
        if (roomListResp == null || roomListResp.getIsSelect() == 1) {
            return;
        }

        // houseId is switched before loadDetail, so the request and every later action target the
        // chosen room. The new response rebinds the tabs, including which one is selected.
        houseId = roomListResp.getHouseId();
        loadDetail();
    }

    /**
     * 显示密码管理选择对话框
     */
    private void showPasswordManagerDialog() {
        // Item order fixes the positions handled in onManageChoice: 0 is the password entry and 1
        // the key entry.
        List<String> list = new ArrayList<>();
        list.add("密码");
        list.add("钥匙");
        BltBottomChoiceDialog dialog = new BltBottomChoiceDialog();
        dialog.setItems(list);
        dialog.setOnSectionClickListener(this::onManageChoice);
        dialog.show(getSupportFragmentManager(), "PasswordManagerDialog");
    }

    /**
     * Opens the password list for position 0 and the key manager for position 1; the dialog is
     * dismissed whichever position was chosen.
     */
    private void onManageChoice(BltBottomChoiceDialog dialog, int position) {
        if (position == 0) {
            SmartDoorLockPasswordListActivity.launch(this, houseId, doorLockId, roomDetail);
        } else if (position == 1) {
            SmartDoorKeyManagerActivity.start(this, houseId, doorLockId, roomDetail);
        }
        dialog.dismiss();
    }

    /**
     * Dispatches by view id. Only the config button checks doorLockId first; the other actions
     * pass it on as it stands, which is null before the first successful load.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bltTvCreatePassword:
                SmartDoorLockCreateOrEditPasswordActivity.startCreate(this, doorLockId, roomDetail, brandType);
                break;
            case R.id.bltTvCreateTmpPassword:
                createTmpPassword();
                break;
            case R.id.bltTvManagePassword:
                // Maker "2" gets a choice between password and key management; every other maker
                // goes straight to the password list.
                if ("2".equals(deviceMaker)) {
                    showPasswordManagerDialog();
                } else {
                    SmartDoorLockPasswordListActivity.launch(this, houseId, doorLockId, roomDetail);
                }
                break;
            case R.id.bltTvCreateKey:
                startActivity(new Intent(this, LockSendKeyActivity.class).putExtra("house_lock_id"
                        , doorLockId));
                break;
            case R.id.bltTvOPenByBluetooth:
                fetchKeyAndUnlock();
                break;
            case R.id.bltTvOpenRecord:
                OpenDoorRecordActivity.launch(this, doorLockId);
                break;
            case R.id.bltTvConfigLock:
                if (AppUtils.isStringValid(doorLockId)) {
                    LockConfigActivity.launch(this, doorLockId);
                }
                break;
            case R.id.bltTvOperateRecord:
                LockOperatorRecordActivity.launch(this, doorLockId);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the lock SDK to enable Bluetooth only when BLE is reported off; nothing happens when it
     * is already on.
     */
    public void ensureBluetoothEnabled() {
        if (!TTLockClient.getDefault().isBLEEnabled(this)) {
            TTLockClient.getDefault().requestBleEnable(this);
        }
    }
}
