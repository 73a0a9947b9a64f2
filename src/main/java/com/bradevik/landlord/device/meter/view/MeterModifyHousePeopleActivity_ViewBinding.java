/*
 * Assigns the activity's public view fields from the inflated layout, sends clicks on the submit
 * view to onViewClicked, and clears all of this in unbind. The findRequired calls throw when an id
 * is missing or has the wrong type, so the layout must contain every id used here.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class MeterModifyHousePeopleActivity_ViewBinding implements Unbinder {
  private MeterModifyHousePeopleActivity target;

  private View submitView;

  @UiThread
  public MeterModifyHousePeopleActivity_ViewBinding(MeterModifyHousePeopleActivity target) {
    // Uses the window's decor view as the search root, so binding must run after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterModifyHousePeopleActivity_ViewBinding(final MeterModifyHousePeopleActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.mTvModifyPeopleCout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_modify_people_cout, "field 'mTvModifyPeopleCout'", TextView.class);
    target.mSpaceModifyPeople = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.space_modify_people, "field 'mSpaceModifyPeople'", Space.class);
    target.mRvModifyHousePeople = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_modify_house_people, "field 'mRvModifyHousePeople'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_share_submit, "field 'mTvShareSubmit' and method 'onViewClicked'");
    target.mTvShareSubmit = Utils.castView(view, com.bradevik.landlord.R.id.tv_share_submit, "field 'mTvShareSubmit'", BltTextView.class);
    submitView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mViewDivider2 = Utils.findRequiredView(source, com.bradevik.application.R.id.view_divider2, "field 'mViewDivider2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterModifyHousePeopleActivity target = this.target;
    // unbind may succeed only once, and a second call throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvModifyPeopleCout = null;
    target.mSpaceModifyPeople = null;
    target.mRvModifyHousePeople = null;
    target.mTvShareSubmit = null;
    target.mViewDivider2 = null;

    // Removing the listener drops the click path's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
