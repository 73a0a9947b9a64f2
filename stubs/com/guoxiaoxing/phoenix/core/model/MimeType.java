// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: the kinds of file to pick.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    private MimeType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

}
