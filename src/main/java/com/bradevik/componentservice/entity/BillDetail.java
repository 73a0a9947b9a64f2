/*
 * Holds the detail of one bill as Gson parses it from JSON through the @SerializedName keys, and
 * lets that bill pass between Android components as a Parcelable. The nested static types model
 * the parts of the bill: the tenant's contact data, fee lines, labelled date rows, a named group
 * of fee items, pictures and reminder records. Each type flattens itself into a Parcel and
 * rebuilds itself from one. BillDetail.writeToParcel writes its fields in one fixed sequence, and
 * the Parcel constructor reads them back in exactly that sequence, so the two must always be
 * edited together. A few getters turn raw values into display text or booleans.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A mutable data holder. Gson fills it from JSON and it round-trips through a Parcel. Keys missing
 * from the JSON leave String, List and object fields null and int flags at 0, so callers must
 * expect nulls from most getters.
 */
public class BillDetail implements Parcelable {

    /**
     * This is a nested object under the key "userInfo" and is null when the key is absent. It is
     * parceled with writeParcelable, which can carry that null and restore it as null.
     */
    @SerializedName("userInfo")
    private UserInfoBean userInfo;

    @SerializedName("head_id")
    private String headId;
    @SerializedName("el_bill_receipt_url")
    private String elBillReceiptUrl;
    @SerializedName("pay_date")
    private String payDate;
    @SerializedName("bill_all_id")
    private String billAllId;
    @SerializedName("drop_bill_ability")
    private String dropBillAbility;

    /**
     * The raw bill date text. getBillDateShow reads it without a null check, so this field must be
     * set before that method is called.
     */
    @SerializedName("bill_date")
    private String billDate;

    public String getBillDate() {
        return billDate;
    }

    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("pay_desc")
    private String payDesc;
    @SerializedName("payee")
    private String payee;
    /**
     * This is kept as raw text, and this class gives it no meaning. Any comparison against known
     * values happens in the callers.
     */
    @SerializedName("type")
    private String type;
    /**
     * This flag is kept as a String, unlike the int flags further down. Callers therefore compare
     * text and cannot use a numeric check such as the one in isMonthlyPay.
     */
    @SerializedName("is_line_pay")
    private String isLinePay;
    @SerializedName("out_real_time")
    private String outRealTime;
    @SerializedName("describe")
    private String describe;

    /**
     * 账单中的 具体的 收款项
     */
    @SerializedName("bill_detail_list")
    private List<BillDetailListBean> billDetailList;
    /**
     * The items are OrderDetailItem, whose alternate keys also accept "fee_name" and "amount".
     * Fee-style JSON entries here therefore land in the same name/value pair that the date rows
     * use.
     */
    @SerializedName("arrears_detail_list")
    private List<OrderDetailItem> arrearsDetailList;


    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;

    }


    /**
     * This is a single OrderDetail object, not a java.util.List. It wraps its own list of
     * name/value rows together with a name.
     */
    @SerializedName("date_list")
    private OrderDetail dateList;

    public void setDateList(OrderDetail dateList) {
        this.dateList = dateList;
    }


    /**
     * This is a single BillInfo object, not a java.util.List. The actual fee items sit inside it,
     * in BillInfo's own list.
     */
    @SerializedName("new_bill_detail_list")
    private BillInfo newBillDetailList;

    /**
     * Returns 0 because none of the parceled fields holds a file descriptor or other special
     * object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setNewBillDetailList(BillInfo newBillDetailList) {
        this.newBillDetailList = newBillDetailList;
    }


    @SerializedName("is_renter_apply_line_pay")
    private String isRenterApplyLinePay;
    private String day;
    /**
     * An int flag. isMonthlyPay() treats only the value 1 as true. A missing key leaves it at 0,
     * which reads as false.
     */
    @SerializedName("is_monthly_pay")
    private int isMonthlyPay;
    @SerializedName("day_type")
    private int dayType;
    @SerializedName("note_content")
    private String noteContent;

    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("contract_from")
    private String contractFrom;
    /**
     * A list of CuiZuRecordBean entries, each holding a time, a "back" text and a tag text. The
     * list is null when the key is missing and is parceled as a typed list.
     */
    @SerializedName("cuizu_record")
    private List<CuiZuRecordBean> cuiZuRecordBean;

    @SerializedName("is_cuizu")
    private int isCuizu;


    /**
     * Only the value 1 makes isEContract() return true. Every other value, including an absent key
     * (0), gives false.
     */
    @SerializedName("is_e_contract")
    private int isEcontract;//是否已开通电子合同
    @SerializedName("contract_type")
    private String contractType;//合同的类型
    private List<PictureBean> picture;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it also change
     * this bill.
     */
    public List<String> getLinePayPhotoList() {
        return linePayPhotoList;
    }

    /**
     * The JSON key is "is_access_14", while the Java name differs. Search by the key when matching
     * server fields to this member.
     */
    @SerializedName("is_access_14")
    private int isAccessConfirmBill;
    @SerializedName("show_real_mobile")
    private int showRealMobile;
    /**
     * A plain list of strings. The parcel code writes it with writeStringList and reads it back
     * with createStringArrayList.
     */
    @SerializedName("line_pay_photo_list")
    private List<String> linePayPhotoList;
    @SerializedName("bind_coupon_id")
    private String bindCouponId;
    @SerializedName("bind_coupon_amount")
    private String bindCouponAmount;
    /**
     * An int flag read directly by callers. This class adds no boolean helper for it, so the
     * meaning of each value is decided by the callers.
     */
    @SerializedName("able_edit_bind_coupon")
    private int ableEditBindCoupon;
    @SerializedName("url")
    private String url;//地址

    public String getUrl() {
        return url;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public int getAbleEditBindCoupon() {
        return ableEditBindCoupon;
    }

    public void setAbleEditBindCoupon(int ableEditBindCoupon) {
        this.ableEditBindCoupon = ableEditBindCoupon;
    }

    public String getBindCouponAmount() {
        return bindCouponAmount;
    }

    public void setBindCouponAmount(String bindCouponAmount) {
        this.bindCouponAmount = bindCouponAmount;
    }

    public String getBindCouponId() {
        return bindCouponId;
    }

    public void setBindCouponId(String bindCouponId) {
        this.bindCouponId = bindCouponId;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<PictureBean> picture) {
        this.picture = picture;
    }

    public int getShowRealMobile() {
        return showRealMobile;
    }

    public void setShowRealMobile(int showRealMobile) {
        this.showRealMobile = showRealMobile;
    }


    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public String getElBillReceiptUrl() {
        return elBillReceiptUrl;
    }

    /**
     * Returns true only when the receipt text is neither null nor of length 0. A string holding
     * only a space still counts as present, because TextUtils.isEmpty checks the length and does
     * not trim.
     */
    public boolean isShowElBillReceiptUrl() {
        return !TextUtils.isEmpty(elBillReceiptUrl);
    }

    public void setElBillReceiptUrl(String elBillReceiptUrl) {
        this.elBillReceiptUrl = elBillReceiptUrl;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getBillAllId() {
        return billAllId;
    }

    public void setBillAllId(String billAllId) {
        this.billAllId = billAllId;
    }

    public String getDropBillAbility() {
        return dropBillAbility;
    }

    public void setDropBillAbility(String dropBillAbility) {
        this.dropBillAbility = dropBillAbility;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * Replaces every "/" in the bill date, not just the first. For example,
     * "2019-11-02/2019-12-02" becomes "2019-11-02至2019-12-02". The precondition is that billDate
     * is non-null, because calling replace on null throws a NullPointerException.
     */
    public String getBillDateShow() {
        return getBillDate().replace("/", "至");
    }


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsLinePay() {
        return isLinePay;
    }

    public void setIsLinePay(String isLinePay) {
        this.isLinePay = isLinePay;
    }

    public String getOutRealTime() {
        return outRealTime;
    }

    public void setOutRealTime(String outRealTime) {
        this.outRealTime = outRealTime;
    }

    public List<BillDetailListBean> getBillDetailList() {
        return billDetailList;
    }

    public void setBillDetailList(List<BillDetailListBean> billDetailList) {
        this.billDetailList = billDetailList;
    }

    public OrderDetail getDateList() {
        return dateList;
    }

    public BillInfo getNewBillDetailList() {
        return newBillDetailList;
    }


    public String getIsRenterApplyLinePay() {
        return isRenterApplyLinePay;
    }

    public void setIsRenterApplyLinePay(String isRenterApplyLinePay) {
        this.isRenterApplyLinePay = isRenterApplyLinePay;

    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;

    }

    /**
     * Turns the int flag into a boolean. For example, 1 gives true, while 0 or 2 gives false.
     */
    public boolean isMonthlyPay() {
        return isMonthlyPay == 1;
    }

    /**
     * Returns the raw int, for callers that need values other than 1 and 0 or that want to write
     * the flag back as it was received.
     */
    public int getIsMonthlyPay() {

        return isMonthlyPay;
    }

    public void setIsMonthlyPay(int isMonthlyPay) {

        this.isMonthlyPay = isMonthlyPay;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }


    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractFrom() {
        return contractFrom;
    }

    public void setContractFrom(String contractFrom) {
        this.contractFrom = contractFrom;
    }

    public List<CuiZuRecordBean> getCuiZuRecordBean() {
        return cuiZuRecordBean;
    }

    public void setCuiZuRecordBean(List<CuiZuRecordBean> cuiZuRecordBean) {
        this.cuiZuRecordBean = cuiZuRecordBean;
    }

    public int getIsCuizu() {
        return isCuizu;
    }

    public void setIsCuizu(int isCuizu) {
        this.isCuizu = isCuizu;
    }

    public int getIsEcontract() {
        return isEcontract;
    }

    /**
     * The parameter keeps its JSON-style name. It is simply stored in isEcontract.
     */
    public void setIsEcontract(int is_e_contract) {
        this.isEcontract = is_e_contract;
    }

    /**
     * Only an exact value of 1 counts as having the electronic contract. The raw value is still
     * available from getIsEcontract.
     */
    public boolean isEContract() {
        return isEcontract == 1;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public int getIsAccessConfirmBill() {
        return isAccessConfirmBill;
    }

    public void setIsAccessConfirmBill(int isAccessConfirmBill) {
        this.isAccessConfirmBill = isAccessConfirmBill;
    }



    public List<OrderDetailItem> getArrearsDetailList() {
        return arrearsDetailList;
    }

    public void setArrearsDetailList(List<OrderDetailItem> arrearsDetailList) {
        this.arrearsDetailList = arrearsDetailList;
    }

    public String getDescribe() {
        return describe;
    }
    /**
     * Returns the fixed placeholder "编辑备注" when describe is null or empty, and otherwise returns
     * describe unchanged. getDescribe still gives the raw value, so callers that store the note
     * should use that one.
     */
    public String getDescribeShow() {
        return TextUtils.isEmpty(describe)?"编辑备注":describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }


    /**
     * Four text fields describing the bill's tenant. The parcel order is name, mobile, gender,
     * address, and the Parcel constructor must read them in that same order.
     */
    public static class UserInfoBean implements Parcelable {
        /**
         * user_name :
         * user_mobile :
         * gender :
         * house_address :
         */

        @SerializedName("user_name")
        private String userName;
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("gender")
        private String gender;
        @SerializedName("house_address")
        private String houseAddress;


        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }


        /**
         * The write order here is the contract that UserInfoBean(Parcel) relies on. Swapping two
         * writes would silently swap those values on the receiving side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.userMobile);
            dest.writeString(this.gender);
            dest.writeString(this.houseAddress);
        }

        public UserInfoBean() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them. All four are strings, so a
         * mismatch would produce wrong values rather than an exception.
         */
        public UserInfoBean(Parcel in) {
            this.userName = in.readString();
            this.userMobile = in.readString();
            this.gender = in.readString();
            this.houseAddress = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform finds this public static field by the name CREATOR to rebuild instances.
         * newArray returns an array filled with nulls.
         */
        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    /**
     * One reminder record with time, back and tag texts. Its parcel order is back, tag, time,
     * which differs from the declaration order. Only writeToParcel and the Parcel constructor need
     * to agree on it.
     */
    public static class CuiZuRecordBean implements Parcelable {
        /**
         * record_time : 2019-11-15 14:49
         * record_back : 催住交易费
         * record_tag : 由房东operator催住交易费
         */
        @SerializedName("record_time")
        private String mRecordTime;
        @SerializedName("record_back")
        private String mRecordBack;
        @SerializedName("record_tag")
        private String mRecordTag;


        public String getRecordBack() {
            return mRecordBack;
        }

        public void setRecordBack(String recordBack) {
            mRecordBack = recordBack;
        }

        public String getRecordTag() {
            return mRecordTag;
        }

        public void setRecordTag(String recordTag) {
            mRecordTag = recordTag;
        }

        public String getRecordTime() {
            return mRecordTime;
        }

        public void setRecordTime(String recordTime) {
            mRecordTime = recordTime;
        }

        /**
         * Writes in the order back, tag, time. CuiZuRecordBean(Parcel) reads in the same order, so
         * a new field must be added to both methods at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mRecordBack);
            dest.writeString(this.mRecordTag);
            dest.writeString(this.mRecordTime);
        }

        public CuiZuRecordBean() {
        }

        public CuiZuRecordBean(Parcel in) {
            this.mRecordBack = in.readString();
            this.mRecordTag = in.readString();
            this.mRecordTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CuiZuRecordBean> CREATOR = new Creator<CuiZuRecordBean>() {
            @Override
            public CuiZuRecordBean createFromParcel(Parcel source) {
                return new CuiZuRecordBean(source);
            }

            @Override
            public CuiZuRecordBean[] newArray(int size) {
                return new CuiZuRecordBean[size];
            }
        };
    }


    /**
     * A single fee line as a name and an amount. The amount stays as text, for example "455.00",
     * and is never parsed into a number in this class.
     */
    public static class BillDetailListBean implements Parcelable {
        /**
         * fee_name : 米宝
         * amount : 455.00
         */

        @SerializedName("fee_name")
        private String feeName;
        @SerializedName("amount")
        private String amount;


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        /**
         * Writes the name first and then the amount, matching the reads in
         * BillDetailListBean(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.feeName);
            dest.writeString(this.amount);
        }

        public BillDetailListBean() {
        }

        public BillDetailListBean(Parcel in) {
            this.feeName = in.readString();
            this.amount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BillDetailListBean> CREATOR = new Creator<BillDetailListBean>() {
            @Override
            public BillDetailListBean createFromParcel(Parcel source) {
                return new BillDetailListBean(source);
            }

            @Override
            public BillDetailListBean[] newArray(int size) {
                return new BillDetailListBean[size];
            }
        };
    }

    /**
     * A titled group of name/value rows, for example a date label paired with a range. It is
     * reached through BillDetail.getDateList.
     */
    public static final class OrderDetail implements Parcelable {
        /**
         * list : [{"date_value":"11月2日 - 12月2日","date_name":"账单日期"},{"date_value":"0天","date_name":"账单天数"},{"date_value":"11月2日 - 12月5日","date_name":"承租日期"},{"date_value":"12月5日 - 12月5日","date_name":"实际计费日期"}]
         * name :
         */

        @SerializedName("list")
        private List<OrderDetailItem> mList;
        @SerializedName("name")
        private String mName;

        public OrderDetail() {
        }

        public List<OrderDetailItem> getList() {
            return mList;
        }

        public void setList(List<OrderDetailItem> list) {
            mList = list;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes the element count and then each item. A null list is written as a
         * null marker, so createTypedArrayList in the constructor gives back null rather than an
         * empty list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.mList);
            dest.writeString(this.mName);
        }

        public OrderDetail(Parcel in) {
            // Uses OrderDetailItem.CREATOR to rebuild each row. The list must have been written
            // with writeTypedList of the same element type.
            this.mList = in.createTypedArrayList(OrderDetailItem.CREATOR);
            this.mName = in.readString();
        }

        public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
            @Override
            public OrderDetail createFromParcel(Parcel source) {
                return new OrderDetail(source);
            }

            @Override
            public OrderDetail[] newArray(int size) {
                return new OrderDetail[size];
            }
        };
    }

    /**
     * A generic name/value pair with an optional deposit amount. It serves both as a date row in
     * OrderDetail and as a fee entry in BillDetail's arrearsDetailList.
     */
    public static final class OrderDetailItem implements Parcelable {
        /**
         * date_value : 11月2日 - 12月2日
         * date_name : 账单日期
         */


        public OrderDetailItem() {
        }

        /**
         * Gson accepts either "date_value" or "amount" for this field. For example,
         * {"fee_name":"租金","amount":"6699.00"} sets the name to 租金 and the value to 6699.00. When
         * this object is turned back into JSON, the primary key "date_value" is written.
         */
        @SerializedName(value = "date_value", alternate = "amount")
        private String mItemValue;
        /**
         * Accepts either "date_name" or "fee_name" when parsing, and writes "date_name" when
         * serializing.
         */
        @SerializedName(value = "date_name", alternate = "fee_name")
        private String mItemName;

        /**
         * This field has no alternate key, so it is filled only when the JSON carries
         * "fee_deposit_amount". Otherwise it stays null.
         */
        @SerializedName("fee_deposit_amount")
        private String feeDepositAmount;

        public String getItemValue() {
            return mItemValue;
        }

        public String getFeeDepositAmount() {
            return feeDepositAmount;
        }

        public void setFeeDepositAmount(String feeDepositAmount) {
            this.feeDepositAmount = feeDepositAmount;
        }

        public void setItemValue(String itemValue) {
            mItemValue = itemValue;
        }

        public String getItemName() {
            return mItemName;
        }

        public void setItemName(String itemName) {
            mItemName = itemName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, value, deposit in that order. The order differs from the field
         * declarations, and OrderDetailItem(Parcel) must mirror it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mItemName);
            dest.writeString(this.mItemValue);
            dest.writeString(this.feeDepositAmount);
        }

        public OrderDetailItem(Parcel in) {
            this.mItemName = in.readString();
            this.mItemValue = in.readString();
            this.feeDepositAmount = in.readString();
        }

        public static final Parcelable.Creator<OrderDetailItem> CREATOR = new Parcelable.Creator<OrderDetailItem>() {
            @Override
            public OrderDetailItem createFromParcel(Parcel source) {
                return new OrderDetailItem(source);
            }

            @Override
            public OrderDetailItem[] newArray(int size) {
                return new OrderDetailItem[size];
            }
        };
    }

    /**
     * A named group of BillInfoItem fee entries, parsed from "name" and "bill_list". It is reached
     * through BillDetail.getNewBillDetailList.
     */
    public static final class BillInfo implements Parcelable {
        /**
         * name : 账单明细
         * bill_list : [{"amount":"6699.00","fee_name":"租金","is_important":1},{"amount":"0.01","fee_name":"定金服务费","is_important":0}]
         */



        @SerializedName("name")
        private String mName;
        @SerializedName("bill_list")
        private List<BillInfoItem> mNewBillDetailList;

        public BillInfo() {
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public List<BillInfoItem> getNewBillDetailList() {
            return mNewBillDetailList;
        }

        public void setNewBillDetailList(List<BillInfoItem> newBillDetailList) {
            mNewBillDetailList = newBillDetailList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the name first and then the typed list. The constructor reads them in the same
         * order, and a null list comes back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mName);
            dest.writeTypedList(this.mNewBillDetailList);
        }

        public BillInfo(Parcel in) {
            this.mName = in.readString();
            this.mNewBillDetailList = in.createTypedArrayList(BillInfoItem.CREATOR);
        }

        public static final Parcelable.Creator<BillInfo> CREATOR = new Parcelable.Creator<BillInfo>() {
            @Override
            public BillInfo createFromParcel(Parcel source) {
                return new BillInfo(source);
            }

            @Override
            public BillInfo[] newArray(int size) {
                return new BillInfo[size];
            }
        };
    }

    /**
     * One fee entry with a text amount, a fee name and an int importance flag, which the sample
     * shows as 1 or 0. A missing "is_important" key leaves 0.
     */
    public static final class BillInfoItem implements Parcelable {
        /**
         * amount : 6699.00
         * fee_name : 租金
         * is_important : 1
         */


        public BillInfoItem() {
        }

        @SerializedName("amount")
        private String mAmount;
        @SerializedName("fee_name")
        private String mFeeName;
        @SerializedName("is_important")
        private int isImportant;

        public String getAmount() {
            return mAmount;
        }

        public void setAmount(String amount) {
            mAmount = amount;
        }

        public String getFeeName() {
            return mFeeName;
        }

        public void setFeeName(String feeName) {
            mFeeName = feeName;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two strings and then an int. The constructor must read with the same types in the
         * same order; reading an int where a string was written would shift every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mAmount);
            dest.writeString(this.mFeeName);
            dest.writeInt(this.isImportant);
        }

        public BillInfoItem(Parcel in) {
            this.mAmount = in.readString();
            this.mFeeName = in.readString();
            this.isImportant = in.readInt();
        }

        public static final Parcelable.Creator<BillInfoItem> CREATOR = new Parcelable.Creator<BillInfoItem>() {
            @Override
            public BillInfoItem createFromParcel(Parcel source) {
                return new BillInfoItem(source);
            }

            @Override
            public BillInfoItem[] newArray(int size) {
                return new BillInfoItem[size];
            }
        };
    }


    /**
     * Pairs an id with a picture string. Both stay as text, including the id, so ids are compared
     * as strings.
     */
    public static class PictureBean implements Parcelable {
        /**
         * id : 7819
         * picture : https://www
         */

        @SerializedName("id")
        private String id;
        @SerializedName("picture")
        private String picture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Writes the id first and then the picture, matching the reads in PictureBean(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.picture);
        }

        public PictureBean() {
        }

        public PictureBean(Parcel in) {
            this.id = in.readString();
            this.picture = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
            @Override
            public PictureBean createFromParcel(Parcel source) {
                return new PictureBean(source);
            }

            @Override
            public PictureBean[] newArray(int size) {
                return new PictureBean[size];
            }
        };
    }

    /**
     * A no-argument constructor that lets Gson and callers create an empty bill. All fields start
     * null or 0 until the parser or the setters fill them.
     */
    public BillDetail() {
    }

    /**
     * A fee entry with type, name and amount, parceled in that order. Its keys follow the same
     * "fee_name"/"amount" style that OrderDetailItem also accepts through its alternate names.
     */
    public static class ArrearsDetailBean implements Parcelable {

        @SerializedName("type")
        private String type;
        @SerializedName("fee_name")
        private String feeName;
        @SerializedName("amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.feeName);
            dest.writeString(this.amount);
        }

        public ArrearsDetailBean() {
        }

        public ArrearsDetailBean(Parcel in) {
            this.type = in.readString();
            this.feeName = in.readString();
            this.amount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ArrearsDetailBean> CREATOR = new Creator<ArrearsDetailBean>() {
            @Override
            public ArrearsDetailBean createFromParcel(Parcel source) {
                return new ArrearsDetailBean(source);
            }

            @Override
            public ArrearsDetailBean[] newArray(int size) {
                return new ArrearsDetailBean[size];
            }
        };
    }

    /**
     * Writes every persisted field of BillDetail in one fixed sequence. The Parcel constructor
     * reads them back position by position, so adding, removing or reordering a write requires the
     * same change to the read at the same position. Nested objects go through writeParcelable,
     * which also records their class name. Lists go through writeTypedList or writeStringList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.headId);
        dest.writeString(this.elBillReceiptUrl);
        dest.writeString(this.payDate);
        dest.writeString(this.billAllId);
        dest.writeString(this.dropBillAbility);
        dest.writeString(this.billDate);
        dest.writeString(this.totalAmount);
        dest.writeString(this.payDesc);
        dest.writeString(this.payee);
        dest.writeString(this.type);
        dest.writeString(this.isLinePay);
        dest.writeString(this.outRealTime);
        dest.writeString(this.describe);
        // Both lists are written as typed lists, and each is read back with its element type's
        // CREATOR. The arrears list uses OrderDetailItem, so its reader must use
        // OrderDetailItem.CREATOR and not BillDetailListBean.CREATOR.
        dest.writeTypedList(this.billDetailList);
        dest.writeTypedList(this.arrearsDetailList);
        dest.writeParcelable(this.dateList, flags);
        dest.writeParcelable(this.newBillDetailList, flags);
        dest.writeString(this.isRenterApplyLinePay);
        dest.writeString(this.day);
        // The int flags use writeInt and must be read with readInt at the same position. Mixing
        // them with readString would misalign everything that follows.
        dest.writeInt(this.isMonthlyPay);
        dest.writeInt(this.dayType);
        dest.writeString(this.noteContent);
        dest.writeString(this.contractId);
        dest.writeString(this.contractFrom);
        dest.writeInt(this.isCuizu);
        dest.writeInt(this.isEcontract);
        dest.writeString(this.contractType);
        dest.writeTypedList(this.picture);
        dest.writeTypedList(this.cuiZuRecordBean);
        dest.writeInt(this.isAccessConfirmBill);
        dest.writeInt(this.showRealMobile);
        // The photo list holds plain strings, so it uses writeStringList, which has no CREATOR. It
        // is read back with createStringArrayList.
        dest.writeStringList(this.linePayPhotoList);
        dest.writeString(this.bindCouponId);
        dest.writeString(this.bindCouponAmount);
        dest.writeInt(this.ableEditBindCoupon);
        dest.writeString(this.url);
    }

    /**
     * Rebuilds a BillDetail by reading the fields in exactly the order writeToParcel wrote them.
     * Any mismatch in position or type shifts the later reads and yields wrong values or a runtime
     * failure.
     */
    public BillDetail(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // A null userInfo comes back as null.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.headId = in.readString();
        this.elBillReceiptUrl = in.readString();
        this.payDate = in.readString();
        this.billAllId = in.readString();
        this.dropBillAbility = in.readString();
        this.billDate = in.readString();
        this.totalAmount = in.readString();
        this.payDesc = in.readString();
        this.payee = in.readString();
        this.type = in.readString();
        this.isLinePay = in.readString();
        this.outRealTime = in.readString();
        this.describe = in.readString();
        this.billDetailList = in.createTypedArrayList(BillDetailListBean.CREATOR);
        this.arrearsDetailList = in.createTypedArrayList(OrderDetailItem.CREATOR);
        // Nested OrderDetail and BillInfo objects are read with their own class loaders, in the
        // same order they were written, after the two typed lists.
        this.dateList = in.readParcelable(OrderDetail.class.getClassLoader());
        this.newBillDetailList = in.readParcelable(BillInfo.class.getClassLoader());
        this.isRenterApplyLinePay = in.readString();
        this.day = in.readString();
        this.isMonthlyPay = in.readInt();
        this.dayType = in.readInt();
        this.noteContent = in.readString();
        this.contractId = in.readString();
        this.contractFrom = in.readString();
        this.isCuizu = in.readInt();
        this.isEcontract = in.readInt();
        this.contractType = in.readString();
        this.picture = in.createTypedArrayList(PictureBean.CREATOR);
        this.cuiZuRecordBean = in.createTypedArrayList(CuiZuRecordBean.CREATOR);
        this.isAccessConfirmBill = in.readInt();
        this.showRealMobile = in.readInt();
        this.linePayPhotoList = in.createStringArrayList();
        this.bindCouponId = in.readString();
        this.bindCouponAmount = in.readString();
        this.ableEditBindCoupon = in.readInt();
        this.url = in.readString();
    }


    /**
     * The platform locates this public static field by the name CREATOR to turn a Parcel back into
     * a BillDetail. newArray only allocates an array of nulls for the platform to fill.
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
