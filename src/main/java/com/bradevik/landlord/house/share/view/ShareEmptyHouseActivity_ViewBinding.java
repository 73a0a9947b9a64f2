/*
 * Binds the activity's five view fields in the constructor and routes clicks on tv_submit to
 * shareEmptyHouse through a DebouncingOnClickListener. unbind nulls those fields, detaches the
 * click listener and clears target, so a second call throws. A missing view makes the lookup throw
 * during construction.
 */
package com.bradevik.landlord.house.share.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;

public class ShareEmptyHouseActivity_ViewBinding<T extends ShareEmptyHouseActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can still detach the click listener after the target's tvSubmit
   * field has been nulled.
   */
  private View submitView;

  @UiThread
  public ShareEmptyHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'shareEmptyHouse'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a click that arrives before it re-enables, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareEmptyHouse();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.scrollView = null;
    target.tvTips = null;

    // Detaching first means a late click cannot call into the target after unbind.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
