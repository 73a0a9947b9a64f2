/*
 * init(Context) runs the SDK's one-time start and hooks its status listener. Every later entry
 * point goes through init() to reconnect with the token saved in preferences when needed. Status
 * changes from the SDK are turned into integer codes by toCode and pushed to the registered
 * listeners.
 */
package com.bradevik.basic.utils.rongcloud;

import android.content.Context;
import android.text.TextUtils;

import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.rongcloud.interfaces.OnIMConnectedStatusChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * The app's side of the Rong Cloud IM: it starts the SDK with the key of the chosen environment,
 * connects with the user's IM token and tells listeners of the connection state as a status code
 * (CONNECTING 273, TOKEN_INCORRECT 546, CONNECTED 819, NETWORK_UNAVAILABLE 1092, DISCONNECTED 1365).
 */
public final class RongIMManager {

    public static final int STATUS_CONNECTING = 273;
    public static final int STATUS_TOKEN_INCORRECT = 546;
    public static final int STATUS_CONNECTED = 819;
    public static final int STATUS_NETWORK_UNAVAILABLE = 1092;
    public static final int STATUS_DISCONNECTED = 1365;

    private static final String APP_KEY_PRODUCT = "landlord_rc_product";
    private static final String APP_KEY_TEST = "landlord_rc_test";

    private static final RongIMManager INSTANCE = new RongIMManager();

    private final List<OnIMConnectedStatusChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set before the SDK start so the block in init(Context) runs once; init() does nothing while
     * it is false.
     */
    private boolean initialized;

    private RongIMManager() {
    }

    public static RongIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            // An environment Rc value of 0 picks the production key; any other value picks the
            // test key.
            String appKey = new AppEnvironment(context).getRc() == 0 ? APP_KEY_PRODUCT : APP_KEY_TEST;
            // The application context keeps the SDK from holding on to whichever Activity or
            // Service called first.
            RongIM.init(context.getApplicationContext(), appKey);
            RongIM.setConnectionStatusListener(this::onStatusChanged);
        }
        init();
    }

    /**
     * Connects with the saved IM token when not connected yet.
     */
    public void init() {
        if (!initialized) {
            return;
        }
        String token = AppPreferences.getImToken();
        int status = getConnectionStatus();
        // Connecting only when a token is saved and the state is neither connected nor connecting
        // keeps repeated init() calls from starting a second connection.
        if (!TextUtils.isEmpty(token) && status != STATUS_CONNECTED && status != STATUS_CONNECTING) {
            connect(token);
        }
    }

    public void connect(String token) {
        // With a null callback, the outcome is seen only through the status listener set in
        // init(Context).
        RongIM.connect(token, null);
    }

    public void disconnect() {
        RongIM.getInstance().disconnect();
    }

    public int getConnectionStatus() {
        return toCode(RongIM.getInstance().getCurrentConnectionStatus());
    }

    public void addIMConnectedChangeListener(OnIMConnectedStatusChangeListener listener) {
        // Duplicates and null are ignored; the copy-on-write list lets a listener remove itself
        // during onStatusChanged without disturbing the loop.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeIMConnectedChangeListener(OnIMConnectedStatusChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the private conversation with the user.
     */
    public void startPrivateChat(Context context, String userId, String userName) {
        // Tries to reconnect first when a token is saved and the connection is down.
        init();
        RongIM.getInstance().startPrivateChat(context, userId, userName);
    }

    public void sendRepairStatusMessage(String targetId, MessageContent statusMessage) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, statusMessage);
        // The callback ignores attach, success and error, so the caller gets no report of the
        // send.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void onStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        int code = toCode(status);
        for (OnIMConnectedStatusChangeListener listener : listeners) {
            listener.onStatusChange(code, code);
        }
    }

    private static int toCode(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        // A null status and any status not listed below both map to STATUS_DISCONNECTED.
        if (status == null) {
            return STATUS_DISCONNECTED;
        }
        switch (status) {
            case CONNECTING:
                return STATUS_CONNECTING;
            case TOKEN_INCORRECT:
                return STATUS_TOKEN_INCORRECT;
            case CONNECTED:
                return STATUS_CONNECTED;
            case NETWORK_UNAVAILABLE:
                return STATUS_NETWORK_UNAVAILABLE;
            default:
                return STATUS_DISCONNECTED;
        }
    }
}
