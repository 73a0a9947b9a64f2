/*
 * Looks up the views of an EvictionSevenDaysActivity under a root view, writes them into the
 * activity's fields, and sends clicks on two of them to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root, so it can only run once the activity has
 * its content view. unbind reverses the work by clearing the fields and detaching both listeners.
 * Each binding can be unbound once; a second call throws.
 */
package com.bradevik.house.ui.score;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.house.R;

public class EvictionSevenDaysActivity_ViewBinding implements Unbinder {
  private EvictionSevenDaysActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity's protocolUrlTextView field refers
   * to the same view.
   */
  private View waitSignContractView;

  /**
   * The activity has no field for this view, so this reference is the only handle unbind has to
   * remove its click listener.
   */
  private View contactServiceView;

  @UiThread
  public EvictionSevenDaysActivity_ViewBinding(EvictionSevenDaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvictionSevenDaysActivity_ViewBinding(final EvictionSevenDaysActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type;
    // the quoted text only names the member in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.protocolTextView = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract, "field 'tvSignContract'", TextView.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.tv_service_intro, "field 'tvServiceIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_sign_contract, "field 'tvWaitSignContract' and method 'onClick'");
    target.protocolUrlTextView = Utils.castView(view, R.id.tv_wait_sign_contract, "field 'tvWaitSignContract'", TextView.class);
    waitSignContractView = view;
    // The debouncing wrapper ignores further clicks until its re-enable runs on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.obligationTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_title, "field 'tvGuaranteeTitle'", TextView.class);
    target.obligationTextView = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_content, "field 'tvGuaranteeContent'", TextView.class);
    target.interestsRecycler = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    // Both clickable views call the same target.onClick, so the activity has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onClick'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvictionSevenDaysActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.scrollView = null;
    target.protocolTextView = null;
    target.introTextView = null;
    target.protocolUrlTextView = null;
    target.obligationTitleTextView = null;
    target.obligationTextView = null;
    target.interestsRecycler = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    waitSignContractView.setOnClickListener(null);
    waitSignContractView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
