/*
 * Models a JSON response holding a list of tickets under ticket_list. Each ticket is a
 * TicketListResp with title, validity date, id, level and description strings, plus an integer
 * status. Both the outer list and every ticket field have setters, so code can build or edit
 * instances as well as read them.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCenterCoupsResp {

    @SerializedName("ticket_list")
    private List<TicketListResp> ticketList;

    /**
     * Static nested, so it needs no enclosing VipCenterCoupsResp.
     */
    public static class TicketListResp {
        @SerializedName("title")
        private String title;

        @SerializedName("valid_date")
        private String validDate;

        @SerializedName("ticket_id")
        private String ticketId;

        @SerializedName("level")
        private String level;

        @SerializedName("desc")
        private String desc;

        /**
         * A primitive int, so an absent status reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("status")
        private int status;

        public String getDesc() {
            return desc;
        }

        public String getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getTitle() {
            return title;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }

    /**
     * Returns the stored list itself, which is null when ticket_list is absent.
     */
    public List<TicketListResp> getTicketList() {
        return ticketList;
    }

    /**
     * Stores the given reference without copying, so later edits by the caller show up here.
     */
    public void setTicketList(List<TicketListResp> ticketList) {
        this.ticketList = ticketList;
    }
}
