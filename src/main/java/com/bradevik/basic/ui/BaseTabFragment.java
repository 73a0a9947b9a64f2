/*
 * A tab fragment base that can put off inflating its layout. By default onCreateView returns an
 * empty ConstraintLayout, and beforeFirstVisible later inflates the real layout into it and binds
 * the views. With setCustomLayout(true) called before onCreateView, the layout is inflated at once
 * and beforeFirstVisible does nothing.
 */
package com.bradevik.basic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bradevik.basic.ui.mvp2.BaseFragment;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.satistics.SensorsTracker;

/**
 * Tab页Fragment基类，未使用自定义布局时在首次可见前才加载布局
 */

public abstract class BaseTabFragment<T extends BasePresenterInterface> extends BaseFragment<T> {


    private boolean customLayout = false;

    @Override
    public void beforeFirstVisible() {
        if (!customLayout) {
            // attachToRoot is true, so the layout becomes a child of the placeholder root. View
            // binding must follow this line, because in this mode the views only exist from here
            // on.
            LayoutInflater.from(rootView.getContext()).inflate(getLayoutId(), (ViewGroup) rootView, true);
            SensorsTracker.setViewProperties(rootView, statisticsProperties);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Only has effect when called before onCreateView, since both onCreateView and
     * beforeFirstVisible read the flag.
     */
    public void setCustomLayout(boolean customLayout) {
        this.customLayout = customLayout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!customLayout) {
            rootView = new ConstraintLayout(getActivity());
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // The presenter is created here in both modes, so in deferred mode it exists before the
        // views are bound.
        presenter = createPresenter();
        SensorsTracker.setViewProperties(rootView, statisticsProperties);
        return rootView;
    }


}
