/*
 * Carries an ad failure as a mutable pair of an integer code and a message. It also holds shared
 * codes in the 20001–20004 range and their message strings for callers to pass to the constructor.
 */
package com.talnobex.insightvision.openadsdk.common;

import com.talnobex.insightvision.openadsdk.api.INotConfused;

import helper.LookupStrings;

public class AdError implements INotConfused {
    /**
     * The class does not tie each code to its message constant, so callers must pick the matching
     * pair themselves.
     */
    public static final int ERROR_CODE_IMAGE_RENDER_FAIL = 20002;
    public static final int ERROR_CODE_NO_CONTAINER = 20001;
    public static final int ERROR_CODE_ROOT_VIEW_EMPTY = 20004;
    public static final int ERROR_CODE_VIDEO_PLAY_FAIL = 20003;
    /**
     * Each message string is produced by LookupStrings.decode once, when the class is initialised.
     */
    public static final String ERROR_MAG_ROOT_VIEW_EMPTY = LookupStrings.decode("\u787a\u9a07\u673f\u5e7b\u8abb");
    public static final String ERROR_MSG_IMAGE_RENDER_FAIL = LookupStrings.decode("\u673f\u8288\u8d61\u7791\u7e73\u7814\u6972\u9d66");
    public static final String ERROR_MSG_NO_CONTAINER = LookupStrings.decode("\u5f61\u61a6\u86c5\u8277\u6bfa\u66a9\u5e7b\u8abb");
    public static final String ERROR_MSG_VIDEO_PLAY_FAIL = LookupStrings.decode("\u9a07\ua8d2\u8d61\u7791\u74ee\u757f\u623b\ua55a");
    public int errorCode;
    public String errorMessage;

    /**
     * Nothing is checked: a null message or a code outside the constants above is stored as given.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
