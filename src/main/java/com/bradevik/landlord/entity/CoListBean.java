/*
 * Maps the com_list array into ComListBean entries, each holding a co_id and a co_name.
 */
package com.bradevik.landlord.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoListBean {
    @SerializedName("com_list")
    private List<ComListBean> comList;

    public List<ComListBean> getComList() {
        return comList;
    }

    public void setComList(List<ComListBean> comList) {
        this.comList = comList;
    }

    public static class ComListBean {
        @SerializedName("co_id")
        private String coId;
        @SerializedName("co_name")
        private String coName;

        public String getCoId() {
            return coId;
        }

        /**
         * Falls back to the id when the name is null or zero-length per TextUtils.isEmpty, so a
         * row with no name still shows something. For example, coName null and coId "12" returns
         * "12". The field itself is left unchanged.
         */
        public String getCoName() {
            if (TextUtils.isEmpty(coName)) {
                return coId;
            }
            return coName;
        }

        public void setCoId(String coId) {
            this.coId = coId;
        }

        public void setCoName(String coName) {
            this.coName = coName;
        }
    }
}
