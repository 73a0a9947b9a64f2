/*
 * Carries a reply decoded by Gson from JSON about whether the scheme is started, with fee ratios,
 * status text and a list of rules, and implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor handle the fields in one fixed order: the
 * int first, then six strings, then the rules list. The nested RulesResp follows the same pattern
 * for its two strings, and each CREATOR rebuilds its type from a Parcel.
 */
package com.bradevik.zaltanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 优享租赁-是否开启声明
 */

public class RentBetterIsStartResp implements Parcelable {

    /**
     * The only int field; Gson leaves it at 0 when the key is missing, which looks the same as an
     * explicit 0.
     */
    @SerializedName("is_reward_type")
    private int isRewardType;
    @SerializedName("retained_contract_number")
    private String retainedContractNumber;
    @SerializedName("current_fee_radio")
    private String currentFeeRadio;
    @SerializedName("original_fee_radio")
    private String originalFeeRadio;
    @SerializedName("status")
    private String status;
    /**
     * Typed as a string, so callers compare its text instead of testing a boolean.
     */
    @SerializedName("has_joined")
    private String hasJoined;
    @SerializedName("discount_push_id")
    private String discountPushId;
    /**
     * Null when the key is absent; the Parcel round trip keeps a null list as null, because
     * writeTypedList and createTypedArrayList both mark a missing list.
     */
    @SerializedName("rules")
    private List<RulesResp> rules;

    /**
     * No-arg constructor, so Gson and callers can build an empty instance and fill it through the
     * setters.
     */
    public RentBetterIsStartResp() {
    }

    public String getCurrentFeeRadio() {
        return currentFeeRadio;
    }

    public String getDiscountPushId() {
        return discountPushId;
    }

    public String getHasJoined() {
        return hasJoined;
    }

    public int getIsRewardType() {
        return isRewardType;
    }

    public String getOriginalFeeRadio() {
        return originalFeeRadio;
    }

    public String getRetainedContractNumber() {
        return retainedContractNumber;
    }

    public List<RulesResp> getRules() {
        return rules;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrentFeeRadio(String currentFeeRadio) {
        this.currentFeeRadio = currentFeeRadio;
    }

    public void setDiscountPushId(String discountPushId) {
        this.discountPushId = discountPushId;
    }

    public void setHasJoined(String hasJoined) {
        this.hasJoined = hasJoined;
    }

    public void setIsRewardType(int isRewardType) {
        this.isRewardType = isRewardType;
    }

    public void setOriginalFeeRadio(String originalFeeRadio) {
        this.originalFeeRadio = originalFeeRadio;
    }

    public void setRetainedContractNumber(String retainedContractNumber) {
        this.retainedContractNumber = retainedContractNumber;
    }

    public void setRules(List<RulesResp> rules) {
        this.rules = rules;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static final Creator<RentBetterIsStartResp> CREATOR = new Creator<RentBetterIsStartResp>() {
        @Override
        public RentBetterIsStartResp createFromParcel(Parcel in) {
            return new RentBetterIsStartResp(in);
        }

        @Override
        public RentBetterIsStartResp[] newArray(int size) {
            return new RentBetterIsStartResp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: the Parcel constructor reads isRewardType first
        // and rules last, so adding or moving a field means changing both methods together.
        dest.writeInt(isRewardType);
        dest.writeString(retainedContractNumber);
        dest.writeString(currentFeeRadio);
        dest.writeString(originalFeeRadio);
        dest.writeString(status);
        dest.writeString(hasJoined);
        dest.writeString(discountPushId);
        // Writes the list size, then each rule through RulesResp.writeToParcel.
        dest.writeTypedList(rules);
    }

    /**
     * One rule entry that pairs a contract number with a ratio, both as strings; it is Parcelable
     * so the rules list can travel inside the outer object.
     */
    public static class RulesResp implements Parcelable {

        @SerializedName("contract_number")
        private String contractNumber;
        @SerializedName("radio")
        private String radio;

        public RulesResp() {
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getRadio() {
            return radio;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setRadio(String radio) {
            this.radio = radio;
        }

        public static final Creator<RulesResp> CREATOR = new Creator<RulesResp>() {
            @Override
            public RulesResp createFromParcel(Parcel in) {
                return new RulesResp(in);
            }

            @Override
            public RulesResp[] newArray(int size) {
                return new RulesResp[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the order in which the RulesResp Parcel constructor reads: contractNumber
            // first, then radio.
            dest.writeString(contractNumber);
            dest.writeString(radio);
        }

        public RulesResp(Parcel in) {
            contractNumber = in.readString();
            radio = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public RentBetterIsStartResp(Parcel in) {
        isRewardType = in.readInt();
        retainedContractNumber = in.readString();
        currentFeeRadio = in.readString();
        originalFeeRadio = in.readString();
        status = in.readString();
        hasJoined = in.readString();
        discountPushId = in.readString();
        // Uses RulesResp.CREATOR to rebuild each element from what writeTypedList stored.
        rules = in.createTypedArrayList(RulesResp.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
