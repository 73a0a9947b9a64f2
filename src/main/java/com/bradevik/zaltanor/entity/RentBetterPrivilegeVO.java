/*
 * Plain holder for one privilege item to display: an int id, a drawable resource id for its icon,
 * and title and subtitle text, all read and set through getters and setters.
 */
package com.bradevik.zaltanor.entity;

import androidx.annotation.DrawableRes;

public class RentBetterPrivilegeVO {
	private int privilegeId;
	@DrawableRes
	private int icon;
	private String title;
	private String subtitle;

	public int getIcon() {
		return icon;
	}

	public int getPrivilegeId() {
		return privilegeId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setPrivilegeId(int privilegeId) {
		this.privilegeId = privilegeId;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
