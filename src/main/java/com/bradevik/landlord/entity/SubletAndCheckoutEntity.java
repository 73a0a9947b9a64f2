/*
 * Holds one sublet or checkout message as a row for a multi-type list adapter, filled from a JSON
 * object by Gson. With Gson's default naming, unannotated fields take their own names as JSON
 * keys, and the two contract dates are read from c_start_date and c_end_date. All values stay as
 * the raw strings received; nothing here parses or checks them. The class is Serializable, so a
 * decoded row can be passed on as a single object.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//内容信息
public class SubletAndCheckoutEntity implements MultiItemEntity, Serializable {

    private String old_contract_id;
    private String new_contract_id;
    private String sublet_id;
    /**
     * Money values such as deposit and month_rent are kept as text. Any sum or comparison must
     * parse them first, and must allow for null when the key is absent.
     */
    private String deposit;
    private String term;
    private String start_date;
    /**
     * Gson fills this field from the key c_start_date, not from the field name. Renaming the field
     * leaves the wire format unchanged, but changing the annotation value does not.
     */
    @SerializedName("c_start_date")
    private String contractStartDate;
    @SerializedName("c_end_date")
    private String contractEndDate;
    private String month_rent;
    private String create_date;
    private String old_user_name;
    private String push_time;
    private String msg_id;
    private String house_detail_name;
    private String msg_type;
    /**
     * Stays null when the JSON has no message_content key. For Java serialization to succeed, the
     * list stored here must itself be serializable at runtime.
     */
    private List<String> message_content;
    /**
     * Written only through setType, or by Gson if the JSON has a type key. A non-integer value
     * under that key makes decoding throw, and a missing key leaves it at 0. getItemType never
     * reads this field.
     */
    private int type;

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getHouse_detail_name() {
        return house_detail_name;
    }

    public void setHouse_detail_name(String house_detail_name) {
        this.house_detail_name = house_detail_name;
    }

    public List<String> getMessage_content() {
        return message_content;
    }

    public void setMessage_content(List<String> message_content) {
        this.message_content = message_content;
    }

    public String getMonth_rent() {
        return month_rent;
    }

    public void setMonth_rent(String month_rent) {
        this.month_rent = month_rent;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getNew_contract_id() {
        return new_contract_id;
    }

    public void setNew_contract_id(String new_contract_id) {
        this.new_contract_id = new_contract_id;
    }

    public String getOld_contract_id() {
        return old_contract_id;
    }

    public void setOld_contract_id(String old_contract_id) {
        this.old_contract_id = old_contract_id;
    }

    public String getOld_user_name() {
        return old_user_name;
    }

    public void setOld_user_name(String old_user_name) {
        this.old_user_name = old_user_name;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getSublet_id() {
        return sublet_id;
    }

    public void setSublet_id(String sublet_id) {
        this.sublet_id = sublet_id;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }


    /**
     * Returns the constant 2 for every instance, whatever the type field holds. An adapter that
     * dispatches on item type therefore binds these rows with the layout registered under 2.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
