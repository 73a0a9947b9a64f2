/*
 * Gson model of the payment channel choice. The outer object carries one PayChannelListItemResp
 * per channel in list, plus an int read through getShowNo. Each item describes a channel for
 * display and selection, keyed by a string id, with an int default flag and free-text fields.
 * Everything stays as the server sent it: nothing here validates, orders the list or picks the
 * default channel, so callers decide by reading the getters.
 */
package com.bradevik.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayChannelResp {

    @SerializedName("list")
    private List<PayChannelListItemResp> list;

    @SerializedName("show_no")
    private int showNo;

    public List<PayChannelListItemResp> getList() {
        return list;
    }

    public int getShowNo() {
        return showNo;
    }

    public void setList(List<PayChannelListItemResp> list) {
        this.list = list;
    }

    public void setShowNo(int showNo) {
        this.showNo = showNo;
    }

    /**
     * Static nested, so Gson can build items without a PayChannelResp instance; because id is a
     * String, compare ids with equals rather than ==.
     */
    public static final class PayChannelListItemResp {

        /**
         * 通道名称
         */
        @SerializedName("channel_name")
        private String channelName;

        /**
         * 图标
         */
        @SerializedName("icon")
        private String icon;
        /**
         * 支付通道ID
         */
        @SerializedName("id")
        private String id;

        /**
         * 是否默认
         */
        @SerializedName("is_default")
        private int isDefault;

        @SerializedName("memo")
        private String memo;

        @SerializedName("process_mode")
        private String processMode;

        /**
         * 推荐标签
         */
        @SerializedName("recommend")
        private String recommend;

        public String getChannelName() {
            return channelName;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        /**
         * Raw int from is_default; nothing here ensures that exactly one channel in the list
         * carries a default value.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public String getMemo() {
            return memo;
        }

        public String getProcessMode() {
            return processMode;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setProcessMode(String processMode) {
            this.processMode = processMode;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
