package com.bradevik.basic.router;

import android.os.Bundle;

/**
 * Plain holder read by Router.navigate; nothing in it is checked before navigate runs.
 */
public class RouteRequest {

    /**
     * the page path
     */
    private String path;

    /**
     * param
     */
    private Bundle extras;

    /**
     * intent flags
     */
    private Integer flags;

    /**
     * receives the result of the target activity
     */
    private ActivityCallback callback;

    /**
     * request code passed to startActivityForResult
     */
    private int requestCode;

    /**
     * start for result directly from the current activity
     */
    private boolean forResult = false;

    /**
     * @return the callback
     */
    public ActivityCallback getCallback() {
        return callback;
    }

    /**
     * @return the extras
     */
    public Bundle getExtras() {
        return extras;
    }

    /**
     * @return the flags
     */
    public Integer getFlags() {
        // Null leaves the built intent's flags as they are; the application-context path never
        // applies them.
        return flags;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the requestCode
     */
    public int getRequestCode() {
        return requestCode;
    }

    /**
     * @return the forResult
     */
    public boolean getForResult() {
        // When true and an activity is known, navigate starts from that activity and the callback
        // is not used.
        return forResult;
    }

    /**
     * @param callback the callback to set
     */
    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    /**
     * @param extras the extras to set
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * @param flags the flags to set
     */
    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    /**
     * @param path the path to set
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @param requestCode the requestCode to set
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * @param forResult the forResult to set
     */
    public void setForResult(boolean forResult) {
        this.forResult = forResult;
    }

}
