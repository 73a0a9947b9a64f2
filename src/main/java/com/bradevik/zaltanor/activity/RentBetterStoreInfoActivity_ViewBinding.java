/*
 * Binds RentBetterStoreInfoActivity's public view fields by looking up required ids in a source
 * view. It attaches debounced click listeners to the name, description and head-photo rows, and
 * each listener forwards the clicked view to onViewClicked. The three clickable views are also
 * kept in private fields so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class RentBetterStoreInfoActivity_ViewBinding implements Unbinder {
  private RentBetterStoreInfoActivity target;

  private View llStoreNameView;

  private View llStoreDescView;

  private View llHeadPhotoView;

  @UiThread
  public RentBetterStoreInfoActivity_ViewBinding(RentBetterStoreInfoActivity target) {
    // With no source given, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBetterStoreInfoActivity_ViewBinding(final RentBetterStoreInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivHeadPhoto, "field 'ivHeadPhoto'", ImageView.class);
    target.bltTvStoreName = Utils.findRequiredViewAsType(source, R.id.bltTvStoreName, "field 'bltTvStoreName'", BltTextView.class);
    // The row is first found as a plain View so the same instance can receive the listener and be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.llStoreName, "field 'llStoreName' and method 'onViewClicked'");
    target.llStoreName = Utils.castView(view, R.id.llStoreName, "field 'llStoreName'", LinearLayout.class);
    llStoreNameView = view;
    // Passes the clicked view itself, because onViewClicked tells the rows apart by comparing it
    // with the bound fields; debouncing drops taps that follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bltTvStoreDesc = Utils.findRequiredViewAsType(source, R.id.bltTvStoreDesc, "field 'bltTvStoreDesc'", BltTextView.class);
    view = Utils.findRequiredView(source, R.id.llStoreDesc, "field 'llStoreDesc' and method 'onViewClicked'");
    target.llStoreDesc = Utils.castView(view, R.id.llStoreDesc, "field 'llStoreDesc'", LinearLayout.class);
    llStoreDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head-photo row is wired the same way and opens the photo picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.llHeadPhoto, "field 'llHeadPhoto' and method 'onViewClicked'");
    target.llHeadPhoto = Utils.castView(view, R.id.llHeadPhoto, "field 'llHeadPhoto'", LinearLayout.class);
    llHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBetterStoreInfoActivity target = this.target;
    // Clearing the target first makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHeadPhoto = null;
    target.bltTvStoreName = null;
    target.llStoreName = null;
    target.bltTvStoreDesc = null;
    target.llStoreDesc = null;
    target.llHeadPhoto = null;

    // Listeners are removed so the rows no longer call into the activity after unbinding.
    llStoreNameView.setOnClickListener(null);
    llStoreNameView = null;
    llStoreDescView.setOnClickListener(null);
    llStoreDescView = null;
    llHeadPhotoView.setOnClickListener(null);
    llHeadPhotoView = null;
  }
}
