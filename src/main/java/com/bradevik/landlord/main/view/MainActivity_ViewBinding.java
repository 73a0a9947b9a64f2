/*
 * Looks up the navigation views of MainActivity's layout and stores them in its fields, then
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * class fails at bind time, and the quoted field description appears in the error message.
 */
package com.bradevik.landlord.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.homeTab = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.houseTab = Utils.findRequiredViewAsType(source, R.id.rb_house_resources, "field 'rbHouseResources'", RadioButton.class);
    // Fields and ids do not line up by name: messageTab holds rb_accounting, contractTab holds
    // rb_mine and mineTab holds rb_message. Go by the ids when changing these.
    target.messageTab = Utils.findRequiredViewAsType(source, R.id.rb_accounting, "field 'rbAccounting'", RadioButton.class);
    target.contractTab = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.rg_navigation_tabs, "field 'rgNavigationTabs'", RadioGroup.class);
    target.snackbarContainer = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp2_container, "field 'vp2Container'", ViewPager2.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.messageBadge = Utils.findRequiredViewAsType(source, R.id.bltTvUnreadMsgCount, "field 'bltTvUnreadMsgCount'", BltTextView.class);

    // Entries 0 to 3 are rb_home, rb_house_resources, rb_accounting and rb_mine, the same views as
    // homeTab, houseTab, messageTab and contractTab. rb_message is not in the array. Every lookup
    // here is required, so arrayFilteringNull has no null entry to drop.
    target.tabButtons = Utils.arrayFilteringNull(new RadioButton[]{
      Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'navigationButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.rb_house_resources, "field 'navigationButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.rb_accounting, "field 'navigationButtons'", RadioButton.class),
      Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'navigationButtons'", RadioButton.class)
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.houseTab = null;
    target.messageTab = null;
    target.contractTab = null;
    target.tabGroup = null;
    target.snackbarContainer = null;
    target.viewPager = null;
    target.mineTab = null;
    target.messageBadge = null;
    target.tabButtons = null;
  }
}
