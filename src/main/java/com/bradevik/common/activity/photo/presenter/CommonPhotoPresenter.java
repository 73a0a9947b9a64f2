/*
 * Presenter contract for the photo screen, exposing an original value and the current photo.
 */
package com.bradevik.common.activity.photo.presenter;

import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface CommonPhotoPresenter extends BasePresenterInterface {

    int getOriginal();

    ContractPhoto getPhoto();
}
