/*
 * Models one fee item that Gson fills from cost_type and fee_name and that a multi-choice dialog
 * shows as a checkable row. The dialog reads the row label through getItemText. Selection lives in
 * mChecked, which is client-side state. Its @Expose only matters if the Gson instance is built
 * with excludeFieldsWithoutExposeAnnotation.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradevik.landlord.base.dialog.MultiChoiceDialogFragmentNew;

public class BillCostBean implements MultiChoiceDialogFragmentNew.MultiChoice {


    /**
     * cost_type : 1
     * fee_name : 租金
     */

    @Expose
    private boolean mChecked;
    @SerializedName("cost_type")
    private String mCostType;
    @SerializedName("fee_name")
    private String mFeeName;

    public String getCostType() {
        return mCostType;
    }

    public void setCostType(String costType) {
        mCostType = costType;
    }

    public String getFeeName() {
        return mFeeName;
    }

    public void setFeeName(String feeName) {
        mFeeName = feeName;
    }

    @Override
    public String getItemText() {
        return mFeeName;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        mChecked = isChecked;
    }

    @Override
    public void toggle() {
        // Flips the flag through setChecked, so any override of setChecked also sees toggles.
        setChecked(!mChecked);
    }
}
