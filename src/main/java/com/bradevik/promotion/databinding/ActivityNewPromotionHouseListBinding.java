/*
 * View binding for the promotion house-list layout. inflate builds the view tree and bind resolves
 * fourteen required child views by id into public final fields under the root LinearLayout. Field
 * names drop the id prefixes, so bltRefreshLayout becomes refreshLayout and tvPay becomes pay. Any
 * view missing from the layout aborts binding with a NullPointerException naming the first missing
 * id.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.promotion.R;

public final class ActivityNewPromotionHouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id bltRefreshLayout. When matching a field to the layout, search for the id used in
   * bind, not for the field name.
   */
  @NonNull
  public final BltRefreshLayoutX refreshLayout;

  /**
   * Bound from flEmptyDaysFilter, while the separate emptyDaysFilter field below comes from
   * tvEmptyDaysFilter.
   */
  @NonNull
  public final FrameLayout emptyDaysFilterContainer;

  /**
   * Bound from flSubdistrictFilter, while the subdistrictFilter field comes from
   * tvSubdistrictFilter.
   */
  @NonNull
  public final FrameLayout subdistrictFilterContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final RecyclerView houseList;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView configHouseNumber;

  @NonNull
  public final BltTextView configPackages;

  @NonNull
  public final TextView dikou;

  @NonNull
  public final BltTextView emptyDaysFilter;

  @NonNull
  public final BltTextView pay;

  @NonNull
  public final BltTextView subdistrictFilter;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNewPromotionHouseListBinding(@NonNull LinearLayout rootView,
      @NonNull BltRefreshLayoutX refreshLayout,
      @NonNull FrameLayout emptyDaysFilterContainer,
      @NonNull FrameLayout subdistrictFilterContainer, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout filters, @NonNull RecyclerView houseList,
      @NonNull BltToolbar toolbar, @NonNull TextView amount, @NonNull TextView configHouseNumber,
      @NonNull BltTextView configPackages, @NonNull TextView dikou,
      @NonNull BltTextView emptyDaysFilter, @NonNull BltTextView pay,
      @NonNull BltTextView subdistrictFilter) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.emptyDaysFilterContainer = emptyDaysFilterContainer;
    this.subdistrictFilterContainer = subdistrictFilterContainer;
    this.bottomContainer = bottomContainer;
    this.filters = filters;
    this.houseList = houseList;
    this.toolbar = toolbar;
    this.amount = amount;
    this.configHouseNumber = configHouseNumber;
    this.configPackages = configPackages;
    this.dikou = dikou;
    this.emptyDaysFilter = emptyDaysFilter;
    this.pay = pay;
    this.subdistrictFilter = subdistrictFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPromotionHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPromotionHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating; if it is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_new_promotion_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPromotionHouseListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Lookups run in the order below, so when several views are missing only the first one checked
    // is reported.
    missingId: {
      id = R.id.bltRefreshLayout;
      BltRefreshLayoutX refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.flEmptyDaysFilter;
      FrameLayout emptyDaysFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDaysFilterContainer == null) {
        break missingId;
      }

      id = R.id.flSubdistrictFilter;
      FrameLayout subdistrictFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (subdistrictFilterContainer == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.rvHouseList;
      RecyclerView houseList = ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvConfigHouseNumber;
      TextView configHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (configHouseNumber == null) {
        break missingId;
      }

      id = R.id.tvConfigPackages;
      BltTextView configPackages = ViewBindings.findChildViewById(rootView, id);
      if (configPackages == null) {
        break missingId;
      }

      id = R.id.tvDikou;
      TextView dikou = ViewBindings.findChildViewById(rootView, id);
      if (dikou == null) {
        break missingId;
      }

      id = R.id.tvEmptyDaysFilter;
      BltTextView emptyDaysFilter = ViewBindings.findChildViewById(rootView, id);
      if (emptyDaysFilter == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BltTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictFilter;
      BltTextView subdistrictFilter = ViewBindings.findChildViewById(rootView, id);
      if (subdistrictFilter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewPromotionHouseListBinding((LinearLayout) rootView, refreshLayout,
          emptyDaysFilterContainer, subdistrictFilterContainer, bottomContainer, filters, houseList,
          toolbar, amount, configHouseNumber, configPackages, dikou, emptyDaysFilter, pay,
          subdistrictFilter);
    }
    // getResourceName turns the int id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
