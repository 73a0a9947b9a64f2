/*
 * Models the payment settings received as JSON. Gson fills the top-level fields and the list of
 * HouseBean entries through the @SerializedName keys, and each HouseBean holds its own
 * ContractList entries. Only the two nested classes implement Parcelable, so houses and contracts
 * can be handed between Android components on their own, while the outer settings object cannot.
 * HouseBean reads its contract list back through ContractList.CREATOR, which ties the two parcel
 * formats together: changing ContractList's write or read order changes what HouseBean gets back.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：收款设置实体类
 */
public class PaymentSetEntity {
    /**
     * Starts at 1, and keeps that value when apportion_way is absent from the JSON. Gson builds
     * this class through its implicit no-argument constructor, which runs the field initializer.
     */
    @SerializedName("apportion_way")
    private int apportionWay = 1;
    /**
     * Public as well as reachable through its getter and setter, so callers may also change the
     * list directly. It stays null until Gson or setAllHouseList assigns it.
     */
    @SerializedName("all_house_list")
    public ArrayList<HouseBean> allHouseList;
    @SerializedName("auto_distribute_bills")
    private String autoDistributeBills;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("hold_number")
    private String holdNumber;

    public ArrayList<HouseBean> getAllHouseList() {
        return allHouseList;
    }

    public int getApportionWay() {
        return apportionWay;
    }

    public String getAutoDistributeBills() {
        return autoDistributeBills;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHoldNumber() {
        return holdNumber;
    }

    public void setAllHouseList(ArrayList<HouseBean> allHouseList) {
        this.allHouseList = allHouseList;
    }

    public void setApportionWay(int apportionWay) {
        this.apportionWay = apportionWay;
    }

    public void setAutoDistributeBills(String autoDistributeBills) {
        this.autoDistributeBills = autoDistributeBills;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHoldNumber(String holdNumber) {
        this.holdNumber = holdNumber;
    }

    /**
     * One contract attached to a house, filled by Gson from the entries of contract_list. Its
     * parcel form carries the same four strings.
     */
    public static class ContractList implements Parcelable {
        public static final Creator<ContractList>CREATOR=new Creator<ContractList>(){
            @Override
            public ContractList createFromParcel(Parcel source) {
                return new ContractList(source);
            }

            @Override
            public ContractList[] newArray(int size) {
                return new ContractList[size];
            }
        };

        @SerializedName("contract_id")
        private String contractId;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("is_select")
        private String isSelect;
        @SerializedName("people_num")
        private String people_num;

        /**
         * Empty constructor for Gson and for building a contract by hand; the Parcel constructor
         * below is the one CREATOR calls.
         */
        public ContractList () {
        }

        public String getContractId() {
            return contractId;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getUserName() {
            return userName;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes contractId, userName, isSelect, people_num in that order. The Parcel constructor
         * must read them in exactly this order, since a parcel holds no field names and a swap
         * would place each value in the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.contractId);
            dest.writeString(this.userName);
            dest.writeString(this.isSelect);
            dest.writeString(this.people_num);
        }
        public ContractList(Parcel in) {
        this.contractId = in.readString();
        this.userName = in.readString();
        this.isSelect = in.readString();
        this.people_num = in.readString();
    }

    }

    public static class HouseBean implements Parcelable {
        public static final Creator<HouseBean>CREATOR=new Creator<HouseBean>(){
            @Override
            public HouseBean createFromParcel(Parcel source) {
                return new HouseBean(source);
            }

            @Override
            public HouseBean[] newArray(int size) {
                return new HouseBean[size];
            }
        };
        @SerializedName("house_id")
        private String houseId;
        @SerializedName("room_name")
        private String roomName;
        @SerializedName("is_select")
        private String isSelect;
        @SerializedName("has_contract")
        private String hasContract;
        @SerializedName("contract_list")
        private List<ContractList> contractList;
        @SerializedName("people_num")
        private int peopleNum;
        /**
         * Both ratios start as the text "0.00" and keep it when the JSON omits them. A parcel
         * round trip replaces them with whatever was written, null included.
         */
        @SerializedName("ratio")
        private String ratio="0.00";
        @SerializedName("real_ratio")
        private String realRatio="0.00";
        private boolean isCanEdit=false;//是否可编辑

        public HouseBean () {
        }

        public List<ContractList> getContractList() {
            return contractList;
        }

        public String getHasContract() {
            return hasContract;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public String getRatio() {
            return ratio;
        }

        public String getRealRatio() {
            return realRatio;
        }

        public String getRoomName() {
            return roomName;
        }

        public boolean isCanEdit() {
            return isCanEdit;
        }

        public void setCanEdit(boolean canEdit) {
            isCanEdit = canEdit;
        }

        public void setContractList(List<ContractList> contractList) {
            this.contractList = contractList;
        }

        public void setHasContract(String hasContract) {
            this.hasContract = hasContract;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setRealRatio(String realRatio) {
            this.realRatio = realRatio;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes houseId, roomName, isSelect, ratio, hasContract, realRatio, the contract list,
         * peopleNum, then isCanEdit. This differs from the declaration order, since ratio comes
         * before hasContract, and the Parcel constructor mirrors it step for step. Any change must
         * therefore be made in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.houseId);
            dest.writeString(this.roomName);
            dest.writeString(this.isSelect);
            dest.writeString(this.ratio);
            dest.writeString(this.hasContract);
            dest.writeString(this.realRatio);
            // A null list is written as a length of -1, which createTypedArrayList turns back into
            // null, so an absent contract list stays absent after the round trip.
            dest.writeTypedList(this.contractList);
            dest.writeInt(this.peopleNum);
            // The boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.isCanEdit ? (byte) 1 : (byte) 0);
        }
        public HouseBean(Parcel in) {
            this.houseId = in.readString();
            this.roomName = in.readString();
            this.isSelect = in.readString();
            this.ratio = in.readString();
            this.hasContract = in.readString();
            this.realRatio = in.readString();
            // ContractList.CREATOR rebuilds each contract, so this line depends on ContractList's
            // writeToParcel and Parcel constructor staying in step.
            this.contractList = in.createTypedArrayList(ContractList.CREATOR);
            this.peopleNum = in.readInt();
            this.isCanEdit = in.readByte() != 0;
        }

    }
}
