/*
 * Holds one contract's detail record as Gson fills it from JSON and carries it between Android
 * components as a Parcelable. The outer entity keeps scalar flags and strings, plus nested objects
 * and lists built from the static inner types: bills with their fee lines, landlord discounts,
 * renewal data, agreement options, company-contract data, fees and bottom buttons. Each type's
 * Parcel constructor reads fields in exactly the order its writeToParcel writes them, so both
 * sides must change together. Nested types are flattened through their own CREATOR objects, so a
 * list of bills also writes and rebuilds each bill's fee lines.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailEntity implements Parcelable {

    /**
     * Android finds this object by reflection under the exact name CREATOR, so it must stay
     * public, static and so named. Parcel.readParcelable and the typed-list readers elsewhere call
     * it to rebuild the entity.
     */
    public static final Creator<ContractDetailEntity> CREATOR = new Creator<ContractDetailEntity>() {
        @Override
        public ContractDetailEntity createFromParcel(Parcel in) {
            // Hands the whole Parcel to the constructor below, which consumes the values in write
            // order.
            return new ContractDetailEntity(in);
        }

        @Override
        public ContractDetailEntity[] newArray(int size) {
            // Returns an array of nulls. The framework fills the slots itself when it unparcels an
            // array.
            return new ContractDetailEntity[size];
        }
    };

    /**
     * The JSON key "contract_id" differs from the Java name, so renaming this field is harmless
     * but changing the annotation breaks parsing.
     */
    @SerializedName("contract_id")
    private String contractId;
    /**
     * No annotation, so under default naming the JSON key is the literal field name, underscores
     * included.
     */
    private String contract_detail_view_id;

    private ContractInfoEntity contractInfo;
    private ContractUserInfoEntity userInfo;
    @SerializedName("company_contract_info")
    private CompanyContractInfo companyContractInfo;
    /**
     * Both bill lists use the same UserBill type and are parcelled back to back with
     * writeTypedList. Swapping their order on one side would silently exchange landlord and user
     * bills.
     */
    @SerializedName("land_bill_list")
    private ArrayList<UserBill> landBillList;
    @SerializedName("user_bill_list")
    private ArrayList<UserBill> userBillList;
    @SerializedName("rele_status")
    private String releStatus;//解约状态
    /**
     * The flag is a String, not a boolean, so callers compare text values. A missing key leaves it
     * null.
     */
    @SerializedName("add_bill_ability")
    private String mAddBillAbility;//是否可以续费 1 可以续费 0 不可续费
    /**
     * Being an int, a missing key leaves this 0, which callers cannot tell apart from an explicit
     * 0 in the JSON.
     */
    @SerializedName("one_price_change")
    private int onePriceChange;//是. 否 0.否 1.是
    @SerializedName("landlord_discount_list")
    private ArrayList<DiscountList> mLandlordDiscountList;
    /**
     * Primitive booleans default to false when the key is absent. They are parcelled as a single
     * byte, 1 or 0.
     */
    @SerializedName("is_renew_contract")
    private boolean isRenewContract;
    @SerializedName("is_user_apply")
    private boolean isUserApply;//是否被拒绝重新申请

    @SerializedName("renewData")
    private RenewData renewData;//续费信息

    /**
     * Kept as an int. A missing key reads as 0.
     */
    @SerializedName("can_change")
    private int mCanChange;//0:不可换租,1:可换租
    @SerializedName("change_contract")
    private CanChangeTermEntity mChangeContract;
    @SerializedName("change_record_id")
    private String changeRecordId;//换租流程ID
    /**
     * The count arrives as a String. Anyone doing arithmetic on it must parse it and handle null
     * or non-numeric text.
     */
    @SerializedName("cuizu_desc_count")
    private String mCuiZuDescCount;//催租说明次数
    @SerializedName("is_el_contract")
    private String isElContract;
    @SerializedName("way_rent")
    private ArrayList<AddAggrementEntity> rentWay;
    @SerializedName("other_agreements")
    private ArrayList<AddAggrementEntity> otherAgreements;
    @SerializedName("contract_other_agreements")
    private ArrayList<ExtraRulesResp> contractOtherAgreements;//非优享家

    @SerializedName("other_agreements_list")
    private ArrayList<String> otherAgreementsList;//非优享家
    @SerializedName("other_agreements_descirbe")
    private String otherAgreementsDescirbe;
    @SerializedName("other_agreements_confirm_notice")
    private String otherAgreementsConfirmNotice;
    /**
     * The JSON keys carry numeric suffixes, while the Java names say what each flag gates. All
     * three are Strings and are parcelled in this same order after otherAgreementsConfirmNotice.
     */
    @SerializedName("is_access_11")
    private String isAccessCheckout;//是否接入退租
    @SerializedName("is_access_18")
    private String isAccessRenew;//是否接入续租
    @SerializedName("is_access_74")
    private String isAccessChange;//是否接入换租

    /**
     * 押金数量
     */
    @SerializedName("deposit_dic")
    private ArrayList<DepositDicResp> depositDic;

    /**
     * The value is text, not a boolean, so callers match on its content.
     */
    @SerializedName("is_need_alter_quote_notice")
    private String isNeedAlterQuoteNotice;//是否需要修改智能报价公示内容（yes并且租金与原来不等）

    /**
     * This is the only field parcelled with writeSerializable instead of Parcelable, so
     * QuoteNoticeInfo must implement java.io.Serializable.
     */
    @SerializedName("quote_notice_info")
    private QuoteNoticeInfo quoteNoticeInfo;//智能报价公示信息


    /**
     * Declared as List but rebuilt from a Parcel as an ArrayList by createTypedArrayList. Code
     * that depends on the concrete list type sees ArrayList only after unparcelling.
     */
    @SerializedName("bottom_btn")
    private List<BottomBtn> bottomBtn;

    /**
     * 转租说明
     */
    @SerializedName("sublet_notice")
    private String subletNotice;//0不需要 1需要

    /**
     * Gson and manual callers use this constructor; every field starts as null, 0 or false until
     * set.
     */
    public ContractDetailEntity() {
    }

    /**
     * Reads values strictly in the order writeToParcel writes them, because a Parcel has no field
     * names. Inserting, dropping or reordering one read shifts every later value into the wrong
     * field, or throws when the types disagree.
     */
    public ContractDetailEntity(Parcel in) {
        contractId = in.readString();
        contract_detail_view_id = in.readString();
        // readParcelable reads the class name that writeParcelable stored and loads it with the
        // given class loader. A null written on the other side comes back as null.
        contractInfo = in.readParcelable(ContractInfoEntity.class.getClassLoader());
        userInfo = in.readParcelable(ContractUserInfoEntity.class.getClassLoader());
        companyContractInfo = in.readParcelable(CompanyContractInfo.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a list
        // that was absent in the JSON stays null after the round trip rather than becoming empty.
        landBillList = in.createTypedArrayList(UserBill.CREATOR);
        userBillList = in.createTypedArrayList(UserBill.CREATOR);
        releStatus = in.readString();
        mAddBillAbility = in.readString();
        onePriceChange = in.readInt();
        mLandlordDiscountList = in.createTypedArrayList(DiscountList.CREATOR);
        // Booleans travel as one byte; any non-zero byte reads as true, matching the 1 or 0
        // written below.
        isRenewContract = in.readByte() != 0;
        isUserApply = in.readByte() != 0;
        renewData = in.readParcelable(RenewData.class.getClassLoader());
        mCanChange = in.readInt();
        mChangeContract = in.readParcelable(CanChangeTermEntity.class.getClassLoader());
        changeRecordId = in.readString();
        mCuiZuDescCount = in.readString();
        isElContract = in.readString();
        rentWay = in.createTypedArrayList(AddAggrementEntity.CREATOR);
        otherAgreements = in.createTypedArrayList(AddAggrementEntity.CREATOR);
        contractOtherAgreements = in.createTypedArrayList(ExtraRulesResp.CREATOR);
        // String lists use the dedicated string-list pair and need no CREATOR.
        otherAgreementsList = in.createStringArrayList();
        otherAgreementsDescirbe = in.readString();
        otherAgreementsConfirmNotice = in.readString();
        isAccessCheckout = in.readString();
        isAccessRenew = in.readString();
        isAccessChange = in.readString();
        depositDic = in.createTypedArrayList(DepositDicResp.CREATOR);
        isNeedAlterQuoteNotice = in.readString();
        // The cast is needed because readSerializable returns Serializable. It yields null when
        // null was written.
        quoteNoticeInfo = (QuoteNoticeInfo) in.readSerializable();
        // The entity is rebuilt with an ArrayList here whatever List implementation was set before
        // parcelling.
        bottomBtn = in.createTypedArrayList(BottomBtn.CREATOR);
        subletNotice = in.readString();
    }

    /**
     * Getters return the stored references directly, not copies, so changes made to a returned
     * list show up in this entity.
     */
    public String getAddBillAbility() {
        return mAddBillAbility;
    }

    public List<BottomBtn> getBottomBtn() {
        return bottomBtn;
    }

    public int getCanChange() {
        return mCanChange;
    }

    public CanChangeTermEntity getChangeContract() {
        return mChangeContract;
    }

    public String getChangeRecordId() {
        return changeRecordId;
    }

    public CompanyContractInfo getCompanyContractInfo() {
        return companyContractInfo;
    }

    public String getContractId() {
        return contractId;
    }

    public ContractInfoEntity getContractInfo() {
        return contractInfo;
    }

    public ArrayList<ExtraRulesResp> getContractOtherAgreements() {
        return contractOtherAgreements;
    }

    public String getContract_detail_view_id() {
        return contract_detail_view_id;
    }

    public String getCuiZuDescCount() {
        return mCuiZuDescCount;
    }

    public ArrayList<DepositDicResp> getDepositDic() {
        return depositDic;
    }

    public String getIsAccessChange() {
        return isAccessChange;
    }

    public String getIsAccessCheckout() {
        return isAccessCheckout;
    }

    public String getIsAccessRenew() {
        return isAccessRenew;
    }

    public String getIsElContract() {
        return isElContract;
    }

    public String getIsNeedAlterQuoteNotice() {
        return isNeedAlterQuoteNotice;
    }

    public ArrayList<UserBill> getLandBillList() {
        return landBillList;
    }

    public ArrayList<DiscountList> getLandlordDiscountList() {
        return mLandlordDiscountList;
    }

    public int getOnePriceChange() {
        return onePriceChange;
    }

    public ArrayList<AddAggrementEntity> getOtherAgreements() {
        return otherAgreements;
    }

    public String getOtherAgreementsConfirmNotice() {
        return otherAgreementsConfirmNotice;
    }

    public String getOtherAgreementsDescirbe() {
        return otherAgreementsDescirbe;
    }

    public ArrayList<String> getOtherAgreementsList() {
        return otherAgreementsList;
    }

    public QuoteNoticeInfo getQuoteNoticeInfo() {
        return quoteNoticeInfo;
    }

    public String getReleStatus() {
        return releStatus;
    }

    public RenewData getRenewData() {
        return renewData;
    }

    public ArrayList<AddAggrementEntity> getRentWay() {
        return rentWay;
    }

    public String getSubletNotice() {
        return subletNotice;
    }

    public ArrayList<UserBill> getUserBillList() {
        return userBillList;
    }

    public ContractUserInfoEntity getUserInfo() {
        return userInfo;
    }

    public boolean isRenewContract() {
        return isRenewContract;
    }

    public boolean isUserApply() {
        return isUserApply;
    }

    /**
     * Setters store the given reference as is and do no validation or copying. Passing null is
     * allowed and later parcels as null.
     */
    public void setAddBillAbility(String addBillAbility) {
        this.mAddBillAbility = addBillAbility;
    }

    public void setBottomBtn(List<BottomBtn> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public void setCanChange(int canChange) {
        this.mCanChange = canChange;
    }

    public void setChangeContract(CanChangeTermEntity changeContract) {
        this.mChangeContract = changeContract;
    }

    public void setChangeRecordId(String changeRecordId) {
        this.changeRecordId = changeRecordId;
    }

    public void setCompanyContractInfo(CompanyContractInfo companyContractInfo) {
        this.companyContractInfo = companyContractInfo;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractInfo(ContractInfoEntity contractInfo) {
        this.contractInfo = contractInfo;
    }

    public void setContractOtherAgreements(ArrayList<ExtraRulesResp> contractOtherAgreements) {
        this.contractOtherAgreements = contractOtherAgreements;
    }

    public void setContract_detail_view_id(String contract_detail_view_id) {
        this.contract_detail_view_id = contract_detail_view_id;
    }

    public void setCuiZuDescCount(String cuiZuDescCount) {
        this.mCuiZuDescCount = cuiZuDescCount;
    }

    public void setDepositDic(ArrayList<DepositDicResp> depositDic) {
        this.depositDic = depositDic;
    }

    public void setIsAccessChange(String isAccessChange) {
        this.isAccessChange = isAccessChange;
    }

    public void setIsAccessCheckout(String isAccessCheckout) {
        this.isAccessCheckout = isAccessCheckout;
    }

    public void setIsAccessRenew(String isAccessRenew) {
        this.isAccessRenew = isAccessRenew;
    }

    public void setIsElContract(String isElContract) {
        this.isElContract = isElContract;
    }

    public void setIsNeedAlterQuoteNotice(String isNeedAlterQuoteNotice) {
        this.isNeedAlterQuoteNotice = isNeedAlterQuoteNotice;
    }

    public void setLandBillList(ArrayList<UserBill> landBillList) {
        this.landBillList = landBillList;
    }

    public void setLandlordDiscountList(ArrayList<DiscountList> landlordDiscountList) {
        this.mLandlordDiscountList = landlordDiscountList;
    }

    public void setOnePriceChange(int onePriceChange) {
        this.onePriceChange = onePriceChange;
    }

    public void setOtherAgreements(ArrayList<AddAggrementEntity> otherAgreements) {
        this.otherAgreements = otherAgreements;
    }

    public void setOtherAgreementsConfirmNotice(String otherAgreementsConfirmNotice) {
        this.otherAgreementsConfirmNotice = otherAgreementsConfirmNotice;
    }

    public void setOtherAgreementsDescirbe(String otherAgreementsDescirbe) {
        this.otherAgreementsDescirbe = otherAgreementsDescirbe;
    }

    public void setOtherAgreementsList(ArrayList<String> otherAgreementsList) {
        this.otherAgreementsList = otherAgreementsList;
    }

    public void setQuoteNoticeInfo(QuoteNoticeInfo quoteNoticeInfo) {
        this.quoteNoticeInfo = quoteNoticeInfo;
    }

    public void setReleStatus(String releStatus) {
        this.releStatus = releStatus;
    }

    /**
     * Written without "this." because the parameter name differs from the field name.
     */
    public void setRenewContract(boolean renewContract) {
        isRenewContract = renewContract;
    }

    public void setRenewData(RenewData renewData) {
        this.renewData = renewData;
    }

    public void setRentWay(ArrayList<AddAggrementEntity> rentWay) {
        this.rentWay = rentWay;
    }

    public void setUserApply(boolean userApply) {
        isUserApply = userApply;
    }

    public void setUserBillList(ArrayList<UserBill> userBillList) {
        this.userBillList = userBillList;
    }

    public void setUserInfo(ContractUserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Mirror of the Parcel constructor: each write below must keep the same position and type as
     * its matching read there. Adding a field means adding one write here and one read at the same
     * position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contractId);
        dest.writeString(contract_detail_view_id);
        // Passing flags on lets nested Parcelables see the same write context. writeParcelable
        // also records the class name, which the readParcelable call uses to pick the CREATOR.
        dest.writeParcelable(contractInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(companyContractInfo,flags);
        // writeTypedList writes the element count, or -1 for a null list, then each element
        // through its own writeToParcel. This is why every nested list type must supply a matching
        // CREATOR.
        dest.writeTypedList(landBillList);
        dest.writeTypedList(userBillList);
        dest.writeString(releStatus);
        dest.writeString(mAddBillAbility);
        dest.writeInt(onePriceChange);
        dest.writeTypedList(mLandlordDiscountList);
        // Encodes true as 1 and false as 0 so the reader's non-zero check restores the value.
        dest.writeByte((byte) (isRenewContract ? 1 : 0));
        dest.writeByte((byte) (isUserApply ? 1 : 0));
        dest.writeParcelable(renewData, flags);
        dest.writeInt(mCanChange);
        dest.writeParcelable(mChangeContract, flags);
        dest.writeString(changeRecordId);
        dest.writeString(mCuiZuDescCount);
        dest.writeString(isElContract);
        dest.writeTypedList(rentWay);
        dest.writeTypedList(otherAgreements);
        dest.writeTypedList(contractOtherAgreements);
        dest.writeStringList(otherAgreementsList);
        dest.writeString(otherAgreementsDescirbe);
        dest.writeString(otherAgreementsConfirmNotice);
        dest.writeString(isAccessCheckout);
        dest.writeString(isAccessRenew);
        dest.writeString(isAccessChange);
        dest.writeTypedList(depositDic);
        dest.writeString(isNeedAlterQuoteNotice);
        // Java serialization of the quote notice goes inline into the Parcel. It is slower than
        // Parcelable but needs only Serializable on the type.
        dest.writeSerializable(quoteNoticeInfo);
        dest.writeTypedList(bottomBtn);
        dest.writeString(subletNotice);
    }

    /**
     * Returns 0 because no field holds a file descriptor. The same holds for every nested type
     * below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CompanyContractInfo implements Parcelable {
        private String is_company_contract;

        private String business_license_photo_url;

        private String business_license_company_name;

        private String business_license_company_address;

        private String business_license_legal_name;

        private String business_license_uniform_credit_code;

        private String entrust_name;

        private String entrust_mobile;

        private String entrust_idcard;

        /**
         * This is the only constructor, so code that builds one by hand needs a Parcel. It reads
         * the nine strings in the same order writeToParcel emits them.
         */
        public CompanyContractInfo(Parcel in) {
            is_company_contract = in.readString();
            business_license_photo_url = in.readString();
            business_license_company_name = in.readString();
            business_license_company_address = in.readString();
            business_license_legal_name = in.readString();
            business_license_uniform_credit_code = in.readString();
            entrust_name = in.readString();
            entrust_mobile = in.readString();
            entrust_idcard = in.readString();
        }

        /**
         * Used by readParcelable in the outer constructor to rebuild this object.
         */
        public static final Creator<CompanyContractInfo> CREATOR = new Creator<CompanyContractInfo>() {
            @Override
            public CompanyContractInfo createFromParcel(Parcel in) {
                return new CompanyContractInfo(in);
            }

            @Override
            public CompanyContractInfo[] newArray(int size) {
                return new CompanyContractInfo[size];
            }
        };

        public String getBusiness_license_company_address() {
            return business_license_company_address;
        }

        public String getBusiness_license_company_name() {
            return business_license_company_name;
        }

        public String getBusiness_license_legal_name() {
            return business_license_legal_name;
        }

        public String getBusiness_license_photo_url() {
            return business_license_photo_url;
        }

        public String getBusiness_license_uniform_credit_code() {
            return business_license_uniform_credit_code;
        }

        public String getEntrust_idcard() {
            return entrust_idcard;
        }

        public String getEntrust_mobile() {
            return entrust_mobile;
        }

        public String getEntrust_name() {
            return entrust_name;
        }

        public String getIs_company_contract() {
            return is_company_contract;
        }

        public void setBusiness_license_company_address(String business_license_company_address) {
            this.business_license_company_address = business_license_company_address;
        }

        public void setBusiness_license_company_name(String business_license_company_name) {
            this.business_license_company_name = business_license_company_name;
        }

        public void setBusiness_license_legal_name(String business_license_legal_name) {
            this.business_license_legal_name = business_license_legal_name;
        }

        public void setBusiness_license_photo_url(String business_license_photo_url) {
            this.business_license_photo_url = business_license_photo_url;
        }

        public void setBusiness_license_uniform_credit_code(String business_license_uniform_credit_code) {
            this.business_license_uniform_credit_code = business_license_uniform_credit_code;
        }

        public void setEntrust_idcard(String entrust_idcard) {
            this.entrust_idcard = entrust_idcard;
        }

        public void setEntrust_mobile(String entrust_mobile) {
            this.entrust_mobile = entrust_mobile;
        }

        public void setEntrust_name(String entrust_name) {
            this.entrust_name = entrust_name;
        }

        public void setIs_company_contract(String is_company_contract) {
            this.is_company_contract = is_company_contract;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the nine strings in declaration order. The constructor above depends on that
         * exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(is_company_contract);
            dest.writeString(business_license_photo_url);
            dest.writeString(business_license_company_name);
            dest.writeString(business_license_company_address);
            dest.writeString(business_license_legal_name);
            dest.writeString(business_license_uniform_credit_code);
            dest.writeString(entrust_name);
            dest.writeString(entrust_mobile);
            dest.writeString(entrust_idcard);
        }
    }

    /**
     * A landlord discount row. It also serves as a multi-type adapter item, which is why it
     * implements MultiItemEntity alongside Parcelable.
     */
    public static final class DiscountList implements Parcelable ,MultiItemEntity {
        /**
         * discount_name : 一价优（新签专属）
         * start_num : 12
         * price : 50.00
         * discount_month : 1.5
         */

        @SerializedName("discount_name")
        private String mDiscountName;
        /**
         * All four values, numeric ones included, are kept as Strings exactly as they arrive in
         * the JSON. Callers parse them when they need numbers.
         */
        @SerializedName("start_num")
        private String mStartNum;
        @SerializedName("price")
        private String mPrice;
        @SerializedName("discount_month")
        private String mDiscountMonth;

        public String getDiscountMonth() {
            return mDiscountMonth;
        }

        public String getDiscountName() {
            return mDiscountName;
        }

        public String getPrice() {
            return mPrice;
        }

        public String getStartNum() {
            return mStartNum;
        }

        public void setDiscountMonth(String discountMonth) {
            mDiscountMonth = discountMonth;
        }

        public void setDiscountName(String discountName) {
            mDiscountName = discountName;
        }

        public void setPrice(String price) {
            mPrice = price;
        }

        public void setStartNum(String startNum) {
            mStartNum = startNum;
        }
        public static final Creator<DiscountList> CREATOR = new Creator<DiscountList>() {
            @Override
            public DiscountList createFromParcel(Parcel in) {
                return new DiscountList(in);
            }

            @Override
            public DiscountList[] newArray(int size) {
                return new DiscountList[size];
            }
        };

        /**
         * No-arg constructor for Gson and for building rows by hand. All fields start null.
         */
        public DiscountList() {
        }

        /**
         * Every DiscountList reports the same fixed view type, 2. A multi-type adapter matches
         * this value against the layout it registered for that type, so the number must agree with
         * that registration.
         */
        @Override
        public int getItemType() {
            return 2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, start number, price and discount month in that order. The Parcel
         * constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mDiscountName);
            dest.writeString(mStartNum);
            dest.writeString(mPrice);
            dest.writeString(mDiscountMonth);
        }

        /**
         * Reads the four strings back in write order.
         */
        public DiscountList(Parcel in) {
            mDiscountName = in.readString();
            mStartNum = in.readString();
            mPrice = in.readString();
            mDiscountMonth = in.readString();
        }
    }

    /**
     * One bill, either landlord or user. The ids are boxed Longs so they can be null, which forces
     * the presence-byte encoding in writeToParcel.
     */
    public static final class UserBill implements Parcelable {
        /**
         * The three ids are Long objects rather than primitives, so an id missing from the JSON
         * stays null instead of becoming 0.
         */
        @SerializedName("bill_id")
        private Long billId;
        @SerializedName("bill_all_id")
        private Long billAllId;
        @SerializedName("head_id")
        private Long headId;
        @SerializedName("bill_date")
        private String billDate;
        @SerializedName("amount")
        private String amount;
        /**
         * The primitive int defaults to 0 when the key is absent.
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
         * Each bill carries its own fee lines, parcelled as a typed list of BillDetail.
         */
        @SerializedName("bill_detail_list")
        private ArrayList<BillDetail> billDetailList;
        @SerializedName("el_bill_receipt_url")
        private String elBillReceiptUrl;
        @SerializedName("pay_from")
        private String payFrom;//付款方CODE详见【账单付款方】枚举
        @SerializedName("end_date")
        private String endDate;//2018-01-01
        @SerializedName("out_real_pay_date")
        private String outRealPayDate;//2018-01-01
        @SerializedName("account_from_value")
        private String accountFromValue;
        @SerializedName("cuizu_desc")
        private String mCuizuDesc;
        @SerializedName("deduct_desc")
        private String deductDesc;//账单是否加减菜单描述
        @SerializedName("is_renter_apply_line_pay")
        private String isRenterApplyLinePay;//false:	可申请线下支付 true:	不可申请线下支付

        public String getAccountFromValue() {
            return accountFromValue;
        }

        public String getAmount() {
            return amount;
        }

        public Long getBillAllId() {
            return billAllId;
        }

        public String getBillDate() {
            return billDate;
        }

        public ArrayList<BillDetail> getBillDetailList() {
            return billDetailList;
        }

        public Long getBillId() {
            return billId;
        }

        public String getCuizuDesc() {
            return mCuizuDesc;
        }

        public String getDeductDesc() {
            return deductDesc;
        }

        public String getElBillReceiptUrl() {
            return elBillReceiptUrl;
        }

        public String getEndDate() {
            return endDate;
        }

        public Long getHeadId() {
            return headId;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public String getIsRenterApplyLinePay() {
            return isRenterApplyLinePay;
        }

        public String getOutRealPayDate() {
            return outRealPayDate;
        }

        public int getOverdueDays() {
            return overdueDays;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPayFrom() {
            return payFrom;
        }

        public String getReceiveDays() {
            return receiveDays;
        }

        public void setAccountFromValue(String accountFromValue) {
            this.accountFromValue = accountFromValue;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBillAllId(Long billAllId) {
            this.billAllId = billAllId;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillDetailList(ArrayList<BillDetail> billDetailList) {
            this.billDetailList = billDetailList;
        }

        public void setBillId(Long billId) {
            this.billId = billId;
        }

        public void setCuizuDesc(String cuizuDesc) {
            this.mCuizuDesc = cuizuDesc;
        }

        public void setDeductDesc(String deductDesc) {
            this.deductDesc = deductDesc;
        }

        public void setElBillReceiptUrl(String elBillReceiptUrl) {
            this.elBillReceiptUrl = elBillReceiptUrl;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setHeadId(Long headId) {
            this.headId = headId;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setIsRenterApplyLinePay(String isRenterApplyLinePay) {
            this.isRenterApplyLinePay = isRenterApplyLinePay;
        }

        public void setOutRealPayDate(String outRealPayDate) {
            this.outRealPayDate = outRealPayDate;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setPayFrom(String payFrom) {
            this.payFrom = payFrom;
        }

        public void setReceiveDays(String receiveDays) {
            this.receiveDays = receiveDays;
        }

        public static final Creator<UserBill> CREATOR = new Creator<UserBill>() {
            @Override
            public UserBill createFromParcel(Parcel in) {
                return new UserBill(in);
            }

            @Override
            public UserBill[] newArray(int size) {
                return new UserBill[size];
            }
        };

        /**
         * No-arg constructor so Gson and callers can create an empty bill.
         */
        public UserBill() {
        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the declaration order: the dates and amounts come first,
         * then the three ids, then the remaining strings. Only the match with the UserBill(Parcel)
         * constructor matters, not the declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(billDate);
            dest.writeString(amount);
            dest.writeInt(overdueDays);
            dest.writeString(payDate);
            dest.writeString(houseAddress);
            dest.writeString(receiveDays);
            dest.writeTypedList(billDetailList);
            dest.writeString(elBillReceiptUrl);
            dest.writeString(payFrom);
            // Parcel has no nullable long, so each id is a marker byte followed by the value only
            // when present. For example, billId null writes just 0. billId 42 writes 1 and then
            // 42. The reader checks the marker before it reads a long.
            if (billId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(billId);
            }
            // The same marker scheme as billId. Each id takes its own marker byte, even when the
            // id before it was null.
            if (billAllId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(billAllId);
            }
            if (headId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(headId);
            }
            // These strings follow the three id blocks. A change to the id encoding above would
            // misalign everything from here on.
            dest.writeString(outRealPayDate);
            dest.writeString(endDate);
            dest.writeString(accountFromValue);
            dest.writeString(this.mCuizuDesc);
            dest.writeString(deductDesc);
            dest.writeString(isRenterApplyLinePay);
        }

        /**
         * Mirrors writeToParcel read for read, including the placement of the id blocks between
         * payFrom and outRealPayDate.
         */
        public UserBill(Parcel in) {
            billDate = in.readString();
            amount = in.readString();
            overdueDays = in.readInt();
            payDate = in.readString();
            houseAddress = in.readString();
            receiveDays = in.readString();
            // Uses BillDetail.CREATOR to rebuild the fee lines. A null list written on the other
            // side stays null.
            billDetailList = in.createTypedArrayList(BillDetail.CREATOR);
            elBillReceiptUrl = in.readString();
            payFrom = in.readString();
            // A marker byte of 0 means the writer had null and wrote no long. Reading a long here
            // anyway would consume the next marker or string data.
            if (in.readByte() == 0) {
                billId = null;
            } else {
                billId = in.readLong();
            }
            if (in.readByte() == 0) {
                billAllId = null;
            } else {
                billAllId = in.readLong();
            }
            if (in.readByte() == 0) {
                headId = null;
            } else {
                headId = in.readLong();
            }
            outRealPayDate = in.readString();
            endDate = in.readString();
            accountFromValue = in.readString();
            this.mCuizuDesc = in.readString();
            deductDesc = in.readString();
            isRenterApplyLinePay = in.readString();
        }
    }

    /**
     * One fee line within a bill. It implements Cloneable and overrides clone() so a caller can
     * copy a line and edit the copy without touching the original.
     */
    public static final class BillDetail implements Parcelable,Cloneable {
        @SerializedName("fee_name")
        private String feeName;
        /**
         * No annotation, so under default naming the JSON key is "amount".
         */
        private String amount;//子账单金额
        @SerializedName("fee_type")
        private String feeType;//费用类型
        @SerializedName("cost_type")
        private String costType;//费用归属
        @SerializedName("is_important")
        private int isImportant;//是否是重点

        public String getAmount() {
            return amount;
        }

        public String getCostType() {
            return costType;
        }

        public String getFeeName() {
            return feeName;
        }

        public String getFeeType() {
            return feeType;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        /**
         * Debug text built from feeName, amount, feeType and costType. isImportant is not printed.
         */
        @Override
        public String toString() {
            return "BillDetail{" +
                    "feeName='" + feeName + '\'' +
                    ", amount='" + amount + '\'' +
                    ", feeType=" + feeType +
                    ", costType=" + costType +
                    '}';
        }

        public static final Creator<BillDetail> CREATOR = new Creator<BillDetail>() {
            @Override
            public BillDetail createFromParcel(Parcel in) {
                return new BillDetail(in);
            }

            @Override
            public BillDetail[] newArray(int size) {
                return new BillDetail[size];
            }
        };

        /**
         * No-arg constructor, used by Gson and by clone() below.
         */
        public BillDetail() {
        }
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four strings and then the int. The constructor below reads them in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(feeName);
            dest.writeString(amount);
            dest.writeString(feeType);
            dest.writeString(costType);
            dest.writeInt(isImportant);
        }

        public BillDetail(Parcel in) {
            feeName = in.readString();
            amount = in.readString();
            feeType = in.readString();
            costType = in.readString();
            isImportant = in.readInt();
        }
        /**
         * Sets only the name and amount. feeType and costType stay null and isImportant stays 0.
         */
        public BillDetail(String feeName, String amount) {
            this.feeName = feeName;
            this.amount = amount;

        }
        /**
         * Builds a fresh instance and copies each field through its setter instead of calling
         * Object.clone(). This needs no CloneNotSupportedException handling and returns the
         * concrete type. The fields are Strings and an int, so the copy shares no mutable state
         * with the original.
         */
        @Override
        public BillDetail clone() {
            BillDetail billDetail=new BillDetail();
            billDetail.setFeeName(this.feeName);
            billDetail.setAmount(this.amount);
            billDetail.setFeeType(this.feeType);
            billDetail.setCostType(this.costType);
            billDetail.setIsImportant(this.isImportant);
            return billDetail;
        }
    }

    /**
     * Renewal details nested in the contract. It is parcelled through readParcelable and
     * writeParcelable in the outer class.
     */
    public static final class RenewData implements Parcelable {
        @SerializedName("user_refusal_reason")
        private String userRefusalReason;
        @SerializedName("user_sign_refuse")
        private boolean userSignRefuse;
        /**
         * Month and day counts are primitive ints, so missing keys read as 0.
         */
        @SerializedName("expected_month")
        private int expectedMonth;
        @SerializedName("expected_days")
        private int expectedDays;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("expected_end_date")
        private String expectedEndDate;
        @SerializedName("term_data")
        private String termData;

        /**
         * No-arg constructor for Gson. All fields start null, 0 or false.
         */
        public RenewData() {
        }

        public int getExpectedDays() {
            return expectedDays;
        }

        public String getExpectedEndDate() {
            return expectedEndDate;
        }

        public int getExpectedMonth() {
            return expectedMonth;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTermData() {
            return termData;
        }

        public String getUserRefusalReason() {
            return userRefusalReason;
        }

        public boolean isUserSignRefuse() {
            return userSignRefuse;
        }

        public void setExpectedDays(int expectedDays) {
            this.expectedDays = expectedDays;
        }

        public void setExpectedEndDate(String expectedEndDate) {
            this.expectedEndDate = expectedEndDate;
        }

        public void setExpectedMonth(int expectedMonth) {
            this.expectedMonth = expectedMonth;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTermData(String termData) {
            this.termData = termData;
        }

        public void setUserRefusalReason(String userRefusalReason) {
            this.userRefusalReason = userRefusalReason;
        }

        public void setUserSignRefuse(boolean userSignRefuse) {
            this.userSignRefuse = userSignRefuse;
        }

        public static final Creator<RenewData> CREATOR = new Creator<RenewData>() {
            @Override
            public RenewData createFromParcel(Parcel in) {
                return new RenewData(in);
            }

            @Override
            public RenewData[] newArray(int size) {
                return new RenewData[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the refusal reason, a boolean byte, the two ints and the three date or term
         * strings, in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userRefusalReason);
            // Encodes the boolean as one byte, matching the non-zero check in the Parcel
            // constructor.
            dest.writeByte((byte) (userSignRefuse ? 1 : 0));
            dest.writeInt(expectedMonth);
            dest.writeInt(expectedDays);
            dest.writeString(startDate);
            dest.writeString(expectedEndDate);
            dest.writeString(termData);
        }

        /**
         * Reads the values back in the same order writeToParcel wrote them.
         */
        public RenewData(Parcel in) {
            userRefusalReason = in.readString();
            userSignRefuse = in.readByte() != 0;
            expectedMonth = in.readInt();
            expectedDays = in.readInt();
            startDate = in.readString();
            expectedEndDate = in.readString();
            termData = in.readString();
        }
    }

    /**
     * An agreement option with an id, a display name and a checked flag. The checked flag is kept
     * as a String, so callers compare its text. Lists of it back both rentWay and otherAgreements.
     */
    public static final class AddAggrementEntity implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("is_checked")
        private String is_checked;

        /**
         * No-arg constructor so Gson can create instances before filling fields.
         */
        public AddAggrementEntity() {
        }

        public String getId() {
            return id;
        }

        public String getIs_checked() {
            return is_checked;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_checked(String is_checked) {
            this.is_checked = is_checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static final Creator<AddAggrementEntity> CREATOR = new Creator<AddAggrementEntity>() {
            @Override
            public AddAggrementEntity createFromParcel(Parcel in) {
                return new AddAggrementEntity(in);
            }

            @Override
            public AddAggrementEntity[] newArray(int size) {
                return new AddAggrementEntity[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, name and then the checked flag. The constructor reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(is_checked);
        }

        public AddAggrementEntity(Parcel in) {
            id = in.readString();
            name = in.readString();
            is_checked = in.readString();
        }
    }


    /**
     * A standalone fee value with its own Parcelable support. Its fields use the same fee_name,
     * cost_type and fee_type keys as BillDetail, plus an id.
     */
    public static final class Fee implements Parcelable {
        private String id;
        @SerializedName("fee_name")
        private String feeName;
        @Expose
        private String amount;
        @SerializedName("cost_type")
        private String costType;//费用归属
        @SerializedName("fee_type")
        private String feeType;//收取方式

        /**
         * Sets only the name and fee type. id, amount and costType stay null, so
         * getAmountIntStringValue would throw until amount is set.
         */
        public Fee(String feeName, String feeType) {
            this.feeName = feeName;
            this.feeType = feeType;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Parses amount as a double and casts it to int, which drops the fraction toward zero. For
         * example, "12.9" gives "12" and "-3.7" gives "-3". Values beyond the int range clamp, so
         * "3e10" gives "2147483647". A null amount throws NullPointerException and non-numeric
         * text throws NumberFormatException.
         */
        public String getAmountIntStringValue() {
            return String.valueOf((int) Double.parseDouble(amount));
        }

        public String getCostType() {
            return costType;
        }

        public String getFeeName() {
            return feeName;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getId() {
            return id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "Fee{" +
                    "id='" + id + '\'' +
                    ", feeName='" + feeName + '\'' +
                    ", amount='" + amount + '\'' +
                    ", costType=" + costType +
                    ", feeType=" + feeType +
                    '}';
        }

        public static final Creator<Fee> CREATOR = new Creator<Fee>() {
            @Override
            public Fee createFromParcel(Parcel in) {
                return new Fee(in);
            }

            @Override
            public Fee[] newArray(int size) {
                return new Fee[size];
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in the order id, name, amount, cost type, fee type. Fee(Parcel)
         * reads them back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(feeName);
            dest.writeString(amount);
            dest.writeString(costType);
            dest.writeString(feeType);
        }

        /**
         * A full constructor for every field except id, which stays null.
         */
        public Fee(String feeName, String amount, String costType, String feeType) {
            this.feeName = feeName;
            this.amount = amount;
            this.costType = costType;
            this.feeType = feeType;
        }

        /**
         * Reads the five strings in the order writeToParcel wrote them.
         */
        public Fee(Parcel in) {
            id = in.readString();
            feeName = in.readString();
            amount = in.readString();
            costType = in.readString();
            feeType = in.readString();
        }

        /**
         * No-arg constructor for Gson and empty construction.
         */
        public Fee() {
        }
    }

    /**
     * Describes one bottom-bar button's title, type and colours. Unlike the other nested types it
     * is not final, so it can be subclassed. It has no no-arg constructor, so building one by hand
     * requires a Parcel.
     */
    public static class BottomBtn implements Parcelable {
        /**
         * 按钮名称
         */
        @SerializedName("title")
        private String title;
        /**
         * 按钮类型
         */
        @SerializedName("btn_type")
        private String btnType;

        /**
         * 按钮背景色
         */
        @SerializedName("bg_color")
        private String bgColor;

        /**
         * 开始渐变色
         */
        @SerializedName("start_gradient_color")
        private String startGradientColor;
        /**
         * 结束渐变色
         */
        @SerializedName("end_gradient_color")
        private String endGradientColor;

        /**
         * Reads the five strings in the same order writeToParcel writes them.
         */
        public BottomBtn(Parcel in) {
            title = in.readString();
            btnType = in.readString();
            bgColor = in.readString();
            startGradientColor = in.readString();
            endGradientColor = in.readString();
        }

        /**
         * The outer class passes this CREATOR to createTypedArrayList to rebuild bottomBtn.
         */
        public static final Creator<BottomBtn> CREATOR = new Creator<BottomBtn>() {
            @Override
            public BottomBtn createFromParcel(Parcel in) {
                return new BottomBtn(in);
            }

            @Override
            public BottomBtn[] newArray(int size) {
                return new BottomBtn[size];
            }
        };

        public String getBgColor() {
            return bgColor;
        }

        public String getBtnType() {
            return btnType;
        }

        public String getEndGradientColor() {
            return endGradientColor;
        }

        public String getStartGradientColor() {
            return startGradientColor;
        }

        public String getTitle() {
            return title;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setBtnType(String btnType) {
            this.btnType = btnType;
        }

        public void setEndGradientColor(String endGradientColor) {
            this.endGradientColor = endGradientColor;
        }

        public void setStartGradientColor(String startGradientColor) {
            this.startGradientColor = startGradientColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the title, type, background colour and the two gradient colours, in that order.
         * The Parcel constructor above reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(btnType);
            dest.writeString(bgColor);
            dest.writeString(startGradientColor);
            dest.writeString(endGradientColor);
        }
    }

}
