/*
 * Holds the relative endpoint paths for the app's network calls. Each is a "Controller/action"
 * string with no host and no leading slash, so it only works once it is joined to a base URL. They
 * are grouped by controller: User for the verification code, login, feedback and overdue rent;
 * Home for the home page; House and Housepublish for house details, search, updates, photos and
 * publishing; Message for the message lists and replies. Every value is a compile-time constant,
 * so Java inlines it into any class that reads it, and changing one means recompiling those
 * readers.
 */
package com.bradevik.basic.net;

public class ApiPaths {

  //url path
  /**
   * 验证码
   */
  public final static String GET_VERIFY_CODE = "User/getVerifyCode";
  /**
   * 登录
   */
  public final static String LOGIN = "User/login";
  /**
   * 首页
   */
  public final static String HOME_INDEX = "Home/index";
  /**
   * 房屋详情
   */
  public final static String HOUSE_DETAIL = "House/getDetail";
  /**
   * 搜索
   */
  public final static String SEARCH_HOUSE = "House/searchHouse";
  /**
   * 房屋设施变更
   */
  public final static String UPDATE_FACILITIES = "House/updateFacilities";
  /**
   * 更新房屋状态
   */
  public final static String UPDATE_HOUSE_STATUS = "House/updateHouseStatus";

  /**
   * Path for changing a house's monthly rent, under the House controller like the other house
   * updates.
   */
  public final static String UPDATE_MONTH_RENT = "House/updateMonthRent";

  /**
   * Path for changing a room's alias name.
   */
  public final static String UPDATE_ROOM_NAME_ALIAS = "House/updateRoomNameAlias";


  /***
   * 记录房屋钥匙地点
   */
  public final static String ADD_HOUSE_KEY_RECORD = "House/addHouseKeyRecord";

  /**
   * 发布房源接口
   */
  public final static String HOUSEPUBLISH_DO_SAVE = "Housepublish/doSave";
  /**
   * 获取小区信息
   */
  public final static String GET_SUBDISTRICT = "Housepublish/getSubdistrict";


  /**
   * 到账消息
   */
  public final static String MESSAGE_ARRIVAL = "Message/arrival";
  /**
   * 抄表消息
   */
  public final static String MESSAGE_METER = "Message/meter";
  /**
   * 合同到期
   */
  public final static String MESSAGE_CONTRACT = "Message/contract";
  /**
   * 缴纳租金提醒
   */
  public final static String MESSAGE_PAY_RENT = "Message/payRentMassage";
  /**
   * 评价信息
   */
  public final static String MESSAGE_GET_EVAL = "Message/getEval";
  /**
   * 报修列表
   */
  public final static String MESSAGE_REPAIR_LIST = "Message/repairList";
  /**
   * 租客追缴租金
   */
  public final static String MESSAGE_ACT_PAY_RENT = "Message/actPayRentMassage";
  /**
   * 房客点评回复
   */
  public final static String MESSAGE_SUB_EVAL_REPLY = "Message/subEvalReply";
  /**
   * 房屋改地标
   */
  public final static String UPDATE_LAND_REMARK = "House/updateLandRemark";

  /***
   * 问题反馈提交
   */
  public final static String SUB_SUGGESTION = "User/subSuggestion";

  /**
   * 提交追缴租金
   */
  public final static String SAVE_OVERDUE = "User/saveOverdue";

  /**
   * 获取追缴租金
   */
  public final static String GET_OVERDUE = "User/getOverdue";

  /**
   * 获取房源图片
   */
  public final static String GET_HOUSE_PHOTOS = "Housepublish/getHousePhotos";
}
