/*
 * Holds reply-speed data parsed by Gson: an int flag, tip text with a separate highlight string,
 * and three int counts of undealt renewals, repairs and sublets. Every int defaults to 0 and every
 * string to null when its key is missing.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description 回复率数量
 */
public class ResponseSpeedResp {

	/**
	 * isAdd is an int flag, so an absent key reads as 0.
	 */
	@SerializedName("is_add")
	private int isAdd;

	@SerializedName("tips")
	private String tips;

	/**
	 * The highlight text is separate from tips, and matching it within tips is left to callers.
	 */
	@SerializedName("tips_highlight")
	private String tipsHighlight;

	/**
	 * All three counts are primitive ints, so a missing key reads as zero items rather than
	 * unknown.
	 */
	@SerializedName("undeal_renew_count")
	private int undealRenewCount;

	@SerializedName("undeal_repair_count")
	private int undealRepairCount;

	@SerializedName("undeal_sublet_count")
	private int undealSubletCount;

	public int getIsAdd() {
		return isAdd;
	}

	public String getTips() {
		return tips;
	}

	public String getTipsHighlight() {
		return tipsHighlight;
	}

	public int getUndealRenewCount() {
		return undealRenewCount;
	}

	public int getUndealRepairCount() {
		return undealRepairCount;
	}

	public int getUndealSubletCount() {
		return undealSubletCount;
	}

	public void setIsAdd(int isAdd) {
		this.isAdd = isAdd;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setTipsHighlight(String tipsHighlight) {
		this.tipsHighlight = tipsHighlight;
	}

	public void setUndealRenewCount(int undealRenewCount) {
		this.undealRenewCount = undealRenewCount;
	}

	public void setUndealRepairCount(int undealRepairCount) {
		this.undealRepairCount = undealRepairCount;
	}

	public void setUndealSubletCount(int undealSubletCount) {
		this.undealSubletCount = undealSubletCount;
	}
}
