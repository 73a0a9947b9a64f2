/*
 * Holds one rent-payment message that Gson maps from JSON into public fields. It implements
 * ExpandableStatusFix so the expandable-text widget can store and read back an expand or collapse
 * state on each message. Every identifier, the amount and the period are kept as strings, and only
 * type is an int. The status field has no @SerializedName, so it is not tied to an annotated
 * response key and holds that UI state.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.widgets.expandabletextview.model.ExpandableStatusFix;
import com.bradevik.basic.widgets.expandabletextview.model.StatusType;

public class MessagePayRent implements ExpandableStatusFix {

    @SerializedName("id")
    public String id;
    @SerializedName("accept_user_id")
    public String accept_user_id;
    @SerializedName("lan_co_id")
    public String lan_co_id;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("contract_id")
    public String contract_id;
    @SerializedName("house_id")
    public String house_id;
    @SerializedName("send_user_id")
    public String send_user_id;
    @SerializedName("house_intro")
    public String house_intro;
    @SerializedName("pay_date")
    public String pay_date;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public int type;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("modify_time")
    public String modify_time;
    @SerializedName("message_id")
    public String message_id;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("period")
    public String period;
    /**
     * amount stays a string, so no rounding or currency parsing happens in this class.
     */
    @SerializedName("amount")
    public String amount;
    /**
     * flag_can_action and flag_text arrive as strings, so any check of whether an action is
     * allowed compares text.
     */
    @SerializedName("flag_can_action")
    public String flag_can_action;
    @SerializedName("flag_text")
    public String flag_text;

    //展开收起的状态
    private StatusType status;

    /**
     * Returns null until setStatus is first called, so users of the interface must treat null as
     * no stored state.
     */
    @Override
    public StatusType getStatus() {
        return status;
    }

    /**
     * Stores the state on this instance only, so each message object keeps its own value
     * independent of the others.
     */
    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }

    /**
     * Identifier fields are printed unquoted and the descriptive string fields quoted, which keeps
     * the two groups apart in the output.
     */
    @Override
    public String toString() {
        return "MessagePayRent{" +
                "id=" + id +
                ", accept_user_id=" + accept_user_id +
                ", lan_co_id=" + lan_co_id +
                ", user_id=" + user_id +
                ", contract_id=" + contract_id +
                ", house_id=" + house_id +
                ", send_user_id=" + send_user_id +
                ", house_intro='" + house_intro + '\'' +
                ", pay_date='" + pay_date + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", create_time='" + create_time + '\'' +
                ", modify_time='" + modify_time + '\'' +
                ", user_name='" + user_name + '\'' +
                ", period='" + period + '\'' +
                ", amount='" + amount + '\'' +
                ", flag_can_action='" + flag_can_action + '\'' +
                ", flag_text='" + flag_text + '\'' +
                '}';
    }
}
