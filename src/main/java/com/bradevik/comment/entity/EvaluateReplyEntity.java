/*
 * Gson model for a reply result whose only field is the reply id, read from the reply_id key.
 */
package com.bradevik.comment.entity;

import com.google.gson.annotations.SerializedName;

public class EvaluateReplyEntity {

    @SerializedName("reply_id")
    private String mReplyId;

    public String getReplyId() {
        return mReplyId;
    }

    public void setReplyId(String replyId) {
        mReplyId = replyId;
    }
}
