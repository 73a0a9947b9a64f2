/*
 * Connects MyBailActivity's public view fields to views found by id, searching the activity's
 * decor view when built from the activity alone. The constructor must run after the layout is set,
 * and unbind clears every field and works only once.
 */
package com.bradevik.landlord.house.bail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public class MyBailActivity_ViewBinding implements Unbinder {
    private MyBailActivity target;

    @UiThread
    public MyBailActivity_ViewBinding(MyBailActivity target) {
        // Uses the whole window so every view in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBailActivity_ViewBinding(MyBailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field string when the id is absent, instead
        // of leaving the field null.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.root = Utils.findRequiredView(source, cj.mobile.R.id.root, "field 'root'");
        target.headerView = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.bailClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_bail_classify, "field 'rvBailClassify'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.leftAmountText = Utils.findRequiredViewAsType(source, R.id.tv_left_amount, "field 'tvLeftAmount'", TextView.class);
        target.headLayout = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.toolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.backView = Utils.findRequiredView(source, R.id.view_back, "field 'ivBack'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBailActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared, the binding no longer refers to the activity after unbinding.
        this.target = null;

        target.appBarLayout = null;
        target.root = null;
        target.headerView = null;
        target.bailClassifyList = null;
        target.recyclerView = null;
        target.leftAmountText = null;
        target.headLayout = null;
        target.toolbar = null;
        target.backView = null;
    }
}
