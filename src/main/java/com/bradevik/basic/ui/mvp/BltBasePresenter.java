/*
 * Combines the androidx LifecycleOwner contract with the bye callback and adds no members of its
 * own.
 */
package com.bradevik.basic.ui.mvp;

import androidx.lifecycle.LifecycleOwner;

public interface BltBasePresenter extends LifecycleOwner,Bye {
}
