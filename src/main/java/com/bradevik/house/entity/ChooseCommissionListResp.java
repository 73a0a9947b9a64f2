/*
 * Holds a commission-choice response. Gson fills the fields from the JSON keys named in the
 * annotations, and this class and its nested CommissionInfo also implement Parcelable so an
 * instance can pass through an Android Parcel. writeToParcel writes the list and five scalars in
 * one fixed order, and both the Parcel constructor and readFromParcel read them back in that same
 * order. CommissionInfo does the same for its four strings. Adding, removing or reordering a field
 * means changing all three places the same way, or values land in the wrong fields.
 */
package com.bradevik.house.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChooseCommissionListResp implements Parcelable{

    /**
     * With no annotation, Gson's default naming makes the JSON key list. The field stays null when
     * the key is absent.
     */
    private List<CommissionInfo> list;
    @SerializedName("ext_red_packet_amount")
    private String extRedPacketAmount;
    @SerializedName("daoke_fee_desc")
    private String daokeFeeDesc;
    /**
     * Min and max are ints and stay 0 when the JSON lacks them, while the current percent is held
     * as a String.
     */
    @SerializedName("min_daoke_fee_percent")
    private int minDaokeFeePercent;
    @SerializedName("current_daoke_fee_percent")
    private String currentDaokeFeePercent;
    @SerializedName("max_daoke_fee_percent")
    private int maxDaokeFeePercent;

    public String getCurrentDaokeFeePercent() {
        return currentDaokeFeePercent;
    }

    public String getDaokeFeeDesc() {
        return daokeFeeDesc;
    }

    public String getExtRedPacketAmount() {
        return extRedPacketAmount;
    }

    public List<CommissionInfo> getList() {
        return list;
    }

    public int getMaxDaokeFeePercent() {
        return maxDaokeFeePercent;
    }

    public int getMinDaokeFeePercent() {
        return minDaokeFeePercent;
    }

    /**
     * Refills an existing instance with exactly the reads of the Parcel constructor. The parcel
     * must be positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
         // createTypedArrayList builds each element through CommissionInfo.CREATOR and returns
         // null when the list was written as null.
         list = parcel.createTypedArrayList(CommissionInfo.CREATOR);
         extRedPacketAmount = parcel.readString();
         daokeFeeDesc = parcel.readString();
         minDaokeFeePercent = parcel.readInt();
         currentDaokeFeePercent = parcel.readString();
         maxDaokeFeePercent = parcel.readInt();
    }

    public void setCurrentDaokeFeePercent(String currentDaokeFeePercent) {
        this.currentDaokeFeePercent = currentDaokeFeePercent;
    }

    public void setDaokeFeeDesc(String daokeFeeDesc) {
        this.daokeFeeDesc = daokeFeeDesc;
    }

    public void setExtRedPacketAmount(String extRedPacketAmount) {
        this.extRedPacketAmount = extRedPacketAmount;
    }

    public void setList(List<CommissionInfo> list) {
        this.list = list;
    }

    public void setMaxDaokeFeePercent(int maxDaokeFeePercent) {
        this.maxDaokeFeePercent = maxDaokeFeePercent;
    }

    public void setMinDaokeFeePercent(int minDaokeFeePercent) {
        this.minDaokeFeePercent = minDaokeFeePercent;
    }

   @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
   }

    @Override
   public void writeToParcel(Parcel parcel, int flags) {
           // writeTypedList writes the size and then each element's writeToParcel output. A null
           // list is written as -1, which createTypedArrayList reads back as null.
           parcel.writeTypedList(list);
           parcel.writeString(extRedPacketAmount);
           parcel.writeString(daokeFeeDesc);
           // The int and String writes are interleaved, so every read must follow the same
           // sequence: list, amount, desc, min, current, max.
           parcel.writeInt(minDaokeFeePercent);
           parcel.writeString(currentDaokeFeePercent);
           parcel.writeInt(maxDaokeFeePercent);
   }
   /**
    * Android looks up this static CREATOR to rebuild instances when unparceling, including inside
    * typed lists and arrays.
    */
   public static final Parcelable.Creator<ChooseCommissionListResp> CREATOR = new Parcelable.Creator<ChooseCommissionListResp>() {
        @Override
        public ChooseCommissionListResp createFromParcel(Parcel source) {
            return new ChooseCommissionListResp(source);
        }
        @Override
        public ChooseCommissionListResp[] newArray(int size) {
            return new ChooseCommissionListResp[size];
        }
    };

    /**
     * Called by CREATOR; reads the fields in the order writeToParcel wrote them.
     */
    public ChooseCommissionListResp(Parcel parcel) {
         list = parcel.createTypedArrayList(CommissionInfo.CREATOR);
         extRedPacketAmount = parcel.readString();
         daokeFeeDesc = parcel.readString();
         minDaokeFeePercent = parcel.readInt();
         currentDaokeFeePercent = parcel.readString();
         maxDaokeFeePercent = parcel.readInt();
    }
    /**
     * No-arg constructor for Gson and for callers that fill fields through setters.
     */
    public ChooseCommissionListResp() {
    }
    /**
     * One commission entry, parcelled as four strings in this order: appoint type, name, selected
     * flag, flexible flag.
     */
    public static class CommissionInfo implements Parcelable {
        /**
         * The outer class's createTypedArrayList uses this CREATOR to build each element of list.
         */
        public static final Parcelable.Creator<CommissionInfo> CREATOR = new
                Parcelable.Creator<CommissionInfo>() { @Override public CommissionInfo createFromParcel(Parcel
                                                                                                                           source) {
            return new CommissionInfo(source);
        }
            @Override
            public CommissionInfo[] newArray(int size) {
                return new CommissionInfo[size];
            }
        };
        @SerializedName("appoint_daoke_fee_type")
        private String appointDaokeFeeType;
        private String name;
        /**
         * The selected and flexible flags arrive as Strings, not booleans, so their values are
         * compared as text.
         */
        @SerializedName("is_selected")
        private String isSelected;
        @SerializedName("is_flexible_commission")
        private String isFlexibleCommission;

        public CommissionInfo() {
        }

        public String getAppointDaokeFeeType() {
            return appointDaokeFeeType;
        }

        public String getIsFlexibleCommission() {
            return isFlexibleCommission;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public String getName() {
            return name;
        }

        /**
         * Performs the same reads as the Parcel constructor below and must stay in step with
         * writeToParcel.
         */
        public void readFromParcel(Parcel parcel) {
             appointDaokeFeeType = parcel.readString();
             name = parcel.readString();
             isSelected = parcel.readString();
             isFlexibleCommission = parcel.readString();
        }

        public void setAppointDaokeFeeType(String appointDaokeFeeType) {
            this.appointDaokeFeeType = appointDaokeFeeType;
        }

        public void setIsFlexibleCommission(String isFlexibleCommission) {
            this.isFlexibleCommission = isFlexibleCommission;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
       }

        @Override
       public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(appointDaokeFeeType);
                parcel.writeString(name);
                parcel.writeString(isSelected);
                parcel.writeString(isFlexibleCommission);
       }
        public CommissionInfo(Parcel parcel) {
             appointDaokeFeeType = parcel.readString();
             name = parcel.readString();
             isSelected = parcel.readString();
             isFlexibleCommission = parcel.readString();
        }
    }

}
