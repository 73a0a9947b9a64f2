package com.elvalio.baseui.common;

import android.widget.ImageView;

/**
 * Loads a picture from an address into a view; the application hands one to BltDialogSetting.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
