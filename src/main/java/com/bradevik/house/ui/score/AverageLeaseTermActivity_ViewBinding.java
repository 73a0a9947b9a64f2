/*
 * Binds the lease-term screen's eight view fields by resource id and routes clicks on the
 * hide/show icon to onViewClick. The one-argument constructor looks up views in the activity
 * window's decor view, so it works only after the content view has been set. unbind clears the
 * fields and the icon's listener once and throws on a second call.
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

public class AverageLeaseTermActivity_ViewBinding implements Unbinder {
  private AverageLeaseTermActivity target;

  /**
   * Kept so that unbind can remove the click listener from the icon view.
   */
  private View viewHideShowScore;

  @UiThread
  public AverageLeaseTermActivity_ViewBinding(AverageLeaseTermActivity target) {
    // Uses the decor view, which contains the whole window, as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AverageLeaseTermActivity_ViewBinding(final AverageLeaseTermActivity target,
      View source) {
    this.target = target;

    View view;
    target.containerView = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.scoreView = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    // One lookup supplies both the toggleIcon field and the click target, so the field and the
    // listener refer to the same ImageView.
    view = Utils.findRequiredView(source, R.id.iv_hide_show_score, "field 'ivHideShowScore' and method 'onViewClick'");
    target.toggleIcon = Utils.castView(view, R.id.iv_hide_show_score, "field 'ivHideShowScore'", ImageView.class);
    viewHideShowScore = view;
    // Debounced so that rapid repeated taps do not toggle the score section back and forth several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.contentTitleText = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.blt_tv_rule, "field 'bltTvRule'", BltTextView.class);
    target.scoreRecycler = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.rentHouseRecycler = Utils.findRequiredViewAsType(source, R.id.rv_rent_house, "field 'rvRentHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayout, "field 'bltRefreshLayout'", BltRefreshLayoutX.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AverageLeaseTermActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the null check above catches any later call.
    this.target = null;

    target.containerView = null;
    target.scoreView = null;
    target.toggleIcon = null;
    target.contentTitleText = null;
    target.ruleText = null;
    target.scoreRecycler = null;
    target.rentHouseRecycler = null;
    target.refreshLayout = null;

    viewHideShowScore.setOnClickListener(null);
    viewHideShowScore = null;
  }
}
