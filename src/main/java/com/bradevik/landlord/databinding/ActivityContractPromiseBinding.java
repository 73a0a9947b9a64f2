/*
 * View binding for the activity_contract_promise layout. It inflates a view tree or takes an
 * existing one, looks up twenty-two required child views by ID, and exposes them as final fields.
 * Callers either use inflate, which ends in bind, or call bind directly on an already inflated
 * root; only bind reaches the private constructor. bind fails fast with a NullPointerException
 * naming the first absent view, so a layout edit that drops or renames an ID shows up the first
 * time the binding is built.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;

public final class ActivityContractPromiseBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clNotPay;

  @NonNull
  public final ConstraintLayout clPaid;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final BLLinearLayout llRecord;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView tvAfterAmount;

  @NonNull
  public final TextView tvBeforeAmount;

  @NonNull
  public final TextView tvCurrentContractNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTip;

  @NonNull
  public final BltTextView tvNotPay;

  @NonNull
  public final TextView tvNotPayDesc;

  @NonNull
  public final TextView tvPaidYear;

  @NonNull
  public final BltTextView tvPay;

  @NonNull
  public final TextView tvPromiseContractNum;

  /**
   * A TextSwitcher, not a TextView, so its text is changed through the switcher's own setText and
   * setCurrentText.
   */
  @NonNull
  public final TextSwitcher tvRecord;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final BltTextView tvUpdate;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
   */
  private ActivityContractPromiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clNotPay,
      @NonNull ConstraintLayout clPaid, @NonNull ConstraintLayout clPay, @NonNull ImageView ivCover,
      @NonNull BLLinearLayout llRecord, @NonNull BltToolbar toolbar,
      @NonNull TextView tvAfterAmount, @NonNull TextView tvBeforeAmount,
      @NonNull TextView tvCurrentContractNum, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelTip, @NonNull BltTextView tvNotPay, @NonNull TextView tvNotPayDesc,
      @NonNull TextView tvPaidYear, @NonNull BltTextView tvPay,
      @NonNull TextView tvPromiseContractNum, @NonNull TextSwitcher tvRecord,
      @NonNull TextView tvUnit, @NonNull BltTextView tvUpdate, @NonNull TextView tvYear,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clNotPay = clNotPay;
    this.clPaid = clPaid;
    this.clPay = clPay;
    this.ivCover = ivCover;
    this.llRecord = llRecord;
    this.toolbar = toolbar;
    this.tvAfterAmount = tvAfterAmount;
    this.tvBeforeAmount = tvBeforeAmount;
    this.tvCurrentContractNum = tvCurrentContractNum;
    this.tvLevel = tvLevel;
    this.tvLevelTip = tvLevelTip;
    this.tvNotPay = tvNotPay;
    this.tvNotPayDesc = tvNotPayDesc;
    this.tvPaidYear = tvPaidYear;
    this.tvPay = tvPay;
    this.tvPromiseContractNum = tvPromiseContractNum;
    this.tvRecord = tvRecord;
    this.tvUnit = tvUnit;
    this.tvUpdate = tvUpdate;
    this.tvYear = tvYear;
    this.vDivider = vDivider;
  }

  /**
   * Returns the root view that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root is inflated without a parent to build
   * layout params from.
   */
  @NonNull
  public static ActivityContractPromiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractPromiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterward. This way bind
    // receives the layout root itself, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_contract_promise, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order. The first lookup that returns null ends the
   * search, and the method throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityContractPromiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block used as a jump target: a break skips the constructor call and lands on the
    // error path, with id still set to the view that was not found.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches the views beneath rootView, and the result is cast to the
      // declared type at assignment. A view of the wrong class under this ID therefore fails with
      // ClassCastException rather than returning null.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clNotPay;
      ConstraintLayout clNotPay = ViewBindings.findChildViewById(rootView, id);
      if (clNotPay == null) {
        break missingId;
      }

      id = R.id.clPaid;
      ConstraintLayout clPaid = ViewBindings.findChildViewById(rootView, id);
      if (clPaid == null) {
        break missingId;
      }

      id = R.id.clPay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llRecord;
      BLLinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // This toolbar ID comes from the caldavan R class, not the landlord one, so renaming it
      // there changes this lookup.
      id = com.bradevik.caldavan.R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAfterAmount;
      TextView tvAfterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterAmount == null) {
        break missingId;
      }

      id = R.id.tvBeforeAmount;
      TextView tvBeforeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrentContractNum;
      TextView tvCurrentContractNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentContractNum == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelTip;
      TextView tvLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tvNotPay;
      BltTextView tvNotPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPay == null) {
        break missingId;
      }

      id = R.id.tvNotPayDesc;
      TextView tvNotPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPayDesc == null) {
        break missingId;
      }

      id = R.id.tvPaidYear;
      TextView tvPaidYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidYear == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BltTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPromiseContractNum;
      TextView tvPromiseContractNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPromiseContractNum == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextSwitcher tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      BltTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast requires rootView to be a
      // ConstraintLayout, and because it comes after the lookups, a missing child is reported
      // before a wrong root type.
      return new ActivityContractPromiseBinding((ConstraintLayout) rootView, clBottom, clNotPay,
          clPaid, clPay, ivCover, llRecord, toolbar, tvAfterAmount, tvBeforeAmount,
          tvCurrentContractNum, tvLevel, tvLevelTip, tvNotPay, tvNotPayDesc, tvPaidYear, tvPay,
          tvPromiseContractNum, tvRecord, tvUnit, tvUpdate, tvYear, vDivider);
    }
    // getResourceName gives the full package:type/entry name. For example, if tvLevel were
    // missing, the message would end with id/tvLevel preceded by its package.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
