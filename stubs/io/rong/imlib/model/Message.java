// Stand-in for Rong Cloud IM's io.rong.imlib.model.Message (the IM service is not rebuilt): a
// message body addressed to one conversation.
package io.rong.imlib.model;

/**
 * Holds target, body, send status and time; its three SentStatus values are fewer than the
 * library's, which adds RECEIVED and READ.
 */
public class Message {

    public enum SentStatus {
        SENDING, SENT, FAILED
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private SentStatus sentStatus = SentStatus.SENDING;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
