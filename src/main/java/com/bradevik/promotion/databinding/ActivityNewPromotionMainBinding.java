/*
 * View binding for the main promotion layout. inflate builds the view tree and bind resolves eight
 * required child views, among them the package RecyclerView, the toolbar and a divider, under the
 * root ConstraintLayout. Lookups stop at the first missing id, which is reported through a
 * NullPointerException. Every field is final and set once, in the private constructor called only
 * from bind.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.promotion.R;

public final class ActivityNewPromotionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTop;

  /**
   * Bound from ivPlanDetail; like the other fields, its name drops the id prefix.
   */
  @NonNull
  public final ImageView planDetail;

  /**
   * Bound from llBottomContainer. The same id appears in the house-list binding, but each lookup
   * searches only under its own root view.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout tips;

  /**
   * Bound from rvPackages; it holds a RecyclerView, and attaching an adapter is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView packages;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final BLTextView configHouses;

  /**
   * Typed as a plain View, so whatever class the layout uses for viewDivider binds without a cast
   * error.
   */
  @NonNull
  public final View divider;

  private ActivityNewPromotionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTop, @NonNull ImageView planDetail,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout tips,
      @NonNull RecyclerView packages, @NonNull BltToolbar toolbar,
      @NonNull BLTextView configHouses, @NonNull View divider) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.planDetail = planDetail;
    this.bottomContainer = bottomContainer;
    this.tips = tips;
    this.packages = packages;
    this.toolbar = toolbar;
    this.configHouses = configHouses;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPromotionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_promotion_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPromotionMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Checks run from ivBgTop to viewDivider; if several views are missing, only the earliest one
    // in this order is named.
    missingId: {
      id = R.id.ivBgTop;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.ivPlanDetail;
      ImageView planDetail = ViewBindings.findChildViewById(rootView, id);
      if (planDetail == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      RecyclerView packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfigHouses;
      BLTextView configHouses = ViewBindings.findChildViewById(rootView, id);
      if (configHouses == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityNewPromotionMainBinding((ConstraintLayout) rootView, bgTop, planDetail,
          bottomContainer, tips, packages, toolbar, configHouses, divider);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
