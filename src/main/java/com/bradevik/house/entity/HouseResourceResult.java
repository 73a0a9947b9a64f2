/*
 * Gson fills this from JSON, using the @SerializedName keys or, for unannotated fields, the field
 * names themselves. Parcelable lets it be passed in an Intent or Bundle. writeToParcel and the
 * Parcel constructor form a pair that must stay in lockstep: both handle thirteen values in the
 * same order, three typed lists and ten strings. CREATOR is the entry point Android uses to
 * rebuild an instance from a Parcel.
 */
package com.bradevik.house.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.entity.BannerBean;
import com.bradevik.componentservice.entity.CoEntity;
import com.bradevik.componentservice.entity.House;

import java.util.ArrayList;

public class HouseResourceResult implements Parcelable {
    //房源列表
    @SerializedName("house_list")
    private ArrayList<House> houseList;
    private String tp;
    private String cp;
    @SerializedName("house_num_tao")
    private String houseNumTao;
    @SerializedName("house_num_jian")
    private String houseNumJian;
    //处罚说明
    @SerializedName("punish_content")
    private String punishContent;
    /**
     * list_view_id and the three fields after it carry no annotation, so their JSON keys are the
     * field names themselves; renaming any of them breaks the mapping.
     */
    private String list_view_id;
    //警告提示内容
    private String warning_content;
    //底部房源违约处罚 标题
    private String violation_dispose_rules_title;
    //底部房源违约处罚 打开地址
    private String violation_dispose_rules_url;

    @SerializedName("meter_banner_list")
    private ArrayList<BannerBean> meter_banner_list;

    @SerializedName("co_list")
    private ArrayList<CoEntity> cos;

    /**
     * Reads in exactly the order writeToParcel writes. A Parcel has no field tags, so swapping two
     * readString calls would, for example, put the value written for cp into tp without any error.
     * createTypedArrayList returns null when a null list was written, so a null list comes back as
     * null rather than empty.
     */
    public HouseResourceResult(Parcel in) {
        houseList = in.createTypedArrayList(House.CREATOR);
        cos = in.createTypedArrayList(CoEntity.CREATOR);
        tp = in.readString();
        cp = in.readString();
        houseNumTao = in.readString();
        houseNumJian = in.readString();
        punishContent = in.readString();
        list_view_id = in.readString();
        warning_content = in.readString();
        violation_dispose_rules_title = in.readString();
        violation_dispose_rules_url = in.readString();
        meter_banner_list = in.createTypedArrayList(BannerBean.CREATOR);
        // Read last because it is written last, even though the field is declared at the bottom of
        // the class. A new field must be appended at the same position here and in writeToParcel.
        ableMarketPromotion = in.readString();
    }

    /**
     * Android calls createFromParcel when unparcelling; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<HouseResourceResult> CREATOR = new Creator<HouseResourceResult>() {
        @Override
        public HouseResourceResult createFromParcel(Parcel in) {
            return new HouseResourceResult(in);
        }

        @Override
        public HouseResourceResult[] newArray(int size) {
            return new HouseResourceResult[size];
        }
    };

    /**
     * Used by Gson and by code that builds the object through setters; every field starts null.
     */
    public HouseResourceResult() {

    }

    /**
     * There is no matching setter, so this value comes only from JSON or from a Parcel.
     */
    public String getAbleMarketPromotion() {
        return ableMarketPromotion;
    }

    public ArrayList<CoEntity> getCos() {
        return cos;
    }

    public String getCp() {
        return cp;
    }

    public ArrayList<House> getHouseList() {
        return houseList;
    }

    public String getHouseNumJian() {
        return houseNumJian;
    }

    public String getHouseNumTao() {
        return houseNumTao;
    }

    public String getList_view_id() {
        return list_view_id;
    }

    public ArrayList<BannerBean> getMeter_banner_list() {
        return meter_banner_list;
    }

    public String getPunishContent() {
        return punishContent;
    }

    public String getTp() {
        return tp;
    }

    public String getViolation_dispose_rules_title() {
        return violation_dispose_rules_title;
    }

    public String getViolation_dispose_rules_url() {
        return violation_dispose_rules_url;
    }

    public String getWarning_content() {
        return warning_content;
    }

    public void setCos(ArrayList<CoEntity> cos) {
        this.cos = cos;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setHouseList(ArrayList<House> houseList) {
        this.houseList = houseList;
    }

    public void setHouseNumJian(String houseNumJian) {
        this.houseNumJian = houseNumJian;
    }

    public void setHouseNumTao(String houseNumTao) {
        this.houseNumTao = houseNumTao;
    }

    public void setList_view_id(String list_view_id) {
        this.list_view_id = list_view_id;
    }

    public void setMeter_banner_list(ArrayList<BannerBean> meter_banner_list) {
        this.meter_banner_list = meter_banner_list;
    }

    public void setPunishContent(String punishContent) {
        this.punishContent = punishContent;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setViolation_dispose_rules_title(String violation_dispose_rules_title) {
        this.violation_dispose_rules_title = violation_dispose_rules_title;
    }

    public void setViolation_dispose_rules_url(String violation_dispose_rules_url) {
        this.violation_dispose_rules_url = violation_dispose_rules_url;
    }

    public void setWarning_content(String warning_content) {
        this.warning_content = warning_content;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, and every value is written unconditionally. The lists houseList and
     * cos go first and ableMarketPromotion goes last, matching the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(houseList);
        dest.writeTypedList(cos);
        dest.writeString(tp);
        dest.writeString(cp);
        dest.writeString(houseNumTao);
        dest.writeString(houseNumJian);
        dest.writeString(punishContent);
        dest.writeString(list_view_id);
        dest.writeString(warning_content);
        dest.writeString(violation_dispose_rules_title);
        dest.writeString(violation_dispose_rules_url);
        dest.writeTypedList(meter_banner_list);
        dest.writeString(ableMarketPromotion);
    }

    // 可加入市场推广的房源数量
    @SerializedName("able_market_promotion")
    private String ableMarketPromotion;
}
