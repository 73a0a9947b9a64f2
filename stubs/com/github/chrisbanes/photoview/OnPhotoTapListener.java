// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves: the listener for taps on the
// shown picture, with the tap's place as fractions (0..1) of the picture's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
