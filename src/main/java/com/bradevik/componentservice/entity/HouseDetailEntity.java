/*
 * Models the detail record of one rental house, filled by Gson from a JSON response and passed
 * between Android components as a Parcelable. @SerializedName ties many fields to JSON keys that
 * differ from the Java names. Scalar flags are held as ints or as strings, money amounts mostly as
 * strings, and related data sits in lists of nested records. The nested static classes are the
 * bottom action, videos, photos, inspection log entries, shared commission info and bottom
 * buttons, and each carries its own Parcel layout and CREATOR. writeToParcel streams every field
 * in one fixed order, and the Parcel constructor reads them back in that same order, handing each
 * nested list or object to its element type's writeToParcel and CREATOR.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both Serializable and Parcelable. Only the Parcel path is written out by hand, so a
 * new field needs a write in writeToParcel and a matching read in the Parcel constructor; Java
 * serialization uses its default field handling with no extra code here.
 */
public class HouseDetailEntity implements Serializable,Parcelable{

	/**
	 * This field has no annotation, so Gson uses the field name itself as the JSON key under its
	 * default naming. Like every int field here, it reads 0 when the key is absent, because Gson
	 * builds the object through the public no-arg constructor.
	 */
	private int only_one_price;
	/**  修改一口价  0 可以提交 1、不可以提交 */
	private int one_price_change;
	@SerializedName("is_show_btn_only_one_price")
	private int isShowBtnOnlyOnePrice;//是否显示底部按钮  1、显示按钮 0、不显示按钮
	
	private String land_house_detail_view_id; //紧邻房间号
	
	private String house_id ;//房屋id
	private int house_status ;//房屋状态(1、空置，2、已登记，3、保留意向，4、维修，5、租住)
	private String month_rent ;//月租
	private String room_name ;//房间名称
	@SerializedName("room_name_alias")
	private String roomNameAlias;//房屋别名
	/**
	 * An absent key leaves 0, which by the codes in the trailing comment is the editable state,
	 * not the locked review state.
	 */
	private int is_validate ;//是否可编辑 0-编辑状态,1-审核状态，无法编辑
	/**
	 * The codes are text ("1", "0", "-1"), so callers must compare with equals on strings, not
	 * numerically. When the key is absent the value is null and matches none of the codes.
	 */
	private String hire_way ;//出租方式：1整租，0合租,-1床位
	private String area_fname ;//所在小区
	private String area_name ;//所在区域
	private String subdistrict_name ;//小区名字
	private String subdistrict_address ;//小区地址
	private String room_detail ;//房间号
	private String roommate_count ;//合租室友数
	private String privateFalicities ;//私有设施，用逗号分隔
	private String publicFalicities ;//公共设施，以逗号分隔
	@SerializedName("house_attribute")
	private String houseAttribute ;//房屋属性集合
	/**
	 * Unlike hire_way, this code is an int. An absent key gives 0, which is none of the three
	 * listed codes.
	 */
	private int rent_area ;//租住面积：1：群租，2：单间，3：独立房
	/**
	 * All three facility lists use FacilityEntity elements. Each is written with writeTypedList
	 * and rebuilt with FacilityEntity.CREATOR. A list missing from the JSON stays null and still
	 * comes back null after a Parcel round trip.
	 */
	@SerializedName("public_facilities_list")
	private ArrayList<FacilityEntity> publicFacilityList; //公共设施
	@SerializedName("private_facilities_list")
	private ArrayList<FacilityEntity> privateFacilityList;  //私有设施
	@SerializedName("attribute_list")
	private ArrayList<FacilityEntity> attributeList;  //租住属性
	private String house_floor ;//房屋层数
	private int contract_num ;//房屋合同个数
	private String subdistrict_id ;//小区id
	@SerializedName("land_remark")
	private String landRemark;//土地证备注
	/**
	 * An absent key gives 0, which by the listed codes reads as "currently has a lease". A caller
	 * cannot tell that case apart from a real 0.
	 */
	@SerializedName("is_contract")
	private int isContract;//合同类型，0：当前有租约，1：正在有效合同，2：跟进状态，3：暂无合同，4：待上传合同照片
	@SerializedName("lease_inception")
	private String leaseInception ;//合租合同开始合同
	/**
	 * This permission is a String, not an int flag. It is meant to be read together with
	 * editHouseStatusTip, the text to show when the status cannot be changed.
	 */
	@SerializedName("can_edit_house_status")
	private String canEditHouseStatus;//房屋状态（整租和合租暂不做处理）
	@SerializedName("edit_house_status_tip")
	private String editHouseStatusTip;//房屋状态提示语（多客户跟进时房屋状态不可改变，请到签约页面操作）
	
	/**
	 * An absent key leaves 0, which per the listed codes means "on shelf".
	 */
	private int is_shelves ;//上下架状态(0:上架中 1:下架中)  
	
	/**
	 * The photo, key and video lists are parcelled back to back after is_shelves. Each element
	 * type must provide a CREATOR whose read order matches its own writeToParcel.
	 */
	private ArrayList<HouseImage> house_photo_list ;//房屋照片
	private ArrayList<HouseKeyEntity> house_key_list ;//钥匙完善
	@SerializedName("video_list")
	private ArrayList<HouseVideo> videoList;//视频列表
	private String direction ;//户型朝向中文
	private String bedroom ;//卧室数
	private String livingroom ;//厅
	private String bathroom ;//卫生间数
	
	/**
	 * The elements are the Temp type nested in Subdistrict and are rebuilt through
	 * Subdistrict.Temp.CREATOR.
	 */
	private ArrayList<Subdistrict.Temp> temp_list ;//小区信息列表
	
	@SerializedName("trip_time_setting")
	private String tripTimeSetting ;//配置看房时间
	
	@SerializedName("house_key_password")
	private String houseKeyPassword;//门锁密码
	/**
	 * The codes run the other way from most flags: "0" means fake photos exist and "1" means none.
	 * The value is text, so an absent key yields null, which is neither code.
	 */
	@SerializedName("has_false_photo")
	private String hasFalsePhoto;//是否有虚拟房源图片 0表示有，1表示没有
	
	/**
	 * This field and linkmanMobile each pack several entries into one string using the separators
	 * named in their comments. Nothing in this class splits them; callers parse them.
	 */
	@SerializedName("house_connect_people")
	private String houseConnectPeople ;//联系人姓名，1个以'、'间隔，多个以','间隔
	/**
	 * Despite its name, the value is a requirement flag, not a count: 1 means two or more contacts
	 * must be entered. An absent key gives 0, meaning not required.
	 */
	@SerializedName("addhouse_must_has_connect_user")
	private int hasMoreThanOneLinkman;//新增房源，用户必须填写2个或2个以上紧急联系人 0，非必须 1，必须填写
	@SerializedName("house_connect_mobile")
	private String linkmanMobile;//紧急联系人 1个以'、'间隔，多个以','间隔
	
	/**  合同id  */
	@SerializedName("contract_id")
	private String contractId;
	
	/**
	 * 底部按钮
	 */
	@SerializedName("bottom_action")
	private BottomActionResp bottomAction;
	
	/**
	 * An absent key gives 0, which reads as "not a reward listing".
	 */
	@SerializedName("is_reward_type")
	private int isRewardType;// 标识是否是奖励房源，1是 0不是
	
	/**  房源标题  */
	@SerializedName("house_title")
	private String houseTitle;
	/**  房源描述  */
	@SerializedName("house_desc")
	private String houseDesc;
	/**  分享链接  */
	@SerializedName("H5_link")
	private String shareLink;
	/**  h5标题  */
	@SerializedName("H5_title")
	private String shareTitle;
	
	/**  是否验真： 0：否；1：   */
	@SerializedName("is_check_house")
	private int rentBetterCheckFlag;
	
	/**  是否显示实勘按钮： 0：否；1：是  */
	@SerializedName("is_show_checkhouse_btn")
	private int isShowCheckhouseBtn;
	
	/**
	 * Holds one CheckedLogResp per inspection record. It is parcelled right after
	 * isShowCheckhouseBtn and is null when the key is absent.
	 */
	@SerializedName("checkhouse_log")
	private ArrayList<CheckedLogResp> checkhouseLog;
	
	/**
	 * The lock, meter and device flags below are ints. Each reads 0 when missing, which for
	 * paymentLock means "enabled" by its comment.
	 */
	@SerializedName("is_show_lock")
	private int isShowLock;//是否显示门锁状态
	@SerializedName("payment_lock")
	private int paymentLock;//门锁状态 0为启用 1为停用
	@SerializedName("is_bind_meter")
	private int isBindMeter;//是否绑表 0表示未绑表 1表示已绑表
	/**
	 * The five permission flags each hold 1 for granted and 0 for not granted. An absent key reads
	 * 0, so missing data counts as no permission.
	 */
	@SerializedName("is_access_30")
	private int isAccessChangeHouseInfo;//是否具备修改基础信息权限	1：有	0：无
	@SerializedName("is_access_71")
	private int isAccessChangeRent;//是否具备修改租金账单信息权限		1：有	0：无
	@SerializedName("is_access_72")
	private int isAccessHouseStatus;//是否具备修改房屋出租状态	1：有	0：无
	@SerializedName("is_access_75")
	private int isAccessDeleteHouse;//是否具备删除房源权限
	@SerializedName("is_access_53")
	private int isAccessFinance;//是否具备财务模块权限
	
	/**  修改租金相关  */
	@SerializedName("month_fixed_cost")
	private String monthFixedCost;//月固定费用
	/**
	 * The rent floors are strings, like month_rent and monthFixedCost. Any comparison against them
	 * needs parsing by the caller; nothing here converts them.
	 */
	@SerializedName("floor_month_rent")
	private String floorMonthRent;//月租金下限
	@SerializedName("floor_month_fixed_cost")
	private String floorMonthFixedCost;//月固定费用下限
	@SerializedName("bargain_protocol")
	private int bargainProtocol;//议价次数
	/**
	 * The sense is inverted compared with the access flags: 0 means the fee may be changed. An
	 * absent key, which gives 0, therefore reads as permission granted.
	 */
	@SerializedName("edit_floor_fixed_cost")
	private int canChangeFixedFee;//是否允许变更固定费用(1无权限、0有权限)
	
	/**  是否显示上传照片按钮： 0：不显示；1：显示  */
	@SerializedName("is_show_btn_upload_photo")
	private int isShowBtnUploadPhoto;
	
	/**  上浮最小值  */
	@SerializedName("min_rent_diff")
	private int minRentDiff;
	/**
	 * These minimum differences are ints, while the amounts they apply to are strings, so callers
	 * must convert before doing arithmetic.
	 */
	@SerializedName("min_fixed_cost_diff")
	private int minFixedCostDiff;
	@SerializedName("is_device")
	private int isDevice;//是否智能设备
	@SerializedName("has_smart_door")
	private int hasSmartDoor;//是否智能门禁设备
	@SerializedName("has_water_meter")
	private int hasWaterMeter;//0表示没有 1表示有
	/**
	 * Uses the same text codes as hire_way and must also be compared as strings.
	 */
	@SerializedName("short_rent")
	private String shortRent;//1整租 0合租 -1床位
	/**
	 * The promotion codes ("1", "2", "3", "-1") are text. null means the key was absent.
	 */
	@SerializedName("market_promotion_status")
	private String marketPromotionStatus;//是否参与营销活动  1一口价房源2独家房源3不参与营销活动-1无需求
	@SerializedName("market_promotion_notice")
	private String marketPromotionNotice;//参与营销活动提示语
	/**
	 * Unlike the other access flags, which are ints, this one is a String, so a check such as
	 * equals("1") is needed.
	 */
	@SerializedName("is_access_push_house")
	private String isAccessPushHouse;//是否具备通用列房源权限
	
	/**  共享佣金  */
	@SerializedName("flexible_commission_info")
	private FlexibleCommissionInfo flexibleCommissionInfo;
	
	/**
	 * Kept separate from contract_num. The two counts are parcelled at different positions in the
	 * layout.
	 */
	@SerializedName("current_contract_num")
	private int currentContractNum;
	
	/**
	 * Filled from the JSON key button_list. Its elements are BottomBtn, and it is the final value
	 * in the Parcel layout.
	 */
	@SerializedName("button_list")
	private List<BottomBtn> bottomBtn;//底部按钮
	
	
	/**
	 * Getters return fields exactly as stored, with no defaults substituted. Any String getter can
	 * return null when its key was missing from the JSON.
	 */
	public String getArea_fname() {
		return area_fname;
	}
	public String getArea_name() {
		return area_name;
	}
	/**
	 * Returns the list object itself, not a copy. Adding to or removing from it changes this
	 * entity and what the next writeToParcel writes.
	 */
	public ArrayList<FacilityEntity> getAttributeList() {
		return attributeList;
	}
	public int getBargainProtocol() {
		return bargainProtocol;
	}
	public String getBathroom() {
		return bathroom;
	}
	public String getBedroom() {
		return bedroom;
	}
	public BottomActionResp getBottomAction() {
		return bottomAction;
	}

	public List<BottomBtn> getBottomBtn() {
		return bottomBtn;
	}

	public int getCanChangeFixedFee() {
		return canChangeFixedFee;
	}
	public String getCanEditHouseStatus() {
		return canEditHouseStatus;
	}
	public ArrayList<CheckedLogResp> getCheckhouseLog() {
		return checkhouseLog;
	}
	public String getContractId() {
		return contractId;
	}
	public int getContract_num() {
		return contract_num;
	}
	public int getCurrentContractNum() {
		return currentContractNum;
	}
	public String getDirection() {
		return direction;
	}
	public String getEditHouseStatusTip() {
		return editHouseStatusTip;
	}
	public FlexibleCommissionInfo getFlexibleCommissionInfo() {
		return flexibleCommissionInfo;
	}
	public String getFloorMonthFixedCost() {
		return floorMonthFixedCost;
	}
	public String getFloorMonthRent() {
		return floorMonthRent;
	}
	public String getHasFalsePhoto() {
		return hasFalsePhoto;
	}
	public int getHasMoreThanOneLinkman() {
		return hasMoreThanOneLinkman;
	}
	public int getHasSmartDoor() {
		return hasSmartDoor;
	}
	public int getHasWaterMeter() {
		return hasWaterMeter;
	}
	public String getHire_way() {
		return hire_way;
	}
	public String getHouseAttribute() {
		return houseAttribute;
	}
	public String getHouseConnectPeople() {
		return houseConnectPeople;
	}
	public String getHouseDesc() {
		return houseDesc;
	}
	public String getHouseKeyPassword() {
		return houseKeyPassword;
	}
	public String getHouseTitle() {
		return houseTitle;
	}
	public String getHouse_floor() {
		return house_floor;
	}
	public String getHouse_id() {
		return house_id;
	}
	public ArrayList<HouseKeyEntity> getHouse_key_list() {
		return house_key_list;
	}
	public ArrayList<HouseImage> getHouse_photo_list() {
		return house_photo_list;
	}
	public int getHouse_status() {
		return house_status;
	}
	public int getIsAccessChangeHouseInfo() {
		return isAccessChangeHouseInfo;
	}
	public int getIsAccessChangeRent() {
		return isAccessChangeRent;
	}
	public int getIsAccessDeleteHouse() {
		return isAccessDeleteHouse;
	}
	public int getIsAccessFinance() {
		return isAccessFinance;
	}
	public int getIsAccessHouseStatus() {
		return isAccessHouseStatus;
	}
	public String getIsAccessPushHouse() {
		return isAccessPushHouse;
	}
	public int getIsBindMeter() {
		return isBindMeter;
	}
	public int getIsContract() {
		return isContract;
	}
	public int getIsDevice() {
		return isDevice;
	}
	public int getIsRewardType() {
		return isRewardType;
	}
	public int getIsShowBtnOnlyOnePrice() {
		return isShowBtnOnlyOnePrice;
	}
	public int getIsShowBtnUploadPhoto() {
		return isShowBtnUploadPhoto;
	}
	public int getIsShowCheckhouseBtn() {
		return isShowCheckhouseBtn;
	}
	public int getIsShowLock() {
		return isShowLock;
	}
	public int getIs_shelves() {
		return is_shelves;
	}
	public int getIs_validate() {
		return is_validate;
	}
	public String getLandRemark() {
		return landRemark;
	}
	public String getLand_house_detail_view_id() {
		return land_house_detail_view_id;
	}
	public String getLeaseInception() {
		return leaseInception;
	}
	public String getLinkmanMobile() {
		return linkmanMobile;
	}
	public String getLivingroom() {
		return livingroom;
	}
	public String getMarketPromotionNotice() {
		return marketPromotionNotice;
	}
	public String getMarketPromotionStatus() {
		return marketPromotionStatus;
	}
	public int getMinFixedCostDiff() {
		return minFixedCostDiff;
	}
	public int getMinRentDiff() {
		return minRentDiff;
	}
	public String getMonthFixedCost() {
		return monthFixedCost;
	}
	public String getMonth_rent() {
		return month_rent;
	}
	public int getOne_price_change() {
		return one_price_change;
	}
	public int getOnly_one_price() {
		return only_one_price;
	}
	public int getPaymentLock() {
		return paymentLock;
	}
	public ArrayList<FacilityEntity> getPrivateFacilityList() {
		return privateFacilityList;
	}
	public String getPrivateFalicities() {
		return privateFalicities;
	}
	public ArrayList<FacilityEntity> getPublicFacilityList() {
		return publicFacilityList;
	}
	public String getPublicFalicities() {
		return publicFalicities;
	}
	public int getRentBetterCheckFlag() {
		return rentBetterCheckFlag;
	}
	public int getRent_area() {
		return rent_area;
	}
	public String getRoomNameAlias() {
		return roomNameAlias;
	}
	public String getRoom_detail() {
		return room_detail;
	}
	public String getRoom_name() {
		return room_name;
	}
	public String getRoommate_count() {
		return roommate_count;
	}
	public String getShareLink() {
		return shareLink;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public String getShortRent() {
		return shortRent;
	}
	public String getSubdistrict_address() {
		return subdistrict_address;
	}
	public String getSubdistrict_id() {
		return subdistrict_id;
	}
	public String getSubdistrict_name() {
		return subdistrict_name;
	}
	public ArrayList<Subdistrict.Temp> getTemp_list() {
		return temp_list;
	}
	public String getTripTimeSetting() {
		return tripTimeSetting;
	}
	public ArrayList<HouseVideo> getVideoList() {
		return videoList;
	}
	/**
	 * Setters store the given value as is, without checking it against the documented codes.
	 */
	public void setArea_fname(String area_fname) {
		this.area_fname = area_fname;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through this entity.
	 */
	public void setAttributeList(ArrayList<FacilityEntity> attributeList) {
		this.attributeList = attributeList;
	}
	public void setBargainProtocol(int bargainProtocol) {
		this.bargainProtocol = bargainProtocol;
	}
	public void setBathroom(String bathroom) {
		this.bathroom = bathroom;
	}
	public void setBedroom(String bedroom) {
		this.bedroom = bedroom;
	}
	public void setBottomAction(BottomActionResp bottomAction) {
		this.bottomAction = bottomAction;
	}

	/**
	 * Any List implementation can be stored here, since writeTypedList accepts a List. After a
	 * Parcel round trip the constructor always rebuilds it as an ArrayList.
	 */
	public void setBottomBtn(List<BottomBtn> bottomBtn) {
		this.bottomBtn = bottomBtn;
	}

	public void setCanChangeFixedFee(int canChangeFixedFee) {
		this.canChangeFixedFee = canChangeFixedFee;
	}
	public void setCanEditHouseStatus(String canEditHouseStatus) {
		this.canEditHouseStatus = canEditHouseStatus;
	}
	public void setCheckhouseLog(ArrayList<CheckedLogResp> checkhouseLog) {
		this.checkhouseLog = checkhouseLog;
	}
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}
	public void setContract_num(int contract_num) {
		this.contract_num = contract_num;
	}

	public void setCurrentContractNum(int currentContractNum) {
		this.currentContractNum = currentContractNum;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setEditHouseStatusTip(String editHouseStatusTip) {
		this.editHouseStatusTip = editHouseStatusTip;
	}
	public void setFlexibleCommissionInfo(FlexibleCommissionInfo flexibleCommissionInfo) {
		this.flexibleCommissionInfo = flexibleCommissionInfo;
	}
	public void setFloorMonthFixedCost(String floorMonthFixedCost) {
		this.floorMonthFixedCost = floorMonthFixedCost;
	}
	public void setFloorMonthRent(String floorMonthRent) {
		this.floorMonthRent = floorMonthRent;
	}
	public void setHasFalsePhoto(String hasFalsePhoto) {
		this.hasFalsePhoto = hasFalsePhoto;
	}
	public void setHasMoreThanOneLinkman(int hasMoreThanOneLinkman) {
		this.hasMoreThanOneLinkman = hasMoreThanOneLinkman;
	}
	public void setHasSmartDoor(int hasSmartDoor) {
		this.hasSmartDoor = hasSmartDoor;
	}
	public void setHasWaterMeter(int hasWaterMeter) {
		this.hasWaterMeter = hasWaterMeter;
	}
	public void setHire_way(String hire_way) {
		this.hire_way = hire_way;
	}
	public void setHouseAttribute(String houseAttribute) {
		this.houseAttribute = houseAttribute;
	}
	public void setHouseConnectPeople(String houseConnectPeople) {
		this.houseConnectPeople = houseConnectPeople;
	}
	public void setHouseDesc(String houseDesc) {
		this.houseDesc = houseDesc;
	}
	public void setHouseKeyPassword(String houseKeyPassword) {
		this.houseKeyPassword = houseKeyPassword;
	}
	public void setHouseTitle(String houseTitle) {
		this.houseTitle = houseTitle;
	}
	public void setHouse_floor(String house_floor) {
		this.house_floor = house_floor;
	}
	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}
	public void setHouse_key_list(ArrayList<HouseKeyEntity> house_key_list) {
		this.house_key_list = house_key_list;
	}
	public void setHouse_photo_list(ArrayList<HouseImage> house_photo_list) {
		this.house_photo_list = house_photo_list;
	}
	public void setHouse_status(int house_status) {
		this.house_status = house_status;
	}
	public void setIsAccessChangeHouseInfo(int isAccessChangeHouseInfo) {
		this.isAccessChangeHouseInfo = isAccessChangeHouseInfo;
	}
	public void setIsAccessChangeRent(int isAccessChangeRent) {
		this.isAccessChangeRent = isAccessChangeRent;
	}
	public void setIsAccessDeleteHouse(int isAccessDeleteHouse) {
		this.isAccessDeleteHouse = isAccessDeleteHouse;
	}
	public void setIsAccessFinance(int isAccessFinance) {
		this.isAccessFinance = isAccessFinance;
	}
	public void setIsAccessHouseStatus(int isAccessHouseStatus) {
		this.isAccessHouseStatus = isAccessHouseStatus;
	}
	public void setIsAccessPushHouse(String isAccessPushHouse) {
		this.isAccessPushHouse = isAccessPushHouse;
	}
	public void setIsBindMeter(int isBindMeter) {
		this.isBindMeter = isBindMeter;
	}
	public void setIsContract(int isContract) {
		this.isContract = isContract;
	}
	
	public void setIsDevice(int isDevice) {
		this.isDevice = isDevice;
	}
	public void setIsRewardType(int isRewardType) {
		this.isRewardType = isRewardType;
	}
	public void setIsShowBtnOnlyOnePrice(int isShowBtnOnlyOnePrice) {
		this.isShowBtnOnlyOnePrice = isShowBtnOnlyOnePrice;
	}
	public void setIsShowBtnUploadPhoto(int isShowBtnUploadPhoto) {
		this.isShowBtnUploadPhoto = isShowBtnUploadPhoto;
	}
	public void setIsShowCheckhouseBtn(int isShowCheckhouseBtn) {
		this.isShowCheckhouseBtn = isShowCheckhouseBtn;
	}
	public void setIsShowLock(int isShowLock) {
		this.isShowLock = isShowLock;
	}
	public void setIs_shelves(int is_shelves) {
		this.is_shelves = is_shelves;
	}
	public void setIs_validate(int is_validate) {
		this.is_validate = is_validate;
	}
	public void setLandRemark(String landRemark) {
		this.landRemark = landRemark;
	}
	public void setLand_house_detail_view_id(String land_house_detail_view_id) {
		this.land_house_detail_view_id = land_house_detail_view_id;
	}
	public void setLeaseInception(String leaseInception) {
		this.leaseInception = leaseInception;
	}
	public void setLinkmanMobile(String linkmanMobile) {
		this.linkmanMobile = linkmanMobile;
	}
	public void setLivingroom(String livingroom) {
		this.livingroom = livingroom;
	}
	public void setMinFixedCostDiff(int minFixedCostDiff) {
		this.minFixedCostDiff = minFixedCostDiff;
	}
	public void setMinRentDiff(int minRentDiff) {
		this.minRentDiff = minRentDiff;
	}
	public void setMonthFixedCost(String monthFixedCost) {
		this.monthFixedCost = monthFixedCost;
	}
	public void setMonth_rent(String month_rent) {
		this.month_rent = month_rent;
	}
	public void setOne_price_change(int one_price_change) {
		this.one_price_change = one_price_change;
	}
	public void setOnly_one_price(int only_one_price) {
		this.only_one_price = only_one_price;
	}
	public void setPaymentLock(int paymentLock) {
		this.paymentLock = paymentLock;
	}
	public void setPrivateFacilityList(ArrayList<FacilityEntity> privateFacilityList) {
		this.privateFacilityList = privateFacilityList;
	}
	public void setPrivateFalicities(String privateFalicities) {
		this.privateFalicities = privateFalicities;
	}
	public void setPublicFacilityList(ArrayList<FacilityEntity> publicFacilityList) {
		this.publicFacilityList = publicFacilityList;
	}
	public void setPublicFalicities(String publicFalicities) {
		this.publicFalicities = publicFalicities;
	}
	public void setRentBetterCheckFlag(int rentBetterCheckFlag) {
		this.rentBetterCheckFlag = rentBetterCheckFlag;
	}
	public void setRent_area(int rent_area) {
		this.rent_area = rent_area;
	}
	public void setRoomNameAlias(String roomNameAlias) {
		this.roomNameAlias = roomNameAlias;
	}
	public void setRoom_detail(String room_detail) {
		this.room_detail = room_detail;
	}
	public void setRoom_name(String room_name) {
		this.room_name = room_name;
	}
	public void setRoommate_count(String roommate_count) {
		this.roommate_count = roommate_count;
	}
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public void setShortRent(String shortRent) {
		this.shortRent = shortRent;
	}
	public void setSubdistrict_address(String subdistrict_address) {
		this.subdistrict_address = subdistrict_address;
	}
	public void setSubdistrict_id(String subdistrict_id) {
		this.subdistrict_id = subdistrict_id;
	}
	public void setSubdistrict_name(String subdistrict_name) {
		this.subdistrict_name = subdistrict_name;
	}
	public void setTemp_list(ArrayList<Subdistrict.Temp> temp_list) {
		this.temp_list = temp_list;
	}
	public void setTripTimeSetting(String tripTimeSetting) {
		this.tripTimeSetting = tripTimeSetting;
	}
	public void setVideoList(ArrayList<HouseVideo> videoList) {
		this.videoList = videoList;
	}
	
	
	/**
	 * Writes each field with no tags or version, so the Parcel constructor must read the same
	 * types in the same positions. For example, if a writeInt were added before house_status
	 * without a matching read, house_status would receive the new int. month_rent would then read
	 * house_status's int as a string, and every later field would shift.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeInt(only_one_price);
		out.writeInt(one_price_change);
		out.writeInt(isShowBtnOnlyOnePrice);
		out.writeString(land_house_detail_view_id);
		out.writeString(house_id);
		out.writeInt(house_status);
		out.writeString(month_rent);
		out.writeString(room_name);
		out.writeString(roomNameAlias);
		out.writeInt(is_validate);
		out.writeString(hire_way);
		out.writeString(area_fname);
		out.writeString(area_name);
		out.writeString(subdistrict_name);
		out.writeString(subdistrict_address);
		out.writeString(room_detail);
		out.writeString(roommate_count);
		out.writeString(privateFalicities);
		out.writeString(publicFalicities);
		out.writeString(houseAttribute);
		out.writeInt(rent_area);
		// writeTypedList writes the element count and then each element through its own
		// writeToParcel. A null list is written as -1, which createTypedArrayList turns back into
		// null, so null and empty lists stay distinct.
		out.writeTypedList(publicFacilityList);
		out.writeTypedList(privateFacilityList);
		out.writeTypedList(attributeList);
		out.writeString(house_floor);
		out.writeInt(contract_num);
		out.writeString(subdistrict_id);
		out.writeString(landRemark);
		out.writeInt(isContract);
		out.writeString(leaseInception);
		out.writeString(canEditHouseStatus);
		out.writeString(editHouseStatusTip);
		out.writeInt(is_shelves);
		out.writeTypedList(house_photo_list);
		out.writeTypedList(house_key_list);
		out.writeTypedList(videoList);
		out.writeString(direction);
		out.writeString(bedroom);
		out.writeString(livingroom);
		out.writeString(bathroom);
		out.writeTypedList(temp_list);
		out.writeString(tripTimeSetting);
		out.writeString(houseKeyPassword);
		out.writeString(hasFalsePhoto);
		out.writeString(houseConnectPeople);
		out.writeInt(hasMoreThanOneLinkman);
		out.writeString(linkmanMobile);
		out.writeString(contractId);
		// writeParcelable first writes the class name and then the object's contents; a null value
		// writes only a null marker. The reading side must use readParcelable at the matching
		// position.
		out.writeParcelable(bottomAction, flags);
		out.writeInt(isRewardType);
		out.writeString(houseTitle);
		out.writeString(houseDesc);
		out.writeString(shareLink);
		out.writeString(shareTitle);
		out.writeInt(rentBetterCheckFlag);
		out.writeInt(isShowCheckhouseBtn);
		out.writeTypedList(checkhouseLog);
		out.writeInt(isShowLock);
		out.writeInt(paymentLock);
		out.writeInt(isBindMeter);
		out.writeInt(isAccessChangeHouseInfo);
		out.writeInt(isAccessChangeRent);
		out.writeInt(isAccessHouseStatus);
		out.writeInt(isAccessDeleteHouse);
		out.writeInt(isAccessFinance);
		// hasWaterMeter is written here, after the access flags, not at the position where it is
		// declared. Layout order is set by this method and the constructor, not by declaration
		// order.
		out.writeInt(hasWaterMeter);
		out.writeString(monthFixedCost);
		out.writeString(floorMonthRent);
		out.writeString(floorMonthFixedCost);
		out.writeInt(bargainProtocol);
		out.writeInt(canChangeFixedFee);
		out.writeInt(isShowBtnUploadPhoto);
		out.writeInt(minRentDiff);
		out.writeInt(minFixedCostDiff);
		out.writeInt(isDevice);
		out.writeInt(hasSmartDoor);
		// The last four values written before the trailing group are all strings, and the
		// constructor reads all four with readString.
		out.writeString(shortRent);
		out.writeString(marketPromotionStatus);
		out.writeString(marketPromotionNotice);
		out.writeString(isAccessPushHouse);
		// These are the last values in the layout; new fields can be appended after
		// bottomBtn, as long as the constructor reads them at the same place.
		out.writeParcelable(flexibleCommissionInfo, flags);
		out.writeInt(currentContractNum);
		out.writeTypedList(bottomBtn);
		
	}  
	
	/**
	 * Android finds a public static field with exactly this name when it rebuilds the entity, for
	 * example through readParcelable or from a Bundle. createFromParcel hands off to the Parcel
	 * constructor, and newArray only allocates an array of nulls.
	 */
	public static final  Parcelable.Creator<HouseDetailEntity> CREATOR = new Parcelable.Creator<HouseDetailEntity>() {
		public HouseDetailEntity createFromParcel(Parcel in) {
			return new HouseDetailEntity(in);
		}

		public HouseDetailEntity[] newArray(int size) {
			return new HouseDetailEntity[size];
		}
	};

	/**
	 * Each read mirrors the write at the same position in writeToParcel. List fields are rebuilt
	 * with their element type's CREATOR, so that element type must match the one writeTypedList
	 * wrote.
	 */
	public HouseDetailEntity(Parcel in){      
      
		only_one_price=in.readInt();
		one_price_change=in.readInt();
		isShowBtnOnlyOnePrice=in.readInt();
		land_house_detail_view_id=in.readString(); 
		house_id=in.readString();
		house_status=in.readInt();
		month_rent=in.readString();
		room_name=in.readString();
		roomNameAlias=in.readString();
		is_validate=in.readInt();
		hire_way=in.readString();
		area_fname=in.readString();
		area_name=in.readString();
		subdistrict_name=in.readString();
		subdistrict_address=in.readString();
		room_detail=in.readString(); 
		roommate_count=in.readString();
		privateFalicities=in.readString();
		publicFalicities=in.readString();
		houseAttribute=in.readString();
		rent_area=in.readInt();
		// createTypedArrayList reads the count first. A count of -1 gives null; otherwise it calls
		// FacilityEntity.CREATOR.createFromParcel once per element.
		publicFacilityList=in.createTypedArrayList(FacilityEntity.CREATOR);
		privateFacilityList=in.createTypedArrayList(FacilityEntity.CREATOR);
		attributeList=in.createTypedArrayList(FacilityEntity.CREATOR);
		house_floor=in.readString(); 
		contract_num=in.readInt();
		subdistrict_id=in.readString();
		landRemark=in.readString();
		isContract=in.readInt();
		leaseInception=in.readString();
		canEditHouseStatus=in.readString();
		editHouseStatusTip=in.readString();
		is_shelves=in.readInt();
        house_photo_list=in.createTypedArrayList(HouseImage.CREATOR);
        house_key_list=in.createTypedArrayList(HouseKeyEntity.CREATOR);
        videoList=in.createTypedArrayList(HouseVideo.CREATOR);
		direction=in.readString(); 
		bedroom=in.readString();
		livingroom=in.readString(); 
		bathroom=in.readString();
        temp_list=in.createTypedArrayList(Subdistrict.Temp.CREATOR);
		tripTimeSetting=in.readString();
		houseKeyPassword=in.readString();
		hasFalsePhoto=in.readString();
		houseConnectPeople = in.readString();
		hasMoreThanOneLinkman=in.readInt();
		linkmanMobile=in.readString();
		contractId=in.readString();
		// readParcelable reads the class name written by writeParcelable and finds that class's
		// CREATOR through BottomActionResp's class loader. A null marker gives null.
		bottomAction=in.readParcelable(BottomActionResp.class.getClassLoader());
		isRewardType=in.readInt();
		houseTitle=in.readString();
		houseDesc=in.readString();
		shareLink=in.readString();
		shareTitle=in.readString();
		rentBetterCheckFlag=in.readInt();
		isShowCheckhouseBtn=in.readInt();
		checkhouseLog=in.createTypedArrayList(CheckedLogResp.CREATOR);
		isShowLock=in.readInt();
		paymentLock=in.readInt();
		isBindMeter=in.readInt();
		isAccessChangeHouseInfo=in.readInt();
		isAccessChangeRent=in.readInt();
		isAccessHouseStatus=in.readInt();
		isAccessDeleteHouse=in.readInt();
		isAccessFinance=in.readInt();
		hasWaterMeter=in.readInt();
		monthFixedCost=in.readString();
		floorMonthRent=in.readString();
		floorMonthFixedCost=in.readString();
		bargainProtocol=in.readInt();
		canChangeFixedFee=in.readInt();
		isShowBtnUploadPhoto=in.readInt();
		minRentDiff=in.readInt();
		minFixedCostDiff=in.readInt();
		isDevice=in.readInt();
		hasSmartDoor=in.readInt();
		shortRent=in.readString(); 
		marketPromotionStatus=in.readString();
		marketPromotionNotice=in.readString();
		isAccessPushHouse=in.readString(); 
		// Works the same way as bottomAction: the stored class name selects
		// FlexibleCommissionInfo's CREATOR, and a null written at 777 comes back as null.
		flexibleCommissionInfo=in.readParcelable(FlexibleCommissionInfo.class.getClassLoader());
		currentContractNum=in.readInt();
		bottomBtn=in.createTypedArrayList(BottomBtn.CREATOR);

    }
	
	/**
	 * Gson uses this constructor, so every field starts at its Java default (ints 0, references
	 * null) before the JSON values are applied.
	 */
	public HouseDetailEntity() {
	}


	@Override
	public int describeContents() {
		// 0 declares that the layout carries no file descriptors. The same is true of every nested
		// class below.
		return 0;
	}

    /**
     * Carries two bottom-bar settings, written as one string and then one int. It is parcelled
     * inside the outer entity through writeParcelable and readParcelable.
     */
    public static final class BottomActionResp implements Parcelable {

        public static final Creator<BottomActionResp> CREATOR = new Creator<BottomActionResp>() {
            @Override
            public BottomActionResp createFromParcel(Parcel parcel) {
                return new BottomActionResp(parcel);
            }

            @Override
            public BottomActionResp[] newArray(int i) {
                return new BottomActionResp[i];
            }
        };

        /**
         * share_empty_house : 是否分享报空，1显示，0不显示
         * pubish_or_check : 积分会评按钮(1:直接跳转到积分会评界面
         * 2：积分会评审核中 点击后直接弹窗提示
         * 3:跳转到不合格房源申请列表)
         **/

        //是否分享报空，1显示，0不显示
        @SerializedName("share_empty_house")
        private String shareEmptyHouse;

        //1直接跳转到积分会评界面 2：积分会评审核中 点击后直接弹窗提示 3:跳转到不合格房源申请列表
        @SerializedName("pubish_or_check")
        private int pubishOrCheck;

        /**
         * The no-arg constructor lets Gson create the object, so a missing pubish_or_check reads
         * 0.
         */
        public BottomActionResp() {
        }

        /**
         * Reads shareEmptyHouse before pubishOrCheck, the same order writeToParcel uses.
         */
        public BottomActionResp(Parcel in) {
            shareEmptyHouse = in.readString();
            pubishOrCheck = in.readInt();
        }

        /**
         * The documented codes are 1 to 3. An absent key gives 0, which none of them covers.
         */
        public int getPubishOrCheck() {
            return pubishOrCheck;
        }

        /**
         * The show flag is text ("1" or "0"), so it must be compared as a string.
         */
        public String getShareEmptyHouse() {
            return shareEmptyHouse;
        }


        public void setPubishOrCheck(int pubishOrCheck) {
            this.pubishOrCheck = pubishOrCheck;
        }

        public void setShareEmptyHouse(String shareEmptyHouse) {
            this.shareEmptyHouse = shareEmptyHouse;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must stay in step with the Parcel constructor: string first, then int.
            dest.writeString(shareEmptyHouse);
            dest.writeInt(pubishOrCheck);

        }
    }
	
	/**
	 * One video entry holding the video URL and its thumbnail URL. Its CREATOR rebuilds the
	 * entries of the outer videoList.
	 */
	public static final class HouseVideo implements Parcelable, Serializable {

		/** 视频url */
		@SerializedName("video_url")
		private String videoUrl;
		/** 视频缩略图 */
		@SerializedName("video_photo_url")
		private String videoPhotoUrl;

		public static final Creator<HouseVideo> CREATOR = new Creator<HouseVideo>() {
			@Override
			public HouseVideo createFromParcel(Parcel in) {
				return new HouseVideo(in);
			}

			@Override
			public HouseVideo[] newArray(int size) {
				return new HouseVideo[size];
			}
		};

		/**
		 * Gson uses this constructor; both URLs start as null.
		 */
		public HouseVideo() {
			super();
		}

		/**
		 * Reads videoUrl and then videoPhotoUrl, mirroring writeToParcel.
		 */
		public HouseVideo(Parcel in) {
			videoUrl = in.readString();
			videoPhotoUrl = in.readString();
		}

		public String getVideoPhotoUrl() {
			return videoPhotoUrl;
		}

		public String getVideoUrl() {
			return videoUrl;
		}

		public void setVideoPhotoUrl(String videoPhotoUrl) {
			this.videoPhotoUrl = videoPhotoUrl;
		}

		public void setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(videoUrl);
			dest.writeString(videoPhotoUrl);
		}

		@Override
		public String toString() {
			// Returns the thumbnail URL, not the video URL, and returns null when the thumbnail is
			// unset. Anything that shows this object through toString gets the thumbnail.
			return videoPhotoUrl;
		}
	}
	
	/**
	 * 房源照片
	 *
	 */
	public static final class HouseImage implements Serializable, Parcelable {
		/**
		 * 1、带水印，2、原图
		 */
		private int status;
		/**
		 * The JSON key photo_url is stored under the field name src.
		 */
		@SerializedName("photo_url")
		private String src;

		/**
		 * Used by the outer constructor to rebuild house_photo_list.
		 */
		public static final Creator<HouseImage> CREATOR = new Creator<HouseImage>() {
			@Override
			public HouseImage createFromParcel(Parcel in) {
				return new HouseImage(in);
			}

			@Override
			public HouseImage[] newArray(int size) {
				return new HouseImage[size];
			}
		};

		public HouseImage() {
			super();
		}

		/**
		 * Reads the int status before the string src, matching writeToParcel.
		 */
		public HouseImage(Parcel in) {
			status = in.readInt();
			src = in.readString();
		}

		/**
		 * Returns src untrimmed; only toString strips whitespace.
		 */
		public String getSrc() {
			return src;
		}

		/**
		 * The codes are 1 and 2 per the field comment. An absent key gives 0.
		 */
		public int getStatus() {
			return status;
		}

		public void setSrc(String src) {
			this.src = src;
		}

		public void setStatus(int status) {
			this.status = status;
		}
		
		@Override
		public String toString() {
			// Trims surrounding whitespace, so " a.jpg " becomes "a.jpg". A null src returns null
			// instead of throwing.
			return src == null ? null : src.trim();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(status);
			dest.writeString(src);
		}
	}
	
	/**
	 * One inspection log entry made of three strings, parcelled in declaration order. The outer
	 * constructor rebuilds checkhouseLog with this CREATOR.
	 */
	public static final class CheckedLogResp implements Parcelable {

		@SerializedName("check_time") //实勘时间
		private String checkTime;

		@SerializedName("lan_user_name") //用户名
		private String lanUserName;

		/**
		 * Latitude and longitude arrive together as one string. Nothing here splits or checks it.
		 */
		@SerializedName("lon_lat") //经纬度
		private String lonLat;

		public static final Creator<CheckedLogResp> CREATOR = new Creator<CheckedLogResp>() {
			@Override
			public CheckedLogResp createFromParcel(Parcel in) {
				return new CheckedLogResp(in);
			}

			@Override
			public CheckedLogResp[] newArray(int size) {
				return new CheckedLogResp[size];
			}
		};

		public CheckedLogResp() {
			super();
		}

		/**
		 * Reads checkTime, lanUserName and lonLat in the same order writeToParcel writes them.
		 */
		public CheckedLogResp(Parcel in) {
			checkTime = in.readString();
			lanUserName = in.readString();
			lonLat = in.readString();
		}

		public String getCheckTime() {
			return checkTime;
		}

		public String getLanUserName() {
			return lanUserName;
		}

		public String getLonLat() {
			return lonLat;
		}

		public void setCheckTime(String checkTime) {
			this.checkTime = checkTime;
		}

		public void setLanUserName(String lanUserName) {
			this.lanUserName = lanUserName;
		}

		public void setLonLat(String lonLat) {
			this.lonLat = lonLat;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(checkTime);
			dest.writeString(lanUserName);
			dest.writeString(lonLat);
		}
	}
	
	/**
	 * The shared-commission display block. All five values, including the show and edit flags, are
	 * strings, so flags compare with "0" and "1" as text.
	 */
	public static final class FlexibleCommissionInfo implements Parcelable {

		/**
		 * {"is_show":"1","title":"共享佣金","left_describe":"100%","right_describe":"50%","able_edit":"1"}
		 **/

		/**  是否显示:	0:不显示;1:显示  **/
		@SerializedName("is_show")
		private String isShow ;
		
		/**  标题  **/
		private String title ;
		/**  无人承租提示语  **/
		@SerializedName("left_describe")
		private String leftDescribe ;
		/**  有人承租提示语  **/
		@SerializedName("right_describe")
		private String rightDescribe ;
		/**  是否为红色字体可编辑模式:0:不可编辑;1:可编辑  **/
		@SerializedName("able_edit")
		private String ableEdit ;
		
		public String getAbleEdit() {
			return ableEdit;
		}
		public String getIsShow() {
			return isShow;
		}
		public String getLeftDescribe() {
			return leftDescribe;
		}
		public String getRightDescribe() {
			return rightDescribe;
		}
		public String getTitle() {
			return title;
		}
		/**
		 * Refills an existing instance, reading in the same order as the Parcel constructor and
		 * writeToParcel. All three must change together if a field is added.
		 */
		public void readFromParcel(Parcel source) {
			isShow = source.readString();
			title = source.readString();
			leftDescribe = source.readString();
			rightDescribe = source.readString();
			ableEdit = source.readString();
		}
		public void setAbleEdit(String ableEdit) {
			this.ableEdit = ableEdit;
		}
		public void setIsShow(String isShow) {
			this.isShow = isShow;
		}
		public void setLeftDescribe(String leftDescribe) {
			this.leftDescribe = leftDescribe;
		}
		public void setRightDescribe(String rightDescribe) {
			this.rightDescribe = rightDescribe;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		
		/**
		 * The outer readParcelable call reaches this CREATOR through the class name written by
		 * writeParcelable.
		 */
		public static final Creator<FlexibleCommissionInfo> CREATOR = new Creator<FlexibleCommissionInfo>() {
			@Override
			public FlexibleCommissionInfo createFromParcel(Parcel in) {
				return new FlexibleCommissionInfo(in);
			}

			@Override
			public FlexibleCommissionInfo[] newArray(int size) {
				return new FlexibleCommissionInfo[size];
			}
		};

		/**
		 * Gson uses this constructor; all five strings start as null.
		 */
		public FlexibleCommissionInfo() {
		}

		/**  注意读写的先后顺序  **/
		public FlexibleCommissionInfo(Parcel in) {
			isShow = in.readString();
			title = in.readString();
			leftDescribe = in.readString();
			rightDescribe = in.readString();
			ableEdit = in.readString();
		}
		@Override
		public int describeContents() {
			return 0;
		}
		/**  注意读写的先后顺序  **/
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(isShow);
			dest.writeString(title);
			dest.writeString(leftDescribe);
			dest.writeString(rightDescribe);
			dest.writeString(ableEdit);
		}

	}

	/**
	 * Unlike the other nested classes it is not final. Its only constructor takes a Parcel, so
	 * code cannot create an empty button directly, and Gson must build instances without running a
	 * constructor.
	 */
	public static class BottomBtn  implements Parcelable {

		/**
		 * Used by the outer constructor to rebuild bottomBtn.
		 */
		public static final Creator<BottomBtn> CREATOR = new Creator<BottomBtn>() {
			@Override
			public BottomBtn createFromParcel(Parcel in) {
				return new BottomBtn(in);
			}

			@Override
			public BottomBtn[] newArray(int size) {
				return new BottomBtn[size];
			}
		};

		@SerializedName("title")
		private String title;//按钮标题

		/**
		 * Callers branch on this text value. No codes are checked here.
		 */
		@SerializedName("btn_type")
		private String btnType;//btn_type 按钮种类，根据type做特殊逻辑处理

		/**
		 * The color values are kept as raw strings; their format is neither parsed nor checked in
		 * this class.
		 */
		@SerializedName("bg_color")
		private String bgColor;//bg_color 背景色

		@SerializedName("start_gradient_color")
		private String startGradientColor;//渐变色起始颜色，纯色则渐变色起始，终止颜色相同

		@SerializedName("end_gradient_color")
		private String endGradientColor;//渐变色

		/**
		 * Reads the five strings in the same order writeToParcel writes them: title, type,
		 * background color, gradient start, gradient end.
		 */
		public BottomBtn(Parcel in) {
			this.title = in.readString();
			this.btnType = in.readString();
			this.bgColor = in.readString();
			this.startGradientColor = in.readString();
			this.endGradientColor = in.readString();
		}

		public String getBgColor() {
			return bgColor;
		}

		public String getBtnType() {
			return btnType;
		}

		public String getEndGradientColor() {
			return endGradientColor;
		}

		public String getStartGradientColor() {
			return startGradientColor;
		}

		public String getTitle() {
			return title;
		}

		public void setBgColor(String bgColor) {
			this.bgColor = bgColor;
		}

		public void setBtnType(String btnType) {
			this.btnType = btnType;
		}

		public void setEndGradientColor(String endGradientColor) {
			this.endGradientColor = endGradientColor;
		}

		public void setStartGradientColor(String startGradientColor) {
			this.startGradientColor = startGradientColor;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The order must stay aligned with the Parcel constructor. A swap would silently exchange
		 * values between string fields, since every value here is a string and no read would fail.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.title);
			dest.writeString(this.btnType);
			dest.writeString(this.bgColor);
			dest.writeString(this.startGradientColor);
			dest.writeString(this.endGradientColor);
		}
	}
	
	
}
