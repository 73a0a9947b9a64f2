/*
 * Hosts a chat screen that is opened from a URI, shows a banner for the IM connection state and,
 * for customer-service chats, starts the service session once the connection comes up. afterCreate
 * requests audio and storage permissions and reads the URI from the intent or the saved state. It
 * then sets the toolbar title, reads the current connection status, renders it and registers with
 * ChatHelper for changes. Status callbacks are posted to the UI thread, where they redraw the
 * banner and may call startCustomService once on the fragment with id conversation. The listener
 * is removed in onDestroy.
 */
package com.bradevik.landlord.rongcloud.conversation.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.receiver.ChatHelper;
import com.bradevik.landlord.rongcloud.listener.IMStatusListener;
import com.bradevik.landlord.rongcloud.conversation.BltConversationFragment;
import com.bradevik.landlord.rongcloud.conversation.presenter.ConversationPresenter;
import com.bradevik.landlord.rongcloud.conversation.presenter.ConversationPresenterImpl;
import com.bradevik.landlord.utils.PreferenceUtils;
import com.bradevik.landlord.widget.SimpleToolbar;

public class ConversationActivity extends BaseActivity implements IMStatusListener, ConversationView {

    private Uri uri;

    private String title;
    private String targetId;
    private boolean isCustomerService;
    /**
     * Stops the customer-service session from being started a second time after later reconnects.
     */
    private boolean customServiceStarted = false;

    /**
     * Set only in initIMStatus; the start check in onIMStatusChanged compares each new status with
     * this creation-time value.
     */
    private int lastIMStatus;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.tv_im_status)
    TextView tvImStatus;

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        //键盘弹出时调整布局，避免遮挡输入框
        immersionBar.keyboardEnable(true).init();

        //请求所需的权限，录音和读SD卡
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe();
        // Must run before initIMStatus, so isCustomerService is known before any status callback
        // can arrive.
        parseIntent(savedInstanceState);

        initIMStatus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the URI across recreation; parseIntent reads it back under the same "uri" key
        // instead of using the intent data.
        outState.putParcelable("uri", uri);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so that ChatHelper does not call back into a destroyed
        // activity.
        ChatHelper.getInstance().removeIMConnectedChangeListener(this);
        super.onDestroy();
    }

    protected ConversationPresenter createPresenter() {
        return new ConversationPresenterImpl(this, this);
    }

    @OnClick(R.id.tv_im_status)
    void onIMStatusViewClick() {
        int currentState = ChatHelper.getInstance().getConnectionStatus();
        // 状态为1365时使用保存的token重新连接
        if (currentState == 1365) {
            String token = PreferenceUtils.getIMToken();
            ChatHelper.getInstance().reconnect(token);
        }
    }

    private void parseIntent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            uri = intent.getData();
        } else {
            uri = savedInstanceState.getParcelable("uri");
        }

        // With no URI, the title, target id and customer-service flag keep their default values.
        if (uri == null) {
            return;
        }

        String path = uri.getPath();
        // A path such as /conversation/customer_service marks a customer-service chat; this is the
        // only place the flag is set to true.
        if (path != null && path.endsWith("customer_service")) {
            isCustomerService = true;
        }

        // Customer-service chats get a fixed title, and others take the query parameter; for
        // example, ?title=Home&targetId=42 gives the title Home and the target 42.
        if (isCustomerService) {
            title = "示例客服";
        } else {
            title = uri.getQueryParameter("title");
        }

        targetId = uri.getQueryParameter("targetId");

        // An empty or missing title leaves the toolbar's own title unchanged.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setCustomTitle(title);
        }
    }

    private void initIMStatus() {
        lastIMStatus = ChatHelper.getInstance().getConnectionStatus();
        updateIMStatus(lastIMStatus);
        ChatHelper.getInstance().addIMConnectedChangeListener(this);
    }

    private void updateIMStatus(int connectionStatus) {
        // Maps connection codes to banner text: 819 hides the banner, three other codes get their
        // own messages, and any other code, 1365 included, falls to the reconnect prompt that
        // onIMStatusViewClick acts on.
        switch (connectionStatus) {
            case 819: // 已连接
                hideIMStatus();
                break;
            case 273:
                showIMStatus("连接中...");
                break;
            case 1092:
                showIMStatus("当前网络不可用，请检查您的网络设置");
                break;
            case 546:
                showIMStatus("身份信息认证失败，退出登录后重试");
                break;
            default:
                showIMStatus("聊天服务器已断开，请点击此处重连");
                break;
        }
    }

    private void showIMStatus(String text) {
        tvImStatus.setVisibility(View.VISIBLE);
        tvImStatus.setText(text);
    }

    private void hideIMStatus() {
        tvImStatus.setVisibility(View.GONE);
    }

    @Override
    public void onIMStatusChanged(int oldStatus, int newStatus) {
        // The callback touches views, so the work is posted to the UI thread.
        this.runOnUiThread(() -> {
            updateIMStatus(newStatus);
            if (isCustomerService && !customServiceStarted) {
                // Starts the session only on a change into 819 when the screen opened in another
                // status; for example, opened at 273, a later 819 starts it once.
                if (lastIMStatus != 819 && newStatus == 819) {
                    // Relies on the layout holding a BltConversationFragment under the id
                    // conversation.
                    BltConversationFragment fragment = (BltConversationFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.conversation);
                    fragment.startCustomService();
                    customServiceStarted = true;
                }
            }
        });
    }
}
