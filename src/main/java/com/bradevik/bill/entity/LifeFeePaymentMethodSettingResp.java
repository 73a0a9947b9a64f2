/*
 * Models a Gson-parsed response for life-fee payment-method settings in three nested levels: a
 * list of ListBean rows, each of which may hold a LifeFeeChooseInfoBean whose item_list supplies
 * ItemListBean options. None of these classes has logic or implements Parcelable, so they move
 * only through Gson and plain Java references.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LifeFeePaymentMethodSettingResp {
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One selectable option; isCheck and outMoneyStyle are kept as raw strings, so callers compare
     * them as text and must handle null when a key is missing.
     */
    public static class ItemListBean {
        @SerializedName("is_check")
        private String isCheck;
        @SerializedName("out_money_style")
        private String outMoneyStyle;
        @SerializedName("title")
        private String title;

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getOutMoneyStyle() {
            return outMoneyStyle;
        }

        public void setOutMoneyStyle(String outMoneyStyle) {
            this.outMoneyStyle = outMoneyStyle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Groups the options offered for one row; itemList is null, not empty, when the JSON has no
     * item_list.
     */
    public static class LifeFeeChooseInfoBean {
        @SerializedName("item_list")
        private List<ItemListBean> itemList;
        @SerializedName("title")
        private String title;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * ableEdit is a string flag rather than a boolean, and lifeFeeChooseInfo is null for any row
     * whose JSON has no life_fee_choose_info object.
     */
    public static class ListBean {
        @SerializedName("able_edit")
        private String ableEdit;
        @SerializedName("life_fee_choose_info")
        private LifeFeeChooseInfoBean lifeFeeChooseInfo;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getAbleEdit() {
            return ableEdit;
        }

        public void setAbleEdit(String ableEdit) {
            this.ableEdit = ableEdit;
        }

        public LifeFeeChooseInfoBean getLifeFeeChooseInfo() {
            return lifeFeeChooseInfo;
        }

        public void setLifeFeeChooseInfo(LifeFeeChooseInfoBean lifeFeeChooseInfo) {
            this.lifeFeeChooseInfo = lifeFeeChooseInfo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
