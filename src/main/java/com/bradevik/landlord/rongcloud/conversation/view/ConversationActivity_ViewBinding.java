/*
 * Binds the conversation activity's toolbar and status view into its fields and sends status-view
 * clicks to onIMStatusViewClick through a debouncing listener; unbind clears these references
 * again.
 */
package com.bradevik.landlord.rongcloud.conversation.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
  protected T target;

  private View imStatusView;

  @UiThread
  public ConversationActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    // The status view is both a field and a click target, so the lookup message names both the
    // field and the method.
    View tvImStatus = Utils.findRequiredView(source, R.id.tv_im_status, "field 'tvImStatus' and method 'onIMStatusViewClick'");
    activity.tvImStatus = Utils.castView(tvImStatus, R.id.tv_im_status, "field 'tvImStatus'", TextView.class);
    // Kept separately so that unbind can still remove the click listener after the activity field
    // is set to null.
    imStatusView = tvImStatus;
    tvImStatus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        activity.onIMStatusViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvImStatus = null;

    // Detaching the listener stops a late click from reaching the unbound activity.
    imStatusView.setOnClickListener(null);
    imStatusView = null;

    this.target = null;
  }
}
