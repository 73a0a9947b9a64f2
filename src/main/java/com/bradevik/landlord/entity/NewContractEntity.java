/*
 * Holds the data for a rental contract that is being entered or edited. This covers the renter's
 * identity and ID photos, the rent term and collection method, the rent and fee lists, payment
 * timing, attachments added and removed, business-licence and delegate details, and several flags.
 * Callers fill it through setters and read it back through getters, and no value is checked or
 * derived inside. Being Parcelable, it moves between Android components: writeToParcel flattens a
 * subset of fields in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR hands that constructor to the framework. A few fields carry Gson key names for JSON.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.CbFeesConfigReq;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.componentservice.entity.Persion;
import com.bradevik.componentservice.entity.PhotoEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新建合同实体类
 */
public class NewContractEntity implements Parcelable {

    private String mRenterName;//租客名字
    private String mRenterMobile;//租客电话
    /**
     * Starts at -1 rather than the int default 0. That value holds only until a setter or the
     * Parcel constructor overwrites it.
     */
    private int mIdType = -1;//证件类型
    private String mId;
    private String mIdPhotoFront;
    private String mIdPhotoBack;
    private RentTermEntity mRentTerm;//租期信息
    private CreateContractInfoEntity.RentWay mRentWay;//收租方式信息
    /**
     * Money amounts in this class are held as strings, and nothing here parses or totals them.
     */
    private String mMonthRent;//月租金
    private ArrayList<FeeDetail> mFixedFees;//固定费用
    private ArrayList<FeeDetail> mOnceFees;//一次性费用
    private String mOffsetFee;//租押金
    /**
     * Boxed so it can be null. writeToParcel and the Parcel constructor carry that null with a
     * presence byte instead of a plain int.
     */
    private Integer mDayAhead;//提前几日给屋主转账
    private int mFragmentaryDayPaiedWay;
    private String mHouseId;
    private String mContractId;
    private int mEditContractType;
    private ArrayList<PhotoEntity> mContractPhotos;
    private ArrayList<PhotoEntity> mDeletePhotos;//增量，删除的合同附件
    private PayDateEntity mNextPayDate;
    private int mLivingPeople;
    private boolean mIsNeedUrge = true;//是否需要房管家帮收租
    /**
     * Also starts at -1 instead of 0, and is parceled as a plain int.
     */
    private int mNoNeedUrgeRemarks = -1;//暂不托管备注
    private String mLandlordEntrance;
    /**
     * This field and the end date below are not written by writeToParcel, so a parceled copy has
     * null in both.
     */
    private Date mRentTermStartDate;
    private Date mRentTermEndDate;
    private boolean mIsOrcPhoto;
    private int mGender;
    /**
     * Not parceled, so a copy made through the Parcel constructor has null here.
     */
    private List<Persion> roommate;
    private  List<ExtraRulesResp> extraRules;
    private String otherExtraRules;//其他规则

    /**
     * Boxed like mDayAhead and parceled with the same presence-byte scheme.
     */
    private Integer fixedDate;
    private ArrayList<DepositDicResp> depositDicResps;
    private ArrayList<CbFeesConfigReq> cbFeesConfigReqs;
    private String cbReading;

    private int mContractType;

    /**
     * A separate flag from mIsOrcPhoto. Both are parceled, each as its own byte.
     */
    private boolean mIsOcr;//是否是OCR识别租客身份信息

    private String frontMoney;//前期铺底

    /**
     * A string that defaults to "1" rather than a boolean. Callers compare text, and the parceled
     * value replaces the default on a copy.
     */
    private String is_company_contract = "1";//是否公司合同
    /**
     * The annotation fixes the JSON key Gson uses. This field and the next three annotated strings
     * are not written to the Parcel and arrive null on a parceled copy.
     */
    @SerializedName("on_job_prove_pic")
    private String onJobProvePic;//在职证明
    @SerializedName("immovables_prove_pic")
    private String immovablesProvePic;//不动产证明

    @SerializedName("self_apartment_coupon_amount")
    private String selfApartmentCouponAmount;//代收减免费用

    @SerializedName("real_month_rent")
    private String realMonthRent;//实际月租金


    private String business_license_photo_name;//营业执照号
    private String business_license_company_name;// 营业执照公司名称
    private String business_license_company_address;//营业执照公司地址
    private String business_license_legal_name;// 法人名称
    private String business_license_uniform_credit_code;
    private String entrust_name;
    private String entrust_mobile;
    private String entrust_idcard;
    @SerializedName("use_invoice_type")
    private String useInvoiceType = "1";//是否给屋主开据发票
    private String otherAgreementsDescirbe;

    /**
     * Like every list getter here, this returns the stored list itself, not a copy. Changes a
     * caller makes to it show up in this entity and in its next parcel.
     */
    public ArrayList<DepositDicResp> getDepositDicResps() {
        return depositDicResps;
    }

    public void setDepositDicResps(ArrayList<DepositDicResp> depositDicResps) {
        this.depositDicResps = depositDicResps;
    }

    public ArrayList<CbFeesConfigReq> getCbFeesConfigReqs() {
        return cbFeesConfigReqs;
    }

    public void setCbFeesConfigReqs(ArrayList<CbFeesConfigReq> cbFeesConfigReqs) {
        this.cbFeesConfigReqs = cbFeesConfigReqs;
    }

    public String getCbReading() {
        return cbReading;
    }

    public void setCbReading(String cbReading) {
        this.cbReading = cbReading;
    }

    /**
     * May return null. Unboxing the result straight into an int throws NullPointerException when
     * nothing was set.
     */
    public Integer getFixedDate() {
        return fixedDate;
    }

    public void setFixedDate(Integer fixedDate) {
        this.fixedDate = fixedDate;
    }

    /**
     * Stores the caller's list reference as given. That list is parceled as a typed list of
     * ExtraRulesResp.
     */
    public void setExtraRules(List<ExtraRulesResp> extraRules) {
        this.extraRules = extraRules;
    }


    /**
     * Reads mIsOrcPhoto, which is independent of mIsOcr behind isOcr.
     */
    public boolean isOrcPhoto() {
        return mIsOrcPhoto;
    }

    public void setOrcPhoto(boolean orcPhoto) {
        mIsOrcPhoto = orcPhoto;
    }

    public List<Persion> getRoommate() {
        return roommate;
    }

    public void setRoommate(List<Persion> roommate) {
        this.roommate = roommate;
    }

    public String getOtherExtraRules() {
        return otherExtraRules;
    }

    public void setOtherExtraRules(String otherExtraRules) {
        this.otherExtraRules = otherExtraRules;
    }

    public List<ExtraRulesResp> getExtraRules() {
        return extraRules;
    }

    /**
     * Returns 0, declaring that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Date getRentTermStartDate() {
        return mRentTermStartDate;
    }

    public void setRentTermStartDate(Date rentTermStartDate) {
        mRentTermStartDate = rentTermStartDate;
    }

    public Date getRentTermEndDate() {
        return mRentTermEndDate;
    }

    public void setRentTermEndDate(Date rentTermEndDate) {
        mRentTermEndDate = rentTermEndDate;
    }

    public int getEditContractType() {
        return mEditContractType;
    }

    public void setEditContractType(int editContractType) {
        mEditContractType = editContractType;
    }

    public int getGender() {
        return mGender;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public int getLivingPeople() {
        return mLivingPeople;
    }

    public void setLivingPeople(int livingPeople) {
        mLivingPeople = livingPeople;
    }

    public int getFragmentaryDayPaiedWay() {
        return mFragmentaryDayPaiedWay;
    }

    public void setFragmentaryDayPaiedWay(int fragmentaryDayPaiedWay) {
        mFragmentaryDayPaiedWay = fragmentaryDayPaiedWay;
    }

    public String getHouseId() {
        return mHouseId;
    }

    public void setHouseId(String houseId) {
        mHouseId = houseId;
    }

    public String getContractId() {
        return mContractId;
    }

    public void setContractId(String contractId) {
        mContractId = contractId;
    }

    public ArrayList<PhotoEntity> getContractPhotos() {
        return mContractPhotos;
    }

    public void setContractPhotos(ArrayList<PhotoEntity> contractPhotos) {
        mContractPhotos = contractPhotos;
    }

    public ArrayList<PhotoEntity> getDeletePhotos() {
        return mDeletePhotos;
    }

    public void setDeletePhotos(ArrayList<PhotoEntity> deletePhotos) {
        mDeletePhotos = deletePhotos;
    }

    public PayDateEntity getNextPayDate() {
        return mNextPayDate;
    }

    public void setNextPayDate(PayDateEntity nextPayDate) {
        mNextPayDate = nextPayDate;
    }

    /**
     * Can be null, both on a new entity and after a parcel round trip that carried null.
     */
    public Integer getDayAhead() {
        return mDayAhead;
    }

    public void setDayAhead(Integer dayAhead) {
        mDayAhead = dayAhead;
    }

    public String getOffsetFee() {
        return mOffsetFee;
    }

    public void setOffsetFee(String offsetFee) {
        mOffsetFee = offsetFee;
    }

    public ArrayList<FeeDetail> getOnceFees() {
        return mOnceFees;
    }

    public void setOnceFees(ArrayList<FeeDetail> onceFees) {
        mOnceFees = onceFees;
    }

    public ArrayList<FeeDetail> getFixedFees() {
        return mFixedFees;
    }

    public void setFixedFees(ArrayList<FeeDetail> fixedFees) {
        mFixedFees = fixedFees;
    }

    public String getMonthRent() {
        return mMonthRent;
    }

    public void setMonthRent(String monthRent) {
        mMonthRent = monthRent;
    }


    public RentTermEntity getRentTerm() {
        return mRentTerm;
    }

    public void setRentTerm(RentTermEntity rentTerm) {
        mRentTerm = rentTerm;
    }

    public CreateContractInfoEntity.RentWay getRentWay() {
        return mRentWay;
    }

    public void setRentWay(CreateContractInfoEntity.RentWay rentWay) {
        mRentWay = rentWay;
    }

    public String getIdPhotoFront() {
        return mIdPhotoFront;
    }

    public void setIdPhotoFront(String idPhotoFront) {
        mIdPhotoFront = idPhotoFront;
    }

    public String getIdPhotoBack() {
        return mIdPhotoBack;
    }

    public void setIdPhotoBack(String idPhotoBack) {
        mIdPhotoBack = idPhotoBack;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getIdType() {
        return mIdType;
    }

    public void setIdType(int idType) {
        mIdType = idType;
    }

    public String getRenterMobile() {
        return mRenterMobile;
    }

    public void setRenterMobile(String renterMobile) {
        mRenterMobile = renterMobile;
    }

    public String getRenterName() {
        return mRenterName;
    }

    public void setRenterName(String renterName) {
        mRenterName = renterName;
    }


    public boolean isOcr() {
        return mIsOcr;
    }

    public void setOcr(boolean ocr) {
        mIsOcr = ocr;
    }

    public String getFrontMoney() {
        return frontMoney;
    }

    public void setFrontMoney(String frontMoney) {
        this.frontMoney = frontMoney;
    }

    /**
     * Writes values in one fixed sequence that the Parcel constructor must read back identically.
     * Inserting, removing or reordering a write without the matching read shifts every later
     * value. For example, an extra writeString placed before mContractType would make the reader
     * take that string's bytes as the int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRenterName);
        dest.writeString(this.mRenterMobile);
        dest.writeInt(this.mIdType);
        dest.writeString(this.mId);
        dest.writeString(this.mIdPhotoFront);
        dest.writeString(this.mIdPhotoBack);
        // writeParcelable records the class name before the object, so a null mRentTerm or
        // mRentWay is written and read back as null.
        dest.writeParcelable(this.mRentTerm, flags);
        dest.writeParcelable(this.mRentWay, flags);
        dest.writeString(this.mMonthRent);
        // A null list is written as length -1 and comes back null from createTypedArrayList. An
        // empty list comes back as an empty list.
        dest.writeTypedList(this.mFixedFees);
        dest.writeTypedList(this.mOnceFees);
        dest.writeString(this.mOffsetFee);
        // Presence byte for a nullable Integer. A null writes only 0, while a value such as 3
        // writes 1 and then the int 3. The reader mirrors this, so null never gets unboxed.
        if (mDayAhead == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mDayAhead);
        }
        dest.writeInt(this.mFragmentaryDayPaiedWay);
        dest.writeString(this.mHouseId);
        dest.writeString(this.mContractId);
        dest.writeInt(this.mEditContractType);
        dest.writeTypedList(this.mContractPhotos);
        dest.writeTypedList(this.mDeletePhotos);
        dest.writeParcelable(this.mNextPayDate, flags);
        dest.writeInt(this.mLivingPeople);
        // Booleans go out as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(this.mIsNeedUrge ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mNoNeedUrgeRemarks);
        dest.writeString(this.mLandlordEntrance);
        dest.writeByte(this.mIsOrcPhoto ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mGender);
        dest.writeTypedList(this.extraRules);
        dest.writeString(this.otherExtraRules);

        // Same presence-byte scheme as mDayAhead. The marker and the int must stay together at
        // this position.
        if(fixedDate == null){
            dest.writeByte((byte) 0);
        }else {
            dest.writeByte((byte) 1);
            dest.writeInt(fixedDate);
        }

        dest.writeTypedList(this.depositDicResps);
        dest.writeTypedList(this.cbFeesConfigReqs);
        dest.writeString(this.cbReading);


        // mContractType sits after the fee-config block both here and in the reader, so it must
        // keep that place in both methods.
        dest.writeInt(this.mContractType);
        dest.writeByte(this.mIsOcr ? (byte) 1 : (byte) 0);
        dest.writeString(this.frontMoney);
        // From here to the end every value is a string, and the constructor reads them in this
        // same order.
        dest.writeString(this.is_company_contract);
        dest.writeString(this.business_license_photo_name);
        dest.writeString(this.business_license_company_name);
        dest.writeString(this.business_license_company_address);
        dest.writeString(this.business_license_legal_name);
        dest.writeString(this.business_license_uniform_credit_code);

        dest.writeString(this.entrust_name);
        dest.writeString(this.entrust_mobile);
        dest.writeString(this.entrust_idcard);
        dest.writeString(this.useInvoiceType);
        dest.writeString(this.otherAgreementsDescirbe);

    }

    /**
     * Leaves every field at its initializer. mIdType and mNoNeedUrgeRemarks are -1, mIsNeedUrge is
     * true, the two string flags are "1", and everything else is null, 0 or false.
     */
    public NewContractEntity() {
    }

    /**
     * Rebuilds an entity from a Parcel written by writeToParcel, reading each value in the same
     * order and type. Fields never read here keep their initializer: the two rent-term Date
     * fields, roommate and the four Gson-annotated strings all come back null.
     */
    public NewContractEntity(Parcel in) {
        this.mRenterName = in.readString();
        this.mRenterMobile = in.readString();
        this.mIdType = in.readInt();
        this.mId = in.readString();
        this.mIdPhotoFront = in.readString();
        this.mIdPhotoBack = in.readString();
        // The class loader lets the framework instantiate the Parcelable class whose name was
        // recorded in the parcel.
        this.mRentTerm = in.readParcelable(RentTermEntity.class.getClassLoader());
        this.mRentWay = in.readParcelable(CreateContractInfoEntity.RentWay.class.getClassLoader());
        this.mMonthRent = in.readString();
        // FeeDetail.CREATOR builds each element, and a stored count of -1 yields null instead of a
        // list.
        this.mFixedFees = in.createTypedArrayList(FeeDetail.CREATOR);
        this.mOnceFees = in.createTypedArrayList(FeeDetail.CREATOR);
        this.mOffsetFee = in.readString();
        // Reads the presence byte first. Only a non-zero byte is followed by an int, so reading
        // the int unconditionally would misalign every later field.
        if (in.readByte() == 0) {
            mDayAhead = null;
        } else {
            mDayAhead = in.readInt();
        }
        this.mFragmentaryDayPaiedWay = in.readInt();
        this.mHouseId = in.readString();
        this.mContractId = in.readString();
        this.mEditContractType = in.readInt();
        this.mContractPhotos = in.createTypedArrayList(PhotoEntity.CREATOR);
        this.mDeletePhotos = in.createTypedArrayList(PhotoEntity.CREATOR);
        this.mNextPayDate = in.readParcelable(PayDateEntity.class.getClassLoader());
        this.mLivingPeople = in.readInt();
        // Overwrites the default true with the parceled byte, so a false set before parceling
        // stays false.
        this.mIsNeedUrge = in.readByte() != 0;
        this.mNoNeedUrgeRemarks = in.readInt();
        this.mLandlordEntrance = in.readString();
        this.mIsOrcPhoto = in.readByte() != 0;
        this.mGender = in.readInt();
        this.extraRules = in.createTypedArrayList(ExtraRulesResp.CREATOR);
        this.otherExtraRules = in.readString();

        // Mirrors the fixedDate write: a marker byte, then an int only when the marker is
        // non-zero.
        if (in.readByte() == 0) {
            fixedDate = null;
        } else {
            fixedDate = in.readInt();
        }

        this.depositDicResps = in.createTypedArrayList(DepositDicResp.CREATOR);
        this.cbFeesConfigReqs = in.createTypedArrayList(CbFeesConfigReq.CREATOR);
        this.cbReading = in.readString();

        this.mContractType = in.readInt();
        this.mIsOcr = in.readByte() != 0;
        this.frontMoney = in.readString();
        this.is_company_contract = in.readString();
        this.business_license_photo_name = in.readString();
        this.business_license_company_name = in.readString();
        this.business_license_company_address = in.readString();
        this.business_license_legal_name = in.readString();
        this.business_license_uniform_credit_code = in.readString();
        this.entrust_name = in.readString();
        this.entrust_mobile = in.readString();
        this.entrust_idcard = in.readString();
        this.useInvoiceType = in.readString();
        this.otherAgreementsDescirbe = in.readString();
    }

    public int getContractType() {
        return mContractType;
    }

    public void setContractType(int contractType) {
        mContractType = contractType;
    }

    /**
     * Android looks up this static field by name to rebuild parceled instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<NewContractEntity> CREATOR = new Creator<NewContractEntity>() {
        @Override
        public NewContractEntity createFromParcel(Parcel source) {
            return new NewContractEntity(source);
        }

        @Override
        public NewContractEntity[] newArray(int size) {
            return new NewContractEntity[size];
        }
    };

    public String getLandlordEntrance() {
        return mLandlordEntrance;
    }

    public void setLandlordEntrance(String landlordEntrance) {
        mLandlordEntrance = landlordEntrance;
    }

    public boolean isNeedUrge() {
        return mIsNeedUrge;
    }

    public void setNeedUrge(boolean needUrge) {
        mIsNeedUrge = needUrge;
    }

    public int getNoNeedUrgeRemarks() {
        return mNoNeedUrgeRemarks;
    }

    public void setNoNeedUrgeRemarks(int noNeedUrgeRemarks) {
        mNoNeedUrgeRemarks = noNeedUrgeRemarks;
    }

    /**
     * Returns the stored string, "1" unless it was set otherwise.
     */
    public String getIs_company_contract() {
        return is_company_contract;
    }

    public void setIs_company_contract(String is_company_contract) {
        this.is_company_contract = is_company_contract;
    }

    public String getOnJobProvePic() {
        return onJobProvePic;
    }

    public void setOnJobProvePic(String onJobProvePic) {
        this.onJobProvePic = onJobProvePic;
    }


    public String getImmovablesProvePic() {
        return immovablesProvePic;
    }

    public void setImmovablesProvePic(String immovablesProvePic) {
        this.immovablesProvePic = immovablesProvePic;
    }

    public String getSelfApartmentCouponAmount() {
        return selfApartmentCouponAmount;
    }

    public void setSelfApartmentCouponAmount(String selfApartmentCouponAmount) {
        this.selfApartmentCouponAmount = selfApartmentCouponAmount;
    }

    /**
     * Held apart from mMonthRent, and nothing in this class keeps the two in step.
     */
    public String getRealMonthRent() {
        return realMonthRent;
    }

    public void setRealMonthRent(String realMonthRent) {
        this.realMonthRent = realMonthRent;
    }

    /**
     * This and the following licence and delegate accessors touch string fields that writeToParcel
     * carries, so their values survive a parcel copy.
     */
    public String getBusiness_license_photo_name() {
        return business_license_photo_name;
    }

    public void setBusiness_license_photo_name(String business_license_photo_name) {
        this.business_license_photo_name = business_license_photo_name;
    }

    public String getBusiness_license_company_name() {
        return business_license_company_name;
    }

    public void setBusiness_license_company_name(String business_license_company_name) {
        this.business_license_company_name = business_license_company_name;
    }

    public String getBusiness_license_company_address() {
        return business_license_company_address;
    }

    public void setBusiness_license_company_address(String business_license_company_address) {
        this.business_license_company_address = business_license_company_address;
    }

    public String getBusiness_license_legal_name() {
        return business_license_legal_name;
    }

    public void setBusiness_license_legal_name(String business_license_legal_name) {
        this.business_license_legal_name = business_license_legal_name;
    }

    public String getBusiness_license_uniform_credit_code() {
        return business_license_uniform_credit_code;
    }

    public void setBusiness_license_uniform_credit_code(String business_license_uniform_credit_code) {
        this.business_license_uniform_credit_code = business_license_uniform_credit_code;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getEntrust_mobile() {
        return entrust_mobile;
    }

    public void setEntrust_mobile(String entrust_mobile) {
        this.entrust_mobile = entrust_mobile;
    }

    public String getEntrust_idcard() {
        return entrust_idcard;
    }

    public void setEntrust_idcard(String entrust_idcard) {
        this.entrust_idcard = entrust_idcard;
    }

    public String getUseInvoiceType() {
        return useInvoiceType;
    }

    public void setUseInvoiceType(String useInvoiceType) {
        this.useInvoiceType = useInvoiceType;
    }

    /**
     * This value is written last and read last. A new parceled field must be added after it in
     * both writeToParcel and the Parcel constructor to keep them aligned.
     */
    public String getOtherAgreementsDescirbe() {
        return otherAgreementsDescirbe;
    }

    public void setOtherAgreementsDescirbe(String otherAgreementsDescirbe) {
        this.otherAgreementsDescirbe = otherAgreementsDescirbe;
    }
}
