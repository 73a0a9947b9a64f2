/*
 * Row data for a choice dialog: title and subtitle text plus checked and disabled flags given at
 * construction.
 */
package com.elvalio.baseui.entity;

/**
 * One row of a choice dialog; a disabled row cannot be checked.
 */
public class ChoiceItem {

    private String title;
    private String subtitle;
    private boolean checked;
    private boolean disabled;

    public ChoiceItem(String title, String subtitle, boolean checked, boolean disabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.disabled = disabled;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only setter; title, subtitle and disabled never change after construction, and this
     * method does not look at disabled.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
