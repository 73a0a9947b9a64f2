/*
 * Binds the dialog's five view fields to the views with matching ids in the inflated layout, and
 * clears them again in unbind. The constructor must run before the dialog's initView, which reads
 * all five fields.
 */
package com.bradevik.landlord.main.fragment.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class HomePageAffairsDialog_ViewBinding implements Unbinder {
  private HomePageAffairsDialog target;

  @UiThread
  public HomePageAffairsDialog_ViewBinding(HomePageAffairsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when its id is
    // missing from the layout or the view is of another type.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.confirmPictureView = Utils.findRequiredViewAsType(source, R.id.iv_confirm_picture, "field 'iv_confirm_picture'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.btv_title, "field 'btv_title'", BltTextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.btv_content, "field 'btv_content'", BltTextView.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'll_buttons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAffairsDialog target = this.target;
    // unbind works only once: it nulls target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, so after unbind they read
    // null and code touching them would throw NullPointerException.
    target.closeButton = null;
    target.confirmPictureView = null;
    target.titleView = null;
    target.contentView = null;
    target.buttonsLayout = null;
  }
}
