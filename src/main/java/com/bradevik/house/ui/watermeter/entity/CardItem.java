/*
 * Holds the data for one water-meter card: index, title, description, optional button name and
 * type, and an optional time. The three constructors set progressively more fields, and any field
 * a constructor skips stays null until its setter is called. CardAdapter reads the index to choose
 * the card's look, and reads the button name and time only for some indexes.
 */
package com.bradevik.house.ui.watermeter.entity;

public class CardItem {
    private String buttonName;
    private String description;
    private String buttonType;
    /**
     * CardAdapter maps 1 to 6 to header drawables; 2 and 3 also show the button with buttonName as
     * its label.
     */
    private int index;
    private String title;
    /**
     * Shown only on index 2 cards; when null, the last-time view is left empty.
     */
    private String time;

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getDescription() {
        return description;
    }

    public int getIndex() {
        return index;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves buttonName, buttonType and time null, so it fits cards whose index shows no button.
     */
    public CardItem(int index, String title, String description) {
        this.index = index;
        this.title = title;
        this.description = description;
    }

    public CardItem(int index, String title, String description, String buttonType, String buttonName) {
        this.index = index;
        this.title = title;
        this.description = description;
        this.buttonType = buttonType;
        this.buttonName=buttonName;
    }

    public CardItem(int index, String title, String description, String buttonType, String buttonName,String time) {
        this.index = index;
        this.title = title;
        this.description = description;
        this.buttonType = buttonType;
        this.buttonName=buttonName;
        this.time=time;
    }
}
