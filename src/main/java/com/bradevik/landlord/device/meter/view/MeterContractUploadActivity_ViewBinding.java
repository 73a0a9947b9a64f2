/*
 * Fills MeterContractUploadActivity's public view fields from the layout by id and sends taps on
 * the submit view to onViewClicked. The constructor does all the lookups in one pass, and unbind
 * clears those fields and the click listener so the activity's views are no longer held.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MeterContractUploadActivity_ViewBinding implements Unbinder {
  private MeterContractUploadActivity target;

  private View viewContractSubmit;

  @UiThread
  public MeterContractUploadActivity_ViewBinding(MeterContractUploadActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterContractUploadActivity_ViewBinding(final MeterContractUploadActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException that names the field when an id is
    // missing or has the wrong view type. The quoted field names appear only in those messages.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'mTvHouseAddress'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
    target.tvContractImgCount = Utils.findRequiredViewAsType(source, R.id.tv_contract_img_count, "field 'mTvContractImgCount'", TextView.class);
    target.rvContractImg = Utils.findRequiredViewAsType(source, R.id.rv_contract_img, "field 'mRvContractImg'", RecyclerView.class);
    target.rvHouseContractImg = Utils.findRequiredViewAsType(source, R.id.rv_house_contract_img, "field 'mRvHouseContractImg'", RecyclerView.class);
    target.tvHouseContractImg = Utils.findRequiredViewAsType(source, R.id.tv_house_contract_img, "field 'mTvHouseContractImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_submit, "field 'mTvContractSubmit' and method 'onViewClicked'");
    target.tvContractSubmit = Utils.castView(view, R.id.tv_contract_submit, "field 'mTvContractSubmit'", BltTextView.class);
    // The view is kept so unbind can remove its listener later.
    viewContractSubmit = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a fast double
    // tap does not start submitImages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterContractUploadActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvHouseAddress = null;
    target.tvRoomName = null;
    target.tvContractImgCount = null;
    target.rvContractImg = null;
    target.rvHouseContractImg = null;
    target.tvHouseContractImg = null;
    target.tvContractSubmit = null;

    viewContractSubmit.setOnClickListener(null);
    viewContractSubmit = null;
  }
}
