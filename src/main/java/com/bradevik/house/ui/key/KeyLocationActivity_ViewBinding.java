/*
 * Binds and clears the single RecyclerView field of KeyLocationActivity with ButterKnife, looking
 * it up by R.id.rv_key_location.
 */
package com.bradevik.house.ui.key;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.house.R;

public class KeyLocationActivity_ViewBinding implements Unbinder {
  private KeyLocationActivity target;

  @UiThread
  public KeyLocationActivity_ViewBinding(KeyLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyLocationActivity_ViewBinding(KeyLocationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id, so the activity's list setup never
    // sees an unbound field.
    target.mRvKeyLocation = Utils.findRequiredViewAsType(source, R.id.rv_key_location, "field 'mRvKeyLocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyLocationActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvKeyLocation = null;
  }
}
