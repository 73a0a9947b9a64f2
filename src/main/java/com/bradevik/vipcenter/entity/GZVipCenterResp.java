/*
 * Models a JSON response with a service URL, two building counts, a top list of BuildingInfo
 * entries, rule strings and a list of ServiceInfo entries. The two counts start at -1 so that a
 * missing key can be told apart from a real zero, and every other field defaults to null. There
 * are only getters, so values arrive through the @SerializedName keys.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GZVipCenterResp {

    @SerializedName("member_service_url")
    private String memberServiceUrl;

    /**
     * -1 remains when total_building is absent, because Gson creates the object through the
     * implicit no-arg constructor, which runs this initializer. A caller seeing -1 has no count at
     * all.
     */
    @SerializedName("total_building")
    private int totalBuilding = -1;

    /**
     * The same -1 default as totalBuilding. A response with total_building 10 and no
     * light_building gives 10 and -1.
     */
    @SerializedName("light_building")
    private int lightBuilding = -1;

    @SerializedName("top_list")
    private List<BuildingInfo> topList;

    @SerializedName("deduct_rule")
    private List<String> deductRule;

    @SerializedName("member_service_list")
    private List<ServiceInfo> memberServiceList;

    public List<String> getDeductRule() {
        return deductRule;
    }

    public int getLightBuilding() {
        return lightBuilding;
    }

    public List<ServiceInfo> getMemberServiceList() {
        return memberServiceList;
    }

    public String getMemberServiceUrl() {
        return memberServiceUrl;
    }

    public List<BuildingInfo> getTopList() {
        return topList;
    }

    public int getTotalBuilding() {
        return totalBuilding;
    }

    /**
     * Static nested, needing no outer instance. numberValue is text, so no numeric parsing is done
     * here.
     */
    public static class BuildingInfo {
        @SerializedName("mould_url")
        private String mouldUrl;

        @SerializedName("number_mark")
        private String numberMark;

        @SerializedName("number_value")
        private String numberValue;

        public String getMouldUrl() {
            return mouldUrl;
        }

        public String getNumberMark() {
            return numberMark;
        }

        public String getNumberValue() {
            return numberValue;
        }
    }

    /**
     * Static nested entry; any of its four strings is null when the matching key is absent.
     */
    public static class ServiceInfo {
        @SerializedName("alert_content")
        private String alertContent;

        @SerializedName("icon_url")
        private String iconUrl;

        @SerializedName("jump_url")
        private String jumpUrl;

        @SerializedName("title")
        private String title;

        public String getAlertContent() {
            return alertContent;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
