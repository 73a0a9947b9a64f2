/*
 * Holds a renter evaluation summary decoded by Gson and makes it and its nested entries usable as
 * rows in a BaseRecyclerViewAdapterHelper multi-type list through MultiItemEntity. The outer
 * object reports view type 1, each DetailBean type 2 and each EvalInfoBean type 3, so an adapter
 * can mix the three kinds in one list and pick a layout by these numbers. The numbers are
 * literals, so a new row type needs a value not already returned here.
 */
package com.bradevik.comment.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;


public class RenterEvaluateEntity implements MultiItemEntity{

    @SerializedName("rule_tile")
    private String mRuleTile;
    @SerializedName("ratio_value")
    private String mRatioValue;
    @SerializedName("ratio_title")
    private String mRatioTitle;
    /**
     * Rule text arrives as a list of strings rather than one string; a missing key leaves it null.
     */
    @SerializedName("rule_detail")
    private List<String> mRuleDetail;
    @SerializedName("detail")
    private List<DetailBean> mDetail;
    @SerializedName("eval_info")
    private List<EvalInfoBean> mEvalInfo;
    /**
     * Decoded as a list of strings here, whereas the other entities in this package hold is_read
     * as a single int.
     */
    @SerializedName("is_read")
    private List<String> mIsRead;

    public List<DetailBean> getDetail() {
        return mDetail;
    }

    public List<EvalInfoBean> getEvalInfo() {
        return mEvalInfo;
    }

    public List<String> getIsRead() {
        return mIsRead;
    }

    public String getRatioTitle() {
        return mRatioTitle;
    }

    public String getRatioValue() {
        return mRatioValue;
    }

    public List<String> getRuleDetail() {
        return mRuleDetail;
    }

    public String getRuleTile() {
        return mRuleTile;
    }

    public void setDetail(List<DetailBean> detail) {
        mDetail = detail;
    }

    public void setEvalInfo(List<EvalInfoBean> evalInfo) {
        mEvalInfo = evalInfo;
    }

    public void setIsRead(List<String> isRead) {
        mIsRead = isRead;
    }

    public void setRatioTitle(String ratioTitle) {
        mRatioTitle = ratioTitle;
    }

    public void setRatioValue(String ratioValue) {
        mRatioValue = ratioValue;
    }

    public void setRuleDetail(List<String> ruleDetail) {
        mRuleDetail = ruleDetail;
    }

    public void setRuleTile(String ruleTile) {
        mRuleTile = ruleTile;
    }

    /**
     * Type 1 marks the summary object itself; an adapter tells it apart from DetailBean and
     * EvalInfoBean rows by this number.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Counts over time windows (one week, one month, six months, earlier) plus a total, all as
     * strings, reported to the adapter as type 2.
     */
    public static class DetailBean implements MultiItemEntity{
        /**
         * Not annotated, so Gson binds it only under a JSON key named itemPosition; otherwise it
         * stays 0 until setItemPosition is called.
         */
        private int itemPosition;
        @SerializedName("six_month_ago")
        private String mSixMonthAgo;
        @SerializedName("one_month")
        private String mOneMonth;
        @SerializedName("six_month")
        private String mSixMonth;
        @SerializedName("count")
        private String mCount;
        @SerializedName("one_week")
        private String mOneWeek;


        public String getCount() {
            return mCount;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public String getOneMonth() {
            return mOneMonth;
        }

        public String getOneWeek() {
            return mOneWeek;
        }

        public String getSixMonth() {
            return mSixMonth;
        }

        public String getSixMonthAgo() {
            return mSixMonthAgo;
        }

        public void setCount(String count) {
            mCount = count;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public void setOneMonth(String oneMonth) {
            mOneMonth = oneMonth;
        }

        public void setOneWeek(String oneWeek) {
            mOneWeek = oneWeek;
        }

        public void setSixMonth(String sixMonth) {
            mSixMonth = sixMonth;
        }

        public void setSixMonthAgo(String sixMonthAgo) {
            mSixMonthAgo = sixMonthAgo;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }

    /**
     * Score row with title, value, rise and diff strings, reported as type 3; it uses the same
     * rise, value and title keys as HouseStarScoreEntity and adds diff, but the two classes are
     * unrelated types.
     */
    public static class EvalInfoBean implements MultiItemEntity{

        @SerializedName("rise")
        private String mRise;
        @SerializedName("value")
        private String mValue;
        @SerializedName("diff")
        private String mDiff;
        @SerializedName("title")
        private String mTitle;

        public String getDiff() {
            return mDiff;
        }

        public String getRise() {
            return mRise;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getValue() {
            return mValue;
        }

        public void setDiff(String diff) {
            mDiff = diff;
        }

        public void setRise(String rise) {
            mRise = rise;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setValue(String value) {
            mValue = value;
        }

        @Override
        public int getItemType() {
            return 3;
        }
    }
}
