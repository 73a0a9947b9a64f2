/*
 * Hosts the conversation list screen, with a banner for the IM connection state and a toolbar menu
 * for reaching customer service. afterCreate wires the menu, which opens a bottom sheet offering a
 * phone call or an in-app customer-service chat. It then reads the current connection status,
 * renders it and registers with ChatHelper for changes. Each status change is redrawn on the UI
 * thread, and tapping the banner reconnects with the stored token when the status is 1365. The
 * listener is removed in onDestroy.
 */
package com.bradevik.landlord.rongcloud.conversationlist.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.dialog.BottomSheetListDialogFragment;
import com.bradevik.landlord.base.receiver.ChatHelper;
import com.bradevik.landlord.rongcloud.listener.IMStatusListener;
import com.bradevik.landlord.rongcloud.conversationlist.presenter.ConversationListPresenter;
import com.bradevik.landlord.rongcloud.conversationlist.presenter.ConversationListPresenterImpl;
import com.bradevik.landlord.utils.PhoneUtils;
import com.bradevik.landlord.utils.PreferenceUtils;
import com.bradevik.landlord.widget.SimpleToolbar;

import java.util.Arrays;

public class ConversationListActivity extends BaseActivity implements IMStatusListener, ConversationListView {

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

        return R.layout.activity_conversation_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Every toolbar menu index opens the same two-option sheet.
        toolbar.setMenuClickListener((view, index) -> {
            String[] items = {"电话联系", "在线客服"};
            BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
            dialogFragment.setItems(Arrays.asList(items));
            dialogFragment.setTitle("您想怎么联系客服呢？");
            dialogFragment.show(getSupportFragmentManager());
            dialogFragment.setOnItemClickListener(((dialog, position, item) -> {
                // Position 0 is the phone option; any other position opens the in-app
                // customer-service chat.
                if (position == 0) {
                    String phoneNumber = PreferenceUtils.getCustomerServicePhone();
                    // Falls back to the built-in number when no customer-service phone is stored
                    // in preferences.
                    PhoneUtils.callPhone(ConversationListActivity.this, TextUtils.isEmpty(phoneNumber) ? "4000000000" : phoneNumber);
                } else {
                    ChatHelper.getInstance().startCustomerService(ConversationListActivity.this);
                }
                // The sheet is dismissed after either choice.
                dialog.dismiss();
            }));
        });
        initIMStatus();
    }

    @Override
    protected void onDestroy() {
        ChatHelper.getInstance().removeIMConnectedChangeListener(this);
        super.onDestroy();
    }

    protected ConversationListPresenter createPresenter() {
        return new ConversationListPresenterImpl(this);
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

    private void initIMStatus() {
        // Reads the status before registering, so the banner is correct before the first change
        // callback.
        int lastIMStatus = ChatHelper.getInstance().getConnectionStatus();
        updateIMStatus(lastIMStatus);
        ChatHelper.getInstance().addIMConnectedChangeListener(this);
    }

    private void updateIMStatus(int connectionStatus) {
        // Uses the same code-to-text mapping as the conversation screen: 819 hides the banner, and
        // any code without a case shows the reconnect prompt.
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
        // Posted to the UI thread because the update changes the banner view.
        this.runOnUiThread(() -> {
            updateIMStatus(newStatus);
        });
    }

}
