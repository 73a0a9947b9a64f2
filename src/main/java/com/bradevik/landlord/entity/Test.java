/*
 * Models one bill as a JSON object with identifiers, dates, flags, a total, a nested user record
 * and a list of fee lines. The field names match the keys shown in the sample above. The two
 * static nested classes define the shapes of the userInfo object and of each element in
 * bill_detail_list, and they are reached only through the outer class's field types. The class has
 * no annotations and does not implement Serializable, so the Java field names are the wire names,
 * and an instance cannot be written with Java serialization.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class Test {
    /**
     * type : rent
     * bill_id : BUD201803126714163
     * bill_date : 2018-03-12
     * pay_date : 02
     * contract_id : CD2018030627002326
     * bill_all_id : BID20180323964024
     * is_e_contract : 0
     * is_monthly_pay : N
     * from_type : system_auto_push
     * total_amount : 13
     * describe : hhh
     * note_content :
     * is_cuizu : 0
     * drop_bill_ability : 0
     * day : 16小时
     * day_type : 3
     * bill_detail_list : [{"fee_name":"房租","amount":"12"},{"fee_name":"水费","amount":"1"}]
     */

    private String type;
    /**
     * Identifiers and dates are kept as raw strings. Nothing here checks their format, parses a
     * date, or relates bill_date to pay_date.
     */
    private String bill_id;
    private String bill_date;
    private String pay_date;
    private String contract_id;
    private String bill_all_id;
    /**
     * is_e_contract, is_cuizu and drop_bill_ability are ints, while is_monthly_pay is a string. If
     * the JSON sends text such as N to an int field, Gson-style decoding throws. A missing key
     * leaves the int at 0, which cannot be told apart from an explicit 0.
     */
    private int is_e_contract;
    private String is_monthly_pay;
    private String from_type;
    /**
     * The total is an int, so a fractional amount such as 12.5 cannot be decoded into it; an int
     * reader rejects it rather than rounding. Nothing here checks the total against the fee lines
     * either: in the sample, lines of 12 and 1 match a total of 13 only because the data agrees.
     */
    private int total_amount;
    private String describe;
    private String note_content;
    private int is_cuizu;
    private int drop_bill_ability;
    /**
     * day is free text and day_type is an int. The class only stores the two values and gives
     * neither any meaning or link to the other.
     */
    private String day;
    /**
     * Filled only from a key spelled userInfo with exactly that case. A key such as user_info
     * would leave this field null.
     */
    private UserInfoBean userInfo;
    private int day_type;
    /**
     * Each array element becomes one BillDetailListBean. The list is null when the key is absent
     * and empty when the array is empty.
     */
    private List<BillDetailListBean> bill_detail_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getBill_date() {
        return bill_date;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getBill_all_id() {
        return bill_all_id;
    }

    public void setBill_all_id(String bill_all_id) {
        this.bill_all_id = bill_all_id;
    }

    public int getIs_e_contract() {
        return is_e_contract;
    }

    public void setIs_e_contract(int is_e_contract) {
        this.is_e_contract = is_e_contract;
    }

    public String getIs_monthly_pay() {
        return is_monthly_pay;
    }

    public void setIs_monthly_pay(String is_monthly_pay) {
        this.is_monthly_pay = is_monthly_pay;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getNote_content() {
        return note_content;
    }

    public void setNote_content(String note_content) {
        this.note_content = note_content;
    }

    public int getIs_cuizu() {
        return is_cuizu;
    }

    public void setIs_cuizu(int is_cuizu) {
        this.is_cuizu = is_cuizu;
    }

    public int getDrop_bill_ability() {
        return drop_bill_ability;
    }

    public void setDrop_bill_ability(int drop_bill_ability) {
        this.drop_bill_ability = drop_bill_ability;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getDay_type() {
        return day_type;
    }

    public void setDay_type(int day_type) {
        this.day_type = day_type;
    }

    public List<BillDetailListBean> getBill_detail_list() {
        return bill_detail_list;
    }

    public void setBill_detail_list(List<BillDetailListBean> bill_detail_list) {
        this.bill_detail_list = bill_detail_list;
    }

    /**
     * Static, so an instance needs no enclosing Test object and can be built on its own from the
     * nested userInfo JSON object.
     */
    public static class UserInfoBean {

        /**
         * All four values are strings, gender included, so any branch on gender compares text.
         */
        private String gender;
        private String user_mobile;
        private String user_name;
        private String house_address;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }
    }

    /**
     * One fee line of the bill. Because amount is a string, adding the lines up to compare with
     * total_amount means parsing each amount and deciding how to treat null or non-numeric text.
     */
    public static class BillDetailListBean {
        /**
         * fee_name : 房租
         * amount : 12
         */

        private String fee_name;
        private String amount;

        public String getFee_name() {
            return fee_name;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
