/*
 * Holds one repair entry from a message list, filled by Gson from JSON. Each field is read from
 * the key named in its annotation, and every value is kept as a string. It has public fields and
 * no behaviour beyond a debug string.
 */
package com.bradevik.repair.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 消息中的维修列表数据
 */
public class MessageFix {
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("handle_type")
    public String handle_type;
    @SerializedName("house_intro")
    public String house_intro;
    @SerializedName("content")
    public String content;
    @SerializedName("repair_id")
    public String repair_id;
    @SerializedName("create_time")
    public String create_time;

    /**
     * The JSON key comes from the annotation, not the field name, so a field can be renamed
     * freely, but changing the annotation value changes which key is read.
     */
    @SerializedName("c_start_date")
    public String contractStartDate;//合同开始日期

    @SerializedName("c_end_date")
    public String contractEndDate;//合同结束日期

    @SerializedName("expected_repair_time")
    public String expectedRepairTime;//预约时间

    @Override
    public String toString() {
        return "MessageFix{" +
                "user_name='" + user_name + '\'' +
                ", handle_type='" + handle_type + '\'' +
                ", house_intro='" + house_intro + '\'' +
                ", content='" + content + '\'' +
                ", repair_id='" + repair_id + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
