/*
 * View contract for the photo screen: show a delete action, one image URL, or a list starting at
 * an index.
 */
package com.bradevik.common.activity.photo.view;

import android.os.Parcelable;

import com.bradevik.basic.ui.mvp2.BaseView;

import java.util.ArrayList;

public interface CommonPhotoView extends BaseView {
    void showDeleteButton();

    void showPicture(String imageUrl);

    void showPictures(ArrayList<Parcelable> photos, int currentIndex);
}
