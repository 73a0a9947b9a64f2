/*
 * ButterKnife binding that puts the two RecyclerViews of ContractPhotoChangeFragment into its
 * public fields and sets them back to null on unbind.
 */
package com.bradevik.landlord.contract.detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class ContractPhotoChangeFragment_ViewBinding implements Unbinder {
  private ContractPhotoChangeFragment target;

  @UiThread
  public ContractPhotoChangeFragment_ViewBinding(ContractPhotoChangeFragment target, View source) {
    this.target = target;

    // Fails with an exception when the inflated layout lacks this id or holds another view type,
    // so renaming the id in the layout breaks binding.
    target.originalPhotos = Utils.findRequiredViewAsType(source, R.id.rvOriginalContractPhotos, "field 'rvOriginalContractPhotos'", RecyclerView.class);
    target.newPhotos = Utils.findRequiredViewAsType(source, R.id.rvNewContractPhotos, "field 'rvNewContractPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPhotoChangeFragment target = this.target;
    // A second unbind throws because the target is already cleared; the fields are then nulled so
    // the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPhotos = null;
    target.newPhotos = null;
  }
}
