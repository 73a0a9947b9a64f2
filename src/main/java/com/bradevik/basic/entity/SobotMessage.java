/*
 * Holds three strings about a last message: its date, its date and time, and its text. There are
 * no annotations, so any JSON mapping uses the field names as keys.
 */
package com.bradevik.basic.entity;

public class SobotMessage {

    private String lastDateTime;
    private String lastDate;
    private String lastMsg;

    public String getLastDate() {
        return lastDate;
    }

    public String getLastDateTime() {
        return lastDateTime;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setLastDateTime(String lastDateTime) {
        this.lastDateTime = lastDateTime;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }
}
