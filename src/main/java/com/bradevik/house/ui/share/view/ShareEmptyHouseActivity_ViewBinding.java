/*
 * Looks up each of the activity's views by id in a root view, assigns them to its public fields,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required, so a missing id or a view of the wrong type fails when
 * binding, and the quoted field name appears in the error.
 */
package com.bradevik.house.ui.share.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class ShareEmptyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null to mark that bindings are already cleared.
   */
  private ShareEmptyHouseActivity target;

  @UiThread
  public ShareEmptyHouseActivity_ViewBinding(ShareEmptyHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareEmptyHouseActivity_ViewBinding(ShareEmptyHouseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.bltTvShareHouseNumber = Utils.findRequiredViewAsType(source, R.id.bltTvShareHouseNumber, "field 'bltTvShareHouseNumber'", BltTextView.class);
    target.bltTvHideHouseNumber = Utils.findRequiredViewAsType(source, R.id.bltTvHideHouseNumber, "field 'bltTvHideHouseNumber'", BltTextView.class);
    target.bltTvShareHuxing = Utils.findRequiredViewAsType(source, R.id.bltTvShareHuxing, "field 'bltTvShareHuxing'", BltTextView.class);
    target.bltTvHideHuxing = Utils.findRequiredViewAsType(source, R.id.bltTvHideHuxing, "field 'bltTvHideHuxing'", BltTextView.class);
    target.bltTvShareRent = Utils.findRequiredViewAsType(source, R.id.bltTvShareRent, "field 'bltTvShareRent'", BltTextView.class);
    target.bltTvHideRent = Utils.findRequiredViewAsType(source, R.id.bltTvHideRent, "field 'bltTvHideRent'", BltTextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    // The arrays reuse the same six ids, with the share button first and the hide button second.
    // styleButtons and initData2 use the arrays, while onCheckChange compares against the single
    // fields, so both must refer to the same view instances, as they do here.
    target.houseNumberButtons = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.bltTvShareHouseNumber, "field 'houseNumberButtons'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvHideHouseNumber, "field 'houseNumberButtons'", BltTextView.class));
    target.huxingButtons = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.bltTvShareHuxing, "field 'huxingButtons'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvHideHuxing, "field 'huxingButtons'", BltTextView.class));
    target.rentButtons = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.bltTvShareRent, "field 'rentButtons'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvHideRent, "field 'rentButtons'", BltTextView.class));
  }

  /**
   * A second call throws, because target is nulled on the first. Afterwards every view field is
   * null, so later view access, such as a late showShareContent, would hit null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareEmptyHouseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.scrollView = null;
    target.tvTips = null;
    target.bltTvShareHouseNumber = null;
    target.bltTvHideHouseNumber = null;
    target.bltTvShareHuxing = null;
    target.bltTvHideHuxing = null;
    target.bltTvShareRent = null;
    target.bltTvHideRent = null;
    target.llFilter = null;
    target.houseNumberButtons = null;
    target.huxingButtons = null;
    target.rentButtons = null;
  }
}
