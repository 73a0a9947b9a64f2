/*
 * Empty generic subclass of BaseActivity that keeps the same presenter type bound.
 */
package com.bradevik.landlord.base;

import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public abstract class BaseCoSwitchActivity<T extends BasePresenterInterface> extends BaseActivity<T> {
}
