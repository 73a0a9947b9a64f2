/*
 * Binds the branch-bank choice layout, a LinearLayout root with a search field, back image, header
 * bar, list and contact text, to typed fields. Both inflate overloads inflate the layout and
 * delegate to bind, which looks up each of the five children once. After that, callers reach the
 * views through the final fields instead of repeated lookups.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

public final class ActivityChoiceBranchBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.etSearch.
   */
  @NonNull
  public final BLEditText searchEditText;

  /**
   * Resolved from R.id.iv_back.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Resolved from R.id.llHeadBar.
   */
  @NonNull
  public final LinearLayout headBarLayout;

  @NonNull
  public final RecyclerView bankDataRecycler;

  @NonNull
  public final BltTextView contactServiceText;

  private ActivityChoiceBranchBankBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText searchEditText, @NonNull ImageView backImage,
      @NonNull LinearLayout headBarLayout, @NonNull RecyclerView bankDataRecycler,
      @NonNull BltTextView contactServiceText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.backImage = backImage;
    this.headBarLayout = headBarLayout;
    this.bankDataRecycler = bankDataRecycler;
    this.contactServiceText = contactServiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceBranchBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceBranchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choice_branch_bank, parent, false);
    // Attachment happens only after inflation completes, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceBranchBankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Each failed lookup leaves this labelled block with id still set to that view's id. Success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.etSearch;
      BLEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.llHeadBar;
      LinearLayout headBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (headBarLayout == null) {
        break missingId;
      }

      id = R.id.rvBankData;
      RecyclerView bankDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankDataRecycler == null) {
        break missingId;
      }

      id = R.id.tvContactService;
      BltTextView contactServiceText = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChoiceBranchBankBinding((LinearLayout) rootView, searchEditText, backImage,
          headBarLayout, bankDataRecycler, contactServiceText);
    }
    // getResourceName turns the int id into a readable name, so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
