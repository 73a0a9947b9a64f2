/*
 * Plain data holders for one ad: text, price, media, landing and deeplink targets, tracking URL
 * lists and layout settings. Each value lives in a public field and has a matching setter and
 * getter. The field, setter and getter each carry a b0_2 annotation with the same string. Setters
 * assign their argument with no checks or copies, and getters return the stored reference. Nested
 * objects come from the other classes in this package, except AdImageInfo, AdApkInfo and
 * AdDspDisplayInfo. An AdInfo is reached from BidInfo's ad list.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

import java.util.List;
import java.util.Map;

/**
 * A default instance has null for every object, list and map field and 0.0 for price, until a
 * setter or direct field write fills them.
 */
public class AdInfo implements BaseInfo {
    @b0_2(b = "id")
    public String id;//标识

    @b0_2(b = "pid")
    public String pid;//推广位id

    @b0_2(b = "title")
    public String title;//标题

    @b0_2(b = "sub_title")
    public String subTitle;//副标题

    @b0_2(b = "crid")
    public String crid;//创意id

    /**
     * A primitive double, so an unset price reads as 0.0 rather than null, and callers cannot tell
     * "absent" from zero.
     */
    @b0_2(b = "price")
    public double price;//出价

    /**
     * These nested objects stay null when not set, so any reader must check for null before
     * reaching into image, video, apk, logo, dspDisplay, miniApp or layout.
     */
    @b0_2(b = "image")
    public AdImageInfo image;//图片

    @b0_2(b = "video")
    public AdVideoInfo video;//视频

    @b0_2(b = "apk")
    public AdApkInfo apk;//安卓应用

    @b0_2(b = "logo")
    public AdLogoInfo logo;//图片

    @b0_2(b = "dspDisplay")
    public AdDspDisplayInfo dspDisplay;//来源标识

    @b0_2(b = "ldp")
    public String ldpUrl;//落地页

    /**
     * Each tracking list holds URL strings, and the list object is kept as given. A list the
     * caller changes after calling the setter also changes what the getter returns.
     */
    @b0_2(b = "pm")
    public List<String> pMonitorList;//展示上报

    @b0_2(b = "cm")
    public List<String> cMonitorList;//点击上报

    @b0_2(b = "dsm")
    public List<String> dStartMonitorList;//下载开始上报

    @b0_2(b = "dfm")
    public List<String> dFinishMonitorList;//下载完成上报

    @b0_2(b = "dp_sucess")
    public List<String> dpMonitorList;//deeplink成功上报

    @b0_2(b = "csm")
    public List<String> csmMonitorList;//closed上报

    /**
     * The field names carry an m prefix that the accessors drop (setWinMonitorList,
     * getLossMonitorList), so search by the b0_2 string rather than by the field name.
     */
    @b0_2(b = "wurl")
    public List<String> mWinMonitorList;//竞价赢的竞价通知

    @b0_2(b = "lurl")
    public List<String> mLossMonitorList;//竞价输的竞价通知

    @b0_2(b = "dp")
    public String dpLink;//deeplink

    /**
     * A string-to-string map kept by reference. Lookups of an unset ext fail on null, not on an
     * empty map.
     */
    @b0_2(b = "ext")
    public Map<String, String> ext;//扩展字段

    @b0_2(b = "mini_app")
    public AdMiniAppInfo miniApp;//小程序

    @b0_2(b = "layout")
    public AdLayoutInfo layout;//物料布局

    /**
     * Unlike the other tracking lists, this one holds AdTmInfo objects that pair a URL with an
     * int, not bare strings.
     */
    @b0_2(b = "tm")
    public List<AdTmInfo> tMonitorList;//效果上报列表

    /**
     * Every setter below only stores its argument. Passing null clears the field, and no field
     * depends on another, so call order does not matter.
     */
    @b0_2(b = "id")
    public void setId(String id) {
        this.id = id;
    }

    @b0_2(b = "pid")
    public void setPid(String pid) {
        this.pid = pid;
    }

    @b0_2(b = "title")
    public void setTitle(String title) {
        this.title = title;
    }

    @b0_2(b = "sub_title")
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @b0_2(b = "crid")
    public void setCrid(String crid) {
        this.crid = crid;
    }

    @b0_2(b = "price")
    public void setPrice(double price) {
        this.price = price;
    }

    @b0_2(b = "image")
    public void setImage(AdImageInfo image) {
        this.image = image;
    }

    @b0_2(b = "video")
    public void setVideo(AdVideoInfo video) {
        this.video = video;
    }

    @b0_2(b = "apk")
    public void setApk(AdApkInfo apk) {
        this.apk = apk;
    }

    @b0_2(b = "logo")
    public void setLogo(AdLogoInfo logo) {
        this.logo = logo;
    }

    @b0_2(b = "dspDisplay")
    public void setDspDisplay(AdDspDisplayInfo dspDisplay) {
        this.dspDisplay = dspDisplay;
    }

    @b0_2(b = "ldp")
    public void setLdpUrl(String ldpUrl) {
        this.ldpUrl = ldpUrl;
    }

    /**
     * These four accessor names keep the field's lowercase first letter after set/get
     * (setpMonitorList, getcMonitorList and so on), which matters to anything that looks accessors
     * up by name.
     */
    @b0_2(b = "pm")
    public void setpMonitorList(List<String> pMonitorList) {
        this.pMonitorList = pMonitorList;
    }

    @b0_2(b = "cm")
    public void setcMonitorList(List<String> cMonitorList) {
        this.cMonitorList = cMonitorList;
    }

    @b0_2(b = "dsm")
    public void setdStartMonitorList(List<String> dStartMonitorList) {
        this.dStartMonitorList = dStartMonitorList;
    }

    @b0_2(b = "dfm")
    public void setdFinishMonitorList(List<String> dFinishMonitorList) {
        this.dFinishMonitorList = dFinishMonitorList;
    }

    @b0_2(b = "dp")
    public void setDpLink(String dpLink) {
        this.dpLink = dpLink;
    }

    @b0_2(b = "dp_sucess")
    public void setDpMonitorList(List<String> dpMonitorList) {
        this.dpMonitorList = dpMonitorList;
    }

    @b0_2(b = "csm")
    public void setCsmMonitorList(List<String> csmMonitorList) {
        this.csmMonitorList = csmMonitorList;
    }

    /**
     * Writes the m-prefixed field, so the getter's and setter's names do not match the field name.
     */
    @b0_2(b = "wurl")
    public void setWinMonitorList(List<String> winMonitorList) {
        this.mWinMonitorList = winMonitorList;
    }

    @b0_2(b = "lurl")
    public void setLossMonitorList(List<String> lossMonitorList) {
        this.mLossMonitorList = lossMonitorList;
    }

    @b0_2(b = "ext")
    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    @b0_2(b = "mini_app")
    public void setMiniApp(AdMiniAppInfo miniApp) {
        this.miniApp = miniApp;
    }

    @b0_2(b = "layout")
    public void setLayout(AdLayoutInfo layout) {
        this.layout = layout;
    }

    @b0_2(b = "tm")
    public void settMonitorList(List<AdTmInfo> tMonitorList) {
        this.tMonitorList = tMonitorList;
    }

    /**
     * Every getter returns the stored value or reference unchanged, with no defaults put in place
     * of null.
     */
    @b0_2(b = "id")
    public String getId() {
        return id;
    }

    @b0_2(b = "pid")
    public String getPid() {
        return pid;
    }

    @b0_2(b = "title")
    public String getTitle() {
        return title;
    }

    @b0_2(b = "sub_title")
    public String getSubTitle() {
        return subTitle;
    }

    @b0_2(b = "crid")
    public String getCrid() {
        return crid;
    }

    /**
     * Returns 0.0 when the price was never set, because the field is a primitive.
     */
    @b0_2(b = "price")
    public double getPrice() {
        return price;
    }

    @b0_2(b = "image")
    public AdImageInfo getImage() {
        return image;
    }

    @b0_2(b = "video")
    public AdVideoInfo getVideo() {
        return video;
    }

    @b0_2(b = "apk")
    public AdApkInfo getApk() {
        return apk;
    }

    @b0_2(b = "logo")
    public AdLogoInfo getLogo() {
        return logo;
    }

    @b0_2(b = "dspDisplay")
    public AdDspDisplayInfo getDspDisplay() {
        return dspDisplay;
    }

    @b0_2(b = "ldp")
    public String getLdpUrl() {
        return ldpUrl;
    }

    @b0_2(b = "pm")
    public List<String> getpMonitorList() {
        return pMonitorList;
    }

    @b0_2(b = "cm")
    public List<String> getcMonitorList() {
        return cMonitorList;
    }

    @b0_2(b = "dsm")
    public List<String> getdStartMonitorList() {
        return dStartMonitorList;
    }

    @b0_2(b = "dfm")
    public List<String> getdFinishMonitorList() {
        return dFinishMonitorList;
    }

    @b0_2(b = "dp")
    public String getDpLink() {
        return dpLink;
    }

    @b0_2(b = "dp_sucess")
    public List<String> getDpMonitorList() {
        return dpMonitorList;
    }

    @b0_2(b = "csm")
    public List<String> getCsmMonitorList() {
        return csmMonitorList;
    }

    @b0_2(b = "wurl")
    public List<String> getWinMonitorList() {
        return mWinMonitorList;
    }

    @b0_2(b = "lurl")
    public List<String> getLossMonitorList() {
        return mLossMonitorList;
    }

    @b0_2(b = "ext")
    public Map<String, String> getExt() {
        return ext;
    }

    @b0_2(b = "mini_app")
    public AdMiniAppInfo getMiniApp() {
        return miniApp;
    }

    @b0_2(b = "layout")
    public AdLayoutInfo getLayout() {
        return layout;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this AdInfo.
     */
    @b0_2(b = "tm")
    public List<AdTmInfo> gettMonitorList() {
        return tMonitorList;
    }
}
