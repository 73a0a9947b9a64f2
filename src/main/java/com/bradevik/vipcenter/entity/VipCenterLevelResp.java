/*
 * Holds a member-level response read by Gson. Each annotated field takes the value of the JSON key
 * named in its @SerializedName, and the nested HistoryLevelListResp entries fill historyLevelList.
 * The class has no logic: the getters and setters only read and write fields, so the object can
 * also be changed or built by hand after parsing.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCenterLevelResp {
  
  @SerializedName("check_history_tip")
  private String checkHistoryTip;
  /**
   * The int fields stay 0 when their key is absent from the JSON, so callers cannot tell a missing
   * value from a sent 0.
   */
  @SerializedName("current_contact_count")
  private int currentContactCount;
  @SerializedName("current_level")
  private int currentLevel;
  @SerializedName("level_desc")
  private String levelDesc;
  @SerializedName("level_introduction_url")
  private String levelIntroductionUrl;
  @SerializedName("next_level")
  private int nextLevel;
  @SerializedName("next_level_need_contract_count")
  private int nextLevelNeedContractCount;
  /**
   * This is null when the key is absent, and an empty list when the JSON sends an empty array.
   */
  @SerializedName("history_level_list")
  private List<HistoryLevelListResp> historyLevelList;
  @SerializedName("title")
  private String title;
  
  public String getCheckHistoryTip() {
    return checkHistoryTip;
  }
  
  public int getCurrentContactCount() {
    return currentContactCount;
  }
  
  public int getCurrentLevel() {
    return currentLevel;
  }
  
  /**
   * Returns the stored list itself, so changes made through it alter this object.
   */
  public List<HistoryLevelListResp> getHistoryLevelList() {
    return historyLevelList;
  }
  
  public String getLevelDesc() {
    return levelDesc;
  }
  
  public String getLevelIntroductionUrl() {
    return levelIntroductionUrl;
  }
  
  public int getNextLevel() {
    return nextLevel;
  }
  
  public int getNextLevelNeedContractCount() {
    return nextLevelNeedContractCount;
  }
  
  public String getTitle() {
    return title;
  }
  
  public void setCheckHistoryTip(final String checkHistoryTip) {
    this.checkHistoryTip = checkHistoryTip;
  }
  
  public void setCurrentContactCount(final int currentContactCount) {
    this.currentContactCount = currentContactCount;
  }
  
  public void setCurrentLevel(final int currentLevel) {
    this.currentLevel = currentLevel;
  }
  
  public void setHistoryLevelList(final List<HistoryLevelListResp> historyLevelList) {
    this.historyLevelList = historyLevelList;
  }
  
  public void setLevelDesc(final String levelDesc) {
    this.levelDesc = levelDesc;
  }
  
  public void setLevelIntroductionUrl(final String levelIntroductionUrl) {
    this.levelIntroductionUrl = levelIntroductionUrl;
  }
  
  public void setNextLevel(final int nextLevel) {
    this.nextLevel = nextLevel;
  }
  
  public void setNextLevelNeedContractCount(final int nextLevelNeedContractCount) {
    this.nextLevelNeedContractCount = nextLevelNeedContractCount;
  }
  
  public void setTitle(final String title) {
    this.title = title;
  }
  
  /**
   * Static, so Gson can create entries without an enclosing VipCenterLevelResp. Its level_desc key
   * is read separately from the outer object's level_desc.
   */
  public static class HistoryLevelListResp {
    @SerializedName("date")
    private String date;
    @SerializedName("level_desc")
    private String levelDesc;
    
    public String getDate() {
      return date;
    }
    
    public String getLevelDesc() {
      return levelDesc;
    }
    
    public void setDate(final String date) {
      this.date = date;
    }
    
    public void setLevelDesc(final String levelDesc) {
      this.levelDesc = levelDesc;
    }
  }
}
