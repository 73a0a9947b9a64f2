/*
 * Marker view type tying a presenter type to ViewUnion's screen operations.
 */
package com.bradevik.landlord.message.view;

import com.bradevik.landlord.message.presenter.BBasePresenter;

public interface BaseView<P extends BBasePresenter> extends ViewUnion {

}
