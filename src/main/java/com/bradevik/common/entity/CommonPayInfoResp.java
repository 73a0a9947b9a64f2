/*
 * Gson model of a payment information response. The amount, payment description and receiver
 * description arrive as strings. bill_detail nests a BillDetailListResp, which holds a title and a
 * list of BillDetailItemResp rows, each pairing a name with its amount text. Gson fills every
 * field by its SerializedName key, and a key missing from the JSON leaves the field null. No value
 * is parsed, checked or formatted here; callers read the getters as delivered.
 */
package com.bradevik.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonPayInfoResp {

    /**
     * 金额
     */
    @SerializedName("amount")
    private String amount;

    /**
     * 账单详情
     */
    @SerializedName("bill_detail")
    private BillDetailListResp billDetail;

    /**
     * 支付说明
     */
    @SerializedName("pay_detail_content")
    private String payDetailContent;

    /**
     * 接收方说明
     */
    @SerializedName("reciver_desc")
    private String reciverDesc;

    public String getAmount() {
        return amount;
    }

    public BillDetailListResp getBillDetail() {
        return billDetail;
    }

    public String getPayDetailContent() {
        return payDetailContent;
    }

    public String getReciverDesc() {
        return reciverDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDetail(BillDetailListResp billDetail) {
        this.billDetail = billDetail;
    }

    public void setPayDetailContent(String payDetailContent) {
        this.payDetailContent = payDetailContent;
    }

    public void setReciverDesc(String reciverDesc) {
        this.reciverDesc = reciverDesc;
    }

    /**
     * Static nested, so Gson can create it without an outer CommonPayInfoResp instance; a missing
     * detail_list key leaves detailList null rather than empty.
     */
    public static class BillDetailListResp {

        @SerializedName("detail_list")
        private List<BillDetailItemResp> detailList;

        /**
         * 标题
         */
        @SerializedName("title")
        private String title;

        public List<BillDetailItemResp> getDetailList() {
            return detailList;
        }

        public String getTitle() {
            return title;
        }

        public void setDetailList(List<BillDetailItemResp> detailList) {
            this.detailList = detailList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One bill row; both fields are display strings taken unchanged from the JSON, and nothing
     * checks that amountDetail is numeric.
     */
    public static final class BillDetailItemResp {

        /**
         * 金额详情
         */
        @SerializedName("amount_detail")
        private String amountDetail;
        /**
         * 账单详情名
         */
        @SerializedName("name")
        private String name;

        public String getAmountDetail() {
            return amountDetail;
        }

        public String getName() {
            return name;
        }

        public void setAmountDetail(String amountDetail) {
            this.amountDetail = amountDetail;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
