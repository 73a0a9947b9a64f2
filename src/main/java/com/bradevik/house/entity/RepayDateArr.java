/*
 * Holds one repayment row: an index, a monthly amount and a repayment date, all as strings. It
 * implements Serializable, so instances can be passed through Java serialization, for example in
 * an Intent or a Bundle.
 */
package com.bradevik.house.entity;

import java.io.Serializable;

public class RepayDateArr implements Serializable {
	/**
	 * An explicit serialVersionUID stops Java from computing one from the class's shape, so adding
	 * a field does not by itself break reading earlier serialized rows, while changing this value
	 * does.
	 */
	private static final long serialVersionUID = -7905945306718072612L;

	/**
	 * index is a String, so sorting on it is lexicographic ("10" sorts before "2"); parse it when
	 * order matters.
	 */
	private String index;

	// 每月还款额(元)
	private String monthRepay;

	// 还款日
	private String repayDate;

	public String getIndex() {
		return index;
	}

	public String getMonthRepay() {
		return monthRepay;
	}

	public String getRepayDate() {
		return repayDate;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setMonthRepay(String monthRepay) {
		this.monthRepay = monthRepay;
	}

	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}

}
