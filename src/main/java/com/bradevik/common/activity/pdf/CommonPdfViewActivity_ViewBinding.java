/*
 * Finds the four views the PDF screen uses by id and assigns them to its public fields, then
 * clears them again on unbind. The one-argument constructor searches the activity's decor view, so
 * setContentView must already have run. Each lookup fails with a message naming the field if the
 * id is absent or has the wrong type.
 */
package com.bradevik.common.activity.pdf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.common.R;

public class CommonPdfViewActivity_ViewBinding implements Unbinder {
  private CommonPdfViewActivity target;

  @UiThread
  public CommonPdfViewActivity_ViewBinding(CommonPdfViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPdfViewActivity_ViewBinding(CommonPdfViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerPdfViewer, "field 'viewPagerPdfViewer'", ViewPagerEx.class);
    target.pageText = Utils.findRequiredViewAsType(source, R.id.bltTvPage, "field 'bltTvPage'", TextView.class);
    // The container is kept as a plain View because it only serves as the host for the
    // loading-status pages.
    target.container = Utils.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPdfViewActivity target = this.target;
    // unbind works only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.pageText = null;
    target.container = null;
  }
}
