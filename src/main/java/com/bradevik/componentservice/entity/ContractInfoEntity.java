/*
 * Holds one contract record that Gson fills from snake_case JSON keys, and passes that record
 * between Android components as a Parcelable. Gson sets the fields through their @SerializedName
 * keys, and the getters and setters expose them as plain values. writeToParcel flattens the record
 * and the Parcel constructor rebuilds it, both following one fixed sequence, so a field added or
 * moved must change in both at the same position. The nested ContractRemarksPhotoResp follows the
 * same pattern for a single id and picture pair and is kept as a list in the picture field.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.entity.ContractPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable is implemented by hand. The static CREATOR near the end of the class is what the
 * platform looks up to rebuild an instance from a Parcel, so it must stay public, static and
 * final.
 */
public class ContractInfoEntity implements Parcelable {

    /**
     * Starts as "1", so an instance made through the no-arg constructor keeps "1" when the JSON
     * has no use_invoice_type key. An explicit JSON null still replaces it with null, and the
     * Parcel constructor overwrites it with whatever was written.
     */
    @SerializedName("use_invoice_type")
    private String useInvoiceType = "1";  // 开票方式

    /**
     * Kept as raw text with no parsing here, so callers compare it as a String and must handle
     * null when the key is absent.
     */
    @SerializedName("is_front_contract")
    private String isFrontContract;

    public String getIsFrontContract() {
        return isFrontContract;
    }

    public void setIsFrontContract(String isFrontContract) {
        this.isFrontContract = isFrontContract;
    }

    /**
     * These three fields are declared near the top but sit late in the Parcel stream, right after
     * housePhotoInfo. Parcel position is set by writeToParcel, not by declaration order.
     */
    @SerializedName("need_confirm_supplement_agreement")
    private String needConfirmSupplementAgreement; // 是否需要确认补充协议
    @SerializedName("need_confirm_daoke_fee_change")
    private String needConfirmDaokeFeeChange; // 是否需要确认水电费条款
    @SerializedName("daoke_fee_str")
    private String daokeFeeStr; // 水电条款

    public String getNeedConfirmSupplementAgreement() {
        return needConfirmSupplementAgreement;
    }

    public void setNeedConfirmSupplementAgreement(String needConfirmSupplementAgreement) {
        this.needConfirmSupplementAgreement = needConfirmSupplementAgreement;
    }

    public String getNeedConfirmDaokeFeeChange() {
        return needConfirmDaokeFeeChange;
    }

    public void setNeedConfirmDaokeFeeChange(String needConfirmDaokeFeeChange) {
        this.needConfirmDaokeFeeChange = needConfirmDaokeFeeChange;
    }

    public String getDaokeFeeStr() {
        return daokeFeeStr;
    }

    public void setDaokeFeeStr(String daokeFeeStr) {
        this.daokeFeeStr = daokeFeeStr;
    }

    public String getUseInvoiceType() {
        return useInvoiceType;
    }

    public void setUseInvoiceType(String useInvoiceType) {
        this.useInvoiceType = useInvoiceType;
    }

    /**
     * Gson maps each element of the outer picture JSON array into one of these. Each one is
     * parcelled as two strings.
     */
    public static class ContractRemarksPhotoResp implements Parcelable{

        @SerializedName("id")
        private String id;
        @SerializedName("picture")
        private String picture;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Returns 0 because neither field holds a file descriptor, which is the only content this
         * flag reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, id then picture, must match the reads in the Parcel constructor.
            // Swapping only one side silently exchanges the two values instead of failing.
            dest.writeString(this.id);
            dest.writeString(this.picture);
        }

        /**
         * Used by Gson and by code that builds an instance by hand. Both fields stay null until
         * set.
         */
        public ContractRemarksPhotoResp() {
        }

        /**
         * Reads back in the exact order writeToParcel wrote. The Parcel must be positioned at the
         * start of this record.
         */
        public ContractRemarksPhotoResp(Parcel in) {
            this.id = in.readString();
            this.picture = in.readString();
        }

        /**
         * The outer class passes this to createTypedArrayList to rebuild its picture list, so it
         * must stay in step with writeToParcel above.
         */
        public static final Parcelable.Creator<ContractRemarksPhotoResp> CREATOR = new Parcelable.Creator<ContractRemarksPhotoResp>() {
            @Override
            public ContractRemarksPhotoResp createFromParcel(Parcel source) {
                return new ContractRemarksPhotoResp(source);
            }

            @Override
            public ContractRemarksPhotoResp[] newArray(int size) {
                // Returns an array of the requested size holding nulls, which the caller then
                // fills.
                return new ContractRemarksPhotoResp[size];
            }
        };
    }

    /**
     * The server's value is stored as text with no validation. Null means the key was absent or
     * sent as null.
     */
    @SerializedName("is_sign")
    private String mIsSign;//签约状态

    @SerializedName("e_download_url")
    private String eDownloadUrl;//电子合同下载路径
    @SerializedName("e_contract_url")
    private String eContractUrl;//电子合同查看路径

    /**
     * Primitive booleans stay false when their JSON key is missing, so "absent" and "false" cannot
     * be told apart. The boxed Boolean fields further down keep that difference.
     */
    @SerializedName("is_access_to_sign_e_contract")
    private boolean canSignEContract;//合同是否有签约接入
    @SerializedName("is_e_contract")
    private boolean mEContract;//是否是电子合同
    @SerializedName("sign_user_mobile")
    private String signUserMobile;   //电子合同:签约人联系电话
    @SerializedName("sign_user_name")
    private String signUserName;   //电子合同:签约人名字

    /**
     * ContractPhoto comes from another package but must be Parcelable with a CREATOR, because this
     * list is parcelled with writeTypedList and rebuilt with ContractPhoto.CREATOR.
     */
    @SerializedName("contract_photo")
    private List<ContractPhoto> contractPhotos;
    @SerializedName("house_address")
    private String houseAddress;
    @SerializedName("people_num")
    private String peopleNum;

    /**
     * Boxed, so it has three states: null when the key is missing, otherwise true or false.
     * writeToParcel keeps all three with a 0, 1 or 2 byte.
     */
    @SerializedName("is_monthly_pay")
    private Boolean monthlyPay;//是否是月付
    @SerializedName("check_out_date")
    private String checkOutDate;//退房日期
    @SerializedName("is_cacel_check_out")
    private Boolean checkOutStatus;

    @SerializedName("desc")
    private String desc;//合同备注
    //是否完成签约信用承诺书
    @SerializedName("is_sign_land")
    private String signLand;
    @SerializedName("can_edit_fiexed_fee")
    private String canEditFixedFees;   //固定费用是否可修改

    @SerializedName("month_rent")
    private String monthRent;
    @SerializedName("real_month_rent")
    private String realMonthRent; //真实固定租金

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("deposit")
    private String deposit;

    @SerializedName("contract_term_date")
    private String contractTermDate;// 账单支付日（如1号）
    @SerializedName("scattered_day_way_rent")
    private String scatteredDayWayRent; // 合同签约截止日当日周期性租金
    @SerializedName("way_rent")
    private String wayRent;
    /**
     * The two cost lists and deviceReadTtems share the ContractDetailEntity.BillDetail element
     * type and are rebuilt with the same CREATOR. Each one is parcelled separately, in declaration
     * order.
     */
    @SerializedName("one_time_fixed_cost")
    private List<ContractDetailEntity.BillDetail> oneTimeFixedCost;
    @SerializedName("month_fixed_cost")
    private List<ContractDetailEntity.BillDetail> monthFixedCost;
    @SerializedName("device_read_items")
    private ArrayList<ContractDetailEntity.BillDetail> deviceReadTtems;
    /**
     * Unlike the list above, its elements are CbFeesConfigReq, so the constructor must read it
     * with CbFeesConfigReq.CREATOR and not the BillDetail one.
     */
    @SerializedName("device_read_items_new")
    private ArrayList<CbFeesConfigReq> deviceReadItemsNew;

    @SerializedName("meter_read_detail")
    private String meterReadDetail;
    /**
     * Another three-state Boolean. Null here is distinct from false and survives the Parcel round
     * trip.
     */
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
    @SerializedName("house_id")
    private String houseId;
    @SerializedName("way_rent_list")
    private List<CreateContractInfoEntity.RentWay> rentWays;

    private Integer term;//租期

    /**
     * Like term and wayRentId, this boxed Integer may be null. Each of the three gets its own
     * presence byte in the Parcel stream.
     */
    @SerializedName("scattered_days")
    private Integer scatteredDays;//零房天数
    @SerializedName("way_rent_id")
    private Integer wayRentId;    //租金途径
    /**
     * Rebuilt with ContractDetailEntity.Fee.CREATOR, which differs from the BillDetail lists
     * above. Mixing up the two CREATORs would misread the bytes.
     */
    @SerializedName("fee_list")
    private ArrayList<ContractDetailEntity.Fee> fees;    //零房费用list
    /**
     * Elements are Persion objects, rebuilt with Persion.CREATOR, so Persion must itself be
     * Parcelable.
     */
    @SerializedName("roommate")
    private List<Persion> roommate;
    @SerializedName("able_checkout")
    private String ableCheckout;
    @SerializedName("able_restore")
    private String ableRestore;
    @SerializedName("contract_status")
    private String contractStatus;//合同状态
    @SerializedName("front_money")
    private String frontMoney;// 首月租金

    @SerializedName("last_sign_date")
    private String lastSignDate;//到期日期

    @SerializedName("contract_status_desc")
    private String contractStatusDesc;

    @SerializedName("relieve_status")
    private String relieveStatus;//解除状态
    @SerializedName("contract_type")
    private String contractType;//合同类型

    @SerializedName("is_need_confirm_renter_change")
    private String isNeedConfirmRenterChange;
    @SerializedName("front_liquidated_damages_head_id")
    private String frontLiquidatedDamagesHeadId; //水电违约金账单
    @SerializedName("is_cuizu")
    private String mIsCuizu;//是否催租
    @SerializedName("nocuizu_remark")
    private String mNocuizuRemark;//不催租原因
    @SerializedName("change_fixed_message")
    private String mChangeFixedMessage;//接口返回的修改固定费用提示信息
    @SerializedName("acceptanceListUrl")
    private String mAcceptanceListUrl;

    @SerializedName("subdistrict_name")
    private String subdistrictName;

    //续租相关
    @SerializedName("renew_add_deposit")
    private String renewAddDeposit;
    @SerializedName("before_deposit")
    private String beforeDeposit;
    /**
     * A primitive int, so a missing can_renew key leaves 0. It is parcelled with a bare writeInt
     * and no presence byte.
     */
    @SerializedName("can_renew")
    private int canRenew;//是否可以续租
    @SerializedName("is_show_checkout_button")
    private String mIsShowCheckoutButton;//是否显示退租按钮
    @SerializedName("tag_content")
    private String mTagContent;

    @SerializedName("contract_describe")
    private String contractDescribe;
    @SerializedName("picture")
    private ArrayList<ContractRemarksPhotoResp> picture;
    // 是否需要确认固定费用
    @SerializedName("need_confirm_facility_list")
    private int needConfirmFacilityList;
    // 账单支付日类型
    @SerializedName("pay_date_type")
    private int payDateType;
    //原日后天数
    @SerializedName("fixed_day_ahead")
    private int fixedDayAhead;
    // 合同变更类型
    @SerializedName("contract_change_type")
    private int contractChangeType;

    /**
     * The three DepositDicResp lists share one CREATOR and are written back to back. Their
     * relative order must match exactly in writeToParcel and the constructor, or the contents land
     * in the wrong list without any error.
     */
    @SerializedName("deposit_info")
    private ArrayList<DepositDicResp> depositInfo; //押金支付方式
    @SerializedName("before_deposit_info")
    private ArrayList<DepositDicResp> beforeDepositInfo; //原押金支付方式
    @SerializedName("add_deposit_info")
    private ArrayList<DepositDicResp> addDepositInfo; //补充押金支付方式
    /**
     * A single object rather than a list, so it is parcelled with writeParcelable, which also
     * records its class name.
     */
    @SerializedName("house_photo_info")
    private ContractHousePhotoResp housePhotoInfo;

    // 在职证明，不动产证明
    @SerializedName("on_job_prove_pic_url")
    private String onJobProvePic; // 在职证明图片URL
    @SerializedName("immovables_prove_pic_url")
    private String immovablesProvePic; // 不动产证明图片URL

    @SerializedName("self_apartment_coupon_amount")
    private String selfApartmentCouponAmount; // 公寓优惠券抵扣金额
    @SerializedName("able_edit_self_apartment_coupon")
    private String ableEditSelfApartmentCoupon; // 是否可修改公寓优惠券
    @Expose
    private boolean isShowTerm = true; //账单页面是否显示租期


    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through it changes
     * this entity and what a later writeToParcel writes.
     */
    public List<ContractPhoto> getContractPhotos() {
        return contractPhotos;
    }

    public void setContractPhotos(List<ContractPhoto> contractPhotos) {
        this.contractPhotos = contractPhotos;
    }

    public boolean isCanSignEContract() {
        return canSignEContract;
    }

    public String getRealMonthRent() {
        return realMonthRent;
    }

    public void setRealMonthRent(String realMonthRent) {
        this.realMonthRent = realMonthRent;
    }

    public void setCanSignEContract(boolean canSignEContract) {
        this.canSignEContract = canSignEContract;
    }

    public String geteDownloadUrl() {
        return eDownloadUrl;
    }

    public void seteDownloadUrl(String eDownloadUrl) {
        this.eDownloadUrl = eDownloadUrl;
    }

    public String geteContractUrl() {
        return eContractUrl;
    }

    public void seteContractUrl(String eContractUrl) {
        this.eContractUrl = eContractUrl;
    }

    /**
     * Backed by a primitive, so it reads false both when the server says false and when
     * is_e_contract is missing.
     */
    public boolean isEContract() {
        return mEContract;
    }

    public void setEContract(boolean EContract) {
        mEContract = EContract;
    }

    public String getSignUserMobile() {
        return signUserMobile;
    }

    public void setSignUserMobile(String signUserMobile) {
        this.signUserMobile = signUserMobile;
    }

    public String getSignUserName() {
        return signUserName;
    }

    public void setSignUserName(String signUserName) {
        this.signUserName = signUserName;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getCanEditFixedFees() {
        return canEditFixedFees;
    }

    public void setCanEditFixedFees(String canEditFixedFees) {
        this.canEditFixedFees = canEditFixedFees;
    }

    /**
     * May return null when is_sign was absent, since this class applies no default.
     */
    public String getmIsSign() {
        return mIsSign;
    }

    public void setmIsSign(String mIsSign) {
        this.mIsSign = mIsSign;
    }

    public String getIsCuizu() {
        return mIsCuizu;
    }

    public void setIsCuizu(String isCuizu) {
        this.mIsCuizu = isCuizu;
    }

    public String getNocuizuRemark() {
        return mNocuizuRemark;
    }

    public void setNocuizuRemark(String nocuizuRemark) {
        this.mNocuizuRemark = nocuizuRemark;
    }

    public String getChangeFixedMessage() {
        return mChangeFixedMessage;
    }

    public void setChangeFixedMessage(String changeFixedMessage) {
        this.mChangeFixedMessage = changeFixedMessage;
    }


    public String getAcceptanceListUrl() {
        return mAcceptanceListUrl;
    }

    public void setAcceptanceListUrl(String acceptanceListUrl) {
        this.mAcceptanceListUrl = acceptanceListUrl;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }


    public String getRenewAddDeposit() {
        return renewAddDeposit;
    }

    public void setRenewAddDeposit(String renewAddDeposit) {
        this.renewAddDeposit = renewAddDeposit;
    }

    public String getBeforeDeposit() {
        return beforeDeposit;
    }

    public void setBeforeDeposit(String beforeDeposit) {
        this.beforeDeposit = beforeDeposit;
    }

    /**
     * Returns 0 both for an explicit 0 from the server and for a missing can_renew key.
     */
    public int getCanRenew() {
        return canRenew;
    }

    public void setCanRenew(int canRenew) {
        this.canRenew = canRenew;

    }

    public String getIsShowCheckoutButton() {
        return mIsShowCheckoutButton;
    }

    public void setIsShowCheckoutButton(String isShowCheckoutButton) {
        mIsShowCheckoutButton = isShowCheckoutButton;
    }


    public String getTagContent() {
        return mTagContent;
    }

    public void setTagContent(String mTagContent) {
        this.mTagContent = mTagContent;
    }

    public String getContractDescribe() {
        return contractDescribe;
    }

    public void setContractDescribe(String contractDescribe) {
        this.contractDescribe = contractDescribe;
    }

    /**
     * Returns the live list, or null if neither JSON nor setPicture supplied one. A null written
     * to a Parcel also comes back as null.
     */
    public ArrayList<ContractRemarksPhotoResp> getPicture() {
        return picture;
    }

    public void setPicture(ArrayList<ContractRemarksPhotoResp> picture) {
        this.picture = picture;
    }

    public int getNeedConfirmFacilityList() {
        return needConfirmFacilityList;
    }

    public void setNeedConfirmFacilityList(int needConfirmFacilityList) {
        this.needConfirmFacilityList = needConfirmFacilityList;
    }

    public int getPayDateType() {
        return payDateType;
    }

    public void setPayDateType(int payDateType) {
        this.payDateType = payDateType;
    }

    public int getFixedDayAhead() {
        return fixedDayAhead;
    }

    public void setFixedDayAhead(int fixedDayAhead) {
        this.fixedDayAhead = fixedDayAhead;
    }

    public int getContractChangeType() {
        return contractChangeType;
    }

    public void setContractChangeType(int contractChangeType) {
        this.contractChangeType = contractChangeType;
    }

    public ContractHousePhotoResp getHousePhotoInfo() {
        return housePhotoInfo;
    }

    public void setHousePhotoInfo(ContractHousePhotoResp housePhotoInfo) {
        this.housePhotoInfo = housePhotoInfo;
    }

    /**
     * Returns 0 because this class writes no file descriptors. Nested parcelables are flattened by
     * their own writeToParcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so the constructor matches values only by position and
        // type. One extra, missing or reordered write shifts every later value during reading.
        dest.writeString(this.mIsSign);
        dest.writeString(this.eDownloadUrl);
        dest.writeString(this.eContractUrl);
        // A primitive boolean goes out as 1 or 0, and the constructor reads any nonzero byte back
        // as true.
        dest.writeByte(this.canSignEContract ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mEContract ? (byte) 1 : (byte) 0);
        dest.writeString(this.signUserMobile);
        dest.writeString(this.signUserName);
        // writeTypedList writes -1 for a null list, otherwise the count and then each element.
        // This keeps a null list and an empty list distinct after the round trip.
        dest.writeTypedList(this.contractPhotos);
        dest.writeString(this.houseAddress);
        dest.writeString(this.peopleNum);
        // Encodes the boxed Boolean as 0 for null, 1 for true and 2 for false. For example, false
        // writes 2, which the constructor reads as "not 0" and then "not 1", giving false.
        dest.writeByte(this.monthlyPay == null ? 0 : this.monthlyPay ? (byte) 1 : (byte) 2);
        dest.writeString(this.checkOutDate);
        dest.writeByte(this.checkOutStatus == null ? 0 : this.checkOutStatus ? (byte) 1 : (byte) 2);
        dest.writeString(this.desc);
        dest.writeString(this.signLand);
        dest.writeString(this.canEditFixedFees);
        dest.writeString(this.monthRent);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.deposit);
        dest.writeString(this.contractTermDate);
        dest.writeString(this.scatteredDayWayRent);
        dest.writeString(this.wayRent);
        dest.writeTypedList(this.oneTimeFixedCost);
        dest.writeTypedList(this.monthFixedCost);
        dest.writeTypedList(this.deviceReadTtems);
        // The element type written here must match the CREATOR used at the same position in the
        // constructor, CbFeesConfigReq for this list.
        dest.writeTypedList(this.deviceReadItemsNew);
        dest.writeString(this.meterReadDetail);
        dest.writeByte(this.ableEdit == null ? 0 : this.ableEdit ? (byte) 1 : (byte) 2);
        dest.writeString(this.offsetFee);
        dest.writeString(this.nextPayDateDesc);
        dest.writeString(this.dayAhead);
        dest.writeString(this.payStatus);
        dest.writeString(this.houseId);
        dest.writeTypedList(this.rentWays);
        // Each nullable Integer gets a presence byte first: 0 means null and no int follows, 1
        // means an int follows. For term = 12 the stream gets 1 then 12. For null it gets only 0.
        if (this.term == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.term);
        }
        if (this.scatteredDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.scatteredDays);
        }
        if (this.wayRentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.wayRentId);
        }
        // fees and roommate are written with their own element types and must be read back with
        // Fee.CREATOR and Persion.CREATOR in the same order.
        dest.writeTypedList(this.fees);
        dest.writeTypedList(this.roommate);
        dest.writeString(this.ableCheckout);
        dest.writeString(this.ableRestore);
        dest.writeString(this.contractStatus);
        dest.writeString(this.frontMoney);
        dest.writeString(this.lastSignDate);
        dest.writeString(this.contractStatusDesc);
        dest.writeString(this.relieveStatus);
        dest.writeString(this.contractType);
        dest.writeString(this.isNeedConfirmRenterChange);
        dest.writeString(this.frontLiquidatedDamagesHeadId);
        dest.writeString(this.mIsCuizu);
        dest.writeString(this.mNocuizuRemark);
        dest.writeString(this.mChangeFixedMessage);
        dest.writeString(this.mAcceptanceListUrl);
        dest.writeString(this.subdistrictName);
        dest.writeString(this.renewAddDeposit);
        dest.writeString(this.beforeDeposit);
        // canRenew is a primitive and cannot be null, so it needs no presence byte, unlike term
        // just above.
        dest.writeInt(this.canRenew);
        dest.writeString(this.mIsShowCheckoutButton);
        dest.writeString(this.mTagContent);
        dest.writeString(this.contractDescribe);
        dest.writeTypedList(this.picture);
        dest.writeInt(this.needConfirmFacilityList);
        dest.writeInt(this.payDateType);
        dest.writeInt(this.fixedDayAhead);
        dest.writeInt(this.contractChangeType);
        dest.writeTypedList(this.depositInfo);
        dest.writeTypedList(this.beforeDepositInfo);
        dest.writeTypedList(this.addDepositInfo);
        // writeParcelable writes the object's class name before its data, or a null marker. This
        // lets the constructor rebuild the object or get null, and flags are passed through to it.
        dest.writeParcelable(this.housePhotoInfo, flags);
        dest.writeString(this.needConfirmSupplementAgreement);
        dest.writeString(this.needConfirmDaokeFeeChange);
        dest.writeString(this.daokeFeeStr);
        // From housePhotoInfo onward the fields follow this written order, not their declaration
        // order. A new field has to be written and read at the same relative spot on both sides.
        dest.writeByte(this.isShowTerm ? (byte) 1 : (byte) 0);
        dest.writeString(this.onJobProvePic);
        dest.writeString(this.immovablesProvePic);
        dest.writeString(this.isFrontContract);
        dest.writeString(this.selfApartmentCouponAmount);
        dest.writeString(this.ableEditSelfApartmentCoupon);
        dest.writeString(this.realMonthRent);
        // Written last. The constructor's final read must be this same string, or the stream ends
        // misaligned.
        dest.writeString(this.useInvoiceType);

    }

    /**
     * Lets Gson create instances through a constructor, which runs the field initialisers for
     * useInvoiceType and isShowTerm. Gson's allocation without a constructor would skip those
     * defaults.
     */
    public ContractInfoEntity() {

    }

    /**
     * Replays writeToParcel read for read, starting from the record's first value. Every read type
     * and position must mirror the matching write.
     */
    public ContractInfoEntity(Parcel in) {
        this.mIsSign = in.readString();
        this.eDownloadUrl = in.readString();
        this.eContractUrl = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 written for primitive booleans.
        this.canSignEContract = in.readByte() != 0;
        this.mEContract = in.readByte() != 0;
        this.signUserMobile = in.readString();
        this.signUserName = in.readString();
        this.contractPhotos = in.createTypedArrayList(ContractPhoto.CREATOR);
        this.houseAddress = in.readString();
        this.peopleNum = in.readString();
        byte tmpMonthlyPay = in.readByte();
        // A 0 byte yields null. Otherwise only 1 yields true, so the 2 written for false, or any
        // other value, yields false.
        this.monthlyPay = tmpMonthlyPay == 0 ? null : tmpMonthlyPay == 1;
        this.checkOutDate = in.readString();
        byte tmpCheckOutStatus = in.readByte();
        this.checkOutStatus = tmpCheckOutStatus == 0 ? null : tmpCheckOutStatus == 1;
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
        // createTypedArrayList returns null when it reads the -1 that writeTypedList wrote for a
        // null list. Otherwise it returns an ArrayList built by the given CREATOR.
        this.oneTimeFixedCost = in.createTypedArrayList(ContractDetailEntity.BillDetail.CREATOR);
        this.monthFixedCost = in.createTypedArrayList(ContractDetailEntity.BillDetail.CREATOR);
        this.deviceReadTtems = in.createTypedArrayList(ContractDetailEntity.BillDetail.CREATOR);
        this.deviceReadItemsNew = in.createTypedArrayList(CbFeesConfigReq.CREATOR);
        this.meterReadDetail = in.readString();
        byte tmpAbleEdit = in.readByte();
        this.ableEdit = tmpAbleEdit == 0 ? null : tmpAbleEdit == 1;
        this.offsetFee = in.readString();
        this.nextPayDateDesc = in.readString();
        this.dayAhead = in.readString();
        this.payStatus = in.readString();
        this.houseId = in.readString();
        this.rentWays = in.createTypedArrayList(CreateContractInfoEntity.RentWay.CREATOR);
        // Reads the presence byte before the int. Reading the int unconditionally would treat the
        // 0 flag of a null field as the next value and shift every later read.
        if (in.readByte() == 0) {
            this.term = null;
        } else {
            this.term = in.readInt();
        }
        if (in.readByte() == 0) {
            this.scatteredDays = null;
        } else {
            this.scatteredDays = in.readInt();
        }
        if (in.readByte() == 0) {
            this.wayRentId = null;
        } else {
            this.wayRentId = in.readInt();
        }
        this.fees = in.createTypedArrayList(ContractDetailEntity.Fee.CREATOR);
        this.roommate = in.createTypedArrayList(Persion.CREATOR);
        this.ableCheckout = in.readString();
        this.ableRestore = in.readString();
        this.contractStatus = in.readString();
        this.frontMoney = in.readString();
        this.lastSignDate = in.readString();
        this.contractStatusDesc = in.readString();
        this.relieveStatus = in.readString();
        this.contractType = in.readString();
        this.isNeedConfirmRenterChange = in.readString();
        this.frontLiquidatedDamagesHeadId = in.readString();
        this.mIsCuizu = in.readString();
        this.mNocuizuRemark = in.readString();
        this.mChangeFixedMessage = in.readString();
        this.mAcceptanceListUrl = in.readString();
        this.subdistrictName = in.readString();
        this.renewAddDeposit = in.readString();
        this.beforeDeposit = in.readString();
        // Read with a bare readInt to match the unflagged writeInt in writeToParcel.
        this.canRenew = in.readInt();
        this.mIsShowCheckoutButton = in.readString();
        this.mTagContent = in.readString();
        this.contractDescribe = in.readString();
        this.picture = in.createTypedArrayList(ContractRemarksPhotoResp.CREATOR);
        this.needConfirmFacilityList = in.readInt();
        this.payDateType = in.readInt();
        this.fixedDayAhead = in.readInt();
        this.contractChangeType = in.readInt();
        this.depositInfo = in.createTypedArrayList(DepositDicResp.CREATOR);
        this.beforeDepositInfo = in.createTypedArrayList(DepositDicResp.CREATOR);
        this.addDepositInfo = in.createTypedArrayList(DepositDicResp.CREATOR);
        // Passes ContractHousePhotoResp's class loader so the class named in the stream can be
        // loaded. The result is null when a null marker was written.
        this.housePhotoInfo = in.readParcelable(ContractHousePhotoResp.class.getClassLoader());
        this.needConfirmSupplementAgreement = in.readString();
        this.needConfirmDaokeFeeChange = in.readString();
        this.daokeFeeStr = in.readString();
        // Overwrites the true default from the field initialiser with the parcelled value.
        this.isShowTerm = in.readByte() != 0;
        this.onJobProvePic = in.readString();
        this.immovablesProvePic = in.readString();
        this.isFrontContract = in.readString();
        this.selfApartmentCouponAmount = in.readString();
        this.ableEditSelfApartmentCoupon = in.readString();
        this.realMonthRent = in.readString();
        // Replaces the "1" set by the field initialiser with whatever was written, including null.
        this.useInvoiceType = in.readString();

    }

    /**
     * The platform finds this field by name when rebuilding instances from a Parcel, for example
     * from an Intent extra or a Bundle.
     */
    public static final Creator<ContractInfoEntity> CREATOR = new Creator<ContractInfoEntity>() {
        @Override
        public ContractInfoEntity createFromParcel(Parcel source) {
            return new ContractInfoEntity(source);
        }

        @Override
        public ContractInfoEntity[] newArray(int size) {
            return new ContractInfoEntity[size];
        }
    };

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getSignLand() {
        return signLand;
    }

    public void setSignLand(String signLand) {
        this.signLand = signLand;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    /**
     * May return null. Unboxing it straight into a boolean throws NullPointerException, so compare
     * with Boolean.TRUE or check for null first.
     */
    public Boolean getMonthlyPay() {
        return monthlyPay;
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
     * Follows the same three-state rule as getMonthlyPay, so callers must handle null as well as
     * true and false.
     */
    public Boolean getCheckOutStatus() {
        return checkOutStatus;
    }

    public void setCheckOutStatus(Boolean checkOutStatus) {
        this.checkOutStatus = checkOutStatus;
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

    public String getScatteredDayWayRent() {
        return scatteredDayWayRent;
    }

    public void setScatteredDayWayRent(String scatteredDayWayRent) {
        this.scatteredDayWayRent = scatteredDayWayRent;
    }

    public String getWayRent() {
        return wayRent;
    }

    public void setWayRent(String wayRent) {
        this.wayRent = wayRent;
    }

    public List<ContractDetailEntity.BillDetail> getOneTimeFixedCost() {
        return oneTimeFixedCost;
    }

    public void setOneTimeFixedCost(List<ContractDetailEntity.BillDetail> oneTimeFixedCost) {
        this.oneTimeFixedCost = oneTimeFixedCost;
    }

    public List<ContractDetailEntity.BillDetail> getMonthFixedCost() {
        return monthFixedCost;
    }

    public void setMonthFixedCost(List<ContractDetailEntity.BillDetail> monthFixedCost) {
        this.monthFixedCost = monthFixedCost;
    }

    /**
     * Returns the stored ArrayList itself, so changes made through it appear in this entity and in
     * any later parcelling.
     */
    public ArrayList<ContractDetailEntity.BillDetail> getDeviceReadTtems() {
        return deviceReadTtems;
    }

    public ArrayList<CbFeesConfigReq> getDeviceReadItemsNew() {
        return deviceReadItemsNew;
    }

    public void setDeviceReadItemsNew(ArrayList<CbFeesConfigReq> deviceReadItemsNew) {
        this.deviceReadItemsNew = deviceReadItemsNew;
    }

    public void setDeviceReadTtems(ArrayList<ContractDetailEntity.BillDetail> deviceReadTtems) {
        this.deviceReadTtems = deviceReadTtems;
    }

    public String getMeterReadDetail() {
        return meterReadDetail;
    }

    public void setMeterReadDetail(String meterReadDetail) {
        this.meterReadDetail = meterReadDetail;
    }

    /**
     * Null means the key was absent, which callers must treat apart from an explicit false.
     */
    public Boolean getAbleEdit() {
        return ableEdit;
    }

    public void setAbleEdit(Boolean ableEdit) {
        this.ableEdit = ableEdit;
    }

    public String getOffsetFee() {
        return offsetFee;
    }

    public void setOffsetFee(String offsetFee) {
        this.offsetFee = offsetFee;
    }

    public String getNextPayDateDesc() {
        return nextPayDateDesc;
    }

    public void setNextPayDateDesc(String nextPayDateDesc) {
        this.nextPayDateDesc = nextPayDateDesc;
    }

    public String getDayAhead() {
        return dayAhead;
    }

    public void setDayAhead(String dayAhead) {
        this.dayAhead = dayAhead;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns null when no term was supplied. Unboxing without a null check throws
     * NullPointerException.
     */
    public Integer getTerm() {
        return term;
    }

    /**
     * Null is allowed here and survives parcelling through the presence byte.
     */
    public void setTerm(Integer term) {
        this.term = term;
    }

    public Integer getWayRentId() {
        return wayRentId;
    }

    public void setWayRentId(Integer wayRentId) {
        this.wayRentId = wayRentId;
    }

    public List<CreateContractInfoEntity.RentWay> getRentWays() {
        return rentWays;
    }

    public void setRentWays(List<CreateContractInfoEntity.RentWay> rentWays) {
        this.rentWays = rentWays;
    }

    /**
     * Like getTerm, may return null and must be null-checked before unboxing.
     */
    public Integer getScatteredDays() {
        return scatteredDays;
    }

    public void setScatteredDays(Integer scatteredDays) {
        this.scatteredDays = scatteredDays;
    }

    /**
     * Returns the live ArrayList of Fee elements, or null if none was supplied or a null list was
     * parcelled.
     */
    public ArrayList<ContractDetailEntity.Fee> getFees() {
        return fees;
    }

    public void setFees(ArrayList<ContractDetailEntity.Fee> fees) {
        this.fees = fees;
    }

    public String getAbleCheckout() {
        return ableCheckout;
    }

    public void setAbleCheckout(String ableCheckout) {
        this.ableCheckout = ableCheckout;
    }

    public String getAbleRestore() {
        return ableRestore;
    }

    public void setAbleRestore(String ableRestore) {
        this.ableRestore = ableRestore;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getFrontMoney() {
        return frontMoney;
    }

    public void setFrontMoney(String frontMoney) {
        this.frontMoney = frontMoney;
    }

    /**
     * Returns the stored list without copying. Persion elements are shared with this entity.
     */
    public List<Persion> getRoommate() {
        return roommate;
    }

    public void setRoommate(List<Persion> roommate) {
        this.roommate = roommate;
    }

    public String getLastSignDate() {
        return lastSignDate;
    }

    public void setLastSignDate(String lastSignDate) {
        this.lastSignDate = lastSignDate;
    }

    public String getContractStatusDesc() {
        return contractStatusDesc;
    }

    public void setContractStatusDesc(String contractStatusDesc) {
        this.contractStatusDesc = contractStatusDesc;
    }

    public String getRelieveStatus() {
        return relieveStatus;
    }

    public void setRelieveStatus(String relieveStatus) {
        this.relieveStatus = relieveStatus;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getIsNeedConfirmRenterChange() {
        return isNeedConfirmRenterChange;
    }

    public void setIsNeedConfirmRenterChange(String isNeedConfirmRenterChange) {
        this.isNeedConfirmRenterChange = isNeedConfirmRenterChange;
    }

    public String getFrontLiquidatedDamagesHeadId() {
        return frontLiquidatedDamagesHeadId;
    }

    public void setFrontLiquidatedDamagesHeadId(String frontLiquidatedDamagesHeadId) {
        this.frontLiquidatedDamagesHeadId = frontLiquidatedDamagesHeadId;
    }

    /**
     * The three deposit getters return the stored lists themselves, so edits through any of them
     * change what writeToParcel writes.
     */
    public ArrayList<DepositDicResp> getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(ArrayList<DepositDicResp> depositInfo) {
        this.depositInfo = depositInfo;
    }

    public ArrayList<DepositDicResp> getBeforeDepositInfo() {
        return beforeDepositInfo;
    }

    public void setBeforeDepositInfo(ArrayList<DepositDicResp> beforeDepositInfo) {
        this.beforeDepositInfo = beforeDepositInfo;
    }

    public ArrayList<DepositDicResp> getAddDepositInfo() {
        return addDepositInfo;
    }

    public void setAddDepositInfo(ArrayList<DepositDicResp> addDepositInfo) {
        this.addDepositInfo = addDepositInfo;
    }

    /**
     * Reads true for a freshly constructed instance unless JSON or setShowTerm changed it.
     */
    public boolean isShowTerm() {
        return isShowTerm;
    }

    /**
     * The only writer besides Gson and the Parcel constructor, and its value is carried through a
     * Parcel round trip as a byte.
     */
    public void setShowTerm(boolean showTerm) {
        isShowTerm = showTerm;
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

    /**
     * The amount is kept as the server's text. Callers must parse it themselves and handle null
     * when self_apartment_coupon_amount is absent.
     */
    public String getSelfApartmentCouponAmount() {
        return selfApartmentCouponAmount;
    }

    public void setSelfApartmentCouponAmount(String selfApartmentCouponAmount) {
        this.selfApartmentCouponAmount = selfApartmentCouponAmount;
    }

    public String getAbleEditSelfApartmentCoupon() {
        return ableEditSelfApartmentCoupon;
    }

    /**
     * Stores the text as given with no check. It is parcelled just before realMonthRent and
     * useInvoiceType at the end of the stream.
     */
    public void setAbleEditSelfApartmentCoupon(String ableEditSelfApartmentCoupon) {
        this.ableEditSelfApartmentCoupon = ableEditSelfApartmentCoupon;
    }
}
