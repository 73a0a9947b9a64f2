/*
 * Holds the landlord home screen payload. Gson fills the fields from JSON, keyed by each
 * @SerializedName or, with Gson's default naming, by the field name itself, and callers read them
 * through plain getters and setters. The object can also pass between Android components as a
 * Parcelable: writeToParcel flattens a fixed sequence of fields, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. Nested Advertising and TopAdInfo
 * are JSON-only holders, while MenuItem is Parcelable so the quick-entrance list can travel inside
 * the parcel. No method computes anything; the one rule tying the methods together is the matching
 * read and write order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.entity.BannerBean;
import com.bradevik.comment.entity.HouseStarScoreEntity;
import com.bradevik.componentservice.entity.ComListEntity;
import com.bradevik.componentservice.entity.MeterBannerResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable container with no validation. Setters accept null and any value, and getters return the
 * stored references directly, so a caller that changes a list obtained from a getter also changes
 * this object's list.
 */
public class HomeBean implements Parcelable {

    /**
     * Filled from the JSON key advertising_list. Its element type, Advertising, does not implement
     * Parcelable, so this list is populated only through JSON or the setter.
     */
    @SerializedName("advertising_list")
    private ArrayList<Advertising> advertisingList;
    /**
     * Int flag read from show_open_ad. When the key is missing from the JSON, Gson leaves it at
     * Java's default of 0.
     */
    @SerializedName("show_open_ad")
    private int showOpenAd;

    /**
     * The string counters and amounts from here on keep whatever text the server sent. A JSON
     * number such as 1200.5 arrives as "1200.5", so any arithmetic or comparison needs parsing by
     * the caller. An absent key or a JSON null leaves the field null.
     */
    private String daishou;//代收金额
    private String yuqi;
    private String daiqianshu;//待签约
    private String baoxiu;
    private String pingjia;
    private String daoqi;
    private String tuikuan;
    private String xiajia;

    private String jiaozu; //交租率
    private String yizu;
    private String weizu;
    /**
     * 出租率
     */
    private String chuzulv;
    private String sfb_url; //申房宝WEB地址

    /**
     * This flag is an int, unlike most flags in this class, so a missing key reads as 0 and falls
     * on the "not shown" branch instead of producing null.
     */
    @SerializedName("is_key")
    private int isKey;// 1 显示是key订单， 0 不显示
    @SerializedName("top_ad_info")
    private TopAdInfo topAdInfo;

    /**
     * Kept as a String. The version comparison described beside it happens outside this class;
     * this class only stores the value and parcels it.
     */
    @SerializedName("version_number")
    private String versionNumber; // token 生成融云token有效期内拿此版本号跟本地版本比较，如果小于本地版本需要更新融云token

    private String tip; //提示信息
    private String url; // 跳转到网页链接

    @SerializedName("house_num_jian")
    private String houseNumJian; // 简包房源数量
    @SerializedName("house_num_tao")
    private String houseNumTao; // 套包房源数量

    @SerializedName("jinridaoqi")
    private String jinridaoqi;  // 今日到期

    @SerializedName("qiriyingshou")
    private String qiriyingshou; //7日应收
    @SerializedName("yuqiqiankuan")
    private String yuqiqiankuan;  //逾期前款
    @SerializedName("dianzituikuan")
    private String dianzituikuan; //电子退款

    @SerializedName("checkout_count")
    private String checkoutCount; //退租数量

    @SerializedName("contract_change_count")
    private int contractChangeCount; // 签约变更数量

    private ArrayList<ComListEntity> com_list;  // 房管快到期合同
    @SerializedName("banner_list")
    private ArrayList<BannerBean> banners;    // BANNER
    @SerializedName("address_book")
    private ArrayList<AddressBookEntity> addressBooks; //部分通讯录

    @SerializedName("receivable_amount")
    private String receivableAmount;//应收金额
    @SerializedName("receivable_count")
    private String receivableCount; //应收笔数
    @SerializedName("accepted_amount")
    private String acceptedAmount;  //已收金额
    @SerializedName("accepted_count")
    private String acceptedCount;   // 已收笔数
    @SerializedName("shouzulv")
    private String shouzulv;        // 首租率

    @SerializedName("shouzu_30_amount")
    private String shouzu30Amount;          // 首租30天金额
    @SerializedName("shouzu_30_count")
    private String shouzu30Count;           //首租30天数量
    @SerializedName("shouzu_7_amount")
    private String shouzu7Amount;//7日首租金额
    @SerializedName("shouzu_7_count")
    private String shouzu7Count;//7日首租数量
    @SerializedName("daiqianshu_amount")
    private String daiqianshuAmount; //待签约金额
    @SerializedName("kong_house_count")
    private String kongHouseCount; // 待出租房源数量
    @SerializedName("life_30_amount")
    private String life30Amount; // 上个自然月金额
    @SerializedName("life_30_count")
    private String life30Count; // 上个自然月数量
    @SerializedName("advance_amount")
    private String advanceAmount; // 可垫付金额
    @SerializedName("already_advance_amount")
    private String alreadyAdvanceAmount; //已垫付金额
    @SerializedName("zhuanzu_count")
    private String zhuanzuCount; //转租待签合同笔数

    @SerializedName("kong_house_content")
    private String kongHouseContent; //空置房间信息

    @SerializedName("compact_status")
    private String compactStatus; // 房东合同的状态

    /**
     * The JSON key is_access_42 differs from the field name, and only this annotation binds them
     * together. Changing the key on the server side or here alone leaves the field at 0.
     */
    @SerializedName("is_access_42")
    private int isAccessContractLoan;   //是否开通合同贷
    @SerializedName("bargain_protocol")
    private int bargainProtocol;    // 是否签署议价协议
    @SerializedName("is_need_sign_platform_upgrade_protocol")
    private int isNeedSignPlatformUpgradeProtocol;  // 是否需要签署升级协议
    @SerializedName("platform_upgrade_web_url")
    private String platformUpgradeWebUrl;   // 升级协议网页链接


    @SerializedName("double_twelve_url")
    private String doubleTwelveUrl;         // 双12活动链接url
    @SerializedName("double_twelve_house_activity")
    private int doubleTwelveHouseActivity;  // 是否参加双12活动，1是0否
    @SerializedName("double_twelve_tuiguangbi_activity")
    private int doubleTwelveTuiguangbiActivity; //是否参加双12推广活动，1是0否

    @SerializedName("discount_push_id")
    private String discountPushId; //房东端首页参加超推活动时 push_id 为当前值，否则为 0

    @SerializedName("house_score_is_add")
    private String houseScoreIsAdd; //0 1 0-未参与房屋评分1-参与活动房屋评分（首页弹窗）
    @SerializedName("is_open_activity_smart_devices")
    private String isOpenActivitySmartDevices; //0 1 1-有活动0-无活动
    @SerializedName("activity_smart_devices_banner_url")
    private String activitySmartDevicesBannerUrl; //智能门锁活动banner图片
    @SerializedName("activity_smart_devices_h5_url")
    private String activitySmartDevicesH5Url; //智能门锁跳转链接
    @SerializedName("popup_type")
    private String popupType; //弹窗类型 1生活卡
    @SerializedName("is_access_push_house")
    private String isAccessPushHouse; //是否有权限推送房源 1-有，0无   is_access_push_house
    private String word_type;                 //文字描述的 ID
    private String credit_check; //信用首页点亮有关字段
    private String credit_push_id; //去检测的 push_id

    /**
     * This popup flag is an int, while the related type code just below is a String. Compare 1
     * numerically here and "1" as text there.
     */
    @SerializedName("jianzhengbao_popup")
    private int jianzhengbaoPopup;//检证宝弹窗,1是0否
    @SerializedName("jzb_type")
    private String jzbType;//检证宝弹窗类型1,新用户，2普通用户，不需要弹窗就是0

    /**
     * Int flag; like the other int flags, it defaults to 0 when lakala_popup is absent.
     */
    @SerializedName("lakala_popup")
    private int lakalaPopup;//拉卡拉弹窗，1是0否
    @SerializedName("lakala_popup_text")
    private String lakalaPopupText;//拉卡拉弹窗文字

    @SerializedName("is_line_pay_wait_confirm")
    private String isLinePayWaitConfirm;//是否显示线下收款图标   1是0否
    private String message_not_read; //未读消息 包含了所有角色未读消息

    /**
     * Typed list whose element class must supply a CREATOR, because the Parcel constructor
     * rebuilds it through PushIds.CREATOR.
     */
    private ArrayList<PushIds> push_ids;
    private String decoration_check;
    private String decoration_url;
    /**
     * Rebuilt from a parcel through HouseStarScoreEntity.CREATOR, so its element class must stay
     * Parcelable.
     */
    private ArrayList<HouseStarScoreEntity> eval_info;
    private String score; //房屋评分

    /**
     * This is a single Parcelable object, not a list, despite the JSON key meter_banner_list. It
     * is written with writeParcelable and read back with MeterBannerResp's class loader.
     */
    @SerializedName("meter_banner_list")
    private MeterBannerResp meterBannerList; //展示的水电费今日新增banner

    @SerializedName("sign_contract_30D")
    private String signContract30D; //刚签约合同数量

    @SerializedName("yuqi_all_amount")
    private String yuqiAllAmount;   //  逾期总金额

    @SerializedName("yuqi_all_count")
    private String yuqiAllCount; //  逾期总笔数

    @SerializedName("is_open_report")
    private String isOpenReport; //  是否报道0没有1有
    @SerializedName("house_promotion_open_city")
    private int housePromotionOpenCity; //  是否在住房的利益活动 不限制权限，所有权限都开放
    @SerializedName("house_promotion_open_city_text")
    private String housePromotionOpenCityText; //  房源周活动图标下面的文字

    private String is_show_sjb;// 是否需要显示申房宝图标 1是0否
    @SerializedName("line_pay_wait_confirm_count")
    private String linePayWaitConfirmCount; //线下收款收件待确认数
    @SerializedName("line_pay_wait_confirm_amount")
    private String linePayWaitConfirmAmount;    //线下收款收件待确认金额
    @SerializedName("is_show_line_pay_wait_confirm")
    private String isShowLinePayWaitConfirm;// 是否需要显示线下收款图标 1是0否

    private String renewCount;                    //7天内到期合同数
    private String chufang_score;//合同审批（除访专家）
    private String is_station;// 1是0非加驻 区域专家

    private String area_data;// 区域专家协议

    /**
     * Stored as text, so the "greater than 0" test in the neighbouring note needs parsing first. A
     * null value means the key was absent.
     */
    @SerializedName("is_show_contract_promise")
    private String isShowContractPromise; // 是否显示 凭证使用提示 大于0条显示
    @SerializedName("contract_promise_pay_notice")
    private String contractPromisePayNotice; // 翻译为 【您的XXX笔预约看房单的看房费正在收款中，请注意查收】
    @SerializedName("contract_postpone_count")
    private String contractPostponeCount; // 合同推迟起租，待房客确认数量

    @SerializedName("today_appointment_cnt")
    private int todayAppointmentCnt;// 今日预约看房，小于等于0不显示， 大于0显示

    /**
     * Rebuilds an instance by reading values strictly in the sequence writeToParcel wrote them. A
     * Parcel carries no field names, so each read takes the next slot. A field added to
     * writeToParcel needs a matching read at the same position here; otherwise every later value
     * shifts, and for example readInt would consume bytes written as part of a string.
     */
    public HomeBean(Parcel in) {
        daishou = in.readString();
        yuqi = in.readString();
        daiqianshu = in.readString();
        baoxiu = in.readString();
        pingjia = in.readString();
        daoqi = in.readString();
        tuikuan = in.readString();
        xiajia = in.readString();
        jiaozu = in.readString();
        yizu = in.readString();
        weizu = in.readString();
        chuzulv = in.readString();
        sfb_url = in.readString();
        // This is the first int in the sequence and sits between sfb_url and versionNumber on both
        // the read and write sides. Moving it on one side only would misalign everything after it.
        isKey = in.readInt();
        versionNumber = in.readString();
        tip = in.readString();
        url = in.readString();
        houseNumJian = in.readString();
        houseNumTao = in.readString();
        jinridaoqi = in.readString();
        qiriyingshou = in.readString();
        yuqiqiankuan = in.readString();
        dianzituikuan = in.readString();
        checkoutCount = in.readString();
        // createTypedArrayList reads the element count first. A two-element list written by
        // writeTypedList comes back as two elements built by ComListEntity.CREATOR. A null list is
        // written as count -1 and comes back as null, not as an empty list.
        com_list = in.createTypedArrayList(ComListEntity.CREATOR);
        banners = in.createTypedArrayList(BannerBean.CREATOR);
        addressBooks = in.createTypedArrayList(AddressBookEntity.CREATOR);
        receivableAmount = in.readString();
        receivableCount = in.readString();
        acceptedAmount = in.readString();
        acceptedCount = in.readString();
        shouzulv = in.readString();
        shouzu30Amount = in.readString();
        shouzu30Count = in.readString();
        shouzu7Amount = in.readString();
        shouzu7Count = in.readString();
        daiqianshuAmount = in.readString();
        kongHouseCount = in.readString();
        life30Amount = in.readString();
        life30Count = in.readString();
        advanceAmount = in.readString();
        alreadyAdvanceAmount = in.readString();
        zhuanzuCount = in.readString();
        kongHouseContent = in.readString();
        compactStatus = in.readString();
        // Four int flags are read in this order: isAccessContractLoan, contractChangeCount,
        // bargainProtocol, isNeedSignPlatformUpgradeProtocol. This matches the write order, even
        // though contractChangeCount is declared far earlier in the class than the others.
        isAccessContractLoan = in.readInt();
        contractChangeCount = in.readInt();
        bargainProtocol = in.readInt();
        isNeedSignPlatformUpgradeProtocol = in.readInt();
        platformUpgradeWebUrl = in.readString();
        doubleTwelveUrl = in.readString();
        doubleTwelveHouseActivity = in.readInt();
        doubleTwelveTuiguangbiActivity = in.readInt();
        discountPushId = in.readString();
        houseScoreIsAdd = in.readString();
        isOpenActivitySmartDevices = in.readString();
        activitySmartDevicesBannerUrl = in.readString();
        activitySmartDevicesH5Url = in.readString();
        popupType = in.readString();
        isAccessPushHouse = in.readString();
        word_type = in.readString();
        credit_check = in.readString();
        credit_push_id = in.readString();
        jianzhengbaoPopup = in.readInt();
        jzbType = in.readString();
        lakalaPopup = in.readInt();
        lakalaPopupText = in.readString();
        isLinePayWaitConfirm = in.readString();
        message_not_read = in.readString();
        push_ids = in.createTypedArrayList(PushIds.CREATOR);
        // The quick-entrance list is read here, between push_ids and decoration_check, although
        // its field is declared near the end of the class. Elements are rebuilt through
        // MenuItem.CREATOR, so an entry written as a SubMenuItem comes back as a plain MenuItem.
        subMenuItemList = in.createTypedArrayList(MenuItem.CREATOR);
        decoration_check = in.readString();
        decoration_url = in.readString();
        eval_info = in.createTypedArrayList(HouseStarScoreEntity.CREATOR);
        score = in.readString();
        // readParcelable needs a class loader that can find the class name recorded by
        // writeParcelable, which is why MeterBannerResp's own loader is passed.
        meterBannerList = in.readParcelable(MeterBannerResp.class.getClassLoader());
        signContract30D = in.readString();
        yuqiAllAmount = in.readString();
        yuqiAllCount = in.readString();
        isOpenReport = in.readString();
        housePromotionOpenCity = in.readInt();
        housePromotionOpenCityText = in.readString();
        is_show_sjb = in.readString();
        linePayWaitConfirmCount = in.readString();
        linePayWaitConfirmAmount = in.readString();
        isShowLinePayWaitConfirm = in.readString();
        renewCount = in.readString();
        chufang_score = in.readString();
        is_station = in.readString();
        area_data = in.readString();
        isShowContractPromise = in.readString();
        contractPromisePayNotice = in.readString();
        contractPostponeCount = in.readString();
        // This is the last read and pairs with the final writeInt in writeToParcel. A new field
        // belongs after both of these lines, added to both together.
        todayAppointmentCnt = in.readInt();
    }


    /**
     * Android locates this field by name to rebuild HomeBean from a Parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel in) {
            return new HomeBean(in);
        }

        @Override
        public HomeBean[] newArray(int size) {
            return new HomeBean[size];
        }
    };


    /**
     * Plain JSON holder for one advertising entry with a title, a link and image URLs. It has no
     * Parcelable support, so it is filled only by Gson or through its setters.
     */
    public static class Advertising {

        /**
         * The key and the accessor names both use tittle. Changing the key string alone would stop
         * Gson filling this field.
         */
        @SerializedName("tittle")
        private String tittle;
        @SerializedName("web_url")
        private String webUrl;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("decoration_image_url")
        private String decorationImageUrl;

        public String getTittle() {
            return tittle;
        }

        public void setTittle(String tittle) {
            this.tittle = tittle;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDecorationImageUrl() {
            return decorationImageUrl;
        }

        public void setDecorationImageUrl(String decorationImageUrl) {
            this.decorationImageUrl = decorationImageUrl;
        }

    }

    /**
     * One quick-entrance item with an image, a jump link and a title. Its parcel form is exactly
     * these three strings in the order imgUrl, jumpUrl, title.
     */
    public static class MenuItem implements Parcelable {
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("jump_url")
        private String jumpUrl;
        private String title;

        /**
         * Reads the three strings in the order writeToParcel writes them. SubMenuItem reuses this
         * constructor through super(in), so changing the order here changes both classes.
         */
        public MenuItem(Parcel in) {
            imgUrl = in.readString();
            jumpUrl = in.readString();
            title = in.readString();

        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns 0 because the written contents include no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null string is written with a null marker and read back as null, so an item with a
         * missing title survives the round trip unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
            dest.writeString(jumpUrl);
            dest.writeString(title);
        }

        /**
         * HomeBean's Parcel constructor calls this creator for each element of the quick-entrance
         * list.
         */
        public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
            @Override
            public MenuItem createFromParcel(Parcel in) {
                return new MenuItem(in);
            }

            @Override
            public MenuItem[] newArray(int size) {
                return new MenuItem[size];
            }
        };
    }


    /**
     * Returns the stored text as is; it is null if zhuanzu_count was absent from the JSON.
     */
    public String getZhuanzuCount() { //转租待签合同笔数
        return zhuanzuCount;
    }

    public void setZhuanzuCount(String zhuanzuCount) {
        this.zhuanzuCount = zhuanzuCount;
    }

    public String getDiscountPushId() {
        return discountPushId;
    }

    public void setDiscountPushId(String discountPushId) {
        this.discountPushId = discountPushId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the live list, which may be null; entries are whatever Gson produced from eval_info
     * or what the setter stored.
     */
    public ArrayList<HouseStarScoreEntity> getEval_info() {
        return eval_info;
    }

    public String getDecoration_check() {
        return decoration_check;
    }

    public String getDecoration_url() {
        return decoration_url;
    }

    public String getIs_station() {
        return is_station;
    }

    public String getChufang_score() {
        return chufang_score;
    }

    public String getIs_show_sjb() {
        return is_show_sjb;
    }

    public String getRenewCount() {
        return renewCount;
    }

    public void setRenewCount(String renewCount) {
        this.renewCount = renewCount;
    }

    public String getSfb_url() {
        return sfb_url;
    }

    public void setSfb_url(String sfb_url) {
        this.sfb_url = sfb_url;
    }

    public String getIsLinePayWaitConfirm() {
        return isLinePayWaitConfirm;
    }

    public void setIsLinePayWaitConfirm(String isLinePayWaitConfirm) {
        this.isLinePayWaitConfirm = isLinePayWaitConfirm;
    }

    public int getBargainProtocol() {
        return bargainProtocol;
    }

    public void setBargainProtocol(int bargainProtocol) {
        this.bargainProtocol = bargainProtocol;
    }

    public String getHouseNumJian() {
        return houseNumJian;
    }

    public void setHouseNumJian(String houseNumJian) {
        this.houseNumJian = houseNumJian;
    }

    public String getHouseNumTao() {
        return houseNumTao;
    }

    public void setHouseNumTao(String houseNumTao) {
        this.houseNumTao = houseNumTao;
    }

    public int getIsNeedSignPlatformUpgradeProtocol() {
        return isNeedSignPlatformUpgradeProtocol;
    }

    public void setIsNeedSignPlatformUpgradeProtocol(int isNeedSignPlatformUpgradeProtocol) {
        this.isNeedSignPlatformUpgradeProtocol = isNeedSignPlatformUpgradeProtocol;
    }

    public String getJinridaoqi() {
        return jinridaoqi;
    }

    public void setJinridaoqi(String jinridaoqi) {
        this.jinridaoqi = jinridaoqi;
    }

    public String getQiriyingshou() {
        return qiriyingshou;
    }

    public void setQiriyingshou(String qiriyingshou) {
        this.qiriyingshou = qiriyingshou;
    }

    public String getYuqiqiankuan() {
        return yuqiqiankuan;
    }

    public void setYuqiqiankuan(String yuqiqiankuan) {
        this.yuqiqiankuan = yuqiqiankuan;
    }

    public String getDianzituikuan() {
        return dianzituikuan;
    }

    public void setDianzituikuan(String dianzituikuan) {
        this.dianzituikuan = dianzituikuan;
    }
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public TopAdInfo getTopAdInfo() {
        return topAdInfo;
    }

    public void setTopAdInfo(TopAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    public String getWord_type() {
        return word_type;
    }

    public void setWord_type(String word_type) {
        this.word_type = word_type;
    }

    public String getPlatformUpgradeWebUrl() {
        return platformUpgradeWebUrl;
    }

    public void setPlatformUpgradeWebUrl(String platformUpgradeWebUrl) {
        this.platformUpgradeWebUrl = platformUpgradeWebUrl;
    }

    public int getDoubleTwelveHouseActivity() {
        return doubleTwelveHouseActivity;
    }

    public void setDoubleTwelveHouseActivity(int doubleTwelveHouseActivity) {
        this.doubleTwelveHouseActivity = doubleTwelveHouseActivity;
    }

    public int getDoubleTwelveTuiguangbiActivity() {
        return doubleTwelveTuiguangbiActivity;
    }

    public void setDoubleTwelveTuiguangbiActivity(int doubleTwelveTuiguangbiActivity) {
        this.doubleTwelveTuiguangbiActivity = doubleTwelveTuiguangbiActivity;
    }

    public String getDoubleTwelveUrl() {
        return doubleTwelveUrl;
    }

    public void setDoubleTwelveUrl(String doubleTwelveUrl) {
        this.doubleTwelveUrl = doubleTwelveUrl;
    }

    public int getIsKey() {
        return isKey;
    }

    public void setIsKey(int isKey) {
        this.isKey = isKey;
    }


    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsAccessPushHouse() {
        return isAccessPushHouse;
    }

    public void setIsAccessPushHouse(String isAccessPushHouse) {
        this.isAccessPushHouse = isAccessPushHouse;
    }

    public String getPopupType() {
        return popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public String getCredit_check() {
        return credit_check;
    }

    public void setCredit_check(String credit_check) {
        this.credit_check = credit_check;
    }

    public String getDaishou() {
        return daishou;
    }

    public void setDaishou(String daishou) {
        this.daishou = daishou;
    }

    public String getYuqi() {
        return yuqi;
    }

    public void setYuqi(String yuqi) {
        this.yuqi = yuqi;
    }

    public String getDaiqianshu() {
        return daiqianshu;
    }

    public void setDaiqianshu(String daiqianshu) {
        this.daiqianshu = daiqianshu;
    }

    public String getBaoxiu() {
        return baoxiu;
    }

    public void setBaoxiu(String baoxiu) {
        this.baoxiu = baoxiu;
    }

    public String getPingjia() {
        return pingjia;
    }

    public void setPingjia(String pingjia) {
        this.pingjia = pingjia;
    }

    public String getDaoqi() {
        return daoqi;
    }

    public void setDaoqi(String daoqi) {
        this.daoqi = daoqi;
    }

    public String getTuikuan() {
        return tuikuan;
    }

    public void setTuikuan(String tuikuan) {
        this.tuikuan = tuikuan;
    }

    public String getXiajia() {
        return xiajia;
    }

    public void setXiajia(String xiajia) {
        this.xiajia = xiajia;
    }

    public String getJiaozu() {
        return jiaozu;
    }

    public void setJiaozu(String jiaozu) {
        this.jiaozu = jiaozu;
    }

    public String getYizu() {
        return yizu;
    }

    public void setYizu(String yizu) {
        this.yizu = yizu;
    }

    public String getWeizu() {
        return weizu;
    }

    public void setWeizu(String weizu) {
        this.weizu = weizu;
    }

    public String getChuzulv() {
        return chuzulv;
    }

    public void setChuzulv(String chuzulv) {
        this.chuzulv = chuzulv;
    }

    /**
     * Returns the stored reference without copying, so edits made by the caller show up in this
     * object and in a later parcel write.
     */
    public ArrayList<PushIds> getPush_ids() {
        return push_ids;
    }

    public String getMessage_not_read() {
        return message_not_read;
    }

    public void setMessage_not_read(String message_not_read) {
        this.message_not_read = message_not_read;
    }

    public void setPush_ids(ArrayList<PushIds> push_ids) {
        this.push_ids = push_ids;
    }

    public ArrayList<ComListEntity> getCom_list() {
        return com_list;
    }

    public void setCom_list(ArrayList<ComListEntity> com_list) {
        this.com_list = com_list;
    }

    /**
     * May be null when banner_list is absent, or after reading back a list that was null when
     * parceled. Check it before iterating.
     */
    public ArrayList<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerBean> banners) {
        this.banners = banners;
    }

    public ArrayList<AddressBookEntity> getAddressBooks() {
        return addressBooks;
    }

    public void setAddressBooks(ArrayList<AddressBookEntity> addressBooks) {
        this.addressBooks = addressBooks;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivableCount() {
        return receivableCount;
    }

    public void setReceivableCount(String receivableCount) {
        this.receivableCount = receivableCount;
    }

    public String getAcceptedAmount() {
        return acceptedAmount;
    }

    public void setAcceptedAmount(String acceptedAmount) {
        this.acceptedAmount = acceptedAmount;
    }

    public String getAcceptedCount() {
        return acceptedCount;
    }

    public void setAcceptedCount(String acceptedCount) {
        this.acceptedCount = acceptedCount;
    }

    public String getShouzulv() {
        return shouzulv;
    }

    public void setShouzulv(String shouzulv) {
        this.shouzulv = shouzulv;
    }

    public String getShouzu30Amount() {
        return shouzu30Amount;
    }

    public void setShouzu30Amount(String shouzu30Amount) {
        this.shouzu30Amount = shouzu30Amount;
    }

    public String getShouzu30Count() {
        return shouzu30Count;
    }

    public void setShouzu30Count(String shouzu30Count) {
        this.shouzu30Count = shouzu30Count;
    }

    public String getShouzu7Amount() {
        return shouzu7Amount;
    }

    public void setShouzu7Amount(String shouzu7Amount) {
        this.shouzu7Amount = shouzu7Amount;
    }

    public String getShouzu7Count() {
        return shouzu7Count;
    }

    public void setShouzu7Count(String shouzu7Count) {
        this.shouzu7Count = shouzu7Count;
    }

    public String getDaiqianshuAmount() {
        return daiqianshuAmount;
    }

    public void setDaiqianshuAmount(String daiqianshuAmount) {
        this.daiqianshuAmount = daiqianshuAmount;
    }

    public String getKongHouseCount() {
        return kongHouseCount;
    }

    public void setKongHouseCount(String kongHouseCount) {
        this.kongHouseCount = kongHouseCount;
    }

    public String getLife30Amount() {
        return life30Amount;
    }

    public void setLife30Amount(String life30Amount) {
        this.life30Amount = life30Amount;
    }

    public String getLife30Count() {
        return life30Count;
    }

    public void setLife30Count(String life30Count) {
        this.life30Count = life30Count;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getAlreadyAdvanceAmount() {
        return alreadyAdvanceAmount;
    }

    public void setAlreadyAdvanceAmount(String alreadyAdvanceAmount) {
        this.alreadyAdvanceAmount = alreadyAdvanceAmount;
    }

    public String getKongHouseContent() {
        return kongHouseContent;
    }

    public void setKongHouseContent(String kongHouseContent) {
        this.kongHouseContent = kongHouseContent;
    }

    public String getCompactStatus() {
        return compactStatus;
    }

    public void setCompactStatus(String compactStatus) {
        this.compactStatus = compactStatus;
    }

    public String getCheckoutCount() {
        return checkoutCount;
    }

    public void setCheckoutCount(String checkoutCount) {
        this.checkoutCount = checkoutCount;
    }

    public int getContractChangeCount() {
        return contractChangeCount;
    }

    public void setContractChangeCount(int contractChangeCount) {
        this.contractChangeCount = contractChangeCount;
    }

    public String getCredit_push_id() {
        return credit_push_id;
    }

    public void setCredit_push_id(String credit_push_id) {
        this.credit_push_id = credit_push_id;
    }

    public int getIsAccessContractLoan() {
        return isAccessContractLoan;
    }

    public void setIsAccessContractLoan(int isAccessContractLoan) {
        this.isAccessContractLoan = isAccessContractLoan;
    }

    public String getIsOpenActivitySmartDevices() {
        return isOpenActivitySmartDevices;
    }

    public void setIsOpenActivitySmartDevices(String isOpenActivitySmartDevices) {
        this.isOpenActivitySmartDevices = isOpenActivitySmartDevices;
    }

    public String getActivitySmartDevicesBannerUrl() {
        return activitySmartDevicesBannerUrl;
    }

    public void setActivitySmartDevicesBannerUrl(String activitySmartDevicesBannerUrl) {
        this.activitySmartDevicesBannerUrl = activitySmartDevicesBannerUrl;
    }

    public String getActivitySmartDevicesH5Url() {
        return activitySmartDevicesH5Url;
    }

    public void setActivitySmartDevicesH5Url(String activitySmartDevicesH5Url) {
        this.activitySmartDevicesH5Url = activitySmartDevicesH5Url;
    }

    public String getHouseScoreIsAdd() {
        return houseScoreIsAdd;
    }

    public void setHouseScoreIsAdd(String houseScoreIsAdd) {
        this.houseScoreIsAdd = houseScoreIsAdd;
    }

    public int getJianzhengbaoPopup() {
        return jianzhengbaoPopup;
    }

    public void setJianzhengbaoPopup(int jianzhengbaoPopup) {
        this.jianzhengbaoPopup = jianzhengbaoPopup;
    }

    public String getJzbType() {
        return jzbType;
    }

    public void setJzbType(String jzbType) {
        this.jzbType = jzbType;
    }

    public int getLakalaPopup() {
        return lakalaPopup;
    }

    public void setLakalaPopup(int lakalaPopup) {
        this.lakalaPopup = lakalaPopup;
    }

    public String getLakalaPopupText() {
        return lakalaPopupText;
    }

    public void setLakalaPopupText(String lakalaPopupText) {
        this.lakalaPopupText = lakalaPopupText;
    }

    public void setEval_info(ArrayList<HouseStarScoreEntity> eval_info) {
        this.eval_info = eval_info;
    }

    public void setDecoration_check(String decoration_check) {
        this.decoration_check = decoration_check;
    }

    public void setDecoration_url(String decoration_url) {
        this.decoration_url = decoration_url;
    }

    public void setIs_station(String is_station) {
        this.is_station = is_station;
    }

    public void setChufang_score(String chufang_score) {
        this.chufang_score = chufang_score;
    }

    public void setIs_show_sjb(String is_show_sjb) {
        this.is_show_sjb = is_show_sjb;
    }

    public MeterBannerResp getMeterBannerList() {
        return meterBannerList;
    }

    public void setMeterBannerList(MeterBannerResp meterBannerList) {
        this.meterBannerList = meterBannerList;
    }

    public String getSignContract30D() {
        return signContract30D;
    }

    public void setSignContract30D(String signContract30D) {
        this.signContract30D = signContract30D;
    }

    public String getYuqiAllAmount() {
        return yuqiAllAmount;
    }

    public void setYuqiAllAmount(String yuqiAllAmount) {
        this.yuqiAllAmount = yuqiAllAmount;
    }

    public String getYuqiAllCount() {
        return yuqiAllCount;
    }

    public void setYuqiAllCount(String yuqiAllCount) {
        this.yuqiAllCount = yuqiAllCount;
    }

    public String getIsOpenReport() {
        return isOpenReport;
    }

    public void setIsOpenReport(String isOpenReport) {
        this.isOpenReport = isOpenReport;
    }

    public int getHousePromotionOpenCity() {
        return housePromotionOpenCity;
    }

    public void setHousePromotionOpenCity(int housePromotionOpenCity) {
        this.housePromotionOpenCity = housePromotionOpenCity;
    }

    public String getHousePromotionOpenCityText() {
        return housePromotionOpenCityText;
    }

    public void setHousePromotionOpenCityText(String housePromotionOpenCityText) {
        this.housePromotionOpenCityText = housePromotionOpenCityText;
    }

    /**
     * There is no matching setter, so this value comes only from JSON or from the parcel; the same
     * applies to the amount and the show flag below.
     */
    public String getLinePayWaitConfirmCount() {
        return linePayWaitConfirmCount;
    }

    public String getLinePayWaitConfirmAmount() {
        return linePayWaitConfirmAmount;
    }

    public String getIsShowLinePayWaitConfirm() {
        return isShowLinePayWaitConfirm;
    }

    public String getIsShowContractPromise() {
        return isShowContractPromise;
    }

    public void setIsShowContractPromise(String isShowContractPromise) {
        this.isShowContractPromise = isShowContractPromise;
    }

    public String getContractPromisePayNotice() {
        return contractPromisePayNotice;
    }

    public void setContractPromisePayNotice(String contractPromisePayNotice) {
        this.contractPromisePayNotice = contractPromisePayNotice;
    }

    /**
     * Returns 0 when show_open_ad was absent, the same as an explicit 0 from the server.
     */
    public int getShowOpenAd() {
        return showOpenAd;
    }

    public void setShowOpenAd(int showOpenAd) {
        this.showOpenAd = showOpenAd;
    }

    /**
     * Returns the list Gson built from advertising_list, or null when the key was absent.
     */
    public ArrayList<Advertising> getAdvertisingList() {
        return advertisingList;
    }

    public void setAdvertisingList(ArrayList<Advertising> advertisingList) {
        this.advertisingList = advertisingList;
    }

    /**
     * 区域专家协议
     * @return
     */
    public String getArea_data() {
        return area_data;
    }

    public void setArea_data(String area_data) {
        this.area_data = area_data;
    }

    /**
     * contract_postpone_count 推迟期订单数
     * @return
     */
    public String getContractPostponeCount() {
        return contractPostponeCount;
    }

    public void setContractPostponeCount(String contractPostponeCount) {
        this.contractPostponeCount = contractPostponeCount;
    }

    /**
     *
     * 今日预约看房，小于等于0不显示， 大于0显示
     * @return
     */
    public int getTodayAppointmentCnt() {
        return todayAppointmentCnt;
    }

    public void setTodayAppointmentCnt(int todayAppointmentCnt) {
        this.todayAppointmentCnt = todayAppointmentCnt;
    }

    /**
     * Menu item that can also carry a nested list of MenuItem under item_list. It inherits
     * MenuItem's parcel methods and declares no CREATOR of its own, so its parcel form is
     * MenuItem's three strings.
     */
    public static class SubMenuItem extends MenuItem implements Parcelable {
        /**
         * Delegates the three-string read to MenuItem; it adds no read of its own.
         */
        public SubMenuItem(Parcel in) {
            super(in);
        }

        /**
         * Filled by Gson from item_list. The nested entries are declared as MenuItem, so they
         * carry no item list of their own.
         */
        @SerializedName("item_list")
        private List<MenuItem> itemList;

        public List<MenuItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<MenuItem> itemList) {
            this.itemList = itemList;
        }
    }

    /**
     * Returns the stored list typed as MenuItem. Gson builds entries from the declared element
     * type, so entries it deserializes are MenuItem and never SubMenuItem.
     */
    public ArrayList<MenuItem> getSubMenuItemList() {
        return subMenuItemList;
    }

    public void setSubMenuItemList(ArrayList<MenuItem> subMenuItemList) {
        this.subMenuItemList = subMenuItemList;

    }

    /**
     * Bound to the JSON key quick_entrance_list rather than a name matching the accessors. It is
     * parceled between push_ids and decoration_check.
     */
    @SerializedName("quick_entrance_list")
    private ArrayList<MenuItem> subMenuItemList;

    /**
     * JSON-only holder for the top advertisement's image and link. It is reached through
     * getTopAdInfo after Gson fills top_ad_info and is null when that key is absent.
     */
    public static class TopAdInfo {
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("web_url")
        private String webUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }

    /**
     * Returns 0 because no file descriptors are written, including by the nested typed lists as
     * far as this class is concerned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the fields in one fixed sequence that the Parcel constructor mirrors line for line.
     * Strings use writeString, int flags use writeInt, lists use writeTypedList, and
     * meterBannerList uses writeParcelable. The flags argument is only forwarded to
     * writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(daishou);
        dest.writeString(yuqi);
        dest.writeString(daiqianshu);
        dest.writeString(baoxiu);
        dest.writeString(pingjia);
        dest.writeString(daoqi);
        dest.writeString(tuikuan);
        dest.writeString(xiajia);
        dest.writeString(jiaozu);
        dest.writeString(yizu);
        dest.writeString(weizu);
        dest.writeString(chuzulv);
        dest.writeString(sfb_url);
        // This int must stay in the same slot as readInt for isKey, immediately after sfb_url and
        // before versionNumber.
        dest.writeInt(isKey);
        dest.writeString(versionNumber);
        dest.writeString(tip);
        dest.writeString(url);
        dest.writeString(houseNumJian);
        dest.writeString(houseNumTao);
        dest.writeString(jinridaoqi);
        dest.writeString(qiriyingshou);
        dest.writeString(yuqiqiankuan);
        dest.writeString(dianzituikuan);
        dest.writeString(checkoutCount);
        // writeTypedList writes the size followed by each element's own writeToParcel. Each
        // element class must therefore keep its own read and write order consistent as well.
        dest.writeTypedList(com_list);
        dest.writeTypedList(banners);
        dest.writeTypedList(addressBooks);
        dest.writeString(receivableAmount);
        dest.writeString(receivableCount);
        dest.writeString(acceptedAmount);
        dest.writeString(acceptedCount);
        dest.writeString(shouzulv);
        dest.writeString(shouzu30Amount);
        dest.writeString(shouzu30Count);
        dest.writeString(shouzu7Amount);
        dest.writeString(shouzu7Count);
        dest.writeString(daiqianshuAmount);
        dest.writeString(kongHouseCount);
        dest.writeString(life30Amount);
        dest.writeString(life30Count);
        dest.writeString(advanceAmount);
        dest.writeString(alreadyAdvanceAmount);
        dest.writeString(zhuanzuCount);
        dest.writeString(kongHouseContent);
        dest.writeString(compactStatus);
        dest.writeInt(isAccessContractLoan);
        dest.writeInt(contractChangeCount);
        dest.writeInt(bargainProtocol);
        dest.writeInt(isNeedSignPlatformUpgradeProtocol);
        dest.writeString(platformUpgradeWebUrl);
        dest.writeString(doubleTwelveUrl);
        dest.writeInt(doubleTwelveHouseActivity);
        dest.writeInt(doubleTwelveTuiguangbiActivity);
        dest.writeString(discountPushId);
        dest.writeString(houseScoreIsAdd);
        dest.writeString(isOpenActivitySmartDevices);
        dest.writeString(activitySmartDevicesBannerUrl);
        dest.writeString(activitySmartDevicesH5Url);
        dest.writeString(popupType);
        dest.writeString(isAccessPushHouse);
        dest.writeString(word_type);
        dest.writeString(credit_check);
        dest.writeString(credit_push_id);
        dest.writeInt(jianzhengbaoPopup);
        dest.writeString(jzbType);
        dest.writeInt(lakalaPopup);
        dest.writeString(lakalaPopupText);
        dest.writeString(isLinePayWaitConfirm);
        dest.writeString(message_not_read);
        dest.writeTypedList(push_ids);
        // The quick-entrance list is written at the same position the constructor reads it, right
        // after push_ids. Each entry contributes only MenuItem's three strings.
        dest.writeTypedList(subMenuItemList);
        dest.writeString(decoration_check);
        dest.writeString(decoration_url);
        dest.writeTypedList(eval_info);
        dest.writeString(score);
        // writeParcelable records the object's class name before its contents, which is why the
        // read side passes a class loader. A null object is written as a null marker and read back
        // as null.
        dest.writeParcelable(meterBannerList, flags);
        dest.writeString(signContract30D);
        dest.writeString(yuqiAllAmount);
        dest.writeString(yuqiAllCount);
        dest.writeString(isOpenReport);
        dest.writeInt(housePromotionOpenCity);
        dest.writeString(housePromotionOpenCityText);
        dest.writeString(is_show_sjb);
        dest.writeString(linePayWaitConfirmCount);
        dest.writeString(linePayWaitConfirmAmount);
        dest.writeString(isShowLinePayWaitConfirm);
        dest.writeString(renewCount);
        dest.writeString(chufang_score);
        dest.writeString(is_station);
        dest.writeString(area_data);
        dest.writeString(isShowContractPromise);
        dest.writeString(contractPromisePayNotice);
        dest.writeString(contractPostponeCount);
        // Last write in the sequence. Appending a new field here keeps earlier slots stable as
        // long as the constructor reads it last too.
        dest.writeInt(todayAppointmentCnt);
    }

    /**
     * No-argument constructor for building an empty instance, such as by Gson before it sets
     * fields from JSON. Every instance field starts as null or 0, because none has an initializer.
     */
    public HomeBean() {

    }
}
