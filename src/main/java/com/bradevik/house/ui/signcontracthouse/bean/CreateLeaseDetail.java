/*
 * Holds the lease-signing details read from a JSON response: one flat bean plus small nested beans
 * for bills, fees, rent lines, LAN, resident, emergency, job, guarantee, tip and installment data.
 * Gson fills the fields by reflection. Under its default naming, each field's own name is the JSON
 * key unless a SerializedName annotation gives a different one. The bean moves between Android
 * components as a Parcelable. writeToParcel flattens every field into a Parcel, the Parcel
 * constructor reads them back in exactly the same sequence, and each nested type does the same for
 * its own fields. Almost every value, including amounts, dates and yes/no flags, is kept as raw
 * String text, so parsing and interpreting it falls to the code that calls the getters.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.entity.ContractPhoto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared both Serializable and Parcelable, but only the Parcel path is written out here, through
 * writeToParcel, the Parcel constructor and CREATOR. A field without an annotation is matched to a
 * JSON key spelled exactly like the field. Renaming such a field therefore makes Gson leave it
 * null, unless a SerializedName annotation keeps the old key.
 */
public class CreateLeaseDetail implements Serializable, Parcelable {

    /**
     * contract_id and the summary fields down to term go into the Parcel first, in this declared
     * order. bill_list is then slotted in right after term, ahead of card_type.
     */
    private String contract_id;//合同ID
    private String user_name ;//用户姓名
    private String user_mobile;//用户手机号
    private String room_detail;//合同信息
    private String subdistrict_address;//合同信息
    private String way_rent;//合同信息
    private String start_date;//合同信息
    private String end_date ;//合同信息
    private String term;//合同信息
    private String card_type ;//证件类型

    /**
     * The ID-card image fields and the URL below hold whatever text the JSON carries; this class
     * neither loads nor checks them.
     */
    private String idcard_front;//身份证正面
    private String idcard_back;//身份证反面
    private String e_contract_detail_url;//电子合同详情链接
    /**
     * Flags such as this one are Strings rather than booleans, and this class never compares them
     * to anything. Any meaning of their values is decided by the code that reads them.
     */
    private String is_e_contract;//是否需要发起电子合同流程
    private String idcard_status;//身份证审核状态

    /**
     * Each element type in these lists must be Parcelable and expose a CREATOR. writeTypedList
     * stores the list size first and then each element; for example three bills become the count 3
     * followed by three bill bodies. A null list is written as -1 and comes back null, while an
     * empty list comes back as an empty ArrayList.
     */
    private List<BillInfo> bill_list;
    /**
     * Has the same element type as bill_list and is rebuilt with the same BillInfo.CREATOR, but it
     * sits at its own Parcel slot, after activity_desc.
     */
    private List<BillInfo> pcChangeMonthlyPay_bill_list;
    /**
     * Parcelled after app_need_pwd, separated from the two bill lists; the constructor reads it at
     * that same position.
     */
    private List<DeviceReadFeeList> deviceReadFeeList;

    /**
     * Declared as ArrayList rather than List. That matches the ArrayList returned by
     * createTypedArrayList and the type accepted by setContract_photo_list, so the Parcel
     * constructor can assign it directly.
     */
    private ArrayList<ContractPhoto> contract_photo_list;
    /**
     * The capital S is part of the field name. Under Gson's default naming the JSON key must carry
     * that same capital; a key spelled in lowercase would leave this field null.
     */
    private String ServiceSurebook_url;
    private String signSurebook_url;

    private String is_monthly_bomb_box;
    /**
     * This hand_fee is plain text. PayRent.hand_fee is a separate HandFee object filled from a
     * different JSON object, and nothing here keeps the two in step.
     */
    private String hand_fee;//手续费

    /**
     * Rent and price amounts are kept as text with no arithmetic done on them here. A caller that
     * totals them must parse them itself and cope with null or non-numeric values.
     */
    private String flatout_month_rent;//月租金

    private String activity_desc;//活动信息

    private String activity_reduction_price;//立减金额

    /**
     * The paymonthly and first-month rents are separate strings from flatout_month_rent. None of
     * them is derived from another inside this class.
     */
    private String paymonthly_month_rent_new;//月租金

    private String first_month_rent;//第一个月租金

    /**
     * bank_account through addr_tip are plain strings, parcelled consecutively right after
     * first_month_rent.
     */
    private String bank_account;
    private String user_idcard;
    private String user_tip;
    private String subdistrict_name;
    private String addr;
    private String addr_tip;
    /**
     * The password-related flags are not adjacent in the Parcel. has_pwd and app_need_pwd sit
     * around lan_info, while app_end_need_pwd is written later, after oneTimeFixedCostList.
     */
    private String has_pwd;
    /**
     * A single nested object. It is parcelled with writeParcelable, which also records its class
     * name, so reading it back needs LanInfo's class loader to resolve that name; null survives
     * the round trip.
     */
    private LanInfo lan_info;
    private String app_need_pwd;
    private String app_end_need_pwd;
    /**
     * rent and pay_rent are rebuilt with Rent.CREATOR and PayRent.CREATOR and are parcelled back
     * to back after app_end_need_pwd.
     */
    private List<Rent> rent;
    private List<PayRent> pay_rent;


    /**
     * Filled by Gson from the is_monthly_pay key and carried through both Parcel methods. It is
     * independent of the field with the same name inside each PayRent entry.
     */
    private String is_monthly_pay;
    private String card_name;
    private String pay_way;
    /**
     * Same Roommate element type as ResidentInfo.residents_user_info, but a separate list that is
     * filled and parcelled on its own, right after pay_way.
     */
    private List<Roommate> user_roommate_list;

    /**
     * residents_info, emergency_info and job_info are each a single nested object. They are
     * written one after another with writeParcelable and read back with their own class loaders,
     * and any of them may be null.
     */
    private ResidentInfo residents_info;
    private EmergencyInfo emergency_info;
    private JobInfo job_info;
    /**
     * day_ahead and next_pay_date are kept as text exactly as received; this class does no date
     * arithmetic on them.
     */
    private String day_ahead;//距离起租日期
    private String next_pay_date;//下次支付日期
    private String other_agreements;//其他协议
    /**
     * Each element is one MonthFixedList entry. The list is parcelled after deviceReadFeeList and
     * just before oneTimeFixedCostList.
     */
    private List<MonthFixedList> monthFixedList;
    //一次性费用
    private List<OneTimeFixedCostList> oneTimeFixedCostList;
    /**
     * The FAQ and sign-info links are strings passed through unchanged. They are parcelled ahead
     * of yellow_tips.
     */
    private String checkfaq_url;
    private String signinfo_url;
    //黄色提示
    private CreateLeaseTips yellow_tips;

    /**
     * The installment flag, detail list and tip are written as a contiguous block right after
     * yellow_tips. The detail list holds InstallmentPayment entries directly.
     */
    private String is_installmentPayment;
    private List<InstallmentPayment> installmentPayment_detail;
    private String installmentPayment_tip;

    /**
     * The display and permission flags from here down to able_edit_supplement_agreement are
     * consecutive strings in the Parcel, in this declared order.
     */
    private String is_show_house_scene_photo_button;//是否显示房屋场景配套拍照按钮

    private String is_need_confirm_identity;//是否需要进行身份认证
    private String is_support_basic_rights;//是否支持基础权益服务列表
    private String no_basic_rights_notice;//不支持显示提示内容
    private String voice_notice;//入住音频提示
    private String supplement_agreement;//补充协议
    /**
     * Paired with supplement_agreement above, but kept as an independent string. Nothing in this
     * class blocks a call to setSupplement_agreement whatever this flag holds.
     */
    private String able_edit_supplement_agreement;//是否能修改补充协议

    /**
     * contract_from is the last plain string before the promise lists.
     */
    private String contract_from;//合同来源
    /**
     * This annotation repeats the field's own name, so it does not change the key Gson uses now.
     * It does pin the JSON key if the field is renamed later.
     */
    @SerializedName("land_promise_list")
    private List<String> land_promise_list;
    @SerializedName("operator_promise_list")
    private List<String> operator_promise_list;
    /**
     * The field is camelCase but its JSON key is snake_case, so the key comes only from this
     * annotation. The getter and setter follow the field name.
     */
    @SerializedName("other_promise_list")
    private List<String> otherPromiseList;
    /**
     * Also mapped through its annotation. The nested type applies the same camelCase-to-snake_case
     * mapping to its own fields.
     */
    @SerializedName("renter_guarantee_info")
    private RenterGuaranteeInfo renterGuaranteeInfo;

    /**
     * The last value in the Parcel, written with writeStringList and read with
     * createStringArrayList; a null list stays null.
     */
    private List<String> house_images;//租约房源图片

    /**
     * Leaves every field null. Gson starts from this state and fills only the keys present in the
     * JSON, so any absent key leaves its field null.
     */
    public CreateLeaseDetail(){};

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean.
     */
    public List<String> getHouse_images() {
        return house_images;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show up here.
     */
    public void setHouse_images(List<String> house_images) {
        this.house_images = house_images;
    }

    /**
     * May return null when the JSON had no land_promise_list key or the Parcel held a null list.
     */
    public List<String> getLand_promise_list() {
        return land_promise_list;
    }

    /**
     * Null when the JSON lacked renter_guarantee_info, so callers need to check before reading its
     * fields.
     */
    public RenterGuaranteeInfo getRenterGuaranteeInfo() {
        return renterGuaranteeInfo;
    }

    public List<String> getOperator_promise_list() {
        return operator_promise_list;
    }

    public List<String> getOtherPromiseList() {
        return otherPromiseList;
    }

    public void setLand_promise_list(List<String> land_promise_list) {
        this.land_promise_list = land_promise_list;
    }

    public void setOperator_promise_list(List<String> operator_promise_list) {
        this.operator_promise_list = operator_promise_list;
    }

    public void setOtherPromiseList(List<String> otherPromiseList) {
        this.otherPromiseList = otherPromiseList;
    }

    public void setRenterGuaranteeInfo(RenterGuaranteeInfo renterGuaranteeInfo) {
        this.renterGuaranteeInfo = renterGuaranteeInfo;
    }

    public String getContract_from() {
        return contract_from;
    }

    public void setContract_from(String contract_from) {
        this.contract_from = contract_from;
    }

    public String getAble_edit_supplement_agreement() {
        return able_edit_supplement_agreement;
    }

    public void setAble_edit_supplement_agreement(String able_edit_supplement_agreement) {
        this.able_edit_supplement_agreement = able_edit_supplement_agreement;
    }

    public String getSupplement_agreement() {
        return supplement_agreement;
    }

    public void setSupplement_agreement(String supplement_agreement) {
        this.supplement_agreement = supplement_agreement;
    }

    public String getVoice_notice() {
        return voice_notice;
    }

    public void setVoice_notice(String voice_notice) {
        this.voice_notice = voice_notice;
    }

    public String getNo_basic_rights_notice() {
        return no_basic_rights_notice;
    }

    public void setNo_basic_rights_notice(String no_basic_rights_notice) {
        this.no_basic_rights_notice = no_basic_rights_notice;
    }

    /**
     * Returns the raw flag text; comparing it to a particular value is up to the caller.
     */
    public String getIs_need_confirm_identity() {
        return is_need_confirm_identity;
    }

    public String getIs_support_basic_rights() {
        return is_support_basic_rights;
    }

    public void setIs_need_confirm_identity(String is_need_confirm_identity) {
        this.is_need_confirm_identity = is_need_confirm_identity;
    }

    public void setIs_support_basic_rights(String is_support_basic_rights) {
        this.is_support_basic_rights = is_support_basic_rights;
    }

    public String getIs_show_house_scene_photo_button() {
        return is_show_house_scene_photo_button;
    }

    public void setIs_show_house_scene_photo_button(String is_show_house_scene_photo_button) {
        this.is_show_house_scene_photo_button = is_show_house_scene_photo_button;
    }

    /**
     * Flag for the installment block. It is stored independently of installmentPayment_detail, so
     * the list can be null or filled whatever this text holds.
     */
    public String getIs_installmentPayment() {
        return is_installmentPayment;
    }

    public void setIs_installmentPayment(String is_installmentPayment) {
        this.is_installmentPayment = is_installmentPayment;
    }

    /**
     * Returns the InstallmentPayment list directly, or null when absent.
     */
    public List<InstallmentPayment> getInstallmentPayment_detail() {
        return installmentPayment_detail;
    }

    public void setInstallmentPayment_detail(List<InstallmentPayment> installmentPayment_detail) {
        this.installmentPayment_detail = installmentPayment_detail;
    }

    public String getInstallmentPayment_tip() {
        return installmentPayment_tip;
    }

    public void setInstallmentPayment_tip(String installmentPayment_tip) {
        this.installmentPayment_tip = installmentPayment_tip;
    }

    /**
     * Null when the JSON had no yellow_tips object.
     */
    public CreateLeaseTips getYellow_tips() {
        return yellow_tips;
    }

    public void setYellow_tips(CreateLeaseTips yellow_tips) {
        this.yellow_tips = yellow_tips;
    }

    public String getCheckfaq_url() {
        return checkfaq_url;
    }

    public String getSigninfo_url() {
        return signinfo_url;
    }

    public void setCheckfaq_url(String checkfaq_url) {
        this.checkfaq_url = checkfaq_url;
    }

    public void setSigninfo_url(String signinfo_url) {
        this.signinfo_url = signinfo_url;
    }

    /**
     * Resident, emergency and job info getters return the nested objects themselves, or null when
     * the JSON omitted them.
     */
    public ResidentInfo getResidents_info() {
        return residents_info;
    }

    public void setResidents_info(ResidentInfo residents_info) {
        this.residents_info = residents_info;
    }

    public EmergencyInfo getEmergency_info() {
        return emergency_info;
    }

    public void setEmergency_info(EmergencyInfo emergency_info) {
        this.emergency_info = emergency_info;
    }

    public JobInfo getJob_info() {
        return job_info;
    }

    public void setJob_info(JobInfo job_info) {
        this.job_info = job_info;
    }

    public String getE_contract_detail_url() {
        return e_contract_detail_url;
    }

    public void setE_contract_detail_url(String e_contract_detail_url) {
        this.e_contract_detail_url = e_contract_detail_url;
    }

    public String getSubdistrict_address() {
        return subdistrict_address;
    }

    public void setSubdistrict_address(String subdistrict_address) {
        this.subdistrict_address = subdistrict_address;
    }

    /**
     * The contract id is text and is never parsed here.
     */
    public String getContract_id() {
        return contract_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getRoom_detail() {
        return room_detail;
    }

    /**
     * The element class is named with a List suffix, yet each element holds a single fee.
     */
    public List<DeviceReadFeeList> getDeviceReadFeeList() {
        return deviceReadFeeList;
    }

    public String getWay_rent() {
        return way_rent;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getTerm() {
        return term;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_back() {
        return idcard_back;
    }

    /**
     * Returns the concrete ArrayList, matching the declared field type.
     */
    public ArrayList<ContractPhoto> getContract_photo_list() {
        return contract_photo_list;
    }

    public String getServiceSurebook_url() {
        return ServiceSurebook_url;
    }

    public String getSignSurebook_url() {
        return signSurebook_url;
    }

    public String getIs_e_contract() {
        return is_e_contract;
    }

    public String getIdcard_status() {
        return idcard_status;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setRoom_detail(String room_detail) {
        this.room_detail = room_detail;
    }

    public void setWay_rent(String way_rent) {
        this.way_rent = way_rent;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public void setIdcard_back(String idcard_back) {
        this.idcard_back = idcard_back;
    }

    public void setIs_e_contract(String is_e_contract) {
        this.is_e_contract = is_e_contract;
    }

    public void setIdcard_status(String idcard_status) {
        this.idcard_status = idcard_status;
    }

    /**
     * Requires an ArrayList, not just any List, because the field is declared that way.
     */
    public void setContract_photo_list(ArrayList<ContractPhoto> contract_photo_list) {
        this.contract_photo_list = contract_photo_list;
    }

    /**
     * Works without this. because the parameter name starts with lowercase s, unlike the field, so
     * the assignment reaches the field rather than the parameter.
     */
    public void setServiceSurebook_url(String serviceSurebook_url) {
        ServiceSurebook_url = serviceSurebook_url;
    }

    public void setSignSurebook_url(String signSurebook_url) {
        this.signSurebook_url = signSurebook_url;
    }

    /**
     * Gives the same list object that the Parcel constructor or Gson put in place.
     */
    public List<BillInfo> getBill_list() {
        return bill_list;
    }

    public void setBill_list(List<BillInfo> bill_list) {
        this.bill_list = bill_list;
    }

    /**
     * Android finds this public static final CREATOR by reflection when it unparcels the class.
     * Renaming it or making it non-static would stop Intent extras and Bundles from rebuilding the
     * bean.
     */
    public static final Creator<CreateLeaseDetail> CREATOR = new Creator<CreateLeaseDetail>() {
        @Override
        public CreateLeaseDetail createFromParcel(Parcel in) {
            // Hands the whole Parcel to the constructor, which must read in writeToParcel's order.
            return new CreateLeaseDetail(in);
        }

        @Override
        public CreateLeaseDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel needs when it reads an
            // array of these beans.
            return new CreateLeaseDetail[size];
        }
    };

    public String getIs_monthly_bomb_box() {
        return is_monthly_bomb_box;
    }

    public void setIs_monthly_bomb_box(String is_monthly_bomb_box) {
        this.is_monthly_bomb_box = is_monthly_bomb_box;
    }

    public String getHand_fee() {
        return hand_fee;
    }

    public void setHand_fee(String hand_fee) {
        this.hand_fee = hand_fee;
    }

    public String getFlatout_month_rent() {
        return flatout_month_rent;
    }

    public void setFlatout_month_rent(String flatout_month_rent) {
        this.flatout_month_rent = flatout_month_rent;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    /**
     * May differ from getBill_list; both lists are kept and parcelled separately.
     */
    public List<BillInfo> getPcChangeMonthlyPay_bill_list() {
        return pcChangeMonthlyPay_bill_list;
    }

    public void setPcChangeMonthlyPay_bill_list(List<BillInfo> pcChangeMonthlyPay_bill_list) {
        this.pcChangeMonthlyPay_bill_list = pcChangeMonthlyPay_bill_list;
    }

    public String getActivity_reduction_price() {
        return activity_reduction_price;
    }

    public void setActivity_reduction_price(String activity_reduction_price) {
        this.activity_reduction_price = activity_reduction_price;
    }

    public String getPaymonthly_month_rent_new() {
        return paymonthly_month_rent_new;
    }

    public void setPaymonthly_month_rent_new(String paymonthly_month_rent_new) {
        this.paymonthly_month_rent_new = paymonthly_month_rent_new;
    }

    public String getFirst_month_rent() {
        return first_month_rent;
    }

    public void setFirst_month_rent(String first_month_rent) {
        this.first_month_rent = first_month_rent;
    }

    /**
     * The bank account text is stored as given and goes into the Parcel right after
     * first_month_rent.
     */
    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }


    public String getBank_account() {
        return bank_account;
    }

    public String getUser_idcard() {
        return user_idcard;
    }

    public String getUser_tip() {
        return user_tip;
    }

    public String getSubdistrict_name() {
        return subdistrict_name;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddr_tip() {
        return addr_tip;
    }

    public String getHas_pwd() {
        return has_pwd;
    }

    /**
     * The LanInfo object, or null when the JSON lacked lan_info.
     */
    public LanInfo getLan_info() {
        return lan_info;
    }

    public String getApp_need_pwd() {
        return app_need_pwd;
    }

    public String getApp_end_need_pwd() {
        return app_end_need_pwd;
    }

    /**
     * getRent and getPay_rent return lists of nested beans, each rebuilt from the Parcel through
     * its own CREATOR.
     */
    public List<Rent> getRent() {
        return rent;
    }

    public List<PayRent> getPay_rent() {
        return pay_rent;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getPay_way() {
        return pay_way;
    }

    /**
     * Separate from the resident list inside getResidents_info; the two are not merged here.
     */
    public List<Roommate> getUser_roommate_list() {
        return user_roommate_list;
    }

    public String getDay_ahead() {
        return day_ahead;
    }

    public String getNext_pay_date() {
        return next_pay_date;
    }

    public String getOther_agreements() {
        return other_agreements;
    }

    public void setUser_idcard(String user_idcard) {
        this.user_idcard = user_idcard;
    }

    public void setUser_tip(String user_tip) {
        this.user_tip = user_tip;
    }

    public void setSubdistrict_name(String subdistrict_name) {
        this.subdistrict_name = subdistrict_name;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddr_tip(String addr_tip) {
        this.addr_tip = addr_tip;
    }

    public void setHas_pwd(String has_pwd) {
        this.has_pwd = has_pwd;
    }

    public void setLan_info(LanInfo lan_info) {
        this.lan_info = lan_info;
    }

    public void setApp_need_pwd(String app_need_pwd) {
        this.app_need_pwd = app_need_pwd;
    }

    public void setApp_end_need_pwd(String app_end_need_pwd) {
        this.app_end_need_pwd = app_end_need_pwd;
    }

    public void setRent(List<Rent> rent) {
        this.rent = rent;
    }

    public void setPay_rent(List<PayRent> pay_rent) {
        this.pay_rent = pay_rent;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setUser_roommate_list(List<Roommate> user_roommate_list) {
        this.user_roommate_list = user_roommate_list;
    }

    public void setDay_ahead(String day_ahead) {
        this.day_ahead = day_ahead;
    }

    public void setNext_pay_date(String next_pay_date) {
        this.next_pay_date = next_pay_date;
    }

    public void setOther_agreements(String other_agreements) {
        this.other_agreements = other_agreements;
    }

    /**
     * The list of monthly fixed fees, or null when absent.
     */
    public List<MonthFixedList> getMonthFixedList() {
        return monthFixedList;
    }

    public void setMonthFixedList(List<MonthFixedList> monthFixedList) {
        this.monthFixedList = monthFixedList;
    }

    public List<OneTimeFixedCostList> getOneTimeFixedCostList() {
        return oneTimeFixedCostList;
    }

    public void setOneTimeFixedCostList(List<OneTimeFixedCostList> oneTimeFixedCostList) {
        this.oneTimeFixedCostList = oneTimeFixedCostList;
    }

    /**
     * Setter for the device-reading fee list; the getter sits with the other early accessors.
     */
    public void setDeviceReadFeeList(List<DeviceReadFeeList> deviceReadFeeList) {
        this.deviceReadFeeList = deviceReadFeeList;
    }

    /**
     * Returns 0 because no field here or in the nested types holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence, which the Parcel constructor must match step for
     * step, since a Parcel carries no field names. For example, if a new string were written right
     * after contract_id but not read there, user_name would receive that new value, user_mobile
     * would receive user_name, and every later field would be shifted. Any added field needs a
     * write here and a read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain strings go through writeString; a null is recorded as null and read back as null.
        dest.writeString(this.contract_id);
        dest.writeString(this.user_name);
        dest.writeString(this.user_mobile);
        dest.writeString(this.room_detail);
        dest.writeString(this.subdistrict_address);
        dest.writeString(this.way_rent);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.term);
        // bill_list is placed between term and card_type, not with the other lists, and the
        // constructor reads it at that spot.
        dest.writeTypedList(this.bill_list);
        dest.writeString(this.card_type);
        dest.writeString(this.idcard_front);
        dest.writeString(this.idcard_back);
        dest.writeString(this.e_contract_detail_url);
        dest.writeString(this.is_e_contract);
        dest.writeString(this.idcard_status);
        // contract_photo_list is written after idcard_status and read back with
        // ContractPhoto.CREATOR.
        dest.writeTypedList(this.contract_photo_list);
        dest.writeString(this.ServiceSurebook_url);
        dest.writeString(this.signSurebook_url);
        dest.writeString(this.is_monthly_bomb_box);
        dest.writeString(this.hand_fee);
        dest.writeString(this.flatout_month_rent);
        dest.writeString(this.activity_desc);
        dest.writeTypedList(this.pcChangeMonthlyPay_bill_list);
        dest.writeString(this.activity_reduction_price);
        dest.writeString(this.paymonthly_month_rent_new);
        dest.writeString(this.first_month_rent);
        dest.writeString(this.bank_account);
        dest.writeString(this.user_idcard);
        dest.writeString(this.user_tip);
        dest.writeString(this.subdistrict_name);
        dest.writeString(this.addr);
        dest.writeString(this.addr_tip);
        dest.writeString(this.has_pwd);
        // Passes flags on to LanInfo. writeParcelable writes the class name before the object,
        // which readParcelable uses to pick the creator.
        dest.writeParcelable(this.lan_info, flags);
        dest.writeString(this.app_need_pwd);
        dest.writeTypedList(this.deviceReadFeeList);
        dest.writeTypedList(this.monthFixedList);
        dest.writeTypedList(this.oneTimeFixedCostList);
        // app_end_need_pwd comes after the three fee lists, not next to app_need_pwd.
        dest.writeString(this.app_end_need_pwd);
        // rent and pay_rent are written as typed lists. Each element is written without its class
        // name, so elements come back as exactly the type their CREATOR builds.
        dest.writeTypedList(this.rent);
        dest.writeTypedList(this.pay_rent);
        dest.writeString(this.is_monthly_pay);
        dest.writeString(this.card_name);
        dest.writeString(this.pay_way);
        dest.writeTypedList(this.user_roommate_list);
        // The three nested info objects are written back to back; the read side uses each one's
        // own class loader in the same order.
        dest.writeParcelable(this.residents_info, flags);
        dest.writeParcelable(this.emergency_info, flags);
        dest.writeParcelable(this.job_info, flags);
        dest.writeString(this.day_ahead);
        dest.writeString(this.next_pay_date);
        dest.writeString(this.other_agreements);
        dest.writeString(this.checkfaq_url);
        dest.writeString(this.signinfo_url);
        // yellow_tips leads the installment block written right after it.
        dest.writeParcelable(this.yellow_tips, flags);
        dest.writeString(this.is_installmentPayment);
        // installmentPayment_detail is written as a typed list of InstallmentPayment, not as an
        // InstallmentPaymentDetail wrapper.
        dest.writeTypedList(this.installmentPayment_detail);
        dest.writeString(this.installmentPayment_tip);
        dest.writeString(this.is_show_house_scene_photo_button);
        dest.writeString(this.is_need_confirm_identity);
        dest.writeString(this.is_support_basic_rights);
        dest.writeString(this.no_basic_rights_notice);
        dest.writeString(this.voice_notice);
        dest.writeString(this.supplement_agreement);
        dest.writeString(this.able_edit_supplement_agreement);
        // contract_from is the last single string before the string lists.
        dest.writeString(this.contract_from);
        // The three promise lists use writeStringList, which stores a count and then each string;
        // a null list is written as -1.
        dest.writeStringList(this.land_promise_list);
        dest.writeStringList(this.operator_promise_list);
        dest.writeStringList(this.otherPromiseList);
        // Written with writeParcelable like the other single nested objects.
        dest.writeParcelable(this.renterGuaranteeInfo, flags);
        // The final write, so a new field added after this line is read back only if the
        // constructor reads it after house_images too.
        dest.writeStringList(this.house_images);
    }

    /**
     * Rebuilds the bean by reading the Parcel in the exact order writeToParcel wrote it. Reading
     * past the data or out of order gives wrong field values or fails inside the nested creators,
     * so this must change whenever writeToParcel does.
     */
    public CreateLeaseDetail(Parcel in) {
        // Reads the leading strings in the same order as the writes, from contract_id through
        // term.
        this.contract_id = in.readString();
        this.user_name = in.readString();
        this.user_mobile = in.readString();
        this.room_detail = in.readString();
        this.subdistrict_address = in.readString();
        this.way_rent = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.term = in.readString();
        // createTypedArrayList returns null for a count of -1, otherwise a new ArrayList built
        // with BillInfo.CREATOR.
        this.bill_list = in.createTypedArrayList(BillInfo.CREATOR);
        this.card_type = in.readString();
        this.idcard_front = in.readString();
        this.idcard_back = in.readString();
        this.e_contract_detail_url = in.readString();
        this.is_e_contract = in.readString();
        this.idcard_status = in.readString();
        // Rebuilds the photo list with ContractPhoto.CREATOR; the result is an ArrayList, as the
        // field requires.
        this.contract_photo_list = in.createTypedArrayList(ContractPhoto.CREATOR);
        this.ServiceSurebook_url = in.readString();
        this.signSurebook_url = in.readString();
        this.is_monthly_bomb_box = in.readString();
        this.hand_fee = in.readString();
        this.flatout_month_rent = in.readString();
        this.activity_desc = in.readString();
        this.pcChangeMonthlyPay_bill_list = in.createTypedArrayList(BillInfo.CREATOR);
        this.activity_reduction_price = in.readString();
        this.paymonthly_month_rent_new = in.readString();
        this.first_month_rent = in.readString();
        this.bank_account = in.readString();
        this.user_idcard = in.readString();
        this.user_tip = in.readString();
        this.subdistrict_name = in.readString();
        this.addr = in.readString();
        this.addr_tip = in.readString();
        this.has_pwd = in.readString();
        // The class loader lets readParcelable resolve the LanInfo class name stored by
        // writeParcelable.
        this.lan_info = in.readParcelable(LanInfo.class.getClassLoader());
        this.app_need_pwd = in.readString();
        this.deviceReadFeeList = in.createTypedArrayList(DeviceReadFeeList.CREATOR);
        this.monthFixedList = in.createTypedArrayList(MonthFixedList.CREATOR);
        this.oneTimeFixedCostList = in.createTypedArrayList(OneTimeFixedCostList.CREATOR);
        // Matches the late write of app_end_need_pwd after the fee lists.
        this.app_end_need_pwd = in.readString();
        this.rent = in.createTypedArrayList(Rent.CREATOR);
        this.pay_rent = in.createTypedArrayList(PayRent.CREATOR);
        this.is_monthly_pay = in.readString();
        this.card_name = in.readString();
        this.pay_way = in.readString();
        this.user_roommate_list = in.createTypedArrayList(Roommate.CREATOR);
        this.residents_info = in.readParcelable(ResidentInfo.class.getClassLoader());
        this.emergency_info = in.readParcelable(EmergencyInfo.class.getClassLoader());
        this.job_info = in.readParcelable(JobInfo.class.getClassLoader());
        this.day_ahead = in.readString();
        this.next_pay_date = in.readString();
        this.other_agreements = in.readString();
        this.checkfaq_url = in.readString();
        this.signinfo_url = in.readString();
        // Reads yellow_tips before the installment fields, as they were written.
        this.yellow_tips = in.readParcelable(CreateLeaseTips.class.getClassLoader());
        this.is_installmentPayment = in.readString();
        this.installmentPayment_detail = in.createTypedArrayList(InstallmentPayment.CREATOR);
        this.installmentPayment_tip = in.readString();
        this.is_show_house_scene_photo_button = in.readString();
        this.is_need_confirm_identity = in.readString();
        this.is_support_basic_rights = in.readString();
        this.no_basic_rights_notice = in.readString();
        this.voice_notice = in.readString();
        this.supplement_agreement = in.readString();
        this.able_edit_supplement_agreement = in.readString();
        this.contract_from = in.readString();
        // createStringArrayList undoes writeStringList and returns null when a null list was
        // written.
        this.land_promise_list = in.createStringArrayList();
        this.operator_promise_list = in.createStringArrayList();
        this.otherPromiseList = in.createStringArrayList();
        this.renterGuaranteeInfo = in.readParcelable(RenterGuaranteeInfo.class.getClassLoader());
        // The final read, mirroring the final write of house_images.
        this.house_images = in.createStringArrayList();
    }

    /**
     * One device-read fee line with unit, amount and name, all as text, parcelled in declaration
     * order.
     */
    public static class DeviceReadFeeList implements Parcelable {
        private String fee_unit;//计费单位
        private String amount;
        private String fee_name;//费用名称

        public String getFee_unit() {
            return fee_unit;
        }

        public void setFee_unit(String fee_unit) {
            this.fee_unit = fee_unit;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public DeviceReadFeeList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fee_unit, amount, fee_name, the same order the Parcel constructor reads them.
            dest.writeString(this.fee_unit);
            dest.writeString(this.amount);
            dest.writeString(this.fee_name);
        }

        /**
         * Reads the three strings back in the order they were written.
         */
        public DeviceReadFeeList(Parcel in) {
            this.fee_unit = in.readString();
            this.amount = in.readString();
            this.fee_name = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each deviceReadFeeList
         * entry.
         */
        public static final Creator<DeviceReadFeeList> CREATOR = new Creator<DeviceReadFeeList>() {
            @Override
            public DeviceReadFeeList createFromParcel(Parcel source) {
                return new DeviceReadFeeList(source);
            }

            @Override
            public DeviceReadFeeList[] newArray(int size) {
                return new DeviceReadFeeList[size];
            }
        };
    }

    /**
     * One monthly fixed fee with amount, name and unit, all as text.
     */
    public static class MonthFixedList implements Parcelable {

        private String amount;
        private String fee_name;
        private String fee_unit;


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public String getFee_unit() {
            return fee_unit;
        }

        public void setFee_unit(String fee_unit) {
            this.fee_unit = fee_unit;
        }

        public MonthFixedList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fee_name first, not in declaration order; the Parcel constructor reads in
            // this same order, which is all that matters.
            dest.writeString(this.fee_name);
            dest.writeString(this.amount);
            dest.writeString(this.fee_unit);
        }

        /**
         * Reads back in the write order, fee_name then amount then fee_unit.
         */
        public MonthFixedList(Parcel in) {
            this.fee_name = in.readString();
            this.amount = in.readString();
            this.fee_unit = in.readString();
        }

        public static final Creator<MonthFixedList> CREATOR = new Creator<MonthFixedList>() {
            @Override
            public MonthFixedList createFromParcel(Parcel source) {
                return new MonthFixedList(source);
            }

            @Override
            public MonthFixedList[] newArray(int size) {
                return new MonthFixedList[size];
            }
        };
    }

    /**
     * A one-time fixed cost with the same three strings and the same Parcel layout as
     * MonthFixedList, kept in its own class with its own CREATOR.
     */
    public static class OneTimeFixedCostList implements Parcelable {
        private String amount;
        private String fee_name;
        private String fee_unit;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public String getFee_unit() {
            return fee_unit;
        }

        public void setFee_unit(String fee_unit) {
            this.fee_unit = fee_unit;
        }

        public OneTimeFixedCostList() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as MonthFixedList: fee_name, amount, fee_unit.
            dest.writeString(this.fee_name);
            dest.writeString(this.amount);
            dest.writeString(this.fee_unit);
        }

        public OneTimeFixedCostList(Parcel in) {
            this.fee_name = in.readString();
            this.amount = in.readString();
            this.fee_unit = in.readString();
        }

        /**
         * Written as Parcelable.Creator. The bare Creator used in the other classes is this same
         * inherited member type, so both spellings compile to the same thing.
         */
        public static final Parcelable.Creator<OneTimeFixedCostList> CREATOR = new Parcelable.Creator<OneTimeFixedCostList>() {
            @Override
            public OneTimeFixedCostList createFromParcel(Parcel source) {
                return new OneTimeFixedCostList(source);
            }

            @Override
            public OneTimeFixedCostList[] newArray(int size) {
                return new OneTimeFixedCostList[size];
            }
        };
    }

    /**
     * Holds the LAN-related strings as received, parcelled in declaration order.
     */
    public static class LanInfo implements Parcelable {

        private String lan_score;
        private String lan_user_number;
        private String lan_user_name;
        private String lan_head_portrait;
        private String lan_desc;

        public String getLan_desc() {
            return lan_desc;
        }

        public String getLan_head_portrait() {
            return lan_head_portrait;
        }

        public String getLan_score() {
            return lan_score;
        }

        public String getLan_user_name() {
            return lan_user_name;
        }

        public String getLan_user_number() {
            return lan_user_number;
        }

        public void setLan_desc(String lan_desc) {
            this.lan_desc = lan_desc;
        }

        public void setLan_head_portrait(String lan_head_portrait) {
            this.lan_head_portrait = lan_head_portrait;
        }

        public void setLan_score(String lan_score) {
            this.lan_score = lan_score;
        }

        public void setLan_user_name(String lan_user_name) {
            this.lan_user_name = lan_user_name;
        }

        public void setLan_user_number(String lan_user_number) {
            this.lan_user_number = lan_user_number;
        }

        public LanInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the five strings in declaration order, and the Parcel constructor reads them
            // in the same order.
            dest.writeString(this.lan_score);
            dest.writeString(this.lan_user_number);
            dest.writeString(this.lan_user_name);
            dest.writeString(this.lan_head_portrait);
            dest.writeString(this.lan_desc);
        }

        public LanInfo(Parcel in) {
            this.lan_score = in.readString();
            this.lan_user_number = in.readString();
            this.lan_user_name = in.readString();
            this.lan_head_portrait = in.readString();
            this.lan_desc = in.readString();
        }

        public static final Creator<LanInfo> CREATOR = new Creator<LanInfo>() {
            @Override
            public LanInfo createFromParcel(Parcel source) {
                return new LanInfo(source);
            }

            @Override
            public LanInfo[] newArray(int size) {
                return new LanInfo[size];
            }
        };
    }

    /**
     * One rent-payment option. Its hand_fee field is declared below the accessors, which Java
     * allows; it is parcelled last.
     */
    public static class PayRent implements Parcelable {

        public PayRent() {
        }

        /**
         * This is_monthly_pay belongs to one payment option and is separate from the outer bean's
         * field of the same name.
         */
        private String is_monthly_pay;
        private String first_pay;
        private String money;
        private String pay_name;

        public String getFirst_pay() {
            return first_pay;
        }

        /**
         * Returns the nested HandFee object, or null when the JSON entry had none.
         */
        public HandFee getHand_fee() {
            return hand_fee;
        }

        public String getIs_monthly_pay() {
            return is_monthly_pay;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setFirst_pay(String first_pay) {
            this.first_pay = first_pay;
        }

        public void setHand_fee(HandFee hand_fee) {
            this.hand_fee = hand_fee;
        }

        public void setIs_monthly_pay(String is_monthly_pay) {
            this.is_monthly_pay = is_monthly_pay;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        /**
         * The HandFee object for this payment option; Gson fills it from a nested JSON object.
         */
        private HandFee hand_fee;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.is_monthly_pay);
            dest.writeString(this.first_pay);
            dest.writeString(this.money);
            dest.writeString(this.pay_name);
            // Written after the four strings with writeParcelable, so the read side needs
            // HandFee's class loader.
            dest.writeParcelable(this.hand_fee, flags);
        }

        public PayRent(Parcel in) {
            this.is_monthly_pay = in.readString();
            this.first_pay = in.readString();
            this.money = in.readString();
            this.pay_name = in.readString();
            // Reads the HandFee last, matching the write order; null is returned when null was
            // written.
            this.hand_fee = in.readParcelable(HandFee.class.getClassLoader());
        }

        public static final Creator<PayRent> CREATOR = new Creator<PayRent>() {
            @Override
            public PayRent createFromParcel(Parcel source) {
                return new PayRent(source);
            }

            @Override
            public PayRent[] newArray(int size) {
                return new PayRent[size];
            }
        };
    }

    /**
     * A fee amount and name pair used inside PayRent.
     */
    public static class HandFee implements Parcelable {

        /**
         * The field is spelled amout, so the JSON key Gson matches is amout as well.
         */
        private String amout;
        private String fee_name;

        public String getAmout() {
            return amout;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setAmout(String amout) {
            this.amout = amout;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public HandFee() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes amout then fee_name, which the Parcel constructor reads in the same order.
            dest.writeString(this.amout);
            dest.writeString(this.fee_name);
        }

        public HandFee(Parcel in) {
            this.amout = in.readString();
            this.fee_name = in.readString();
        }

        public static final Creator<HandFee> CREATOR = new Creator<HandFee>() {
            @Override
            public HandFee createFromParcel(Parcel source) {
                return new HandFee(source);
            }

            @Override
            public HandFee[] newArray(int size) {
                return new HandFee[size];
            }
        };
    }

    /**
     * A rent line with amount and fee name, both as text, parcelled in declaration order.
     */
    public static class Rent implements Parcelable {

        private String amount;
        private String fee_name;

        public String getAmount() {
            return amount;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public Rent() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two strings, in the same order the constructor reads them.
            dest.writeString(this.amount);
            dest.writeString(this.fee_name);
        }

        public Rent(Parcel in) {
            this.amount = in.readString();
            this.fee_name = in.readString();
        }

        public static final Creator<Rent> CREATOR = new Creator<Rent>() {
            @Override
            public Rent createFromParcel(Parcel source) {
                return new Rent(source);
            }

            @Override
            public Rent[] newArray(int size) {
                return new Rent[size];
            }
        };
    }

    /**
     * Groups a resident limit, a resident count and the list of resident users. The limit and
     * count are text, so this class does not check the count against the limit.
     */
    public static class ResidentInfo implements Parcelable {

        /**
         * Both numbers are strings and are never compared or parsed here.
         */
        private String number_of_residents_limit;
        private String residents_number;
        private List<Roommate> residents_user_info;

        public String getNumber_of_residents_limit() {
            return number_of_residents_limit;
        }

        public String getResidents_number() {
            return residents_number;
        }

        /**
         * The Roommate list inside this object; separate from the outer user_roommate_list.
         */
        public List<Roommate> getResidents_user_info() {
            return residents_user_info;
        }

        public void setNumber_of_residents_limit(String number_of_residents_limit) {
            this.number_of_residents_limit = number_of_residents_limit;
        }

        public void setResidents_number(String residents_number) {
            this.residents_number = residents_number;
        }

        public void setResidents_user_info(List<Roommate> residents_user_info) {
            this.residents_user_info = residents_user_info;
        }

        public ResidentInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.number_of_residents_limit);
            dest.writeString(this.residents_number);
            // The nested list goes last, with writeTypedList; null is written as -1.
            dest.writeTypedList(this.residents_user_info);
        }

        public ResidentInfo(Parcel in) {
            this.number_of_residents_limit = in.readString();
            this.residents_number = in.readString();
            // Rebuilds the list with Roommate.CREATOR; it is null when a null list was written.
            this.residents_user_info = in.createTypedArrayList(Roommate.CREATOR);
        }

        public static final Creator<ResidentInfo> CREATOR = new Creator<ResidentInfo>() {
            @Override
            public ResidentInfo createFromParcel(Parcel source) {
                return new ResidentInfo(source);
            }

            @Override
            public ResidentInfo[] newArray(int size) {
                return new ResidentInfo[size];
            }
        };
    }

    /**
     * An emergency contact's name, mobile and relation, as text, parcelled in declaration order.
     */
    public static class EmergencyInfo implements Parcelable {

        private String emergency_name;
        private String emergency_mobile;
        private String emergency_relation;

        public String getEmergency_mobile() {
            return emergency_mobile;
        }

        public String getEmergency_name() {
            return emergency_name;
        }

        public String getEmergency_relation() {
            return emergency_relation;
        }

        public void setEmergency_mobile(String emergency_mobile) {
            this.emergency_mobile = emergency_mobile;
        }

        public void setEmergency_name(String emergency_name) {
            this.emergency_name = emergency_name;
        }

        public void setEmergency_relation(String emergency_relation) {
            this.emergency_relation = emergency_relation;
        }

        public EmergencyInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name, mobile, relation: the constructor reads them in this order.
            dest.writeString(this.emergency_name);
            dest.writeString(this.emergency_mobile);
            dest.writeString(this.emergency_relation);
        }

        public EmergencyInfo(Parcel in) {
            this.emergency_name = in.readString();
            this.emergency_mobile = in.readString();
            this.emergency_relation = in.readString();
        }

        public static final Creator<EmergencyInfo> CREATOR = new Creator<EmergencyInfo>() {
            @Override
            public EmergencyInfo createFromParcel(Parcel source) {
                return new EmergencyInfo(source);
            }

            @Override
            public EmergencyInfo[] newArray(int size) {
                return new EmergencyInfo[size];
            }
        };
    }

    /**
     * Guarantee display data. Every field has a camelCase Java name and a snake_case JSON key
     * given by its annotation, so the JSON keys come only from these annotations.
     */
    public static class RenterGuaranteeInfo implements Parcelable{
        /**
         * is_show and able_edit are flags kept as text.
         */
        @SerializedName("is_show")
        private String isShow;
        @SerializedName("able_edit")
        private String ableEdit;
        @SerializedName("guarantee_name")
        private String guaranteeName;
        @SerializedName("guarantee_amount")
        private String guaranteeAmount;
        @SerializedName("rights_desc")
        private String rightsDesc;
        /**
         * Like the others, this flag is stored as received and never interpreted here.
         */
        @SerializedName("is_derate_guarantee_fee")
        private String isDerateGuaranteeFee;
        public RenterGuaranteeInfo() {
        }

        public String getIsShow() {
            return isShow;
        }

        public String getAbleEdit() {
            return ableEdit;
        }

        public String getGuaranteeName() {
            return guaranteeName;
        }

        public String getGuaranteeAmount() {
            return guaranteeAmount;
        }

        public String getRightsDesc() {
            return rightsDesc;
        }

        public String getIsDerateGuaranteeFee() {
            return isDerateGuaranteeFee;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setAbleEdit(String ableEdit) {
            this.ableEdit = ableEdit;
        }

        public void setGuaranteeName(String guaranteeName) {
            this.guaranteeName = guaranteeName;
        }

        public void setGuaranteeAmount(String guaranteeAmount) {
            this.guaranteeAmount = guaranteeAmount;
        }

        public void setRightsDesc(String rightsDesc) {
            this.rightsDesc = rightsDesc;
        }

        public void setIsDerateGuaranteeFee(String isDerateGuaranteeFee) {
            this.isDerateGuaranteeFee = isDerateGuaranteeFee;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the six strings in declaration order; the constructor mirrors it.
            dest.writeString(this.isShow);
            dest.writeString(this.ableEdit);
            dest.writeString(this.guaranteeName);
            dest.writeString(this.guaranteeAmount);
            dest.writeString(this.rightsDesc);
            dest.writeString(this.isDerateGuaranteeFee);
        }

        public RenterGuaranteeInfo(Parcel in) {
            this.isShow = in.readString();
            this.ableEdit = in.readString();
            this.guaranteeName = in.readString();
            this.guaranteeAmount = in.readString();
            this.rightsDesc = in.readString();
            this.isDerateGuaranteeFee = in.readString();
        }

        public static final Creator<RenterGuaranteeInfo> CREATOR = new Creator<RenterGuaranteeInfo>() {
            @Override
            public RenterGuaranteeInfo createFromParcel(Parcel source) {
                return new RenterGuaranteeInfo(source);
            }

            @Override
            public RenterGuaranteeInfo[] newArray(int size) {
                return new RenterGuaranteeInfo[size];
            }
        };
    }
    /**
     * Work or study details, all strings.
     */
    public static class JobInfo implements Parcelable {

        /**
         * Starts as an empty string instead of null. Gson keeps this default when the JSON has no
         * job_status key, because it builds the object with the no-arg constructor.
         */
        private String job_status = "";
        private String school_name;
        private String major_name;
        private String company_name;
        private String company_address;
        private String income_desc;

        public String getCompany_address() {
            return company_address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIncome_desc() {
            return income_desc;
        }

        /**
         * Returns the empty default unless Gson, the setter or the Parcel constructor replaced it;
         * the setter and the Parcel read can set it to null.
         */
        public String getJob_status() {
            return job_status;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setIncome_desc(String income_desc) {
            this.income_desc = income_desc;
        }

        public void setJob_status(String job_status) {
            this.job_status = job_status;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public JobInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.job_status);
            dest.writeString(this.school_name);
            dest.writeString(this.major_name);
            dest.writeString(this.company_name);
            dest.writeString(this.company_address);
            dest.writeString(this.income_desc);
        }

        public JobInfo(Parcel in) {
            // Overwrites the empty default with whatever was written. An empty string comes back
            // empty, and a null set through the setter comes back null.
            this.job_status = in.readString();
            this.school_name = in.readString();
            this.major_name = in.readString();
            this.company_name = in.readString();
            this.company_address = in.readString();
            this.income_desc = in.readString();
        }

        public static final Creator<JobInfo> CREATOR = new Creator<JobInfo>() {
            @Override
            public JobInfo createFromParcel(Parcel source) {
                return new JobInfo(source);
            }

            @Override
            public JobInfo[] newArray(int size) {
                return new JobInfo[size];
            }
        };
    }
    /**
     * The three tip texts shown with the lease, parcelled in declaration order.
     */
    public static class CreateLeaseTips implements Parcelable{

        private String life_fee_tips;//生活费提示
        private String pay_rent_tips;//缴租规则提示
        /**
         * Holds the tip text only; no seven-day window is computed anywhere in this class.
         */
        private String seven_day_tips;//7天内提交签约提示

        public CreateLeaseTips() {
        }

        public String getLife_fee_tips() {
            return life_fee_tips;
        }

        public String getPay_rent_tips() {
            return pay_rent_tips;
        }

        public String getSeven_day_tips() {
            return seven_day_tips;
        }

        public void setLife_fee_tips(String life_fee_tips) {
            this.life_fee_tips = life_fee_tips;
        }

        public void setPay_rent_tips(String pay_rent_tips) {
            this.pay_rent_tips = pay_rent_tips;
        }

        public void setSeven_day_tips(String seven_day_tips) {
            this.seven_day_tips = seven_day_tips;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in declaration order; the constructor reads them the same way.
            dest.writeString(this.life_fee_tips);
            dest.writeString(this.pay_rent_tips);
            dest.writeString(this.seven_day_tips);
        }

        public CreateLeaseTips(Parcel in) {
            this.life_fee_tips = in.readString();
            this.pay_rent_tips = in.readString();
            this.seven_day_tips = in.readString();
        }

        public static final Parcelable.Creator<CreateLeaseTips> CREATOR = new Parcelable.Creator<CreateLeaseTips>() {
            @Override
            public CreateLeaseTips createFromParcel(Parcel source) {
                return new CreateLeaseTips(source);
            }

            @Override
            public CreateLeaseTips[] newArray(int size) {
                return new CreateLeaseTips[size];
            }
        };
    }


    /**
     * One installment option with a name, type and info, all as text.
     */
    public static class InstallmentPayment implements Parcelable {

        private String pay_name;
        private String type;
        private String info;

        public String getInfo() {
            return info;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getType() {
            return type;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public InstallmentPayment() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // pay_name, type, info: the constructor reads them in this order.
            dest.writeString(this.pay_name);
            dest.writeString(this.type);
            dest.writeString(this.info);
        }

        public InstallmentPayment(Parcel in) {
            this.pay_name = in.readString();
            this.type = in.readString();
            this.info = in.readString();
        }

        public static final Creator<InstallmentPayment> CREATOR = new Creator<InstallmentPayment>() {
            @Override
            public InstallmentPayment createFromParcel(Parcel source) {
                return new InstallmentPayment(source);
            }

            @Override
            public InstallmentPayment[] newArray(int size) {
                return new InstallmentPayment[size];
            }
        };
    }

    /**
     * Wraps a list of InstallmentPayment as its only value. The outer bean's
     * installmentPayment_detail field holds such a list directly instead of this wrapper.
     */
    public static class InstallmentPaymentDetail implements Parcelable {

        private List<InstallmentPayment> installmentPayment;

        public List<InstallmentPayment> getInstallmentPayment() {
            return installmentPayment;
        }

        public void setInstallmentPayment(List<InstallmentPayment> installmentPayment) {
            this.installmentPayment = installmentPayment;
        }

        public InstallmentPaymentDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list is the only content, so a null list is written as -1.
            dest.writeTypedList(this.installmentPayment);
        }

        public InstallmentPaymentDetail(Parcel in) {
            // Returns null for a written null list, otherwise an ArrayList rebuilt with
            // InstallmentPayment.CREATOR.
            this.installmentPayment = in.createTypedArrayList(InstallmentPayment.CREATOR);
        }

        public static final Parcelable.Creator<InstallmentPaymentDetail> CREATOR = new Parcelable.Creator<InstallmentPaymentDetail>() {
            @Override
            public InstallmentPaymentDetail createFromParcel(Parcel source) {
                return new InstallmentPaymentDetail(source);
            }

            @Override
            public InstallmentPaymentDetail[] newArray(int size) {
                return new InstallmentPaymentDetail[size];
            }
        };
    }
}
