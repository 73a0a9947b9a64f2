/*
 * Holds the data used to create a contract: lists of rent ways, monthly and one-time fees, device
 * reading fees, deposit entries, agreements and cost categories, plus string and int settings.
 * Gson fills it from snake_case JSON keys, and as a Parcelable it passes between Android
 * components. writeToParcel and the Parcel constructor must list fields in the same order, and
 * each nested list is rebuilt through its element type's CREATOR. The nested classes CbCategories,
 * CbSubclass, RentWay, DeviceReadFee and Fee use the same scheme for their own fields. Fee also
 * defines equality by id or by name, and a clone that copies a fee entry.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateContractInfoEntity implements Parcelable {

    /**
     * Starts as an empty list, so getRoommate returns a list that can be used at once until
     * setRoommate replaces it.
     */
    private List<Persion> roommate = new ArrayList<Persion>();

    /**
     * Several lists are declared as ArrayList because createTypedArrayList in the Parcel
     * constructor produces an ArrayList for them.
     */
    @SerializedName("way_rent_list")    //租赁方式
    private ArrayList<RentWay> wayRentList;

    @SerializedName("month_fixed_cost_list")    //月固定费用
    private ArrayList<Fee> monthFixedCostList;

    @SerializedName("one_time_fixed_cost_list")    //一次性固定费用
    private ArrayList<Fee> onceFeeList;

    @SerializedName("cb_categories")
    private List<CbCategories> cbCategories;

    @SerializedName("cb_subclass")
    private List<CbSubclass> cbSubclasses;


    @SerializedName("month_fixed_cost")    //月固定费用
    private String monthFixedCost;

    @SerializedName("one_time_fixed_cost")    //一次性固定费用
    private String oneTimeFixedCost;

    @SerializedName("day_ahead")
    private String dayAhead;

    @SerializedName("device_read_fee_list")
    private ArrayList<DeviceReadFee> deviceFeeList;

    @SerializedName("device_read_fee")
    private String deviceReadFee;

    @SerializedName("month_rent")
    private String monthRent;

    @SerializedName("is_cuizu")
    private String mIsCuizu; // 是否是催租合同

    @SerializedName("is_el_contract")
    private String mIsElContract; // 是否是电子合同

    @SerializedName("fee_list")
    private ArrayList<Fee> feeList;

    @SerializedName("deposit_dic")
    private ArrayList<DepositDicResp> depositDicResps;

    @SerializedName("one_price_change")
    private int onePriceChange;

    @SerializedName("only_one_price")
    private int onlyOnePrice;

    @SerializedName("other_agreements")
    private ArrayList<ExtraRulesResp> otherAgreements;

    @SerializedName("other_agreements_list")
    private ArrayList<String> otherAgreementsList;

    @SerializedName("immovables_prove_pic")
    private String immovablesProvePic; // 房产证

    @SerializedName("on_job_prove_pic")
    private String onJobProvePic; // 在职证明图片

    public List<CbCategories> getCbCategories() {
        return cbCategories;
    }

    public List<CbSubclass> getCbSubclasses() {
        return cbSubclasses;
    }

    public String getDayAhead() {
        return dayAhead;
    }

    public ArrayList<DepositDicResp> getDepositDicResps() {
        return depositDicResps;
    }

    public ArrayList<DeviceReadFee> getDeviceFeeList() {
        return deviceFeeList;
    }

    public String getDeviceReadFee() {
        return deviceReadFee;
    }

    public ArrayList<Fee> getFeeList() {
        return feeList;
    }

    public String getImmovablesProvePic() {
        return immovablesProvePic;
    }

    public String getIsCuizu() {
        return mIsCuizu;
    }

    public String getIsElContract() {
        return mIsElContract;
    }

    public String getMonthFixedCost() {
        return monthFixedCost;
    }

    public ArrayList<Fee> getMonthFixedCostList() {
        return monthFixedCostList;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public String getOnJobProvePic() {
        return onJobProvePic;
    }

    public ArrayList<Fee> getOnceFeeList() {
        return onceFeeList;
    }

    public int getOnePriceChange() {
        return onePriceChange;
    }

    public String getOneTimeFixedCost() {
        return oneTimeFixedCost;
    }

    public int getOnlyOnePrice() {
        return onlyOnePrice;
    }

    public ArrayList<ExtraRulesResp> getOtherAgreements() {
        return otherAgreements;
    }

    public ArrayList<String> getOtherAgreementsList() {
        return otherAgreementsList;
    }

    public List<Persion> getRoommate() {
        return roommate;
    }

    public ArrayList<RentWay> getWayRentList() {
        return wayRentList;
    }

    public void setCbCategories(List<CbCategories> cbCategories) {
        this.cbCategories = cbCategories;
    }

    public void setCbSubclasses(List<CbSubclass> cbSubclasses) {
        this.cbSubclasses = cbSubclasses;
    }

    public void setDayAhead(String dayAhead) {
        this.dayAhead = dayAhead;
    }

    public void setDepositDicResps(ArrayList<DepositDicResp> depositDicResps) {
        this.depositDicResps = depositDicResps;
    }

    public void setDeviceFeeList(ArrayList<DeviceReadFee> deviceFeeList) {
        this.deviceFeeList = deviceFeeList;
    }

    public void setDeviceReadFee(String deviceReadFee) {
        this.deviceReadFee = deviceReadFee;
    }

    public void setFeeList(ArrayList<Fee> feeList) {
        this.feeList = feeList;
    }

    public void setImmovablesProvePic(String immovablesProvePic) {
        this.immovablesProvePic = immovablesProvePic;
    }

    public void setIsCuizu(String isCuizu) {
        mIsCuizu = isCuizu;
    }

    public void setIsElContract(String isElContract) {
        mIsElContract = isElContract;
    }

    public void setMonthFixedCost(String monthFixedCost) {
        this.monthFixedCost = monthFixedCost;
    }

    public void setMonthFixedCostList(ArrayList<Fee> monthFixedCostList) {
        this.monthFixedCostList = monthFixedCostList;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public void setOnJobProvePic(String onJobProvePic) {
        this.onJobProvePic = onJobProvePic;
    }

    public void setOnceFeeList(ArrayList<Fee> onceFeeList) {
        this.onceFeeList = onceFeeList;
    }

    public void setOnePriceChange(int onePriceChange) {
        this.onePriceChange = onePriceChange;
    }

    public void setOneTimeFixedCost(String oneTimeFixedCost) {
        this.oneTimeFixedCost = oneTimeFixedCost;
    }

    public void setOnlyOnePrice(int onlyOnePrice) {
        this.onlyOnePrice = onlyOnePrice;
    }

    public void setOtherAgreements(ArrayList<ExtraRulesResp> otherAgreements) {
        this.otherAgreements = otherAgreements;
    }

    public void setOtherAgreementsList(ArrayList<String> otherAgreementsList) {
        this.otherAgreementsList = otherAgreementsList;
    }

    public void setRoommate(List<Persion> roommate) {
        this.roommate = roommate;
    }

    public void setWayRentList(ArrayList<RentWay> wayRentList) {
        this.wayRentList = wayRentList;
    }

    /**
     * Gives Gson and callers an empty instance; roommate is an empty list, the other lists and
     * strings are null, and both int flags are 0.
     */
    public CreateContractInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.wayRentList);
        dest.writeTypedList(this.monthFixedCostList);
        dest.writeTypedList(this.onceFeeList);
        dest.writeString(this.monthFixedCost);
        dest.writeString(this.oneTimeFixedCost);
        dest.writeString(this.dayAhead);
        dest.writeTypedList(this.deviceFeeList);
        dest.writeString(this.deviceReadFee);
        dest.writeString(this.monthRent);
        dest.writeString(this.mIsCuizu);
        dest.writeString(this.mIsElContract);
        dest.writeTypedList(this.feeList);
        dest.writeTypedList(this.depositDicResps);
        dest.writeInt(this.onePriceChange);
        dest.writeInt(this.onlyOnePrice);
        dest.writeTypedList(this.otherAgreements);
        // Strings need writeStringList rather than writeTypedList, since String is not a
        // Parcelable; it pairs with createStringArrayList in the constructor.
        dest.writeStringList(this.otherAgreementsList);
        dest.writeTypedList(this.cbCategories);
        dest.writeTypedList(this.cbSubclasses);
    }

    /**
     * Each typed list is read with createTypedArrayList and its element type's CREATOR. That call
     * returns null for a list written as null and an empty list for one written empty, so null and
     * empty keep their difference after the round trip.
     */
    public CreateContractInfoEntity(Parcel in) {
        this.wayRentList = in.createTypedArrayList(RentWay.CREATOR);
        this.monthFixedCostList = in.createTypedArrayList(Fee.CREATOR);
        this.onceFeeList = in.createTypedArrayList(Fee.CREATOR);
        this.monthFixedCost = in.readString();
        this.oneTimeFixedCost = in.readString();
        this.dayAhead = in.readString();
        this.deviceFeeList = in.createTypedArrayList(DeviceReadFee.CREATOR);
        this.deviceReadFee = in.readString();
        this.monthRent = in.readString();
        this.mIsCuizu = in.readString();
        this.mIsElContract = in.readString();
        // Fee.CREATOR serves three lists: monthFixedCostList, onceFeeList and feeList, each read
        // at its own place in the sequence.
        this.feeList = in.createTypedArrayList(Fee.CREATOR);
        this.depositDicResps = in.createTypedArrayList(DepositDicResp.CREATOR);
        // The two ints are read with readInt at the same place where writeToParcel wrote them,
        // between depositDicResps and otherAgreements.
        this.onePriceChange = in.readInt();
        this.onlyOnePrice = in.readInt();
        this.otherAgreements = in.createTypedArrayList(ExtraRulesResp.CREATOR);
        this.otherAgreementsList = in.createStringArrayList();
        this.cbCategories = in.createTypedArrayList(CbCategories.CREATOR);
        this.cbSubclasses = in.createTypedArrayList(CbSubclass.CREATOR);
    }

    /**
     * Parcel and Bundle call this to build instances and arrays of this class when unparceling.
     */
    public static final Creator<CreateContractInfoEntity> CREATOR = new Creator<CreateContractInfoEntity>() {
        @Override
        public CreateContractInfoEntity createFromParcel(Parcel source) {
            return new CreateContractInfoEntity(source);
        }

        @Override
        public CreateContractInfoEntity[] newArray(int size) {
            return new CreateContractInfoEntity[size];
        }
    };

    /**
     * Pairs the cost_name_other and type_id strings from JSON; both may be null, and writeString
     * and readString carry null through.
     */
    public static final class CbCategories implements Parcelable {

        @SerializedName("cost_name_other")
        private String costNameOther;
        @SerializedName("type_id")
        private String typeId;

        /**
         * Reads costNameOther then typeId, the order writeToParcel writes them.
         */
        public CbCategories(Parcel in) {
            costNameOther = in.readString();
            typeId = in.readString();
        }

        /**
         * createTypedArrayList in the outer Parcel constructor uses this creator to rebuild the
         * cbCategories list.
         */
        public static final Creator<CbCategories> CREATOR = new Creator<CbCategories>() {
            @Override
            public CbCategories createFromParcel(Parcel in) {
                return new CbCategories(in);
            }

            @Override
            public CbCategories[] newArray(int size) {
                return new CbCategories[size];
            }
        };

        public String getCostNameOther() {
            return costNameOther;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setCostNameOther(String costNameOther) {
            this.costNameOther = costNameOther;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two strings in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(costNameOther);
            parcel.writeString(typeId);
        }
    }

    /**
     * Four strings from JSON; the JSON key "id" is bound to feeId, and unit is matched by its
     * field name.
     */
    public static final class CbSubclass implements Parcelable {

        @SerializedName("cost_name_other")
        private String costNameOther;
        @SerializedName("cost_type")
        private String costType;
        private String unit;
        @SerializedName("id")
        private String feeId;


        /**
         * Read order costNameOther, costType, unit, feeId must match writeToParcel below.
         */
        public CbSubclass(Parcel in) {
            costNameOther = in.readString();
            costType = in.readString();
            unit = in.readString();
            feeId = in.readString();
        }

        public static final Creator<CbSubclass> CREATOR = new Creator<CbSubclass>() {
            @Override
            public CbSubclass createFromParcel(Parcel in) {
                return new CbSubclass(in);
            }

            @Override
            public CbSubclass[] newArray(int size) {
                return new CbSubclass[size];
            }
        };

        public String getCostNameOther() {
            return costNameOther;
        }

        public String getCostType() {
            return costType;
        }

        public String getFeeId() {
            return feeId;
        }

        public String getUnit() {
            return unit;
        }

        public void setCostNameOther(String costNameOther) {
            this.costNameOther = costNameOther;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        /**
         * Stores the argument as feeId, the value bound to the JSON key "id".
         */
        public void setFeeId(String typeId) {
            this.feeId = typeId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(costNameOther);
            parcel.writeString(costType);
            parcel.writeString(unit);
            parcel.writeString(feeId);
        }
    }

    /**
     * Numeric fields are boxed Integers, so a key missing from JSON stays null; only dayAhead is a
     * primitive and defaults to 0.
     */
    public static final class RentWay implements Parcelable {

        private Integer id;
        private String name;
        @SerializedName("rent_months")
        private Integer rentMonths;
        @SerializedName("deposit_months")
        private Integer depositMonths;
        private Integer sort;
        @SerializedName("valid_status")
        private Integer validStatus;

        @SerializedName("day_ahead")
        private int dayAhead;

        public RentWay() {
        }

        public int getDayAhead() {
            return dayAhead;
        }

        public Integer getDepositMonths() {
            return depositMonths;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getRentMonths() {
            return rentMonths;
        }

        public Integer getSort() {
            return sort;
        }

        public Integer getValidStatus() {
            return validStatus;
        }

        public void setDayAhead(int dayAhead) {
            this.dayAhead = dayAhead;
        }

        public void setDepositMonths(Integer depositMonths) {
            this.depositMonths = depositMonths;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRentMonths(Integer rentMonths) {
            this.rentMonths = rentMonths;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setValidStatus(Integer validStatus) {
            this.validStatus = validStatus;
        }

        @Override
        public String toString() {
            return "RentWay{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", rentMonths=" + rentMonths +
                    ", depositMonths=" + depositMonths +
                    ", sort=" + sort +
                    ", validStatus=" + validStatus +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeValue(this.rentMonths);
            dest.writeValue(this.depositMonths);
            dest.writeValue(this.sort);
            dest.writeValue(this.validStatus);
            dest.writeInt(this.dayAhead);
        }

        /**
         * readValue returns Object, hence the casts to Integer; reads run in the same order as
         * writeToParcel.
         */
        public RentWay(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.rentMonths = (Integer) in.readValue(Integer.class.getClassLoader());
            this.depositMonths = (Integer) in.readValue(Integer.class.getClassLoader());
            this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
            this.validStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.dayAhead = in.readInt();
        }

        public static final Creator<RentWay> CREATOR = new Creator<RentWay>() {
            @Override
            public RentWay createFromParcel(Parcel source) {
                return new RentWay(source);
            }

            @Override
            public RentWay[] newArray(int size) {
                return new RentWay[size];
            }
        };
    }

    /**
     * Holds a device reading fee; the boxed Integer fields keep their null state through both JSON
     * and the parcel, and feeName is a plain string.
     */
    public static final class DeviceReadFee implements Parcelable {

        @SerializedName("cost_type")
        private Integer costType;
        private Integer amount;
        @SerializedName("fee_name")
        private String feeName;
        @SerializedName("fee_type")
        private Integer feeType;


        public DeviceReadFee() {
        }

        public Integer getAmount() {
            return amount;
        }

        public Integer getCostType() {
            return costType;
        }

        public String getFeeName() {
            return feeName;
        }

        public Integer getFeeType() {
            return feeType;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public void setCostType(Integer costType) {
            this.costType = costType;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setFeeType(Integer feeType) {
            this.feeType = feeType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.costType);
            dest.writeValue(this.amount);
            dest.writeString(this.feeName);
            dest.writeValue(this.feeType);
        }

        public DeviceReadFee(Parcel in) {
            // Each readValue result is cast back to Integer; a value written as null is read back
            // as null.
            this.costType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.feeName = in.readString();
            this.feeType = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<DeviceReadFee> CREATOR = new Creator<DeviceReadFee>() {
            @Override
            public DeviceReadFee createFromParcel(Parcel source) {
                return new DeviceReadFee(source);
            }

            @Override
            public DeviceReadFee[] newArray(int size) {
                return new DeviceReadFee[size];
            }
        };
    }

    /**
     * A fee entry whose fields, amounts included, are all strings. mInputFee has two accessor
     * pairs, getInputFee/setInputFee and getmInputFee/setmInputFee, which read and write the same
     * field.
     */
    public static final class Fee implements Parcelable, Cloneable {

        private String id;
        @SerializedName("fee_name")
        private String name;
        private String type;
        @SerializedName("fee_type")
        private String feeType;
        private String feeAmount;
        @Expose
        private String mInputFee;

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the same field as getmInputFee.
         */
        public String getInputFee() {
            return mInputFee;
        }

        public void setInputFee(String inputFee) {
            mInputFee = inputFee;
        }

        /**
         * Returns the same value for every fee. equals matches either by id or by name, so no hash
         * built from id or name alone would give equal fees the same hash.
         */
        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Fee) {
                Fee fee = (Fee) obj;
                if (fee.id != null && fee.id.equals(id)) {
                    return true;
                } else {
                    return TextUtils.equals(fee.getName(), name);
                }
            }

            // Anything that is not a Fee, null included, is never equal to a fee.
            return false;
        }

        public String getmInputFee() {
            return mInputFee;
        }

        public void setmInputFee(String mInputFee) {
            this.mInputFee = mInputFee;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.type);
            dest.writeString(this.feeType);
            dest.writeString(this.feeAmount);
            dest.writeString(this.mInputFee);
        }

        public Fee() {
        }

        /**
         * Reads id, name, type, feeType, feeAmount, then mInputFee, matching writeToParcel.
         */
        public Fee(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.type = in.readString();
            this.feeType = in.readString();
            this.feeAmount = in.readString();
            this.mInputFee = in.readString();
        }

        /**
         * The outer Parcel constructor uses this creator for monthFixedCostList, onceFeeList and
         * feeList.
         */
        public static final Creator<Fee> CREATOR = new Creator<Fee>() {
            @Override
            public Fee createFromParcel(Parcel source) {
                return new Fee(source);
            }

            @Override
            public Fee[] newArray(int size) {
                return new Fee[size];
            }
        };

        @Override
        public Fee clone() {
            Fee fee = new Fee();
            fee.setId(id);
            fee.setName(name);
            fee.setType(type);
            fee.setFeeType(feeType);
            fee.setFeeAmount(feeAmount);
            return fee;
        }
    }

}
