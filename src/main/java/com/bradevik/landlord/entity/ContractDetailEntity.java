/*
 * Holds one contract's detail as parsed from JSON by Gson and passes it between Android components
 * as a Parcelable. The outer object bundles a ContractInfo, a UserInfo and two lists of UserBill.
 * ContractInfo and UserBill hold lists of BillDetail, while ContractInfo and UserInfo hold
 * ContractPhoto objects. Every class writes its fields to a Parcel in writeToParcel and reads them
 * back in a protected Parcel constructor reached through its CREATOR, so each pair of sequences
 * must keep the same order and use matching read and write calls. Boxed fields go through
 * writeValue and readValue so that null survives the round trip.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level object; nested parts are parcelled as whole objects or as typed lists, so each nested
 * class must supply its own public CREATOR.
 */
public class ContractDetailEntity implements Parcelable {
    /**
     * No SerializedName here or on userInfo, so under Gson's default naming the JSON key is the
     * field name itself; renaming either field changes the key it is filled from.
     */
    private ContractInfo contractInfo;
    private UserInfo userInfo;
    /**
     * Both bill lists hold UserBill elements and differ only in their JSON key and accessors;
     * either stays null when its key is absent.
     */
    @SerializedName("land_bill_list")
    private ArrayList<UserBill> landBillList;
    @SerializedName("user_bill_list")
    private ArrayList<UserBill> userBillList;

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this entity.
     */
    public ArrayList<UserBill> getLandBillList() {
        return landBillList;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * the getter and are parcelled.
     */
    public void setLandBillList(ArrayList<UserBill> landBillList) {
        this.landBillList = landBillList;
    }

    public ArrayList<UserBill> getUserBillList() {
        return userBillList;
    }

    public void setUserBillList(ArrayList<UserBill> userBillList) {
        this.userBillList = userBillList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors; every nested class returns
        // zero as well.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields and accepts
        // null, which comes back as null; the constructor reads these two in the same order.
        dest.writeParcelable(this.contractInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        // writeTypedList writes a count and then each element's fields without a class name, which
        // is why the constructor must name UserBill.CREATOR; a null list is written with count -1
        // and read back as null.
        dest.writeTypedList(this.landBillList);
        dest.writeTypedList(this.userBillList);
    }

    /**
     * No-arg constructor for Gson and for building an entity in code; every field starts null.
     */
    public ContractDetailEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; the class loaders let readParcelable resolve
     * the class names written beside the nested objects.
     */
    protected ContractDetailEntity(Parcel in) {
        this.contractInfo = in.readParcelable(ContractInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // createTypedArrayList rebuilds an ArrayList through UserBill.CREATOR, matching
        // writeTypedList; the second list must be read second because the Parcel carries no field
        // names.
        this.landBillList = in.createTypedArrayList(ContractDetailEntity.UserBill.CREATOR);
        this.userBillList = in.createTypedArrayList(ContractDetailEntity.UserBill.CREATOR);
    }

    /**
     * Android finds this public static field by name to rebuild instances; createFromParcel hands
     * the parcel to the protected constructor and newArray supplies typed arrays for array reads.
     */
    public static final Parcelable.Creator<ContractDetailEntity> CREATOR = new Parcelable.Creator<ContractDetailEntity>() {
        @Override
        public ContractDetailEntity createFromParcel(Parcel source) {
            return new ContractDetailEntity(source);
        }

        @Override
        public ContractDetailEntity[] newArray(int size) {
            return new ContractDetailEntity[size];
        }
    };

    /**
     * Contract terms and fee setup; values such as monthRent, deposit and the dates are kept as
     * the strings the JSON supplies, with no parsing or arithmetic done here.
     */
    public static final class ContractInfo implements Parcelable {
        @SerializedName("e_contract_url")
        private String eContractUrl;
        /**
         * Boolean rather than boolean: a missing JSON key leaves null, and writeValue keeps that
         * null distinct from false across parcelling.
         */
        @SerializedName("is_e_contract")
        private Boolean eContract;
        @SerializedName("contract_photo")
        private List<ContractPhoto> contractPhotos;
        @SerializedName("house_address")
        private String houseAddress;
        @SerializedName("is_monthly_pay")
        private Boolean monthlyPay;
        @SerializedName("check_out_date")
        private String checkOutDate;
        /**
         * The annotation string must match the JSON key character for character; the field name
         * plays no part in parsing.
         */
        @SerializedName("is_cacel_check_out")
        private Boolean checkOutStatus;
        @SerializedName("desc")
        private String desc;
        @SerializedName("month_rent")
        private String monthRent;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("deposit")
        private String deposit;
        @SerializedName("contract_term_date")
        private String contractTermDate;
        @SerializedName("way_rent")
        private String wayRent;
        /**
         * Fixed-cost lists reuse BillDetail, the same type as bill lines, and are parcelled as
         * typed lists through BillDetail.CREATOR.
         */
        @SerializedName("one_time_fixed_cost")
        private List<BillDetail> oneTimeFixedCost;
        @SerializedName("month_fixed_cost")
        private List<BillDetail> monthFixedCost;
        /**
         * Declared as ArrayList while the two cost lists above are List; all three are rebuilt as
         * ArrayList when read from a Parcel.
         */
        @SerializedName("device_read_items")
        private ArrayList<BillDetail> deviceReadTtems;
        @SerializedName("able_edit")
        private Boolean ableEdit;
        @SerializedName("offset_fee")
        private String offsetFee;
        @SerializedName("next_pay_date_desc")
        private String nextPayDateDesc;
        @SerializedName("day_ahead")
        private String dayAhead;
        @SerializedName("pay_status")
        private String payStatus;
        /**
         * Boxed Long so an absent house_id stays null; it goes through writeValue for the same
         * reason.
         */
        @SerializedName("house_id")
        private Long houseId;
        /**
         * Element types come from CreateContractInfoEntity; its RentWay and Fee classes must be
         * Parcelable with CREATOR fields for the typed-list calls in the Parcel constructor.
         */
        @SerializedName("way_rent_list")
        private List<CreateContractInfoEntity.RentWay> rentWays;
        /**
         * term has no SerializedName, so Gson fills it from a key with the field's own name.
         */
        private Integer term;
        @SerializedName("scattered_days")
        private Integer scatteredDays;
        @SerializedName("way_rent_id")
        private Integer wayRentId;
        @SerializedName("fee_list")
        private ArrayList<CreateContractInfoEntity.Fee> fees;

        /**
         * These three flags are strings, unlike the Boolean flags above; they hold whatever text
         * the JSON supplies and are parcelled with writeString.
         */
        @SerializedName("able_checkout")
        private String ableCheckout;
        @SerializedName("is_sign_land")
        private String signLand;
        /**
         * The key keeps the spelling can_edit_fiexed_fee; only the annotation value decides which
         * JSON key fills this field.
         */
        @SerializedName("can_edit_fiexed_fee")
        private String canEditFixedFees;

        /**
         * Returns the live list; callers that edit it change this object.
         */
        public List<CreateContractInfoEntity.RentWay> getRentWays() {
            return rentWays;
        }

        public void setRentWays(List<CreateContractInfoEntity.RentWay> rentWays) {
            this.rentWays = rentWays;
        }

        public ArrayList<BillDetail> getDeviceReadTtems() {
            return deviceReadTtems;
        }

        public void setDeviceReadTtems(ArrayList<BillDetail> deviceReadTtems) {
            this.deviceReadTtems = deviceReadTtems;
        }

        public Long getHouseId() {
            return houseId;
        }

        public void setHouseId(Long houseId) {
            this.houseId = houseId;
        }

        public String getCanEditFixedFees() {
            return canEditFixedFees;
        }

        public void setCanEditFixedFees(String canEditFixedFees) {
            this.canEditFixedFees = canEditFixedFees;
        }

        public String getSignLand() {
            return signLand;
        }

        public void setSignLand(String signLand) {
            this.signLand = signLand;
        }

        public ArrayList<CreateContractInfoEntity.Fee> getFees() {
            return fees;
        }

        public void setFees(ArrayList<CreateContractInfoEntity.Fee> fees) {
            this.fees = fees;
        }

        public String getNextPayDateDesc() {
            return nextPayDateDesc;
        }

        public void setNextPayDateDesc(String nextPayDateDesc) {
            this.nextPayDateDesc = nextPayDateDesc;
        }

        public String getAbleCheckout() {
            return ableCheckout;
        }

        public void setAbleCheckout(String ableCheckout) {
            this.ableCheckout = ableCheckout;
        }

        public String getDayAhead() {
            return dayAhead;
        }

        public void setDayAhead(String dayAhead) {
            this.dayAhead = dayAhead;
        }

        public String getOffsetFee() {
            return offsetFee;
        }

        public void setOffsetFee(String offsetFee) {
            this.offsetFee = offsetFee;
        }

        public Integer getWayRentId() {
            return wayRentId;
        }

        public void setWayRentId(Integer wayRentId) {
            this.wayRentId = wayRentId;
        }

        public Integer getTerm() {
            return term;
        }

        public void setTerm(Integer term) {
            this.term = term;
        }

        public Integer getScatteredDays() {
            return scatteredDays;
        }

        public void setScatteredDays(Integer scatteredDays) {
            this.scatteredDays = scatteredDays;
        }

        /**
         * Accessor names keep the field's leading e, giving geteContractUrl and seteContractUrl.
         */
        public String geteContractUrl() {
            return eContractUrl;
        }

        public void seteContractUrl(String eContractUrl) {
            this.eContractUrl = eContractUrl;
        }

        /**
         * iseContract and geteContract both return the same eContract field, which may be null.
         */
        public Boolean iseContract() {
            return eContract;
        }

        public void seteContract(Boolean eContract) {
            this.eContract = eContract;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        /**
         * Returns Boolean, so unboxing the result into a boolean throws NullPointerException when
         * the key was absent.
         */
        public Boolean getMonthlyPay() {
            return monthlyPay;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setMonthlyPay(Boolean monthlyPay) {
            this.monthlyPay = monthlyPay;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public void setCheckOutDate(String checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        /**
         * Same field as iseContract; both accessors exist side by side.
         */
        public Boolean geteContract() {
            return eContract;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Holds the value parsed from is_cacel_check_out and may be null, like the other Boolean
         * flags.
         */
        public Boolean getCheckOutStatus() {
            return checkOutStatus;
        }

        public Boolean getAbleEdit() {
            return ableEdit;
        }

        public void setAbleEdit(Boolean ableEdit) {
            this.ableEdit = ableEdit;
        }

        public void setCheckOutStatus(Boolean checkOutStatus) {
            this.checkOutStatus = checkOutStatus;
        }

        public List<ContractPhoto> getContractPhotos() {
            return contractPhotos;
        }

        public void setContractPhotos(List<ContractPhoto> contractPhotos) {
            this.contractPhotos = contractPhotos;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMonthRent() {
            return monthRent;
        }

        public void setMonthRent(String monthRent) {
            this.monthRent = monthRent;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getContractTermDate() {
            return contractTermDate;
        }

        public void setContractTermDate(String contractTermDate) {
            this.contractTermDate = contractTermDate;
        }

        public String getWayRent() {
            return wayRent;
        }

        public void setWayRent(String wayRent) {
            this.wayRent = wayRent;
        }

        public List<BillDetail> getOneTimeFixedCost() {
            return oneTimeFixedCost;
        }

        public void setOneTimeFixedCost(List<BillDetail> oneTimeFixedCost) {
            this.oneTimeFixedCost = oneTimeFixedCost;
        }

        public List<BillDetail> getMonthFixedCost() {
            return monthFixedCost;
        }

        public void setMonthFixedCost(List<BillDetail> monthFixedCost) {
            this.monthFixedCost = monthFixedCost;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 32 values. A Parcel carries no field names, so this order must match the
         * constructor read for read; one step out of place shifts every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.eContractUrl);
            // writeValue writes a type tag before the value, so null Boolean, Long and Integer
            // fields round-trip as null and are cast back in the constructor.
            dest.writeValue(this.eContract);
            // writeTypedList writes each ContractPhoto's fields without a class name, so the
            // reader must use ContractPhoto.CREATOR at this position.
            dest.writeTypedList(this.contractPhotos);
            dest.writeString(this.houseAddress);
            dest.writeValue(this.monthlyPay);
            dest.writeString(this.checkOutDate);
            dest.writeValue(this.checkOutStatus);
            dest.writeString(this.desc);
            dest.writeString(this.signLand);
            dest.writeString(this.canEditFixedFees);
            dest.writeString(this.monthRent);
            dest.writeString(this.startDate);
            dest.writeString(this.endDate);
            dest.writeString(this.deposit);
            dest.writeString(this.contractTermDate);
            // scatteredDayWayRent is written here, between contractTermDate and wayRent, although
            // it is declared at the end of the class; the constructor reads it at the same step.
            dest.writeString(this.scatteredDayWayRent);
            dest.writeString(this.wayRent);
            dest.writeTypedList(this.oneTimeFixedCost);
            dest.writeTypedList(this.monthFixedCost);
            dest.writeTypedList(this.deviceReadTtems);
            dest.writeValue(this.ableEdit);
            dest.writeString(this.offsetFee);
            dest.writeString(this.nextPayDateDesc);
            dest.writeString(this.dayAhead);
            dest.writeString(this.payStatus);
            dest.writeValue(this.houseId);
            dest.writeTypedList(this.rentWays);
            dest.writeValue(this.term);
            dest.writeValue(this.scatteredDays);
            dest.writeValue(this.wayRentId);
            dest.writeTypedList(this.fees);
            dest.writeString(this.ableCheckout);
        }

        public ContractInfo() {
        }

        /**
         * Mirror of writeToParcel; each readString, readValue or createTypedArrayList must stay
         * aligned with the write at the same position.
         */
        protected ContractInfo(Parcel in) {
            this.eContractUrl = in.readString();
            // readValue returns Object, so this cast relies on the value written at this position
            // being a Boolean or null.
            this.eContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // createTypedArrayList returns ArrayList, so contractPhotos, oneTimeFixedCost and
            // monthFixedCost hold ArrayList instances after unparcelling even though they are
            // declared as List.
            this.contractPhotos = in.createTypedArrayList(ContractPhoto.CREATOR);
            this.houseAddress = in.readString();
            this.monthlyPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.checkOutDate = in.readString();
            this.checkOutStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.desc = in.readString();
            this.signLand = in.readString();
            this.canEditFixedFees = in.readString();
            this.monthRent = in.readString();
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.deposit = in.readString();
            this.contractTermDate = in.readString();
            this.scatteredDayWayRent = in.readString();
            this.wayRent = in.readString();
            this.oneTimeFixedCost = in.createTypedArrayList(BillDetail.CREATOR);
            this.monthFixedCost = in.createTypedArrayList(BillDetail.CREATOR);
            this.deviceReadTtems = in.createTypedArrayList(BillDetail.CREATOR);
            this.ableEdit = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.offsetFee = in.readString();
            this.nextPayDateDesc = in.readString();
            this.dayAhead = in.readString();
            this.payStatus = in.readString();
            // The cast to Long needs a Long written here; writing houseId as another numeric type
            // would make it throw ClassCastException.
            this.houseId = (Long) in.readValue(Long.class.getClassLoader());
            this.rentWays = in.createTypedArrayList(CreateContractInfoEntity.RentWay.CREATOR);
            this.term = (Integer) in.readValue(Integer.class.getClassLoader());
            this.scatteredDays = (Integer) in.readValue(Integer.class.getClassLoader());
            this.wayRentId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.fees = in.createTypedArrayList(CreateContractInfoEntity.Fee.CREATOR);
            this.ableCheckout = in.readString();
        }

        /**
         * Rebuilds a ContractInfo from the outer entity's readParcelable call or from any other
         * Parcel read of this class.
         */
        public static final Parcelable.Creator<ContractInfo> CREATOR = new Parcelable.Creator<ContractInfo>() {
            @Override
            public ContractInfo createFromParcel(Parcel source) {
                return new ContractInfo(source);
            }

            @Override
            public ContractInfo[] newArray(int size) {
                return new ContractInfo[size];
            }
        };


        /**
         * Declared after CREATOR but parcelled as the sixteenth value, between contractTermDate
         * and wayRent; Gson fills it from its key regardless of where it is declared.
         */
        @SerializedName("scattered_day_way_rent")
        private String scatteredDayWayRent;

        public String getScatteredDayWayRent() {
            return scatteredDayWayRent;
        }

        public void setScatteredDayWayRent(String scatteredDayWayRent) {
            this.scatteredDayWayRent = scatteredDayWayRent;
        }
    }

    /**
     * Person details attached to the contract: name, mobile, gender, two day counters, card type,
     * identity number and two ContractPhoto images, parcelled in declaration order.
     */
    public static final class UserInfo implements Parcelable {
        @SerializedName("user_name")
        private String userName;
        @SerializedName("user_mobile")
        private String userMobile;
        /**
         * No SerializedName, so Gson reads gender from a key with the field's own name.
         */
        private String gender;
        /**
         * Integer counters stay null when the JSON omits them; writeValue preserves that null.
         */
        @SerializedName("overdue_days")
        private Integer overdueDays;
        @SerializedName("end_days")
        private Integer endDays;
        @SerializedName("card_type")
        private Integer cardType;
        @SerializedName("idcard")
        private String idcard;
        /**
         * The JSON key is idcard_font while the field and accessors say front; Gson matches only
         * the annotation value. Both images are nested ContractPhoto objects.
         */
        @SerializedName("idcard_font")
        private ContractPhoto idcard_front;
        @SerializedName("idcard_back")
        private ContractPhoto idcard_back;

        public Integer getCardType() {
            return cardType;
        }

        public void setCardType(Integer cardType) {
            this.cardType = cardType;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public ContractPhoto getIdcard_front() {
            return idcard_front;
        }

        public void setIdcard_front(ContractPhoto idcard_front) {
            this.idcard_front = idcard_front;
        }

        public ContractPhoto getIdcard_back() {
            return idcard_back;
        }

        public void setIdcard_back(ContractPhoto idcard_back) {
            this.idcard_back = idcard_back;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Integer getOverdueDays() {
            return overdueDays;
        }

        public void setOverdueDays(Integer overdueDays) {
            this.overdueDays = overdueDays;
        }

        public Integer getEndDays() {
            return endDays;
        }

        public void setEndDays(Integer endDays) {
            this.endDays = endDays;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nine values in declaration order; the two photos go through writeParcelable, which
         * writes their class name and allows null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.userMobile);
            dest.writeString(this.gender);
            dest.writeValue(this.overdueDays);
            dest.writeValue(this.endDays);
            dest.writeValue(this.cardType);
            dest.writeString(this.idcard);
            dest.writeParcelable(this.idcard_front, flags);
            dest.writeParcelable(this.idcard_back, flags);
        }

        public UserInfo() {
        }

        /**
         * readParcelable needs ContractPhoto's class loader to resolve the class name written by
         * writeParcelable; the reads follow the write order exactly.
         */
        protected UserInfo(Parcel in) {
            this.userName = in.readString();
            this.userMobile = in.readString();
            this.gender = in.readString();
            this.overdueDays = (Integer) in.readValue(Integer.class.getClassLoader());
            this.endDays = (Integer) in.readValue(Integer.class.getClassLoader());
            this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.idcard = in.readString();
            this.idcard_front = in.readParcelable(ContractPhoto.class.getClassLoader());
            this.idcard_back = in.readParcelable(ContractPhoto.class.getClassLoader());
        }

        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }

    /**
     * An image reference carrying a server id and photoUrl from JSON, local originalPath and
     * compressPath set in code, or both. Copies come from clone, and equality is loose, as equals
     * describes.
     */
    public final static class ContractPhoto implements Parcelable, Cloneable {
        /**
         * Primitive long, so a photo without an id holds 0, and equals treats 0 as no id.
         */
        private long id;
        @SerializedName("photo_url")
        private String photoUrl;
        private String originalPath;
        private String compressPath;

        /**
         * Builds a photo from two file paths with id 0 and photoUrl null, so equals can only match
         * it by originalPath and toString returns compressPath.
         */
        public static ContractPhoto obtain(String originalPath, String compressPath) {
            ContractPhoto photo = new ContractPhoto();
            photo.setCompressPath(compressPath);
            photo.setOriginalPath(originalPath);
            return photo;
        }

        public String getOriginalPath() {
            return originalPath;
        }

        public void setOriginalPath(String originalPath) {
            this.originalPath = originalPath;
        }

        public String getCompressPath() {
            return compressPath;
        }

        public void setCompressPath(String compressPath) {
            this.compressPath = compressPath;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Used by Gson and by obtain; id starts at 0 and the strings start null.
         */
        public ContractPhoto() {
            super();
        }


        /**
         * Sets only the id; paths and url stay null, so another photo equals this one only through
         * a matching nonzero id.
         */
        public ContractPhoto(long id) {
            this.id = id;
        }

        @Override
        public ContractPhoto clone() {
            ContractPhoto c = new ContractPhoto();
            c.setId(this.getId());
            c.setPhotoUrl(this.getPhotoUrl());
            c.setOriginalPath(this.getOriginalPath());
            c.setCompressPath(this.getCompressPath());
            return c;
        }

        @Override
        public String toString() {
            return TextUtils.isEmpty(photoUrl) ? compressPath : photoUrl;
        }

        // Equal when the non-zero id, the original path or the photo url matches
        @Override
        public boolean equals(Object o) {
            // Checks run in order and the first match wins: with ids 5 and 5 the id check returns
            // true; for two photos from obtain with the same original path the ids are 0, so
            // originalPath decides. Only the other object's id is tested against zero, and a null
            // originalPath or photoUrl on this object skips that test.
            if (o == null) return false;
            if (o instanceof ContractPhoto) {
                ContractPhoto p = (ContractPhoto) o;
                if (p.getId() != 0 && p.getId() == getId()) {
                    return true;
                }
                if (originalPath != null && originalPath.equals(p.getOriginalPath())) {
                    return true;
                }
                if (photoUrl != null && photoUrl.equals(p.getPhotoUrl())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id uses writeLong because it is primitive; the three strings follow and may be null.
            dest.writeLong(this.id);
            dest.writeString(this.photoUrl);
            dest.writeString(this.originalPath);
            dest.writeString(this.compressPath);
        }

        /**
         * Reads id, photoUrl, originalPath and compressPath in the order writeToParcel wrote them.
         */
        protected ContractPhoto(Parcel in) {
            this.id = in.readLong();
            this.photoUrl = in.readString();
            this.originalPath = in.readString();
            this.compressPath = in.readString();
        }

        /**
         * Also used by ContractInfo for contractPhotos, where createTypedArrayList rebuilds each
         * element through it.
         */
        public static final Parcelable.Creator<ContractPhoto> CREATOR = new Parcelable.Creator<ContractPhoto>() {
            @Override
            public ContractPhoto createFromParcel(Parcel source) {
                return new ContractPhoto(source);
            }

            @Override
            public ContractPhoto[] newArray(int size) {
                return new ContractPhoto[size];
            }
        };
    }

    /**
     * One bill with its date, amount, payment fields, three ids and a list of BillDetail lines;
     * amounts and dates stay as JSON strings.
     */
    public static final class UserBill implements Parcelable {

        @SerializedName("bill_date")
        private String billDate;
        @SerializedName("amount")
        private String amount;
        /**
         * Primitive int: a missing overdue_days key leaves 0, so absent and zero cannot be told
         * apart, unlike UserInfo's Integer overdueDays.
         */
        @SerializedName("overdue_days")
        private int overdueDays;
        @SerializedName("pay_date")
        private String payDate;
        @SerializedName("house_address")
        private String houseAddress;
        @SerializedName("receive_days")
        private String receiveDays;
        /**
         * Bill lines parcelled as a typed list through BillDetail.CREATOR; null when the key is
         * absent.
         */
        @SerializedName("bill_detail_list")
        private ArrayList<BillDetail> billDetailList;
        @SerializedName("el_bill_receipt_url")
        private String elBillReceiptUrl;
        @SerializedName("pay_from")
        private String payFrom;
        /**
         * The three ids are boxed Long and parcelled with writeValue so that null survives.
         */
        @SerializedName("bill_id")
        private Long billId;
        @SerializedName("bill_all_id")
        private Long billAllId;
        @SerializedName("head_id")
        private Long headId;
        @SerializedName("out_real_pay_date")
        private String outRealPayDate;


        public Long getHeadId() {
            return headId;
        }

        public void setHeadId(Long headId) {
            this.headId = headId;
        }

        public Long getBillId() {
            return billId;
        }

        public void setBillId(Long billId) {
            this.billId = billId;
        }

        public String getOutRealPayDate() {
            return outRealPayDate;
        }

        public void setOutRealPayDate(String outRealPayDate) {
            this.outRealPayDate = outRealPayDate;
        }

        public Long getBillAllId() {
            return billAllId;
        }

        public void setBillAllId(Long billAllId) {
            this.billAllId = billAllId;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public ArrayList<BillDetail> getBillDetailList() {
            return billDetailList;
        }

        public void setBillDetailList(ArrayList<BillDetail> billDetailList) {
            this.billDetailList = billDetailList;
        }

        public String getPayFrom() {
            return payFrom;
        }

        public void setPayFrom(String payFrom) {
            this.payFrom = payFrom;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setReceiveDays(String receiveDays) {
            this.receiveDays = receiveDays;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getAmount() {
            return amount;
        }

        public int getOverdueDays() {
            return overdueDays;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public String getElBillReceiptUrl() {
            return elBillReceiptUrl;
        }

        public void setElBillReceiptUrl(String elBillReceiptUrl) {
            this.elBillReceiptUrl = elBillReceiptUrl;
        }

        public String getReceiveDays() {
            return receiveDays;
        }

        public UserBill() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Thirteen values in declaration order; overdueDays uses writeInt and the Long ids use
         * writeValue, matching readInt and readValue in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.billDate);
            dest.writeString(this.amount);
            dest.writeInt(this.overdueDays);
            dest.writeString(this.payDate);
            dest.writeString(this.houseAddress);
            dest.writeString(this.receiveDays);
            dest.writeTypedList(this.billDetailList);
            dest.writeString(this.elBillReceiptUrl);
            dest.writeString(this.payFrom);
            dest.writeValue(this.billId);
            dest.writeValue(this.billAllId);
            dest.writeValue(this.headId);
            dest.writeString(this.outRealPayDate);
        }

        /**
         * Reads the same thirteen values in the same order; the ids are cast from readValue and
         * stay null if null was written.
         */
        protected UserBill(Parcel in) {
            this.billDate = in.readString();
            this.amount = in.readString();
            this.overdueDays = in.readInt();
            this.payDate = in.readString();
            this.houseAddress = in.readString();
            this.receiveDays = in.readString();
            this.billDetailList = in.createTypedArrayList(BillDetail.CREATOR);
            this.elBillReceiptUrl = in.readString();
            this.payFrom = in.readString();
            this.billId = (Long) in.readValue(Long.class.getClassLoader());
            this.billAllId = (Long) in.readValue(Long.class.getClassLoader());
            this.headId = (Long) in.readValue(Long.class.getClassLoader());
            this.outRealPayDate = in.readString();
        }

        /**
         * Used by ContractDetailEntity's constructor for both bill lists.
         */
        public static final Parcelable.Creator<UserBill> CREATOR = new Parcelable.Creator<UserBill>() {
            @Override
            public UserBill createFromParcel(Parcel source) {
                return new UserBill(source);
            }

            @Override
            public UserBill[] newArray(int size) {
                return new UserBill[size];
            }
        };
    }

    /**
     * One fee line with a name, a string amount, an Integer type and a string cost type; used for
     * bill lines and for the contract's cost lists.
     */
    public static final class BillDetail implements Parcelable, Cloneable {
        @SerializedName("fee_name")
        private String feeName;
        /**
         * No SerializedName, so Gson fills amount from a key of the same name.
         */
        private String amount;
        @SerializedName("fee_type")
        private Integer feeType;
        @SerializedName("cost_type")
        private String costType;

        public BillDetail() {
        }

        /**
         * Sets only name and amount; feeType and costType stay null.
         */
        public BillDetail(String feeName, String amount) {
            this.feeName = feeName;
            this.amount = amount;
        }

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public Integer getFeeType() {
            return feeType;
        }

        public void setFeeType(Integer feeType) {
            this.feeType = feeType;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // feeType goes through writeValue so null survives; the order must match the Parcel
            // constructor.
            dest.writeString(this.feeName);
            dest.writeString(this.amount);
            dest.writeValue(this.feeType);
            dest.writeString(this.costType);
        }

        @Override
        public BillDetail clone() {
            BillDetail detail = new BillDetail();
            detail.setFeeName(feeName);
            detail.setAmount(amount);
            detail.setFeeType(feeType);
            detail.setCostType(costType);
            return detail;
        }

        /**
         * Reads feeName, amount, feeType and costType in write order; feeType is cast from
         * readValue and may be null.
         */
        protected BillDetail(Parcel in) {
            this.feeName = in.readString();
            this.amount = in.readString();
            this.feeType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.costType = in.readString();
        }

        /**
         * Used by ContractInfo and UserBill to rebuild their BillDetail lists through
         * createTypedArrayList.
         */
        public static final Parcelable.Creator<BillDetail> CREATOR = new Parcelable.Creator<BillDetail>() {
            @Override
            public BillDetail createFromParcel(Parcel source) {
                return new BillDetail(source);
            }

            @Override
            public BillDetail[] newArray(int size) {
                return new BillDetail[size];
            }
        };
    }
}
