/*
 * Fills the activity's view fields by id from a root view and wires the share button to
 * onShareClicked, and unbind undoes both. The single-argument constructor uses the window's decor
 * view as that root, so it only finds the views once the layout has been set.
 */
package com.bradevik.house.ui.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class ChooseShareEmptyHousesActivity_ViewBinding implements Unbinder {
  private ChooseShareEmptyHousesActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewShareEmptyHouses;

  @UiThread
  public ChooseShareEmptyHousesActivity_ViewBinding(ChooseShareEmptyHousesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseShareEmptyHousesActivity_ViewBinding(final ChooseShareEmptyHousesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.recyclerViewHouses = Utils.findRequiredViewAsType(source, R.id.rvHouses, "field 'rvHouses'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
    target.selectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bltTvShareEmptyHouses, "field 'bltTvShareEmptyHouses' and method 'onViewClicked'");
    target.shareButton = Utils.castView(view, R.id.bltTvShareEmptyHouses, "field 'bltTvShareEmptyHouses'", BltTextView.class);
    viewShareEmptyHouses = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.llShareEmptyHouses, "field 'llShareEmptyHouses'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseShareEmptyHousesActivity target = this.target;
    // Calling unbind a second time fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerViewHouses = null;
    target.refreshLayout = null;
    target.selectAllCheckBox = null;
    target.shareButton = null;
    target.shareLayout = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    viewShareEmptyHouses.setOnClickListener(null);
    viewShareEmptyHouses = null;
  }
}
