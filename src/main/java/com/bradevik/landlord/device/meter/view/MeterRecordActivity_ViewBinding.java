/*
 * Looks up the toolbar, tab layout and pager of MeterRecordActivity under a root view and stores
 * them in the activity's public fields. unbind sets those fields back to null.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.caldavan.R;

public class MeterRecordActivity_ViewBinding implements Unbinder {
  private MeterRecordActivity target;

  @UiThread
  public MeterRecordActivity_ViewBinding(MeterRecordActivity target) {
    // With no root given, views are searched under the window's decor view, so the content layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterRecordActivity_ViewBinding(MeterRecordActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the caldavan R class. The tab and pager ids come from the landlord
    // R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tab_layout_meter, "field 'mTabLayoutMeter'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.vp_meter, "field 'mViewPager'", ViewPagerEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterRecordActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once they are unbound.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
