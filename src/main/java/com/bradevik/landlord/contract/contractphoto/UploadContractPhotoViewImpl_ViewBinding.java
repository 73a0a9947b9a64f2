/*
 * Connects the view object's fields and click handler to the inflated layout. The constructor
 * looks up the tips label and the photo grid as required views of the given types. It wires the
 * confirm button to onClick through a debouncing listener, and unbind clears those references and
 * the listener.
 */
package com.bradevik.landlord.contract.contractphoto;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class UploadContractPhotoViewImpl_ViewBinding implements Unbinder {
  private UploadContractPhotoViewImpl target;

  private View confirmView;

  @UiThread
  public UploadContractPhotoViewImpl_ViewBinding(final UploadContractPhotoViewImpl target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has another type.
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.rv_contract_photos, "field 'mRvContractPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadContractPhotoViewImpl target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsView = null;
    target.photoList = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
