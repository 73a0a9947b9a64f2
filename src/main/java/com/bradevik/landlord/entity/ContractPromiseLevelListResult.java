/*
 * Holds a level list read from JSON by Gson and lets it cross Android component boundaries as a
 * Parcelable. The outer object carries the current level summary plus a list of LevelResult
 * entries, each itself Parcelable so the list can be written with writeTypedList and rebuilt
 * through LevelResult.CREATOR. Parcel data is positional: writeToParcel, the Parcel constructor
 * and readFromParcel must touch the fields in exactly the same order, currentLevel,
 * currentLevelDesc, promiseContractNum, levelList, discountContent, discountContentHighlight, or
 * values land in the wrong fields.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractPromiseLevelListResult implements Parcelable {

    @SerializedName("current_level")
    private String currentLevel;
    @SerializedName("current_level_desc")
    private String currentLevelDesc;
    @SerializedName("promise_contract_num")
    private String promiseContractNum;
    @SerializedName("level_list")
    private List<LevelResult> levelList;
    @SerializedName("discount_content")
    private String discountContent;
    @SerializedName("discount_content_highlight")
    private String discountContentHighlight;


    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentLevelDesc() {
        return currentLevelDesc;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    public String getDiscountContentHighlight() {
        return discountContentHighlight;
    }

    public List<LevelResult> getLevelList() {
        return levelList;
    }

    public String getPromiseContractNum() {
        return promiseContractNum;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentLevelDesc(String currentLevelDesc) {
        this.currentLevelDesc = currentLevelDesc;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public void setDiscountContentHighlight(String discountContentHighlight) {
        this.discountContentHighlight = discountContentHighlight;
    }

    public void setLevelList(List<LevelResult> levelList) {
        this.levelList = levelList;
    }

    public void setPromiseContractNum(String promiseContractNum) {
        this.promiseContractNum = promiseContractNum;
    }

    /**
     * The no-argument constructor leaves every field null; Gson can use it before filling fields
     * from JSON.
     */
    public ContractPromiseLevelListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currentLevel);
        dest.writeString(this.currentLevelDesc);
        dest.writeString(this.promiseContractNum);
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output; a null list is written as -1, so the reading side gets null back rather than an
        // empty list.
        dest.writeTypedList(this.levelList);
        dest.writeString(this.discountContent);
        dest.writeString(this.discountContentHighlight);
    }

    /**
     * Refills an existing instance from a Parcel in the same field order as writeToParcel; the
     * CREATOR does not call it and goes through the Parcel constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.currentLevel = source.readString();
        this.currentLevelDesc = source.readString();
        this.promiseContractNum = source.readString();
        this.levelList = source.createTypedArrayList(LevelResult.CREATOR);
        this.discountContent = source.readString();
        this.discountContentHighlight = source.readString();
    }

    /**
     * Returning 0 declares that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by CREATOR.createFromParcel; reads the six values back in write order and builds the
     * level list with LevelResult.CREATOR.
     */
    public ContractPromiseLevelListResult(Parcel in) {
        this.currentLevel = in.readString();
        this.currentLevelDesc = in.readString();
        this.promiseContractNum = in.readString();
        this.levelList = in.createTypedArrayList(LevelResult.CREATOR);
        this.discountContent = in.readString();
        this.discountContentHighlight = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<ContractPromiseLevelListResult> CREATOR = new Creator<ContractPromiseLevelListResult>() {
        @Override
        public ContractPromiseLevelListResult createFromParcel(Parcel source) {
            return new ContractPromiseLevelListResult(source);
        }

        @Override
        public ContractPromiseLevelListResult[] newArray(int size) {
            return new ContractPromiseLevelListResult[size];
        }
    };

    /**
     * One level row; its fields map to JSON keys one to one and are parcelled as six strings in
     * declaration order.
     */
    public static class LevelResult implements Parcelable {
        /**
         * Kept as a String, so whatever selection marker the server sends is passed on unparsed.
         */
        @SerializedName("is_select")
        private String isSelect;
        @SerializedName("promise_contract_num")
        private String promiseContractNum;
        @SerializedName("level")
        private String level;
        @SerializedName("level_desc")
        private String levelDesc;
        @SerializedName("discount_before_amount")
        private String discountBeforeAmount;
        @SerializedName("discount_after_amount")
        private String discountAfterAmount;

        public String getDiscountAfterAmount() {
            return discountAfterAmount;
        }

        public String getDiscountBeforeAmount() {
            return discountBeforeAmount;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public String getPromiseContractNum() {
            return promiseContractNum;
        }

        public void setDiscountAfterAmount(String discountAfterAmount) {
            this.discountAfterAmount = discountAfterAmount;
        }

        public void setDiscountBeforeAmount(String discountBeforeAmount) {
            this.discountBeforeAmount = discountBeforeAmount;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setPromiseContractNum(String promiseContractNum) {
            this.promiseContractNum = promiseContractNum;
        }

        public LevelResult() {
        }

        /**
         * The order here, isSelect, promiseContractNum, level, levelDesc, discountBeforeAmount,
         * discountAfterAmount, must match both readers below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isSelect);
            dest.writeString(this.promiseContractNum);
            dest.writeString(this.level);
            dest.writeString(this.levelDesc);
            dest.writeString(this.discountBeforeAmount);
            dest.writeString(this.discountAfterAmount);
        }

        /**
         * Same read order as the Parcel constructor; editing one without the other makes the two
         * paths disagree.
         */
        public void readFromParcel(Parcel source) {
            this.isSelect = source.readString();
            this.promiseContractNum = source.readString();
            this.level = source.readString();
            this.levelDesc = source.readString();
            this.discountBeforeAmount = source.readString();
            this.discountAfterAmount = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public LevelResult(Parcel in) {
            this.isSelect = in.readString();
            this.promiseContractNum = in.readString();
            this.level = in.readString();
            this.levelDesc = in.readString();
            this.discountBeforeAmount = in.readString();
            this.discountAfterAmount = in.readString();
        }

        /**
         * Referenced by the outer class when it rebuilds levelList, so it must stay public static
         * final under this name.
         */
        public static final Creator<LevelResult> CREATOR = new Creator<LevelResult>() {
            @Override
            public LevelResult createFromParcel(Parcel source) {
                return new LevelResult(source);
            }

            @Override
            public LevelResult[] newArray(int size) {
                return new LevelResult[size];
            }
        };
    }
}
