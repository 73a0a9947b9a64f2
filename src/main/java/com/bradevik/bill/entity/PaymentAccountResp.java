/*
 * Carries the details of a payout account: holder, ID number, card number, phone, bank, auth and
 * apply flags, service phone, prompt text and bank icon. It also holds a list of protocol name/URL
 * pairs and a go_change string. The class implements Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor are a pair that must list the 15 values in the
 * same order and with matching int or string calls. Protocol is a nested Parcelable that the outer
 * class writes and reads as a typed list. The accessors only store and return values and do no
 * validation.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 打款账户信息
 */
@SuppressWarnings("unused")
public class PaymentAccountResp implements Parcelable {
    /**
     * 账户类型
     */
    private int accountType;
    /**
     * 打款账户姓名
     */
    private String accountName;
    /**
     * 身份证号码
     */
    private String identityNo;
    /**
     * 打款账户银行卡号
     */
    private String bankCardNo;
    /**
     * 预留手机号
     */
    private String mobile;
    /**
     * 开户行ID
     */
    private String bankId;

    /**
     * 开户行名称
     */
    private String bankName;

    /**
     * 是否实名认证
     */
    private int isAuth;
    /**
     * 客服电话
     */
    private String customerServiceTel;
    /**
     * 是否已申请过打款账户
     */
    private int isApply;
    /**
     * 提示信息
     */
    private String promptMsg;
    /**
     * 法律关系
     */
    private String type;

    /**
     * 银行icon
     */
    private String bank_icon;

    /**
     * Written and read as a typed list through Protocol.CREATOR; a null list comes back as null
     * after a parcel round trip.
     */
    private List<Protocol> protocol_list;

    /**
     * go_change has a getter but no setter, so only reflective mapping or the Parcel constructor
     * gives it a value.
     */
    public String getGo_change() {
        return go_change;
    }

    private String go_change;


    public String getAccountName() {
        return accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankId() {
        return bankId;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public String getType() {
        return type;
    }

    public int getIsApply() {
        return isApply;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public List<Protocol> getProtocol_list() {
        return protocol_list;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setProtocol_list(List<Protocol> protocol_list) {
        this.protocol_list = protocol_list;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCustomerServiceTel(String customerServiceTel) {
        this.customerServiceTel = customerServiceTel;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, not the order the fields are declared in, sets the parcel layout.
        // For example, accountName comes before accountType, and the Parcel constructor reads in
        // this same sequence.
        dest.writeString(accountName);
        // Int and string values must sit at the same positions on both sides. Reading an int where
        // a string was written shifts every field that follows.
        dest.writeInt(accountType);
        dest.writeString(bankCardNo);
        dest.writeString(identityNo);
        dest.writeString(mobile);
        dest.writeString(bankId);
        dest.writeString(bankName);
        dest.writeInt(isAuth);
        dest.writeString(customerServiceTel);
        dest.writeInt(isApply);
        dest.writeString(promptMsg);
        dest.writeString(type);
        dest.writeString(bank_icon);
        // The typed list sits between bank_icon and go_change, so go_change is read only after
        // every Protocol element has been consumed.
        dest.writeTypedList(protocol_list);
        dest.writeString(go_change);
    }

    /**
     * No-argument constructor; every field stays at null or 0 until it is set.
     */
    public PaymentAccountResp() {
    }

    /**
     * Mirrors writeToParcel. A new field has to be added at the same position in both methods, or
     * every value after it is misread.
     */
    public PaymentAccountResp(Parcel in) {
        accountName = in.readString();
        accountType = in.readInt();
        bankCardNo = in.readString();
        identityNo = in.readString();
        mobile = in.readString();
        bankId = in.readString();
        bankName = in.readString();
        isAuth = in.readInt();
        customerServiceTel = in.readString();
        isApply = in.readInt();
        promptMsg = in.readString();
        type = in.readString();
        bank_icon = in.readString();
        protocol_list = in.createTypedArrayList(Protocol.CREATOR);
        go_change = in.readString();
    }

    /**
     * Android looks up this field to rebuild a PaymentAccountResp from a Parcel; newArray only
     * allocates empty slots.
     */
    public static final Creator<PaymentAccountResp> CREATOR = new Creator<PaymentAccountResp>() {
        @Override
        public PaymentAccountResp createFromParcel(Parcel in) {
            return new PaymentAccountResp(in);
        }

        @Override
        public PaymentAccountResp[] newArray(int size) {
            return new PaymentAccountResp[size];
        }
    };

    /**
     * One protocol entry with a display name and a URL. It is parcelled on its own so the outer
     * class can write a typed list of them.
     */
    public static class Protocol implements Parcelable{
        private String protocol_name;
        private String protocol_url;

        public String getProtocol_name() {
            return protocol_name;
        }

        public String getProtocol_url() {
            return protocol_url;
        }

        public void setProtocol_name(String protocol_name) {
            this.protocol_name = protocol_name;
        }

        public void setProtocol_url(String protocol_url) {
            this.protocol_url = protocol_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes url before name, the reverse of the order the fields are declared in; the
            // Parcel constructor reads url first to match.
            dest.writeString(protocol_url);
            dest.writeString(protocol_name);
        }

        public Protocol() {
        }

        public Protocol(Parcel in) {
            protocol_url = in.readString();
            protocol_name = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each element of
         * protocol_list.
         */
        public static final Creator<Protocol> CREATOR = new Creator<Protocol>() {
            @Override
            public PaymentAccountResp.Protocol createFromParcel(Parcel in) {
                return new PaymentAccountResp.Protocol(in);
            }

            @Override
            public PaymentAccountResp.Protocol[] newArray(int size) {
                return new PaymentAccountResp.Protocol[size];
            }
        };
    }
}
