/*
 * Holds every option of one pick request as a mutable bean: the builder writes it, and the
 * launcher reads it. The defaults give gallery mode with GIFs shown, compression on at size 128,
 * four items per row and no practical limit on count.
 */
package com.bradevik.basic.photopicker;

import androidx.fragment.app.FragmentActivity;

import com.bradevik.basic.utils.ImageUtils;

import java.io.File;
import java.util.List;

class PickerConfig {

    /**
     * The activity that started the picker, set in the builder's constructor.
     */
    private FragmentActivity context;
    private @PickMode
    int mode = PickMode.GALLERY;
    private boolean showGif = true;
    private boolean compress = true;
    private int spanCount = 4;
    /**
     * Integer.MAX_VALUE leaves the count unlimited unless setMaxCount lowers it.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int compressSize = 128;
    private String authority = ImageUtils.AUTHORITY;
    /**
     * Null until setSelectedFiles is called. It then holds the caller's own list, not a copy.
     */
    private List<File> selectedFiles;

    public List<File> getSelectedFiles() {
        return selectedFiles;
    }

    public int getMode() {
        return mode;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getCompressSize() {
        return compressSize;
    }

    public String getAuthority() {
        return authority;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean getShowGif() {
        return showGif;
    }

    public FragmentActivity getContext() {
        return context;
    }

    public boolean getCompress() {
        return compress;
    }

    public void setSelectedFiles(List<File> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    public void setMode(@PickMode int mode) {
        this.mode = mode;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setCompressSize(int compressSize) {
        this.compressSize = compressSize;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setContext(FragmentActivity context) {
        this.context = context;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }
}
