/*
 * Binds BailFlowDetailActivity's six view fields by resource id and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup goes through Butter
 * Knife's findRequired helpers, which throw when the id is absent or has the wrong view type.
 * unbind nulls the fields so the views are not held after teardown.
 */
package com.bradevik.landlord.house.bail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.landlord.R;

public class BailFlowDetailActivity_ViewBinding implements Unbinder {
  private BailFlowDetailActivity target;

  @UiThread
  public BailFlowDetailActivity_ViewBinding(BailFlowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BailFlowDetailActivity_ViewBinding(BailFlowDetailActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error message when the view cannot be found.
    target.flowDetailLayout = Utils.findRequiredView(source, R.id.cl_flow_detail, "field 'mClFlowDetail'");
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", HighLightTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", HighLightTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", HighLightTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BltRefreshLayoutX.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BailFlowDetailActivity target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowDetailLayout = null;
    target.tvClassify = null;
    target.tvType = null;
    target.tvDate = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
