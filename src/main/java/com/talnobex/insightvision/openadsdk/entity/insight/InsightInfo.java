/*
 * Top of the ad result tree: a request id, message, code and success flag, plus a list of BidInfo.
 * Each BidInfo in turn lists AdInfo entries. Each value sits in a public field with a setter and
 * getter under the same b0_2 string.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

import java.util.List;

public class InsightInfo implements BaseInfo {
    /**
     * The field is reqId but the b0_2 string is id, the same string BidInfo and AdInfo use for
     * their own ids.
     */
    @b0_2(b = "id")
    public String reqId;
    @b0_2(b = "msg")
    public String msg;
    /**
     * Held as a String, so compare codes as text. Nothing here parses them as numbers.
     */
    @b0_2(b = "code")
    public String code;
    /**
     * A primitive boolean that starts false, so a result whose success was never set reads as
     * failed.
     */
    @b0_2(b = "success")
    public boolean success;
    /**
     * Null until set. When set, each BidInfo carries its own ad list.
     */
    @b0_2(b = "bid")
    public List<BidInfo> bidInfoList;

    public InsightInfo() {
    }

    @b0_2(b = "id")
    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    @b0_2(b = "msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @b0_2(b = "code")
    public void setCode(String code) {
        this.code = code;
    }

    @b0_2(b = "success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @b0_2(b = "bid")
    public void setBidInfoList(List<BidInfo> bidInfoList) {
        this.bidInfoList = bidInfoList;
    }

    @b0_2(b = "id")
    public String getReqId() {
        return reqId;
    }

    @b0_2(b = "msg")
    public String getMsg() {
        return msg;
    }

    @b0_2(b = "code")
    public String getCode() {
        return code;
    }

    /**
     * Uses the boolean-style is prefix, unlike the get prefix on the other accessors.
     */
    @b0_2(b = "success")
    public boolean isSuccess() {
        return success;
    }

    @b0_2(b = "bid")
    public List<BidInfo> getBidInfoList() {
        return bidInfoList;
    }

}
