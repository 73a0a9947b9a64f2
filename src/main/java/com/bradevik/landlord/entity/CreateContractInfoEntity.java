/*
 * Gson target holding summary fee strings and four lists, built on three nested Parcelable entry
 * types: RentWay for way_rent_list, Fee for three fee lists and DeviceReadFee for
 * device_read_fee_list. Summary amounts stay as the strings received. Entry numbers are boxed
 * Integers, so a key absent from the JSON leaves null instead of 0. The whole tree can be written
 * to a Parcel and rebuilt from it, and each class reads its fields in exactly the order it writes
 * them.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateContractInfoEntity implements Parcelable {

    /**
     * These amounts and the day_ahead value are stored as strings exactly as parsed, and nothing
     * in this class converts them, so callers must parse them before doing arithmetic.
     */
    @SerializedName("month_fixed_cost")
    private String monthFixedCost;
    @SerializedName("one_time_fixed_cost")
    private String oneTimeFixedCost;
    @SerializedName("day_ahead")
    private String dayAhead;
    @SerializedName("device_read_fee")
    private String deviceReadFee;
    @SerializedName("month_rent")
    private String monthRent;
    /**
     * Some JSON keys differ from the field names: one_time_fixed_cost_list fills onceFeeList and
     * device_read_fee_list fills deviceFeeList. A renamed field keeps its JSON key only as long as
     * its SerializedName stays unchanged.
     */
    @SerializedName("way_rent_list")
    private ArrayList<RentWay> wayRentList;
    @SerializedName("month_fixed_cost_list")
    private ArrayList<Fee> monthFixedCostList;
    @SerializedName("one_time_fixed_cost_list")
    private ArrayList<Fee> onceFeeList;
    @SerializedName("device_read_fee_list")
    private ArrayList<DeviceReadFee> deviceFeeList;
    /**
     * Holds the same Fee type as monthFixedCostList and onceFeeList, so the three lists can only
     * be told apart by their position in the Parcel.
     */
    @SerializedName("fee_list")
    private ArrayList<Fee> feeList;

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object and in anything later written to a Parcel.
     */
    public ArrayList<RentWay> getWayRentList() {
        return wayRentList;
    }

    public void setWayRentList(ArrayList<RentWay> wayRentList) {
        this.wayRentList = wayRentList;
    }

    public ArrayList<Fee> getMonthFixedCostList() {
        return monthFixedCostList;
    }

    public void setMonthFixedCostList(ArrayList<Fee> monthFixedCostList) {
        this.monthFixedCostList = monthFixedCostList;
    }

    public ArrayList<Fee> getOnceFeeList() {
        return onceFeeList;
    }

    public void setOnceFeeList(ArrayList<Fee> onceFeeList) {
        this.onceFeeList = onceFeeList;
    }

    public String getMonthFixedCost() {
        return monthFixedCost;
    }

    public void setMonthFixedCost(String monthFixedCost) {
        this.monthFixedCost = monthFixedCost;
    }

    public String getOneTimeFixedCost() {
        return oneTimeFixedCost;
    }

    public void setOneTimeFixedCost(String oneTimeFixedCost) {
        this.oneTimeFixedCost = oneTimeFixedCost;
    }

    public String getDayAhead() {
        return dayAhead;
    }

    public void setDayAhead(String dayAhead) {
        this.dayAhead = dayAhead;
    }

    public ArrayList<DeviceReadFee> getDeviceFeeList() {
        return deviceFeeList;
    }

    public void setDeviceFeeList(ArrayList<DeviceReadFee> deviceFeeList) {
        this.deviceFeeList = deviceFeeList;
    }

    public String getDeviceReadFee() {
        return deviceReadFee;
    }

    public void setDeviceReadFee(String deviceReadFee) {
        this.deviceReadFee = deviceReadFee;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public ArrayList<Fee> getFeeList() {
        return feeList;
    }

    public void setFeeList(ArrayList<Fee> feeList) {
        this.feeList = feeList;
    }

    /**
     * One entry of device_read_fee_list. amount has no SerializedName, so Gson reads it from a
     * JSON key spelled exactly amount, while the other three fields use snake_case keys.
     */
    public static final class DeviceReadFee implements Parcelable {

        @SerializedName("cost_type")
        private Integer costType;
        private Integer amount;
        @SerializedName("fee_name")
        private String feeName;
        @SerializedName("fee_type")
        private Integer feeType;

        public Integer getCostType() {
            return costType;
        }

        public void setCostType(Integer costType) {
            this.costType = costType;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public Integer getFeeType() {
            return feeType;
        }

        public void setFeeType(Integer feeType) {
            this.feeType = feeType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Integers go through writeValue so that nulls are preserved. The order costType, amount,
         * feeName, feeType must match the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.costType);
            dest.writeValue(this.amount);
            dest.writeString(this.feeName);
            dest.writeValue(this.feeType);
        }

        public DeviceReadFee() {
        }

        protected DeviceReadFee(Parcel in) {
            this.costType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.feeName = in.readString();
            this.feeType = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<DeviceReadFee> CREATOR = new Parcelable.Creator<DeviceReadFee>() {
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
     * One entry of way_rent_list. rentMonths, depositMonths and validStatus come from snake_case
     * keys, while id, name and sort use their field names as JSON keys.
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

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getRentMonths() {
            return rentMonths;
        }

        public void setRentMonths(Integer rentMonths) {
            this.rentMonths = rentMonths;
        }

        public Integer getDepositMonths() {
            return depositMonths;
        }

        public void setDepositMonths(Integer depositMonths) {
            this.depositMonths = depositMonths;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Integer getValidStatus() {
            return validStatus;
        }

        public void setValidStatus(Integer validStatus) {
            this.validStatus = validStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six values in field order, and the Parcel constructor reads them in that same
         * order, so a new field has to be added to both at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeValue(this.rentMonths);
            dest.writeValue(this.depositMonths);
            dest.writeValue(this.sort);
            dest.writeValue(this.validStatus);
        }

        public RentWay() {
        }

        protected RentWay(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.rentMonths = (Integer) in.readValue(Integer.class.getClassLoader());
            this.depositMonths = (Integer) in.readValue(Integer.class.getClassLoader());
            this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
            this.validStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<RentWay> CREATOR = new Parcelable.Creator<RentWay>() {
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
     * Entry type of three fee lists. name is read from fee_name, and feeType from fee_type. type
     * and feeAmount have no annotation, so they come from JSON keys spelled type and feeAmount.
     */
    public static final class Fee implements Parcelable, Cloneable {

        private Integer id;
        @SerializedName("fee_name")
        private String name;
        private Integer type;
        @SerializedName("fee_type")
        private Integer feeType;
        private String feeAmount;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getFeeType() {
            return feeType;
        }

        public void setFeeType(Integer feeType) {
            this.feeType = feeType;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        /**
         * Builds a new Fee through the setters instead of calling super.clone, so there is no
         * CloneNotSupportedException to handle and the return type is Fee. Every field is an
         * Integer or a String, both immutable, so changing the copy's fields never alters the
         * original. A field added to Fee needs its own line here, or clones will leave it null.
         */
        @Override
        public Fee clone() {
            Fee fee = new Fee();
            fee.setId(this.id);
            fee.setName(this.name);
            fee.setType(this.type);
            fee.setFeeType(this.feeType);
            fee.setFeeAmount(this.feeAmount);
            return fee;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, name, type, feeType and feeAmount in that order, which the Parcel constructor
         * below mirrors.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeValue(this.type);
            dest.writeValue(this.feeType);
            dest.writeString(this.feeAmount);
        }

        public Fee() {
        }

        protected Fee(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.feeType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.feeAmount = in.readString();
        }

        public static final Parcelable.Creator<Fee> CREATOR = new Parcelable.Creator<Fee>() {
            @Override
            public Fee createFromParcel(Parcel source) {
                return new Fee(source);
            }

            @Override
            public Fee[] newArray(int size) {
                return new Fee[size];
            }
        };
    }

    public CreateContractInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declarations: the three leading lists, then three
     * strings, deviceFeeList, two more strings and finally feeList. The Parcel constructor reads
     * in exactly this order. Since a Parcel carries no field names, swapping monthFixedCostList
     * and onceFeeList on one side only would silently exchange their contents, because both hold
     * Fee entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list distinctly, so createTypedArrayList rebuilds it as null
        // and not as an empty list.
        dest.writeTypedList(this.wayRentList);
        dest.writeTypedList(this.monthFixedCostList);
        dest.writeTypedList(this.onceFeeList);
        dest.writeString(this.monthFixedCost);
        dest.writeString(this.oneTimeFixedCost);
        dest.writeString(this.dayAhead);
        dest.writeTypedList(this.deviceFeeList);
        dest.writeString(this.deviceReadFee);
        dest.writeString(this.monthRent);
        dest.writeTypedList(this.feeList);
    }

    /**
     * Reads in the same order that writeToParcel writes. Each list is rebuilt through the CREATOR
     * of its own element type, RentWay, Fee or DeviceReadFee, which must match the type that was
     * written.
     */
    protected CreateContractInfoEntity(Parcel in) {
        this.wayRentList = in.createTypedArrayList(RentWay.CREATOR);
        this.monthFixedCostList = in.createTypedArrayList(Fee.CREATOR);
        this.onceFeeList = in.createTypedArrayList(Fee.CREATOR);
        this.monthFixedCost = in.readString();
        this.oneTimeFixedCost = in.readString();
        this.dayAhead = in.readString();
        this.deviceFeeList = in.createTypedArrayList(DeviceReadFee.CREATOR);
        this.deviceReadFee = in.readString();
        this.monthRent = in.readString();
        this.feeList = in.createTypedArrayList(Fee.CREATOR);
    }

    /**
     * Android locates this public static field by its name CREATOR when it rebuilds the object
     * from a Parcel; newArray only allocates an array of the requested size.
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
}
