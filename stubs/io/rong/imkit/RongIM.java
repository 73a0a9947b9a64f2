// Stand-in for Rong Cloud IM's io.rong.imkit.RongIM (the IM service is not rebuilt). Nothing goes
// to a server: connecting reports a plain state (connected for a token, token incorrect for none),
// a message sent while connected is stored in its local conversation and handed back through the
// callbacks, and the conversation calls work on that local list.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
    private RongIMClient.ConnectionStatusListener statusListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongContext.init(context);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        INSTANCE.changeStatus(ConnectionStatus.CONNECTING);
        if (TextUtils.isEmpty(token)) {
            INSTANCE.changeStatus(ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        INSTANCE.changeStatus(ConnectionStatus.CONNECTED);
        if (callback != null) {
            // no server says whose token this is, so no user id comes back
            callback.onSuccess("");
        }
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    public void disconnect() {
        changeStatus(ConnectionStatus.DISCONNECTED);
    }

    private void changeStatus(ConnectionStatus status) {
        connectionStatus = status;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    /**
     * Hands the message back through the callback: stored in its conversation and reported sent
     * while connected, reported failed otherwise.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            callback.onAttached(message);
        }
        if (connectionStatus != ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(System.currentTimeMillis());
        conversation(message.getConversationType(), message.getTargetId()).setLatestMessage(message.getContent());
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * Opens the app's conversation screen for the target: a view intent on the kit's
     * rong://package/conversation/private address, with the target id and title as extras too.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        conversation(Conversation.ConversationType.PRIVATE, targetId);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                     RongIMClient.ResultCallback callback) {
        conversation(type, targetId).setTop(top);
        if (callback != null) {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback callback) {
        boolean removed = conversations.remove(key(type, targetId)) != null;
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback callback) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
        if (callback != null) {
            callback.onSuccess(conversation != null);
        }
    }

    /**
     * The local conversations of the given types (all of them when none is given), top ones first.
     */
    public void getConversationList(RongIMClient.ResultCallback callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> Boolean.compare(b.isTop(), a.isTop()));
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationLongClick(Context context, View view, UIConversation conversation);
    }
}
