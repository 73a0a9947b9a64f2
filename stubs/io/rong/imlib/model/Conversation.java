// Stand-in for Rong Cloud IM's io.rong.imlib.model.Conversation (the IM service is not rebuilt):
// one conversation kept locally by the RongIM stand-in.
package io.rong.imlib.model;

/**
 * Plain holder of one local conversation; its four ConversationType values are fewer than the
 * library's, which also has CHATROOM and DISCUSSION.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM, CUSTOMER_SERVICE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private boolean top;
    private int unreadMessageCount;
    private MessageContent latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
