/*
 * Holds typed references to the views of the activity_new_promotion_record_list layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind. bind looks up the thirteen required
 * children by id and passes them, with the root cast to LinearLayout, to the private constructor,
 * so an instance can only come from these static factories. A caller keeps the returned object and
 * reads its public final fields, or calls getRoot for the view to show. A single absent child
 * makes bind throw instead of returning a partial binding.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.promotion.R;

public final class ActivityNewPromotionRecordListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot hands back this same object, so showing
   * it shows every view held in the fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BltRefreshLayoutX bltRefreshLayout;

  @NonNull
  public final FrameLayout flHouseTypeFilter;

  @NonNull
  public final FrameLayout flSubdistrictFilter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * BLTextView is a different class from the BltTextView of tvEmptyDaysFilter and
   * tvSubdistrictFilter; the two names differ only in letter case.
   */
  @NonNull
  public final BLTextView tvConfigHouses;

  @NonNull
  public final BltTextView tvEmptyDaysFilter;

  /**
   * Despite its tv prefix this field is a ConstraintLayout, so TextView methods cannot be called
   * on it.
   */
  @NonNull
  public final ConstraintLayout tvPromotionWorryFreePlan;

  @NonNull
  public final BltTextView tvSubdistrictFilter;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Only bind calls this, and only after every argument was found, so no field of an instance is
   * ever null.
   */
  private ActivityNewPromotionRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull BltRefreshLayoutX bltRefreshLayout, @NonNull FrameLayout flHouseTypeFilter,
      @NonNull FrameLayout flSubdistrictFilter, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBottomContainer, @NonNull RecyclerView rvPackages,
      @NonNull BltToolbar toolbar, @NonNull BLTextView tvConfigHouses,
      @NonNull BltTextView tvEmptyDaysFilter, @NonNull ConstraintLayout tvPromotionWorryFreePlan,
      @NonNull BltTextView tvSubdistrictFilter, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.bltRefreshLayout = bltRefreshLayout;
    this.flHouseTypeFilter = flHouseTypeFilter;
    this.flSubdistrictFilter = flSubdistrictFilter;
    this.ivIcon = ivIcon;
    this.llBottomContainer = llBottomContainer;
    this.rvPackages = rvPackages;
    this.toolbar = toolbar;
    this.tvConfigHouses = tvConfigHouses;
    this.tvEmptyDaysFilter = tvEmptyDaysFilter;
    this.tvPromotionWorryFreePlan = tvPromotionWorryFreePlan;
    this.tvSubdistrictFilter = tvSubdistrictFilter;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  /**
   * Returns the stored root field itself, so changes made through it show on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are not turned into LayoutParams;
   * the caller must supply them when adding the view.
   */
  @NonNull
  public static ActivityNewPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, while a non-null
    // parent still supplies LayoutParams for it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_new_promotion_record_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPromotionRecordListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, with id still
    // holding the resource being searched for; the block is only left normally by the return.
    missingId: {
      id = R.id.bltRefreshLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when rootView is not a ViewGroup, in which case bltRefreshLayout
      // is the id reported.
      BltRefreshLayoutX bltRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bltRefreshLayout == null) {
        break missingId;
      }

      id = R.id.flHouseTypeFilter;
      FrameLayout flHouseTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (flHouseTypeFilter == null) {
        break missingId;
      }

      id = R.id.flSubdistrictFilter;
      FrameLayout flSubdistrictFilter = ViewBindings.findChildViewById(rootView, id);
      if (flSubdistrictFilter == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfigHouses;
      BLTextView tvConfigHouses = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigHouses == null) {
        break missingId;
      }

      id = R.id.tvEmptyDaysFilter;
      BltTextView tvEmptyDaysFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDaysFilter == null) {
        break missingId;
      }

      id = R.id.tvPromotionWorryFreePlan;
      ConstraintLayout tvPromotionWorryFreePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionWorryFreePlan == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictFilter;
      BltTextView tvSubdistrictFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictFilter == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then throws ClassCastException
      // at this cast.
      return new ActivityNewPromotionRecordListBinding((LinearLayout) rootView, bltRefreshLayout,
          flHouseTypeFilter, flSubdistrictFilter, ivIcon, llBottomContainer, rvPackages, toolbar,
          tvConfigHouses, tvEmptyDaysFilter, tvPromotionWorryFreePlan, tvSubdistrictFilter, tvText1,
          tvText2);
    }
    // Example: if every view except tvText2 is present, the first twelve checks pass and id is
    // R.id.tvText2. getResourceName turns it into the package:type/entry form, so the message ends
    // in id/tvText2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind or inflate to the caller without
    // any throws declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
