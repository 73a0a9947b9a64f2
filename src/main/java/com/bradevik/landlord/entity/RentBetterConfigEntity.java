/*
 * Holds a block of configuration values as plain Strings, with getters and setters and no logic.
 * The fields carry no @SerializedName, so a name-based JSON mapper sees the snake_case field names
 * as the keys. Renaming a field would therefore change the key it reads.
 */
package com.bradevik.landlord.entity;

public class RentBetterConfigEntity {
    private String sun_pay;//太阳贷收益金额
    private String mobile;//服务热线
    /**
     * The 0/1 flags here and below are Strings. A check must use equals("1") rather than a numeric
     * comparison, and a null value matches neither "0" nor "1".
     */
    private String is_station;//是否是工位主帐号（0不是，1是）
    private String is_two_clean;//一个月内是否申请过保洁（0否，1是）
    private String is_empty_clean;//一个月内是否申请过空房保洁（0否，1是）
    private String is_repair;//一个月内是否申请过维修（0否，1是）
    private String mt_deposit;//保证金运营规则
    /**
     * The score and the house count arrive as text and must be parsed before any arithmetic.
     */
    private String avg_score;//平均评分
    private String platform_house_num;//平台房源数

    public String getSun_pay() {
        return sun_pay;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_station() {
        return is_station;
    }

    public String getIs_two_clean() {
        return is_two_clean;
    }

    public String getIs_empty_clean() {
        return is_empty_clean;
    }

    public String getIs_repair() {
        return is_repair;
    }

    public String getMt_deposit() {
        return mt_deposit;
    }

    public String getAvg_score() {
        return avg_score;
    }

    public String getPlatform_house_num() {
        return platform_house_num;
    }

    public void setSun_pay(String sun_pay) {
        this.sun_pay = sun_pay;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIs_station(String is_station) {
        this.is_station = is_station;
    }

    public void setIs_two_clean(String is_two_clean) {
        this.is_two_clean = is_two_clean;
    }

    public void setIs_empty_clean(String is_empty_clean) {
        this.is_empty_clean = is_empty_clean;
    }

    public void setIs_repair(String is_repair) {
        this.is_repair = is_repair;
    }

    public void setMt_deposit(String mt_deposit) {
        this.mt_deposit = mt_deposit;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public void setPlatform_house_num(String platform_house_num) {
        this.platform_house_num = platform_house_num;
    }
}
