/*
 * Hosts a RongCloud chat screen. It reads the target id and title from saved state or intent
 * extras, titles the toolbar from cached user info, and shows a connection-status bar driven by
 * the IM manager's status callbacks. On first use it explains and requests audio and storage
 * permissions, and it keeps a preference flag that is set once a permission is granted. It also
 * installs a dialog that the chat SDK calls before its own permission requests. The observers and
 * the listener registered during setup are removed again in onDestroy, and customer-service
 * targets also get a mark-as-read request.
 */
package com.bradevik.basic.utils.rongcloud.conversation.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.basic.R;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.rongcloud.RongIMManager;
import com.bradevik.basic.utils.rongcloud.conversation.presenter.ConversationPresenter;
import com.bradevik.basic.utils.rongcloud.interfaces.OnIMConnectedStatusChangeListener;
import com.bradevik.basic.widgets.BltToolbar;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import presenter.ConversationPresenterImpl;
import response.BltResponse;

/**
 * toolbar and tvImStatus are public so that ConversationActivity_ViewBinding can assign them from
 * the layout.
 */
public class ConversationActivity extends BaseActivity<ConversationPresenter> implements ConversationView, RongUserInfoManager.UserDataObserver, OnIMConnectedStatusChangeListener {
    public BltToolbar toolbar;
    public TextView tvImStatus;
    /**
     * The conversation partner's id, which is compared against incoming user info and checked by
     * AppUtils.isCustomService.
     */
    private String targetId;
    private String title;

    /**
     * Connection status captured once in initIMStatus.
     */
    private int imStatus;

    @Override
    public ConversationPresenter createPresenter() {
        return new ConversationPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Initialises the IM manager before super.onCreate, so it is ready before the base
        // activity's creation steps run.
        RongIMManager.getInstance().init();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Registered here and removed in onDestroy, so onUserUpdate can retitle the toolbar when
        // the partner's info arrives later.
        RongUserInfoManager.getInstance().addUserDataObserver(this);

        // Routes the chat SDK's permission prompts through the dialog built in
        // initPermissionListener until onDestroy clears it.
        initPermissionListener();

        // The flag becomes true only after a granted result in onPermissionResult, so a user who
        // refused sees the rationale again on every visit.
        boolean hasRequestd = AppPreferences.getBoolean("has_request_audio");

        Log.i("tagtag", "申请权限状态：" + hasRequestd);
        if (!hasRequestd) {
            showPermissionRationale();
        }
        // Must run before initIMStatus and the user lookup below, because getUserInfo and
        // onUserUpdate both depend on targetId, which stays null until here.
        initArguments(savedInstanceState);

        initIMStatus();

        // Uses whatever user info is already cached. A null result is ignored by onUserUpdate, and
        // the registered observer can still set the title later.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        onUserUpdate(userInfo);
    }

    /**
     * Non-cancelable, so the dialog only closes through a button: accepting requests the
     * permissions, while refusing only shows a toast and leaves the preference flag unset.
     */
    private void showPermissionRationale() {
        new AlertDialog.Builder(this)
                .setTitle("权限申请说明")
                .setMessage(
                        "示例应用为了让应用能够录制音频,发送相册，" +
                                "我们需要录音权限、相册文件和存储权限。请授予这些权限，以便您能使用完整的功能。"
                )
                .setPositiveButton("同意", (dialog, which) -> {
                    onRationaleAccepted(dialog, which);
                })
                .setNegativeButton("拒绝", (dialog, which) -> onRationaleDenied(dialog, which))
                .setCancelable(false)
                .show();
    }


    @SensorsDataInstrumented
    private void onRationaleAccepted(DialogInterface dialogInterface, int i) {
        requestPermissions();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    @SensorsDataInstrumented
    private static void onRationaleDenied(DialogInterface dialogInterface, int i) {
        ToastUtils.showText("权限被拒绝，请在设置中手动开启");
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * Each result emitted by the subscription is passed to onPermissionResult; the RxPermissions
     * instance is tied to this activity.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.q(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(permission -> {
                    onPermissionResult(permission);
                });
    }

    /**
     * A grant stores the flag so the rationale is skipped on later visits. A denial that can still
     * be explained reopens the rationale, repeating until the user grants or blocks the
     * permission. A permanent denial only shows a toast.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            ToastUtils.showText("权限已授予");
            AppPreferences.putBoolean("has_request_audio", true);
        } else if (permission.shouldShowRequestPermissionRationale) {
            showPermissionRationale();
        } else {
            ToastUtils.showText("权限被永久拒绝，请在设置中手动开启");
        }
    }


    /**
     * Shows the current status at once and only then registers for changes, so the bar is correct
     * before the first callback arrives.
     */
    private void initIMStatus() {
        int currentIMStatus = RongIMManager.getInstance().getConnectionStatus();
        showStatusMessage(currentIMStatus);
        imStatus = currentIMStatus;
        RongIMManager.getInstance().addIMConnectedChangeListener(this);
    }


    /**
     * Saved state wins over intent extras, so after recreation the values written by
     * onSaveInstanceState are used. If both are null, targetId and title stay null and no toolbar
     * menu is added.
     */
    private void initArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        if (savedInstanceState != null) {
            targetId = savedInstanceState.getString("targetId");
            title = savedInstanceState.getString("title");

            // An empty title keeps the toolbar's existing title, and onUserUpdate may later
            // replace it with the user's name.
            if (!TextUtils.isEmpty(title)) {
                toolbar.setCustomTitle(title);
            }
            toolbar.addMenuText("投诉或建议");
            // Opens the common edit screen as a feedback form, passing the fixed from, hint and
            // max_size values as given.
            toolbar.setMenuClickListener(new BltToolbar.MenuClickListener() {
                @Override
                public void onMenuClick(View view, int i) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 2017);
                    bundle.putString("title", "投诉或建议");
                    bundle.putString("hint", "请具体描述您的意见或使用中碰到的问题");
                    bundle.putInt("max_size", 255);
                    Router.getInstance().navigateWithBundle("/common/edit", bundle);
                }
            });
            // Only customer-service targets trigger the server-side mark-as-read call.
            boolean isCustomService = AppUtils.isCustomService(targetId);
            if (isCustomService) {
                markAsRead(targetId);
            }
        }
    }

    /**
     * Posts send_user_id to Message/setRead. Both result callbacks are empty, so nothing on screen
     * depends on the outcome.
     */
    private void markAsRead(String sendUserId) {
        new BltRequest.RequestStarter(this)
                .setUrl("Message/setRead")
                .addParam("send_user_id", sendUserId)
                .build()
                .execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String result) {
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same keys that initArguments reads, so a recreated activity reopens the same
        // conversation.
        super.onSaveInstanceState(outState);

        outState.putString("targetId", targetId);
        outState.putString("title", title);
    }

    @Override
    public void onDestroy() {
        // Unregisters both observers so the managers stop calling into a destroyed activity. It
        // also clears the global permission listener, whose anonymous class holds this activity.
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        RongIMManager.getInstance().removeIMConnectedChangeListener(this);
        PermissionCheckUtil.setRequestPermissionListListener(null);
        super.onDestroy();
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        // Null from a cache miss is ignored, and updates for other users are skipped. For example,
        // targetId "u1" with an update for "u2" leaves the toolbar unchanged.
        if (userInfo == null) {
            return;
        }

        if (TextUtils.equals(targetId, userInfo.getUserId())) {
            toolbar.setCustomTitle(userInfo.getName());
        }
    }

    @Override
    public void onGroupUpdate(Group group) {

    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {

    }

    @Override
    public void onStatusChange(int i, int status) {
        // The first argument is ignored. Posting to the UI thread keeps tvImStatus changes on the
        // main thread whichever thread reports the change.
        runOnUiThread(() -> handleStatusChange(status));
    }

    @Override
    public void initStatusBar() {
        BltStatusBarManager mStatusBarManager = new BltStatusBarManager(this);
        mStatusBarManager.setBackgroundResource(R.drawable.bg_tool_bar);
    }

    private void handleStatusChange(int status) {
        showStatusMessage(status);
    }

    // status codes as reported by RongIMManager
    private void showStatusMessage(int status) {
        // Only 819 hides the bar, and 273, 546 and 1092 show fixed texts. Any other value, for
        // example 1365, falls to the default tap-to-reconnect text that onIMStatusViewClick acts
        // on.
        switch (status) {
            case 273:
                showImStatusText("连接中...");
                break;
            case 546:
                showImStatusText("身份信息认证失败，退出登录后重试");
                break;
            case 819:
                hideImStatus();
                break;
            case 1092:
                showImStatusText("当前网络不可用，请检查您的网络设置");
                break;
            default:
                showImStatusText("聊天服务器已断开，请点击此处重连");
                break;
        }
    }

    public void onIMStatusViewClick() {
        // Checks the live status rather than imStatus, and reconnects only on 1365 using the token
        // stored in preferences. Taps in any other status do nothing.
        if (RongIMManager.getInstance().getConnectionStatus() == 1365) {
            String token = AppPreferences.getImToken();
            RongIMManager.getInstance().connect(token);
        }
    }

    private void showImStatusText(String message) {
        tvImStatus.setVisibility(View.VISIBLE);
        tvImStatus.setText(message);
    }

    private void hideImStatus() {
        tvImStatus.setVisibility(View.GONE);
    }


    /**
     * The listener is held globally by PermissionCheckUtil. The dialog dismisses itself before
     * handing the user's choice back to the SDK through callback.
     */
    public void initPermissionListener() {
        /**
         * 设置权限请求框架的监听器。
         */
        PermissionCheckUtil.setRequestPermissionListListener(new PermissionCheckUtil.IRequestPermissionListListener() {
            /**
             * 当 SDK 需要权限时会回调此接口。
             *
             * @param context  上下文。
             * @param permissions 申请的权限。
             * @param callback 回调，如果允许则调用 {@link PermissionCheckUtil.IPermissionEventCallback#confirmed}，否则调用 {@link PermissionCheckUtil.IPermissionEventCallback#cancelled}。
             */
            @Override
            public void onRequestPermissionList(Context context, List<String> permissions, PermissionCheckUtil.IPermissionEventCallback callback) {
                // 向用户告知为什么要申请权限：

                new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                        .setMessage("向用户说明申请权限")
                        .setPositiveButton("去申请", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                callback.confirmed(); // 确认回调
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                callback.cancelled(); // 取消回调
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .show();


            }
        });
    }

    private static final int PERMISSION_REQUEST_CODE = 1;

}
