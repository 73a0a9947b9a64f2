/*
 * Looks up the views of an UpdateHouseInfoActivity under a root view, writes eight of them into
 * the activity's fields, and sends clicks on the score toggle and the publish button to
 * onViewClick. The one-argument constructor uses the window's decor view as that root. unbind
 * clears the eight fields and detaches both listeners. Each binding can be unbound once; a second
 * call throws.
 */
package com.bradevik.house.ui.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class UpdateHouseInfoActivity_ViewBinding implements Unbinder {
  private UpdateHouseInfoActivity target;

  /**
   * Kept so unbind can detach its listener; the activity's ivHideShowScore field refers to the
   * same view.
   */
  private View hideShowScoreView;

  /**
   * The activity has no field for the publish button, so this reference is the only handle unbind
   * has to remove its listener.
   */
  private View publishHouseView;

  @UiThread
  public UpdateHouseInfoActivity_ViewBinding(UpdateHouseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHouseInfoActivity_ViewBinding(final UpdateHouseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.bltTvRule = Utils.findRequiredViewAsType(source, R.id.blt_tv_rule, "field 'bltTvRule'", BltTextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    // The field is typed as a plain View, so there is no type cast; only a missing id makes this
    // throw.
    target.llScore = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    view = Utils.findRequiredView(source, R.id.iv_hide_show_score, "field 'ivHideShowScore' and method 'onViewClick'");
    // castView checks the type of the view found just above and throws if it is not an ImageView.
    target.ivHideShowScore = Utils.castView(view, R.id.iv_hide_show_score, "field 'ivHideShowScore'", ImageView.class);
    hideShowScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.rvRentHouse = Utils.findRequiredViewAsType(source, R.id.rv_rent_house, "field 'rvRentHouse'", RecyclerView.class);
    target.bltRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayout, "field 'bltRefreshLayout'", BltRefreshLayoutX.class);
    // Both clickable views call the same onViewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_publish_house, "method 'onViewClick'");
    publishHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHouseInfoActivity target = this.target;
    // A second unbind stops here because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.bltTvRule = null;
    target.rvScore = null;
    target.llScore = null;
    target.ivHideShowScore = null;
    target.llContainer = null;
    target.rvRentHouse = null;
    target.bltRefreshLayout = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    hideShowScoreView.setOnClickListener(null);
    hideShowScoreView = null;
    publishHouseView.setOnClickListener(null);
    publishHouseView = null;
  }
}
