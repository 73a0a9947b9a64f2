/*
 * Assigns the fragment's view fields from the inflated layout by id and routes clicks on the
 * reduce button to onViewClicked. unbind undoes both steps. ButterKnife.bind in onViewCreated
 * creates this class. Each lookup is required, so a missing id or a view of the wrong type throws
 * while binding, and the quoted field description names the failing field.
 */
package com.bradevik.zaltanor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.zaltanor.R;

public class ZaltaNorInfoFragment_ViewBinding implements Unbinder {
  private ZaltaNorInfoFragment target;

  /**
   * Kept apart from target.bltTvReduceRadio so unbind can still remove the listener after the
   * target's fields are set to null.
   */
  private View reduceRadioView;

  @UiThread
  public ZaltaNorInfoFragment_ViewBinding(final ZaltaNorInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvRetainedContractNumber = Utils.findRequiredViewAsType(source, R.id.tvRetainedContractNumber, "field 'tvRetainedContractNumber'", TextView.class);
    target.tvRetainedContractNumberLabel = Utils.findRequiredViewAsType(source, R.id.tvRetainedContractNumberLabel, "field 'tvRetainedContractNumberLabel'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.tvCurrentFeeRadio = Utils.findRequiredViewAsType(source, R.id.tvCurrentFeeRadio, "field 'tvCurrentFeeRadio'", TextView.class);
    target.tvOriginalFeeRadio = Utils.findRequiredViewAsType(source, R.id.tvOriginalFeeRadio, "field 'tvOriginalFeeRadio'", TextView.class);
    target.tvCurrentFeeRadioLabel = Utils.findRequiredViewAsType(source, R.id.tvCurrentFeeRadioLabel, "field 'tvCurrentFeeRadioLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvReduceRadio, "field 'bltTvReduceRadio' and method 'onViewClicked'");
    target.bltTvReduceRadio = Utils.castView(view, R.id.bltTvReduceRadio, "field 'bltTvReduceRadio'", BltTextView.class);
    reduceRadioView = view;
    // DebouncingOnClickListener drops a click that comes in quick succession after another, so
    // onViewClicked, and with it the request or navigation, runs once per quick tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rvRules, "field 'rvRules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaltaNorInfoFragment target = this.target;
    // A second unbind throws. target is cleared before the fields so this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRetainedContractNumber = null;
    target.tvRetainedContractNumberLabel = null;
    target.viewDivider = null;
    target.tvCurrentFeeRadio = null;
    target.tvOriginalFeeRadio = null;
    target.tvCurrentFeeRadioLabel = null;
    target.bltTvReduceRadio = null;
    target.rvRules = null;

    // Removing the listener drops the reference the anonymous listener holds to target.
    reduceRadioView.setOnClickListener(null);
    reduceRadioView = null;
  }
}
