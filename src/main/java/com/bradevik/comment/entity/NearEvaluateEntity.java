/*
 * Describes one page of nearby evaluations decoded from JSON by Gson: paging figures kept as
 * strings and a list of per-user entries. Nothing here parses the numeric strings, so callers that
 * turn total_size or page_size into numbers must handle null or non-numeric text. Unlike
 * EvaluateDetailEntity, neither class here implements Parcelable, so they cannot be written to a
 * Parcel as shown.
 */
package com.bradevik.comment.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearEvaluateEntity {

    /**
     * The total count arrives as a string rather than a number; an absent key leaves it null.
     */
    @SerializedName("total_size")
    private String mTotalSize;
    @SerializedName("ir")
    private String mIr;
    @SerializedName("page_size")
    private String mPageSize;
    /**
     * Null when the list key is missing from the JSON; getList returns this same list without
     * copying it.
     */
    @SerializedName("list")
    private List<ListBean> mList;

    public String getIr() {
        return mIr;
    }

    public List<ListBean> getList() {
        return mList;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public String getTotalSize() {
        return mTotalSize;
    }

    public void setIr(String ir) {
        mIr = ir;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    public void setTotalSize(String totalSize) {
        mTotalSize = totalSize;
    }

    /**
     * One entry per user, with their latest evaluation score and house id, trade time, time
     * difference, contact fields and read flag, all plain Gson-mapped values with no parcel
     * support.
     */
    public static class ListBean {

        @SerializedName("house_intro")
        private String mHouseIntro;
        @SerializedName("head_portrait")
        private String mHeadPortrait;
        @SerializedName("nickname")
        private String mNickname;
        @SerializedName("trade_time")
        private String mTradeTime;
        @SerializedName("time_diff")
        private String mTimeDiff;
        @SerializedName("user_id")
        private String mUserId;
        @SerializedName("last_eval_score")
        private String mLastEvalScore;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("last_eval_house_id")
        private String mLastEvalHouseId;
        /**
         * An int, unlike the other fields of this entry, so Gson expects a numeric value here; an
         * absent key leaves it 0.
         */
        @SerializedName("is_read")
        private int mIsRead;
        /**
         * Named without the m prefix, but mapped by its annotation like the rest.
         */
        @SerializedName("contract_id")
        private String contractId;

        public String getContractId() {
            return contractId;
        }

        public String getHeadPortrait() {
            return mHeadPortrait;
        }

        public String getHouseIntro() {
            return mHouseIntro;
        }

        public int getIsRead() {
            return mIsRead;
        }

        public String getLastEvalHouseId() {
            return mLastEvalHouseId;
        }

        public String getLastEvalScore() {
            return mLastEvalScore;
        }

        public String getMobile() {
            return mMobile;
        }

        public String getNickname() {
            return mNickname;
        }

        public String getTimeDiff() {
            return mTimeDiff;
        }

        public String getTradeTime() {
            return mTradeTime;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setHeadPortrait(String headPortrait) {
            mHeadPortrait = headPortrait;
        }

        public void setHouseIntro(String houseIntro) {
            mHouseIntro = houseIntro;
        }

        public void setIsRead(int isRead) {
            mIsRead = isRead;
        }

        public void setLastEvalHouseId(String lastEvalHouseId) {
            mLastEvalHouseId = lastEvalHouseId;
        }

        public void setLastEvalScore(String lastEvalScore) {
            mLastEvalScore = lastEvalScore;
        }

        public void setMobile(String mobile) {
            mMobile = mobile;
        }

        public void setNickname(String nickname) {
            mNickname = nickname;
        }

        public void setTimeDiff(String timeDiff) {
            mTimeDiff = timeDiff;
        }

        public void setTradeTime(String tradeTime) {
            mTradeTime = tradeTime;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }
    }
}
