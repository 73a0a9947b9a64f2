/*
 * Describes the payment method choice screen: a title, whether signing is needed, the current
 * style name, and two option blocks. The blocks are a normal option and a rent-better option, the
 * second with a list of feature items. There are no @SerializedName annotations, so a reflective
 * JSON mapper matches keys to the snake_case field names as written. NormalInfoBean and
 * RentBetterInfoBean share title, is_recommend and selected but are separate classes. ItemListBean
 * is referenced here only by RentBetterInfoBean's item_list. Nothing here is Parcelable or
 * validated.
 */
package com.bradevik.bill.entity;

import java.util.List;

@SuppressWarnings("unused")
public class PaymentMethodSetting {

    /**
     * Unlike the is_recommend and selected strings in the option beans, this flag is an int, so it
     * defaults to 0 when the key is missing.
     */
    private int is_need_sign;
    private String title;
    private String cur_style_name;
    private NormalInfoBean normal_info;
    private RentBetterInfoBean rent_better_info;

    public String getCur_style_name() {
        return cur_style_name;
    }

    public int getIs_need_sign() {
        return is_need_sign;
    }

    public NormalInfoBean getNormal_info() {
        return normal_info;
    }

    public RentBetterInfoBean getRent_better_info() {
        return rent_better_info;
    }

    public String getTitle() {
        return title;
    }

    public void setCur_style_name(String cur_style_name) {
        this.cur_style_name = cur_style_name;
    }

    public void setIs_need_sign(int is_need_sign) {
        this.is_need_sign = is_need_sign;
    }

    public void setNormal_info(NormalInfoBean normal_info) {
        this.normal_info = normal_info;
    }

    public void setRent_better_info(RentBetterInfoBean rent_better_info) {
        this.rent_better_info = rent_better_info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The plain option. is_recommend and selected are strings, so any check on them compares text,
     * not numbers.
     */
    public static class NormalInfoBean {

        private String title;
        private String describe;
        private String is_recommend;
        private String selected;
        private String notice;

        public String getDescribe() {
            return describe;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public String getNotice() {
            return notice;
        }

        public String getSelected() {
            return selected;
        }

        public String getTitle() {
            return title;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The alternative option, which carries the current and original rates as strings together
     * with tips and a list of feature items.
     */
    public static class RentBetterInfoBean {

        private String title;
        private String is_recommend;
        private String selected;
        private String tips;
        /**
         * Null if item_list is absent; the items keep the order of the received array.
         */
        private List<ItemListBean> item_list;
        /**
         * Both rates stay as text; this class does no arithmetic or comparison on them.
         */
        private String current_rate;
        private String origin_rate;

        public String getCurrent_rate() {
            return current_rate;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        public String getOrigin_rate() {
            return origin_rate;
        }

        public String getSelected() {
            return selected;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setCurrent_rate(String current_rate) {
            this.current_rate = current_rate;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setItem_list(List<ItemListBean> item_list) {
            this.item_list = item_list;
        }

        public void setOrigin_rate(String origin_rate) {
            this.origin_rate = origin_rate;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One feature row: a title, a description and an icon URL string.
     */
    public static class ItemListBean {

        private String title;
        private String desc;
        private String icon_url;

        public String getDesc() {
            return desc;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
