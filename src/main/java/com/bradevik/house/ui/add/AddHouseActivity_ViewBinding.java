/*
 * Binds AddHouseActivity's layout views into the activity's fields and sends clicks on the
 * subdistrict chooser and the subdistrict name to the activity's onClick. The constructor looks up
 * each required view by id and casts it to the field's type. It keeps the two clickable views so
 * that unbind can later detach their listeners. unbind clears every bound field and listener, and
 * it may run only once for each binding.
 */
package com.bradevik.house.ui.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.SwitchTextView;
import com.bradevik.house.R;

public class AddHouseActivity_ViewBinding implements Unbinder {
  private AddHouseActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View subdistrictView;

  private View subdistrictNameView;

  @UiThread
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class; the text argument names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bltTvChooseSubdistrict, "field 'bltTvChooseSubdistrict' and method 'onClick'");
    target.subdistrictSearchView = Utils.castView(view, R.id.bltTvChooseSubdistrict, "field 'bltTvChooseSubdistrict'", BltTextView.class);
    subdistrictView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is bound to llEmpty, and its name does not match that id.
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubdistrictName, "field 'tvSubdistrictName' and method 'onClick'");
    target.subdistrictText = Utils.castView(view, R.id.tvSubdistrictName, "field 'tvSubdistrictName'", TextView.class);
    subdistrictNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roomListView = Utils.findRequiredViewAsType(source, R.id.rvHouseInfo, "field 'rvHouseInfo'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.llHouseInfo, "field 'llHouseInfo'", LinearLayout.class);
    target.houseTypeSwitch = Utils.findRequiredViewAsType(source, R.id.switchTextViewRentWay, "field 'switchTextViewRentWay'", SwitchTextView.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseActivity target = this.target;
    // A second call throws instead of failing later on the listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.subdistrictSearchView = null;
    target.selectLayout = null;
    target.subdistrictText = null;
    target.roomListView = null;
    target.contentLayout = null;
    target.houseTypeSwitch = null;
    target.loadingView = null;

    // The anonymous listeners capture the activity, so they are removed here to drop those
    // references.
    subdistrictView.setOnClickListener(null);
    subdistrictView = null;
    subdistrictNameView.setOnClickListener(null);
    subdistrictNameView = null;
  }
}
