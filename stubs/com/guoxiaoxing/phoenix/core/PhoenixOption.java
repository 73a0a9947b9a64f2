// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: the pick options. Picking is
// handed to the platform's document picker (ACTION_GET_CONTENT) for the file type, one or several files; the
// picker's own screen (theme, grid, preview, camera, sounds) is not rebuilt, so those options are kept only.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Intent;

import com.guoxiaoxing.phoenix.picker.Phoenix;

public class PhoenixOption {
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_BLUE = 1;

    private int theme = THEME_DEFAULT;
    private int fileType;
    private int maxPickNumber = 1;
    private int minPickNumber;
    private int spanCount = 4;
    private boolean enablePreview;
    private boolean enableCamera;
    private boolean enableAnimation;
    private boolean enableCompress;
    private int compressPictureFilterSize;
    private int compressVideoFilterSize;
    private int thumbnailWidth;
    private int thumbnailHeight;
    private boolean enableClickSound;

    public PhoenixOption theme(int theme) {
        this.theme = theme;
        return this;
    }

    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        this.minPickNumber = minPickNumber;
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public PhoenixOption enablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    public PhoenixOption enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public PhoenixOption enableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    public PhoenixOption enableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int size) {
        this.compressPictureFilterSize = size;
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int size) {
        this.compressVideoFilterSize = size;
        return this;
    }

    public PhoenixOption thumbnailWidth(int width) {
        this.thumbnailWidth = width;
        return this;
    }

    public PhoenixOption thumbnailHeight(int height) {
        this.thumbnailHeight = height;
        return this;
    }

    public PhoenixOption enableClickSound(boolean enableClickSound) {
        this.enableClickSound = enableClickSound;
        return this;
    }

    /** Opens the platform picker; the answer comes to the activity's onActivityResult with the request code. */
    public void start(Activity activity, int type, int requestCode) {
        Phoenix.remember(activity);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(Phoenix.mimeOf(fileType));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPickNumber > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
