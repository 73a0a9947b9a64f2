/*
 * Holds one evaluation message and any reply to it, mapped by Gson from JSON into public String
 * fields. Even eval_score and the reply flags stay as text, so any numeric or yes/no reading
 * happens in callers. toString lists the fields from eval_house_id to reply_content in declaration
 * order, with each value in quotes.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MessageEval {

    @SerializedName("eval_house_id")
    public String eval_house_id;
    /**
     * A String, so a score must be parsed before any arithmetic or comparison by value.
     */
    @SerializedName("eval_score")
    public String eval_score;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("modify_time")
    public String modify_time;
    @SerializedName("landlord_service")
    public String landlord_service;
    @SerializedName("from_user_id")
    public String from_user_id;
    @SerializedName("house_intro")
    public String house_intro;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("time")
    public String time;
    /**
     * reply_id, reply_status, reply_content and reply_can describe the reply side as independent
     * nullable strings, and nothing here checks that they agree.
     */
    @SerializedName("reply_id")
    public String reply_id;
    @SerializedName("reply_status")
    public String reply_status;
    @SerializedName("reply_content")
    public String reply_content;
    @SerializedName("reply_can")
    public String reply_can;

    @Override
    public String toString() {
        return "MessageEval{" +
                "eval_house_id='" + eval_house_id + '\'' +
                ", eval_score='" + eval_score + '\'' +
                ", content='" + content + '\'' +
                ", create_time='" + create_time + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", landlord_service='" + landlord_service + '\'' +
                ", from_user_id='" + from_user_id + '\'' +
                ", house_intro='" + house_intro + '\'' +
                ", nickname='" + nickname + '\'' +
                ", time='" + time + '\'' +
                ", reply_id='" + reply_id + '\'' +
                ", reply_status='" + reply_status + '\'' +
                ", reply_content='" + reply_content + '\'' +
                '}';
    }
}
