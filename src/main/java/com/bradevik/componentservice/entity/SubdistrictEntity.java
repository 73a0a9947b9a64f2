/*
 * A lighter subdistrict record for multi-type lists. Gson fills a boxed Long id, which stays null
 * when the key is absent, and takes the name from the key "substrict_name". checked is unannotated
 * selection state that defaults to false. getItemType returns the literal 2, matching
 * Subdistrict.ITEM_TYPE.
 */
package com.bradevik.componentservice.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class SubdistrictEntity implements MultiItemEntity {

    @SerializedName("subdistrict_id")
    private Long subdistrictId;
    @SerializedName("substrict_name")
    private String subdistrictName;

    private boolean checked;

    public Long getSubdistrictId() {
        return subdistrictId;
    }

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSubdistrictId(Long subdistrictId) {
        this.subdistrictId = subdistrictId;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
