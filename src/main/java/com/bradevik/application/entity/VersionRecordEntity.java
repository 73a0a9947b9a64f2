/*
 * Wraps a list of version records parsed by Gson. Each ResultBean carries a creation time, version
 * number and tip text. It also implements ExpandableStatusFix, so an expandable text widget can
 * store and read its StatusType on the item itself through setStatus and getStatus.
 */
package com.bradevik.application.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.widgets.expandabletextview.model.ExpandableStatusFix;
import com.bradevik.basic.widgets.expandabletextview.model.StatusType;

import java.util.List;

public class VersionRecordEntity {
    /**
     * This is null when the JSON has no result array.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements ExpandableStatusFix {
        /**
         * Starts as null and changes only through the ExpandableStatusFix setStatus method.
         */
        private StatusType status;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("version_number")
        private String versionNumber;
        private String tip;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public void setStatus(StatusType status) {
            this.status = status;
        }

        @Override
        public StatusType getStatus() {
            return this.status;
        }
    }
}
