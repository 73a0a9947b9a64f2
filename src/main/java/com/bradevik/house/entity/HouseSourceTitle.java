/*
 * Serves as a header row for a multi-type RecyclerView adapter from the
 * BaseRecyclerViewAdapterHelper library, carrying a title, two counts and a notice, all as
 * strings, plus a separately set subId. Build it with the four-argument constructor, or with the
 * empty one followed by setters; getItemType always returns 1.
 */
package com.bradevik.house.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HouseSourceTitle implements MultiItemEntity {

	// 标题
	private String titleName;
	// 套数
	private String numTao;
	// 间数
	private String numJian;
	// 签道客协议提醒
	private String signDaokeAgreementNotice;
	/**
	 * Neither constructor sets subId, so it stays null unless setSubId is called.
	 */
	private String subId;

	public HouseSourceTitle() {
	}

	public String getNumJian() {
		return numJian;
	}

	public String getNumTao() {
		return numTao;
	}

	public String getSignDaokeAgreementNotice() {
		return signDaokeAgreementNotice;
	}

	public String getSubId() {
		return subId;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setNumJian(String numJian) {
		this.numJian = numJian;
	}

	public void setNumTao(String numTao) {
		this.numTao = numTao;
	}

	public void setSignDaokeAgreementNotice(String signDaokeAgreementNotice) {
		this.signDaokeAgreementNotice = signDaokeAgreementNotice;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	/**
	 * Fills every field except subId, which a caller needing it must set afterwards.
	 */
	public HouseSourceTitle(String titleName, String numTao, String numJian, String signDaokeAgreementNotice) {
		this.titleName = titleName;
		this.numTao = numTao;
		this.numJian = numJian;
		this.signDaokeAgreementNotice = signDaokeAgreementNotice;
	}

	@Override
	public int getItemType() {
		// In that library's multi-item adapters this constant selects the layout registered for
		// type 1, so changing it means changing that registration too.
		return 1;
	}
}
