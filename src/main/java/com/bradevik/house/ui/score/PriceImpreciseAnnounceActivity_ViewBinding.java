package com.bradevik.house.ui.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

/**
 * Binds PriceImpreciseAnnounceActivity's fields and routes three clickable views to onViewClick,
 * which dispatches by view id.
 */
public class PriceImpreciseAnnounceActivity_ViewBinding implements Unbinder {
  private PriceImpreciseAnnounceActivity target;

  private View serviceShowView;

  private View renterShowView;

  private View promiseView;

  @UiThread
  public PriceImpreciseAnnounceActivity_ViewBinding(PriceImpreciseAnnounceActivity target) {
    // Searching from the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceImpreciseAnnounceActivity_ViewBinding(final PriceImpreciseAnnounceActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvSignSucc = Utils.findRequiredViewAsType(source, R.id.tvSignSucc, "field 'tvSignSucc'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // llServiceShow and llRenterShow are stored as plain Views, which onViewClick compares by id.
    view = Utils.findRequiredView(source, R.id.llServiceShow, "field 'llServiceShow' and method 'onViewClick'");
    target.llServiceShow = view;
    serviceShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRenterShow, "field 'llRenterShow' and method 'onViewClick'");
    target.llRenterShow = view;
    renterShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivServiceShow = Utils.findRequiredViewAsType(source, R.id.ivServiceShow, "field 'ivServiceShow'", ImageView.class);
    target.ivRenterShow = Utils.findRequiredViewAsType(source, R.id.ivRenterShow, "field 'ivRenterShow'", ImageView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tvPreview, "field 'tvPreview'", TextView.class);
    // The promise view is both a typed field and a click target. promiseView keeps it so the
    // listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.bltTvPromise, "field 'bltTvPromise' and method 'onViewClick'");
    target.bltTvPromise = Utils.castView(view, R.id.bltTvPromise, "field 'bltTvPromise'", BltTextView.class);
    promiseView = view;
    // Debouncing means a double tap on the promise button opens the web page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceImpreciseAnnounceActivity target = this.target;
    // Unbinding is one-shot, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSignSucc = null;
    target.tvContent = null;
    target.llServiceShow = null;
    target.llRenterShow = null;
    target.ivServiceShow = null;
    target.ivRenterShow = null;
    target.tvPreview = null;
    target.bltTvPromise = null;

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // listener.
    serviceShowView.setOnClickListener(null);
    serviceShowView = null;
    renterShowView.setOnClickListener(null);
    renterShowView = null;
    promiseView.setOnClickListener(null);
    promiseView = null;
  }
}
