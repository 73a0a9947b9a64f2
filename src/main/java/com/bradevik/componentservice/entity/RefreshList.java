/*
 * Pairs a target name with an untyped id and extra, which callers read back as any type they
 * choose.
 */
package com.bradevik.componentservice.entity;

public class RefreshList {

    private String target;
    private Object id;
    private Object extra;

    public RefreshList(String target, Object id, Object extra) {
        this.target = target;
        this.id = id;
        this.extra = extra;
    }

    /**
     * Unchecked cast: a mismatched T throws ClassCastException at the caller's assignment, not
     * here.
     */
    public <T> T getId() {
        return (T) id;
    }

    public <T> T getStr() {
        return (T) extra;
    }

    public String getTarget() {
        return target;
    }
}
