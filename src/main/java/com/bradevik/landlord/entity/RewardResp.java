/*
 * Holds a reward list response: Gson fills rewardList from "reward_list", with one RewardListResp
 * per element. Each element is Parcelable so a single reward can travel between Android
 * components; the outer wrapper is not Parcelable. The element writes five fields in a fixed
 * order, and its Parcel constructor reads them back in that same order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardResp {

    /**
     * Null when the response has no "reward_list" key.
     */
    @SerializedName("reward_list")
    private List<RewardListResp> rewardList;

    public List<RewardListResp> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardListResp> rewardList) {
        this.rewardList = rewardList;
    }

    public static class RewardListResp implements Parcelable {


        /**
         * Android uses this CREATOR to rebuild a RewardListResp from a Parcel, or to size an array
         * of them.
         */
        public static final Creator<RewardListResp> CREATOR = new Creator<RewardListResp>() {
            @Override
            public RewardListResp createFromParcel(Parcel parcel) {
                return new RewardListResp(parcel);
            }

            @Override
            public RewardListResp[] newArray(int i) {
                return new RewardListResp[i];
            }
        };
        /**
         * rewardAmount and rewardDoubleAmount are ints, so an absent key leaves each at 0.
         */
        @SerializedName("reward_amount")
        private int rewardAmount;
        @SerializedName("reward_content")
        private String rewardContent;
        @SerializedName("reward_double_amount")
        private int rewardDoubleAmount;
        @SerializedName("reward_id")
        private String rewardId;
        @SerializedName("reward_title")
        private String rewardTitle;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor. This empty
         * constructor keeps new RewardListResp() available.
         */
        public RewardListResp() {
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public String getRewardContent() {
            return rewardContent;
        }

        public int getRewardDoubleAmount() {
            return rewardDoubleAmount;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRewardContent(String rewardContent) {
            this.rewardContent = rewardContent;
        }

        public void setRewardDoubleAmount(int rewardDoubleAmount) {
            this.rewardDoubleAmount = rewardDoubleAmount;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The order is title, id, double amount, amount, content. The constructor below must
            // read in exactly this order, because a Parcel holds values by position, not by name.
            // Swapping the two int reads would silently swap the amounts.
            parcel.writeString(rewardTitle);
            parcel.writeString(rewardId);
            parcel.writeInt(rewardDoubleAmount);
            parcel.writeInt(rewardAmount);
            parcel.writeString(rewardContent);
        }

        public RewardListResp(Parcel parcel) {
            rewardTitle = parcel.readString();
            rewardId = parcel.readString();
            rewardDoubleAmount = parcel.readInt();
            rewardAmount = parcel.readInt();
            rewardContent = parcel.readString();
        }
    }
}
