/*
 * Holds the detail of a contract delay and moves it across a Parcel: address, district and renter
 * data, an e-contract URL, a fee notice, a confirm flag, a contract id and two lists of
 * title/value rows. The two row types are not Parcelable, so writeToParcel flattens each list into
 * a count followed by the strings of every row. The Parcel constructor rebuilds new beans from
 * those strings. A count of -1 marks a null list, so null and empty lists stay distinct after a
 * round trip.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DelayDetailEntity implements Parcelable {

    private String house_address;
    private String subdistrict_name;
    private String renter_name;
    private String renter_mobile;
    private String e_contract_url;
    private String fee_notice;
    /**
     * Kept as a string rather than a boolean, so whatever text it was given passes through the
     * parcel unchanged.
     */
    private String is_need_confirm;
    private List<FeeInfoListBean> fee_info_list;
    private List<ContractInfoListBean> contract_info_list;

    /**
     * Written and read eighth in the parcel, just before the fee list count, so moving it in
     * either method shifts every later value.
     */
    private String ContractId;

    /**
     * Reads the eight strings and the two lists in exactly the order writeToParcel writes them. A new field has to
     * go in at the same position in both.
     */
    public DelayDetailEntity(Parcel in) {
        house_address = in.readString();
        subdistrict_name = in.readString();
        renter_name = in.readString();
        renter_mobile = in.readString();
        e_contract_url = in.readString();
        fee_notice = in.readString();
        is_need_confirm = in.readString();
        ContractId = in.readString();
        // A negative count means the writer had a null list, and the field is then left null.
        // Example: a count of 2 is followed by four strings, title then value for each row.
        int feeCount = in.readInt();
        if (feeCount >= 0) {
            fee_info_list = new ArrayList<>(feeCount);
            for (int i = 0; i < feeCount; i++) {
                FeeInfoListBean bean = new FeeInfoListBean();
                bean.setTitle(in.readString());
                bean.setValue(in.readString());
                fee_info_list.add(bean);
            }
        }
        int contractCount = in.readInt();
        // Same scheme as the fee list, but each contract row takes three strings (title, value and
        // tag), so a count of 2 consumes six strings.
        if (contractCount >= 0) {
            contract_info_list = new ArrayList<>(contractCount);
            for (int i = 0; i < contractCount; i++) {
                ContractInfoListBean bean = new ContractInfoListBean();
                bean.setTitle(in.readString());
                bean.setValue(in.readString());
                bean.setTag(in.readString());
                contract_info_list.add(bean);
            }
        }
    }

    public static final Creator<DelayDetailEntity> CREATOR = new Creator<DelayDetailEntity>() {
        @Override
        public DelayDetailEntity createFromParcel(Parcel in) {
            return new DelayDetailEntity(in);
        }

        @Override
        public DelayDetailEntity[] newArray(int size) {
            return new DelayDetailEntity[size];
        }
    };

    public String getContractId() {
        return ContractId;
    }

    public void setContractId(String ContractId) {
        this.ContractId = ContractId;
    }

    public String getHouse_address() {
        return house_address;
    }

    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }

    public String getSubdistrict_name() {
        return subdistrict_name;
    }

    public void setSubdistrict_name(String subdistrict_name) {
        this.subdistrict_name = subdistrict_name;
    }

    public String getRenter_name() {
        return renter_name;
    }

    public void setRenter_name(String renter_name) {
        this.renter_name = renter_name;
    }

    public String getRenter_mobile() {
        return renter_mobile;
    }

    public void setRenter_mobile(String renter_mobile) {
        this.renter_mobile = renter_mobile;
    }

    public String getE_contract_url() {
        return e_contract_url;
    }

    public void setE_contract_url(String e_contract_url) {
        this.e_contract_url = e_contract_url;
    }

    public String getFee_notice() {
        return fee_notice;
    }

    public void setFee_notice(String fee_notice) {
        this.fee_notice = fee_notice;
    }

    public List<FeeInfoListBean> getFee_info_list() {
        return fee_info_list;
    }

    public void setFee_info_list(List<FeeInfoListBean> fee_info_list) {
        this.fee_info_list = fee_info_list;
    }

    public List<ContractInfoListBean> getContract_info_list() {
        return contract_info_list;
    }

    public void setContract_info_list(List<ContractInfoListBean> contract_info_list) {
        this.contract_info_list = contract_info_list;
    }

    public String getIs_need_confirm() {
        return is_need_confirm;
    }

    public void setIs_need_confirm(String is_need_confirm) {
        this.is_need_confirm = is_need_confirm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout, and the Parcel constructor reads these eight
     * strings and the two lists back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(house_address);
        dest.writeString(subdistrict_name);
        dest.writeString(renter_name);
        dest.writeString(renter_mobile);
        dest.writeString(e_contract_url);
        dest.writeString(fee_notice);
        dest.writeString(is_need_confirm);
        dest.writeString(ContractId);
        // -1 is the null marker that the constructor's >= 0 check rejects; an empty list writes 0
        // and reads back as an empty ArrayList.
        if (fee_info_list == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(fee_info_list.size());
            // Rows are written as their bare strings with no per-row null marker, so a null row in
            // the list throws here; null strings inside a row are fine because writeString accepts
            // null.
            for (FeeInfoListBean bean : fee_info_list) {
                dest.writeString(bean.getTitle());
                dest.writeString(bean.getValue());
            }
        }
        if (contract_info_list == null) {
            dest.writeInt(-1);
        } else {
            // Three strings per row, in the order title, value, tag, matching the reads in the
            // constructor.
            dest.writeInt(contract_info_list.size());
            for (ContractInfoListBean bean : contract_info_list) {
                dest.writeString(bean.getTitle());
                dest.writeString(bean.getValue());
                dest.writeString(bean.getTag());
            }
        }
    }

    /**
     * Plain title/value row for the fee list; it is not Parcelable, so its fields travel only
     * through the enclosing class's manual write and read loops.
     */
    public static class FeeInfoListBean {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Like FeeInfoListBean with an extra tag string; a field added here also needs a matching
     * write and read in the enclosing class's loops, or it is lost in the parcel.
     */
    public static class ContractInfoListBean {

        private String title;
        private String value;
        private String tag;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
