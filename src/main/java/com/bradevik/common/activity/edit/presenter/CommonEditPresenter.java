/*
 * Contract for the edit screen's presenter, which submits feedback text.
 */
package com.bradevik.common.activity.edit.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface CommonEditPresenter extends BasePresenterInterface {


    void commitFeedback(String content);
}
