/*
 * Looks up each view of an AddHouseActivity layout by id, stores it in the activity's fields and
 * sends clicks on rlSearch to the activity's onViewClicked. The constructor does every lookup up
 * front. unbind reverses this: it nulls each field, detaches the click listener and drops the
 * activity reference. The binding is therefore built once from the inflated root and unbound at
 * most once.
 */
package com.bradevik.landlord.house.add.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

/**
 * The type parameter lets a subclass of AddHouseActivity be bound, and target stays referenced
 * until unbind clears it.
 */
public class AddHouseActivity_ViewBinding<T extends AddHouseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the rlSearch view after the activity's own
   * field has been nulled.
   */
  private View rlSearchView;

  @UiThread
  public AddHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks one of these ids, the lookup fails,
    // construction stops and the later fields stay unset.
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tvSubName, "field 'tvSubName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    View view;
    // rlSearch is fetched once as a plain View so that same object can be cast into the field,
    // remembered in rlSearchView and given the listener.
    view = Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // The debouncing listener ignores rapid repeat taps until it re-enables itself, then passes
    // the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rbZhengzu = Utils.findRequiredViewAsType(source, R.id.rbZhengzu, "field 'rbZhengzu'", RadioButton.class);
    target.rbHezu = Utils.findRequiredViewAsType(source, R.id.rbHezu, "field 'rbHezu'", RadioButton.class);
    target.rgCuzu = Utils.findRequiredViewAsType(source, R.id.rgCuzu, "field 'rgCuzu'", RadioGroup.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.etBathroom = Utils.findRequiredViewAsType(source, R.id.etBathroom, "field 'etBathroom'", EditText.class);
    target.etBedroom = Utils.findRequiredViewAsType(source, R.id.etBedroom, "field 'etBedroom'", EditText.class);
    // Bound as an EditText despite its tv prefix, so the activity field must have a type that an
    // EditText can be assigned to.
    target.tvLivingroom = Utils.findRequiredViewAsType(source, R.id.tvLivingroom, "field 'tvLivingroom'", EditText.class);
    target.tvRoomTips = Utils.findRequiredViewAsType(source, R.id.tvRoomTips, "field 'tvRoomTips'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.etTotalFloor, "field 'etTotalFloor'", EditText.class);
    target.rbDianti = Utils.findRequiredViewAsType(source, R.id.rbDianti, "field 'rbDianti'", RadioButton.class);
    target.rbLouti = Utils.findRequiredViewAsType(source, R.id.rbLouti, "field 'rbLouti'", RadioButton.class);
    target.llHouseBasic = Utils.findRequiredViewAsType(source, R.id.llHouseBasic, "field 'llHouseBasic'", LinearLayout.class);
    target.llHouseStatus = Utils.findRequiredViewAsType(source, R.id.llHouseStatus, "field 'llHouseStatus'", LinearLayout.class);
    target.rvTemps = Utils.findRequiredViewAsType(source, R.id.rv_temps, "field 'rvTemps'", RecyclerView.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    target.rbHasNotRent = Utils.findRequiredViewAsType(source, R.id.rb_has_not_rent, "field 'rbHasNotRent'", RadioButton.class);
    target.rbHasRent = Utils.findRequiredViewAsType(source, R.id.rb_has_rent, "field 'rbHasRent'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubName = null;
    target.tvDetailAddress = null;
    target.rlSearch = null;
    target.tvAddress = null;
    target.rbZhengzu = null;
    target.rbHezu = null;
    target.rgCuzu = null;
    target.tvInfo = null;
    target.etBathroom = null;
    target.etBedroom = null;
    target.tvLivingroom = null;
    target.tvRoomTips = null;
    target.etArea = null;
    target.llArea = null;
    target.etFloor = null;
    target.etTotalFloor = null;
    target.rbDianti = null;
    target.rbLouti = null;
    target.llHouseBasic = null;
    target.llHouseStatus = null;
    target.rvTemps = null;
    target.etRent = null;
    target.rbHasNotRent = null;
    target.rbHasRent = null;

    // The anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through that view.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    // Cleared last, because this null is what the guard at the top checks on a later call.
    this.target = null;
  }
}
