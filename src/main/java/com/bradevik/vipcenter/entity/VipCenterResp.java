/*
 * Models a membership-center response parsed by Gson, with one top-level object and six static
 * nested types for its lists and the level-progress block. Gson matches JSON keys to fields
 * through each @SerializedName, except in Grade. Grade's fields carry no annotation, so under
 * Gson's default naming they match keys spelled like the field names. Every class only stores
 * values through plain getters and setters, and nothing checks ranges, nulls or links between
 * fields, so such checks fall to the code that reads the object.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCenterResp {
  
  /**
   * The elements are Grade objects, whose keys are the raw field names task_desc, level_desc,
   * action_title and url_scheme rather than annotated names.
   */
  @SerializedName("improve_level_desc_list")
  private List<Grade> improveLevelDescList;
  /**
   * A single nested object rather than a list. It is null when the JSON omits it, so callers of
   * getLevelProcessInfo must check for null before reading its fields.
   */
  @SerializedName("level_process_info")
  private LevelProcessInfo levelProcessInfo;
  @SerializedName("member_right_list")
  private List<MemberRightListResp> memberRightList;
  @SerializedName("member_service_list")
  private List<MemberServiceListResp> memberServiceList;
  @SerializedName("member_service_url")
  private String memberServiceUrl;
  /**
   * Held as a raw int, with memberStateDesc as a separate text; this class keeps no mapping
   * between the two.
   */
  @SerializedName("member_state")
  private int memberState;
  @SerializedName("member_state_desc")
  private String memberStateDesc;
  @SerializedName("member_ticket_list")
  private List<MemberTicketListResp> memberTicketList;
  @SerializedName("member_ticket_use_tip")
  private String memberTicketUseTip;
  /**
   * The int counters and levels default to 0 when their keys are missing, which cannot be told
   * apart from a sent 0.
   */
  @SerializedName("next_level")
  private int nextLevel;
  @SerializedName("next_level_need_contract_count")
  private int nextLevelNeedContractCount;
  @SerializedName("online_contract_count")
  private int onlineContractCount;
  /**
   * Uses the same key as LevelProcessInfo.onlineContractTip but sits at the top level. The two are
   * parsed and stored independently and may hold different text.
   */
  @SerializedName("online_contract_tip")
  private String onlineContractTip;
  @SerializedName("real_current_level")
  private int realCurrentLevel;
  @SerializedName("temporary_level")
  private int temporaryLevel;
  /**
   * Gson binds this field through the annotation, so the Java name and its
   * getTeporaryLevelRateDesc/setTeporaryLevelRateDesc accessors can differ from the key without
   * affecting parsing.
   */
  @SerializedName("temporary_level_rate_desc")
  private String teporaryLevelRateDesc;
  @SerializedName("up_need_contract_count")
  private int upNeedContractCount;
  /**
   * Null when absent; the element order follows the order of the JSON array.
   */
  @SerializedName("top_statistical_list")
  private List<TopStatisticalInfo> topStatisticalList;
  
  /**
   * Returns the stored list itself rather than a copy, as the other list getters do, so edits by a
   * caller change this response.
   */
  public List<Grade> getImproveLevelDescList() {
    return improveLevelDescList;
  }
  
  public LevelProcessInfo getLevelProcessInfo() {
    return levelProcessInfo;
  }
  
  public List<MemberRightListResp> getMemberRightList() {
    return memberRightList;
  }
  
  public List<MemberServiceListResp> getMemberServiceList() {
    return memberServiceList;
  }
  
  public String getMemberServiceUrl() {
    return memberServiceUrl;
  }
  
  public int getMemberState() {
    return memberState;
  }
  
  public String getMemberStateDesc() {
    return memberStateDesc;
  }
  
  public List<MemberTicketListResp> getMemberTicketList() {
    return memberTicketList;
  }
  
  public String getMemberTicketUseTip() {
    return memberTicketUseTip;
  }
  
  public int getNextLevel() {
    return nextLevel;
  }
  
  public int getNextLevelNeedContractCount() {
    return nextLevelNeedContractCount;
  }
  
  public int getOnlineContractCount() {
    return onlineContractCount;
  }
  
  public String getOnlineContractTip() {
    return onlineContractTip;
  }
  
  public int getRealCurrentLevel() {
    return realCurrentLevel;
  }
  
  public int getTemporaryLevel() {
    return temporaryLevel;
  }
  
  public String getTeporaryLevelRateDesc() {
    return teporaryLevelRateDesc;
  }
  
  public List<TopStatisticalInfo> getTopStatisticalList() {
    return topStatisticalList;
  }
  
  public int getUpNeedContractCount() {
    return upNeedContractCount;
  }
  
  public void setImproveLevelDescList(final List<Grade> improveLevelDescList) {
    this.improveLevelDescList = improveLevelDescList;
  }
  
  public void setLevelProcessInfo(final LevelProcessInfo levelProcessInfo) {
    this.levelProcessInfo = levelProcessInfo;
  }
  
  public void setMemberRightList(final List<MemberRightListResp> memberRightList) {
    this.memberRightList = memberRightList;
  }
  
  public void setMemberServiceList(final List<MemberServiceListResp> memberServiceList) {
    this.memberServiceList = memberServiceList;
  }
  
  public void setMemberServiceUrl(final String memberServiceUrl) {
    this.memberServiceUrl = memberServiceUrl;
  }
  
  public void setMemberState(final int memberState) {
    this.memberState = memberState;
  }
  
  public void setMemberStateDesc(final String memberStateDesc) {
    this.memberStateDesc = memberStateDesc;
  }
  
  public void setMemberTicketList(final List<MemberTicketListResp> memberTicketList) {
    this.memberTicketList = memberTicketList;
  }
  
  public void setMemberTicketUseTip(final String memberTicketUseTip) {
    this.memberTicketUseTip = memberTicketUseTip;
  }
  
  public void setNextLevel(final int nextLevel) {
    this.nextLevel = nextLevel;
  }
  
  public void setNextLevelNeedContractCount(final int nextLevelNeedContractCount) {
    this.nextLevelNeedContractCount = nextLevelNeedContractCount;
  }
  
  public void setOnlineContractCount(final int onlineContractCount) {
    this.onlineContractCount = onlineContractCount;
  }
  
  public void setOnlineContractTip(final String onlineContractTip) {
    this.onlineContractTip = onlineContractTip;
  }
  
  public void setRealCurrentLevel(final int realCurrentLevel) {
    this.realCurrentLevel = realCurrentLevel;
  }
  
  public void setTemporaryLevel(final int temporaryLevel) {
    this.temporaryLevel = temporaryLevel;
  }
  
  public void setTeporaryLevelRateDesc(final String teporaryLevelRateDesc) {
    this.teporaryLevelRateDesc = teporaryLevelRateDesc;
  }
  
  public void setTopStatisticalList(final List<TopStatisticalInfo> topStatisticalList) {
    this.topStatisticalList = topStatisticalList;
  }
  
  public void setUpNeedContractCount(final int upNeedContractCount) {
    this.upNeedContractCount = upNeedContractCount;
  }
  
  /**
   * Static, like all the nested types here, so Gson can build it without an enclosing
   * VipCenterResp instance.
   */
  public static class LevelProcessInfo {
    @SerializedName("level_process_list")
    private List<String> levelProcessList;
    @SerializedName("next_level_str")
    private String nextLevelStr;
    @SerializedName("next_month_level_str")
    private String nextMonthLevelStr;
    @SerializedName("online_contract_tip")
    private String onlineContractTip;
    /**
     * Parsed from a JSON number into a float. No range is enforced here, so callers must handle
     * any out-of-range value themselves.
     */
    @SerializedName("process_percent")
    private float processPercent;
    
    public List<String> getLevelProcessList() {
      return levelProcessList;
    }
    
    public String getNextLevelStr() {
      return nextLevelStr;
    }
    
    public String getNextMonthLevelStr() {
      return nextMonthLevelStr;
    }
    
    public String getOnlineContractTip() {
      return onlineContractTip;
    }
    
    public float getProcessPercent() {
      return processPercent;
    }
    
    public void setLevelProcessList(final List<String> levelProcessList) {
      this.levelProcessList = levelProcessList;
    }
    
    public void setNextLevelStr(final String nextLevelStr) {
      this.nextLevelStr = nextLevelStr;
    }
    
    public void setNextMonthLevelStr(final String nextMonthLevelStr) {
      this.nextMonthLevelStr = nextMonthLevelStr;
    }
    
    public void setOnlineContractTip(final String onlineContractTip) {
      this.onlineContractTip = onlineContractTip;
    }
    
    public void setProcessPercent(final float processPercent) {
      this.processPercent = processPercent;
    }
  }
  
  public static class Grade {
    
    private String task_desc;
    private String level_desc;
    private String action_title;
    private String url_scheme;
    
    /**
     * Sets only the two description fields, leaving action_title and url_scheme null. The class
     * has no no-argument constructor, so Gson does not run this constructor when parsing, and any
     * unmatched fields simply stay null.
     */
    public Grade(final String task_desc, final String level_desc) {
      this.task_desc = task_desc;
      this.level_desc = level_desc;
    }
    
    public String getAction_title() {
      return action_title;
    }
    
    public String getLevel_desc() {
      return level_desc;
    }
    
    public String getTask_desc() {
      return task_desc;
    }
    
    public String getUrl_scheme() {
      return url_scheme;
    }
    
    public void setAction_title(final String action_title) {
      this.action_title = action_title;
    }
    
    public void setLevel_desc(final String level_desc) {
      this.level_desc = level_desc;
    }
    
    public void setTask_desc(final String task_desc) {
      this.task_desc = task_desc;
    }
    
    public void setUrl_scheme(final String url_scheme) {
      this.url_scheme = url_scheme;
    }
  }
  
  /**
   * Holds four string values per entry. Nothing here checks that iconUrl or jumpUrl are
   * well-formed URLs.
   */
  public static class MemberRightListResp {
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
    
    public void setAlertContent(final String alertContent) {
      this.alertContent = alertContent;
    }
    
    public void setIconUrl(final String iconUrl) {
      this.iconUrl = iconUrl;
    }
    
    public void setJumpUrl(final String jumpUrl) {
      this.jumpUrl = jumpUrl;
    }
    
    public void setTitle(final String title) {
      this.title = title;
    }
  }
  
  /**
   * Has no per-entry link, unlike MemberRightListResp; the only service URL field is
   * memberServiceUrl on the outer response.
   */
  public static class MemberServiceListResp {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("title")
    private String title;
    
    public String getIconUrl() {
      return iconUrl;
    }
    
    public String getTitle() {
      return title;
    }
    
    public void setIconUrl(final String iconUrl) {
      this.iconUrl = iconUrl;
    }
    
    public void setTitle(final String title) {
      this.title = title;
    }
  }
  
  public static class MemberTicketListResp {
    /**
     * Kept as a String, although the outer levels are ints. Gson's String adapter also accepts a
     * JSON number here and stores its text, so "level": 3 becomes "3".
     */
    @SerializedName("level")
    private String level;
    @SerializedName("ticket_id")
    private String ticketId;
    @SerializedName("title")
    private String title;
    /**
     * Holds ready-made text from the JSON; this class does no date parsing.
     */
    @SerializedName("valid_date_desc")
    private String validDateDesc;
    
    public String getLevel() {
      return level;
    }
    
    public String getTicketId() {
      return ticketId;
    }
    
    public String getTitle() {
      return title;
    }
    
    public String getValidDateDesc() {
      return validDateDesc;
    }
    
    public void setLevel(final String level) {
      this.level = level;
    }
    
    public void setTicketId(final String ticketId) {
      this.ticketId = ticketId;
    }
    
    public void setTitle(final String title) {
      this.title = title;
    }
    
    public void setValidDateDesc(final String validDateDesc) {
      this.validDateDesc = validDateDesc;
    }
  }

  /**
   * Both parts are strings, so Gson keeps the value's text as sent and no arithmetic is done on
   * it.
   */
  public static class TopStatisticalInfo {

    @SerializedName("number_mark")
    private String numberMark;
    @SerializedName("number_value")
    private String numberValue;

    public String getNumberMark() {
      return numberMark;
    }

    public String getNumberValue() {
      return numberValue;
    }

    public void setNumberMark(String numberMark) {
      this.numberMark = numberMark;
    }

    public void setNumberValue(String numberValue) {
      this.numberValue = numberValue;
    }
  }
}
