/*
 * Holds one bill's full detail as parsed from JSON by Gson, with @SerializedName mapping
 * snake_case keys onto fields, and lets it travel between Android components as a Parcelable. Gson
 * fills the fields through the no-arg constructor and reflection. The Parcel constructor and
 * writeToParcel copy the same fields in one fixed order, and nested objects and lists are rebuilt
 * through their own CREATOR or class loader. The nested CuiZuRecordBean and BillDateDetail types
 * carry list items defined here, while the other nested types come from BillDetail. Getters and
 * setters hand out and store references directly, with no copying or validation.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.BillDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Every amount, date and flag that is a String is kept as the server's raw text, and nothing in
 * this class parses it, so callers must convert the text and check it for null themselves.
 */
public class CompleteBillDetail implements Parcelable {
    /**
     * Gson calls this constructor when deserializing, so every field starts as null or 0 until
     * Gson or a setter assigns it.
     */
    public CompleteBillDetail() {
    }

    /**
     * The Parcelable contract requires this static field: Android finds it by name to rebuild
     * instances, and newArray builds typed arrays of them.
     */
    public static final Creator<CompleteBillDetail> CREATOR = new Creator<CompleteBillDetail>() {
        @Override
        public CompleteBillDetail createFromParcel(Parcel source) {
            return new CompleteBillDetail(source);
        }

        @Override
        public CompleteBillDetail[] newArray(int size) {
            return new CompleteBillDetail[size];
        }
    };

    /**
     * Written with writeParcelable, so BillDetail.UserInfoBean must itself be Parcelable, and a
     * null value comes back from the parcel as null.
     */
    @SerializedName("userInfo")
    private BillDetail.UserInfoBean userInfo;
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
    @SerializedName("bill_date")
    private String billDate;
    @SerializedName("left_earnest_amount")
    private String leftEarnestAmount;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("pay_desc")
    private String payDesc;
    @SerializedName("payee")
    private String payee;
    @SerializedName("type")
    private String type;
    @SerializedName("is_line_pay")
    private String isLinePay;
    @SerializedName("out_real_time")
    private String outRealTime;
    @SerializedName("describe")
    private String describe;
    /**
     * The lists below are written with writeTypedList: a null list is stored as length -1 and read
     * back as null, while any other list, including an empty one, comes back as a new ArrayList.
     */
    @SerializedName("bill_detail_list")
    private List<BillDetail.BillDetailListBean> billDetailList;

    @SerializedName("arrears_detail_list")
    private List<BillDetail.OrderDetailItem> arrearsDetailList;

    /**
     * Declared as ArrayList rather than List, so getDateList and setDateList use that concrete
     * type; its items are the nested BillDateDetail.
     */
    @SerializedName("date_list")
    private ArrayList<BillDateDetail> mDateList;

    @SerializedName("new_bill_detail_list")
    private BillDetail.BillInfo mNewBillDetailList;

    @SerializedName("invoice_info_list")
    private List<InvoiceInfo> invoiceInfoList;

    /**
     * Maps the separate JSON key "discribe", which is different from "describe" above; both values
     * are stored and parceled on their own.
     */
    @SerializedName("discribe")
    private String discribe;


    private String is_seven_day_no_reason_refund;
    private String seven_day_no_reason_refund_notice;
    private String day;


    /**
     * These int flags stay 0 when the key is missing from the JSON, because Gson keeps the value
     * the constructor left; this class attaches no meaning to any value.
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
    @SerializedName("is_cuizu")
    private int isCuizu;

    @SerializedName("is_e_contract")
    private int isEcontract;
    @SerializedName("contract_type")
    private String contractType;


    /**
     * This field has no annotation either, so Gson reads it from a key spelled exactly like the
     * field; in the parcel it is the second-to-last value.
     */
    private String seven_day_no_reason_refund_replenish_amount;

    public String getSeven_day_no_reason_refund_replenish_amount() {
        return seven_day_no_reason_refund_replenish_amount;
    }

    public void setSeven_day_no_reason_refund_replenish_amount(String seven_day_no_reason_refund_replenish_amount) {
        this.seven_day_no_reason_refund_replenish_amount = seven_day_no_reason_refund_replenish_amount;
    }

    @SerializedName("picture")
    private List<BillDetail.PictureBean> picture;

    public List<BillDetail.PictureBean> getPicture() {
        return picture;
    }

    public void setPicture(List<BillDetail.PictureBean> picture) {
        this.picture = picture;
    }


    /**
     * Each record is a nested CuiZuRecordBean, which is parceled through its own CREATOR.
     */
    @SerializedName("cuizu_record")
    private List<CuiZuRecordBean> cuiZuRecordBean;


    public List<CuiZuRecordBean> getCuiZuRecordBean() {
        return cuiZuRecordBean;
    }

    public void setCuiZuRecordBean(List<CuiZuRecordBean> cuiZuRecordBean) {
        this.cuiZuRecordBean = cuiZuRecordBean;
    }

    /**
     * The order of writes is the parcel format: Parcel stores values without names, so each write
     * here must match the read at the same position in the Parcel constructor. To add a field,
     * append a write here and a read at the same position there; any mismatch shifts every later
     * read onto the wrong value. flags is passed on only to the nested writeParcelable calls.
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
        dest.writeString(this.leftEarnestAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.payDesc);
        dest.writeString(this.payee);
        dest.writeString(this.type);
        dest.writeString(this.isLinePay);
        dest.writeString(this.outRealTime);
        dest.writeString(this.describe);
        dest.writeTypedList(this.billDetailList);
        dest.writeTypedList(this.arrearsDetailList);
        dest.writeTypedList(this.mDateList);
        // A single BillDetail.BillInfo object, not a list, written with writeParcelable in the
        // same way as userInfo.
        dest.writeParcelable(this.mNewBillDetailList, flags);
        dest.writeTypedList(this.invoiceInfoList);
        dest.writeString(this.discribe);

        dest.writeString(is_seven_day_no_reason_refund);
        dest.writeString(seven_day_no_reason_refund_notice);
        dest.writeString(day);
        dest.writeInt(isMonthlyPay);
        dest.writeInt(dayType);
        dest.writeString(noteContent);
        dest.writeString(contractId);
        dest.writeString(contractFrom);
        dest.writeInt(isCuizu);
        dest.writeInt(isEcontract);
        dest.writeString(contractType);
        dest.writeTypedList(picture);
        dest.writeTypedList(cuiZuRecordBean);
        dest.writeString(seven_day_no_reason_refund_replenish_amount);
        // showRealMobile is declared down near the getters but is written last, so it must also be
        // the last read in the Parcel constructor.
        dest.writeInt(showRealMobile);

    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; moving
     * any read without its matching write corrupts every field after it.
     */
    public CompleteBillDetail(Parcel in) {
        // readParcelable needs a class loader to resolve the class name stored in the parcel, and
        // the declaring class's loader can find the app's classes.
        this.userInfo = in.readParcelable(BillDetail.UserInfoBean.class.getClassLoader());
        this.headId = in.readString();
        this.elBillReceiptUrl = in.readString();
        this.payDate = in.readString();
        this.billAllId = in.readString();
        this.dropBillAbility = in.readString();
        this.billDate = in.readString();
        this.leftEarnestAmount = in.readString();
        this.totalAmount = in.readString();
        this.payDesc = in.readString();
        this.payee = in.readString();
        this.type = in.readString();
        this.isLinePay = in.readString();
        this.outRealTime = in.readString();
        this.describe = in.readString();
        // createTypedArrayList builds each element with that type's CREATOR and returns null when
        // the writer stored a null list.
        this.billDetailList = in.createTypedArrayList(BillDetail.BillDetailListBean.CREATOR);
        this.arrearsDetailList = in.createTypedArrayList(BillDetail.OrderDetailItem.CREATOR);
        this.mDateList = in.createTypedArrayList(BillDateDetail.CREATOR);
        this.mNewBillDetailList = in.readParcelable(BillDetail.BillInfo.class.getClassLoader());
        this.invoiceInfoList = in.createTypedArrayList(InvoiceInfo.CREATOR);
        this.discribe = in.readString();


        this.is_seven_day_no_reason_refund = in.readString();
        this.seven_day_no_reason_refund_notice = in.readString();
        this.day = in.readString();
        this.isMonthlyPay = in.readInt();
        this.dayType = in.readInt();
        this.noteContent = in.readString();
        this.contractId = in.readString();
        this.contractFrom = in.readString();
        this.isCuizu = in.readInt();
        this.isEcontract = in.readInt();
        this.contractType = in.readString();
        this.picture = in.createTypedArrayList(BillDetail.PictureBean.CREATOR);
        this.cuiZuRecordBean = in.createTypedArrayList(CuiZuRecordBean.CREATOR);
        this.seven_day_no_reason_refund_replenish_amount = in.readString();
        this.showRealMobile = in.readInt();

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<BillDetail.OrderDetailItem> getArrearsDetailList() {
        return arrearsDetailList;
    }

    public void setArrearsDetailList(List<BillDetail.OrderDetailItem> arrears_detail_list) {
        this.arrearsDetailList = arrears_detail_list;
    }

    public String getBillAllId() {
        return billAllId;
    }

    public void setBillAllId(String bill_all_id) {
        this.billAllId = bill_all_id;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String bill_date) {
        this.billDate = bill_date;
    }

    public List<BillDetail.BillDetailListBean> getBillDetailList() {
        return billDetailList;
    }

    public void setBillDetailList(List<BillDetail.BillDetailListBean> bill_detail_list) {
        this.billDetailList = bill_detail_list;
    }

    public String getContractFrom() {
        return contractFrom;
    }

    public void setContractFrom(String contractFrom) {
        this.contractFrom = contractFrom;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    /**
     * Returns the stored list itself, so any change the caller makes is seen by this object and by
     * any later parceling.
     */
    public ArrayList<BillDateDetail> getDateList() {
        return mDateList;
    }

    public void setDateList(ArrayList<BillDateDetail> dateList) {
        mDateList = dateList;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDropBillAbility() {
        return dropBillAbility;
    }

    public void setDropBillAbility(String drop_bill_ability) {
        this.dropBillAbility = drop_bill_ability;
    }

    public String getElBillReceiptUrl() {
        return elBillReceiptUrl;
    }

    public void setElBillReceiptUrl(String el_bill_receipt_url) {
        this.elBillReceiptUrl = el_bill_receipt_url;
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String head_id) {
        this.headId = head_id;
    }

    public List<InvoiceInfo> getInvoiceInfoList() {
        return invoiceInfoList;
    }

    public void setInvoiceInfoList(List<InvoiceInfo> invoiceInfoList) {
        this.invoiceInfoList = invoiceInfoList;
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

    public void setIsEcontract(int isEcontract) {
        this.isEcontract = isEcontract;
    }

    public String getIsLinePay() {
        return isLinePay;
    }

    public void setIsLinePay(String is_line_pay) {
        this.isLinePay = is_line_pay;
    }

    public int getIsMonthlyPay() {
        return isMonthlyPay;
    }

    public void setIsMonthlyPay(int isMonthlyPay) {
        this.isMonthlyPay = isMonthlyPay;
    }

    public String getIs_seven_day_no_reason_refund() {
        return is_seven_day_no_reason_refund;
    }

    public void setIs_seven_day_no_reason_refund(String is_seven_day_no_reason_refund) {
        this.is_seven_day_no_reason_refund = is_seven_day_no_reason_refund;
    }

    public String getLeftEarnestAmount() {
        return leftEarnestAmount;
    }

    public void setLeftEarnestAmount(String left_earnest_amount) {
        this.leftEarnestAmount = left_earnest_amount;
    }

    /**
     * Returns the single BillInfo parsed from "new_bill_detail_list"; it is null when the key is
     * absent or when a null was parceled.
     */
    public BillDetail.BillInfo getNewBillDetailList() {
        return mNewBillDetailList;
    }

    public void setNewBillDetailList(BillDetail.BillInfo newBillDetailList) {
        mNewBillDetailList = newBillDetailList;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getOutRealTime() {
        return outRealTime;
    }

    public void setOutRealTime(String out_real_time) {
        this.outRealTime = out_real_time;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String pay_date) {
        this.payDate = pay_date;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String pay_desc) {
        this.payDesc = pay_desc;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getSeven_day_no_reason_refund_notice() {
        return seven_day_no_reason_refund_notice;
    }

    public void setSeven_day_no_reason_refund_notice(String seven_day_no_reason_refund_notice) {
        this.seven_day_no_reason_refund_notice = seven_day_no_reason_refund_notice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String total_amount) {
        this.totalAmount = total_amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BillDetail.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BillDetail.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Like the other int flags, this defaults to 0 when the JSON omits it, and it is the last int
     * in the parcel format.
     */
    @SerializedName("show_real_mobile")
    private int showRealMobile;

    public int getShowRealMobile() {
        return showRealMobile;
    }

    public void setShowRealMobile(int showRealMobile) {
        this.showRealMobile = showRealMobile;
    }

    /**
     * One entry of the "cuizu_record" array; its three strings go to and from a Parcel in the same
     * order: back, tag, time.
     */
    public static class CuiZuRecordBean implements Parcelable {
        public CuiZuRecordBean() {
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
        @SerializedName("record_back")
        private String mRecordBack;
        @SerializedName("record_tag")
        private String mRecordTag;
        @SerializedName("record_time")
        private String mRecordTime;

        public String getRecordBack() {
            return mRecordBack;
        }

        public String getRecordTag() {
            return mRecordTag;
        }

        public String getRecordTime() {
            return mRecordTime;
        }

        public void setRecordBack(String recordBack) {
            mRecordBack = recordBack;
        }

        public void setRecordTag(String recordTag) {
            mRecordTag = recordTag;
        }

        public void setRecordTime(String recordTime) {
            mRecordTime = recordTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mRecordBack);
            dest.writeString(this.mRecordTag);
            dest.writeString(this.mRecordTime);
        }

        /**
         * Reads the three strings in the order writeToParcel wrote them; changing the order on one
         * side only swaps field values.
         */
        public CuiZuRecordBean(Parcel in) {
            this.mRecordBack = in.readString();
            this.mRecordTag = in.readString();
            this.mRecordTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One name/value pair from "date_list"; both are kept as server strings, and no date parsing
     * happens here.
     */
    public static final class BillDateDetail implements Parcelable {
        public BillDateDetail() {
        }

        public static final Creator<BillDateDetail> CREATOR = new Creator<BillDateDetail>() {
            @Override
            public BillDateDetail createFromParcel(Parcel source) {
                return new BillDateDetail(source);
            }

            @Override
            public BillDateDetail[] newArray(int size) {
                return new BillDateDetail[size];
            }
        };


        @SerializedName("date_name")
        private String mDateName;

        @SerializedName("date_value")
        private String mDateValue;

        public String getDateName() {
            return mDateName;
        }

        public String getDateValue() {
            return mDateValue;
        }

        public void setDateName(String dateName) {
            mDateName = dateName;
        }

        public void setDateValue(String dateValue) {
            mDateValue = dateValue;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mDateName);
            dest.writeString(this.mDateValue);
        }

        /**
         * Reads name and then value, the same order writeToParcel uses.
         */
        public BillDateDetail(Parcel in) {
            this.mDateName = in.readString();
            this.mDateValue = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
