/*
 * Decodes the first page of the landlord mall into two lists: banners, each with display text, an
 * image and several possible targets, and menus, each an id with a name. Gson fills both nested
 * static classes from the "banner_list" and "menu_list" arrays, and the outer class only hands
 * them out. Every value is kept as a String, including flag-like ones, so all interpretation is
 * left to the caller.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandlordMallFirstResp {

    /**
     * Either list stays null when its key is absent from the response; an empty JSON array gives
     * an empty list instead.
     */
    @SerializedName("banner_list")
    private List<BannerListResp> bannerList;
    @SerializedName("menu_list")
    private List<MenuListResp> menuList;

    public List<BannerListResp> getBannerList() {
        return bannerList;
    }

    public List<MenuListResp> getMenuList() {
        return menuList;
    }

    public void setBannerList(List<BannerListResp> bannerList) {
        this.bannerList = bannerList;
    }

    public void setMenuList(List<MenuListResp> menuList) {
        this.menuList = menuList;
    }

    /**
     * One banner entry carrying three possible targets (content, urlScheme, web_url). Nothing here
     * chooses between them or relates them to bannersType.
     */
    public static class BannerListResp {

        @SerializedName("banners_type")
        private String bannersType;
        @SerializedName("content")
        private String content;
        @SerializedName("descs")
        private String descs;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * A String, not a boolean, so checks must compare text; a JSON true or false arrives as
         * the text "true" or "false".
         */
        @SerializedName("is_meter")
        private String isMeter;
        @SerializedName("title")
        private String title;
        /**
         * Unlike the other keys this one is camelCase, and it must match the server's spelling
         * exactly or the field silently stays null.
         */
        @SerializedName("urlScheme")
        private String urlScheme;
        @SerializedName("web_url")
        private String webUrl;

        public String getBannersType() {
            return bannersType;
        }

        public String getContent() {
            return content;
        }

        public String getDescs() {
            return descs;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIsMeter() {
            return isMeter;
        }

        public String getTitle() {
            return title;
        }

        public String getUrlScheme() {
            return urlScheme;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setBannersType(String bannersType) {
            this.bannersType = bannersType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsMeter(String isMeter) {
            this.isMeter = isMeter;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrlScheme(String urlScheme) {
            this.urlScheme = urlScheme;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

    }

    /**
     * A menu entry pairing an id with a display name; both are Strings, so ids compare as text.
     */
    public static class MenuListResp {

        @SerializedName("menu_id")
        private String menuId;
        @SerializedName("menu_name")
        private String menuName;

        public String getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

    }


}
