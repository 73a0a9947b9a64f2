/*
 * Wires CompetitiveAnalyseActivity's view fields to its layout: the constructor looks up each id
 * under a root view, checks its type and assigns it to the activity's public fields. Two views,
 * the dashboard and tvService, also get debounced click listeners that call onViewClick. unbind
 * reverses this by nulling every field and removing those listeners, and throws if it is called a
 * second time.
 */
package com.bradevik.vipcenter.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.CoutomizeRatingBar;
import com.bradevik.basic.widgets.DashboardView;
import com.bradevik.vipcenter.R;

public class CompetitiveAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null while bound, null after unbind.
   */
  private CompetitiveAnalyseActivity target;

  /**
   * Kept only so unbind can clear the listener on tvService.
   */
  private View serviceClickView;

  /**
   * Kept only so unbind can clear the listener on the dashboard.
   */
  private View dashboardClickView;

  @UiThread
  public CompetitiveAnalyseActivity_ViewBinding(CompetitiveAnalyseActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitiveAnalyseActivity_ViewBinding(final CompetitiveAnalyseActivity target,
      View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an exception when the id is absent, so the layout must
    // contain every one of these views.
    target.parentView = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.overlayLayout = Utils.findRequiredView(source, R.id.clOver, "field 'clOver'");
    target.areaText = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    // This one lookup serves both the dashboardView field and the click listener, so the message
    // names both.
    view = Utils.findRequiredView(source, R.id.dbv, "field 'dbv' and method 'onViewClick'");
    target.dashboardView = Utils.castView(view, R.id.dbv, "field 'dbv'", DashboardView.class);
    dashboardClickView = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.facilityRatingBar = Utils.findRequiredViewAsType(source, R.id.rbFacility, "field 'rbFacility'", CoutomizeRatingBar.class);
    target.facilityScoreText = Utils.findRequiredViewAsType(source, R.id.tvFacilityScore, "field 'tvFacilityScore'", TextView.class);
    target.facilityGradeText = Utils.findRequiredViewAsType(source, R.id.tvFacilityGrade, "field 'tvFacilityGrade'", TextView.class);
    target.facilityGradeDescText = Utils.findRequiredViewAsType(source, R.id.tvFacilityGradeDesc, "field 'tvFacilityGradeDesc'", TextView.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.rbService, "field 'rbService'", CoutomizeRatingBar.class);
    target.serviceScoreText = Utils.findRequiredViewAsType(source, R.id.tvServiceScore, "field 'tvServiceScore'", TextView.class);
    target.serviceGradeText = Utils.findRequiredViewAsType(source, R.id.tvServiceGrade, "field 'tvServiceGrade'", TextView.class);
    target.serviceGradeDescText = Utils.findRequiredViewAsType(source, R.id.tvServiceGradeDesc, "field 'tvServiceGradeDesc'", TextView.class);
    // The quoted field name only appears in the error message if the lookup fails.
    target.statisticsRecycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvDatas'", RecyclerView.class);
    target.coverLayout = Utils.findRequiredView(source, R.id.llCover, "field 'llCover'");
    // tvService has no field; it is looked up solely to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onViewClick'");
    serviceClickView = view;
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
    // A second unbind finds target already null and throws.
    CompetitiveAnalyseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.parentView = null;
    target.scrollView = null;
    target.toolbar = null;
    target.overlayLayout = null;
    target.areaText = null;
    target.dashboardView = null;
    target.facilityRatingBar = null;
    target.facilityScoreText = null;
    target.facilityGradeText = null;
    target.facilityGradeDescText = null;
    target.serviceRatingBar = null;
    target.serviceScoreText = null;
    target.serviceGradeText = null;
    target.serviceGradeDescText = null;
    target.statisticsRecycler = null;
    target.coverLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    dashboardClickView.setOnClickListener(null);
    dashboardClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
  }
}
