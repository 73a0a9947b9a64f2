/*
 * Binds the ID photo view's two image slots to its fields and attaches a debounced click listener
 * to them and to the confirm view, each routing to onViewClicked. The confirm view gets no field,
 * only the listener, so its reference is kept here. unbind detaches the three listeners, clears
 * the fields and throws if called a second time.
 */
package com.bradevik.landlord.contract.idphoto;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class UploadIdPhotoViewImpl_ViewBinding implements Unbinder {
  private UploadIdPhotoViewImpl target;

  private View mIvIdFrontView;

  private View mIvIdBackView;

  /**
   * Kept only so unbind can remove the confirm listener.
   */
  private View mBltTvConfirmView;

  @UiThread
  public UploadIdPhotoViewImpl_ViewBinding(final UploadIdPhotoViewImpl target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_id_front, "field 'mIvIdFront' and method 'onViewClicked'");
    target.frontImageView = Utils.castView(view, R.id.iv_id_front, "field 'mIvIdFront'", ImageView.class);
    mIvIdFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'mIvIdBack' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.iv_id_back, "field 'mIvIdBack'", ImageView.class);
    mIvIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The confirm view must exist but is only wired for clicks.
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "method 'onViewClicked'");
    mBltTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIdPhotoViewImpl target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontImageView = null;
    target.backImageView = null;

    mIvIdFrontView.setOnClickListener(null);
    mIvIdFrontView = null;
    mIvIdBackView.setOnClickListener(null);
    mIvIdBackView = null;
    mBltTvConfirmView.setOnClickListener(null);
    mBltTvConfirmView = null;
  }
}
