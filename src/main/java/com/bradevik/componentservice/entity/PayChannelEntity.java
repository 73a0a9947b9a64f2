/*
 * Plain holder for one payment channel as the server describes it. It carries no annotations, so
 * its snake_case field names double as the keys for any name-based JSON mapping. Every value,
 * including flags and timestamps, is kept as a String.
 */
package com.bradevik.componentservice.entity;

/**
 * 支付渠道
 */
public class PayChannelEntity {

    /**
     * id // 付款渠道
     * channel_name // 渠道名称
     * icon // 渠道图标
     * is_default // 是否默认选中
     * memo // 说明
     * valid_status // 是否生效(1:是；0:否)
     * create_time // 创建时间
     * modify_time // 修改时间
     */
    private String id;
    private String channel_name;
    private String icon;
    /**
     * is_default and valid_status are text, so checks must compare strings, for example "1" rather
     * than the number 1, following the valid_status convention noted above.
     */
    private String is_default;
    private String memo;
    private String valid_status;
    private String create_time;
    private String modify_time;
    /**
     * Not listed in the field notes above. Like the other flags it is stored as a String, and this
     * class gives it no interpretation.
     */
    private String able_auto_refund;

    public String getAble_auto_refund() {
        return able_auto_refund;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getMemo() {
        return memo;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getValid_status() {
        return valid_status;
    }

    public void setAble_auto_refund(String able_auto_refund) {
        this.able_auto_refund = able_auto_refund;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setValid_status(String valid_status) {
        this.valid_status = valid_status;
    }
}
