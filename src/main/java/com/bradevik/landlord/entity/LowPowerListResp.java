/*
 * Wraps a JSON object whose list key holds entries, each of which Gson maps into an Item through
 * its @SerializedName keys. The wrapper carries only the list, and every Item field, is_read
 * included, stays a String as received, so callers compare text rather than numbers or booleans.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LowPowerListResp{

	/**
	 * Nothing initialises this field, so it is null when the JSON has no list key, and callers
	 * need to check it before iterating.
	 */
	@SerializedName("list")
	private List<Item> list;
	public void setList(List<Item> list) {
		this.list = list;
	}
	public List<Item> getList() {
		return list;
	}

	/**
	 * Static, so Gson can create it without an outer instance, and final, so it cannot be
	 * subclassed.
	 */
	public static final class Item {
		@SerializedName("house_id")
		private String houseId;
		@SerializedName("create_time")
		private String createTime;
		@SerializedName("title")
		private String title;
		@SerializedName("is_read")
		private String isRead;
		@SerializedName("content")
		private String content;
		@SerializedName("msg_id")
		private String msgId;
		@SerializedName("room_detail")
		private String roomDetail;

		public String getContent() {
			return content;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getHouseId() {
			return houseId;
		}

		public String getIsRead() {
			return isRead;
		}

		public String getMsgId() {
			return msgId;
		}

		public String getRoomDetail() {
			return roomDetail;
		}

		public String getTitle() {
			return title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setHouseId(String houseId) {
			this.houseId = houseId;
		}

		public void setIsRead(String isRead) {
			this.isRead = isRead;
		}

		public void setMsgId(String msgId) {
			this.msgId = msgId;
		}

		public void setRoomDetail(String roomDetail) {
			this.roomDetail = roomDetail;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
