/*
 * Presenter contract for the house picker; it adds nothing to BasePresenterInterface.
 */
package com.bradevik.house.ui.choose.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface ChooseHousePresenter extends BasePresenterInterface {

}
