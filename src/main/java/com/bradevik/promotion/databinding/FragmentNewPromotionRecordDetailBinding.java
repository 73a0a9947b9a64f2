/*
 * Wraps the fragment_new_promotion_record_detail layout: a LinearLayout root with a required
 * RecyclerView and TextView. inflate builds the tree and calls bind. bind finds both children by
 * id and constructs the instance, or throws with the name of the first id it could not find.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.promotion.R;

public final class FragmentNewPromotionRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvText1;

  /**
   * Only bind calls this, after both children were found.
   */
  private FragmentNewPromotionRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPromotionRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); no LayoutParams come from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPromotionRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; when attachToParent is true it is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_new_promotion_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPromotionRecordDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: if the layout has rvRecord but no tvText1, the first check passes and the break
    // reports tvText1.
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout, even
      // though both children were found.
      return new FragmentNewPromotionRecordDetailBinding((LinearLayout) rootView, rvRecord, tvText1);
    }
    // Reports the failed id by resource name, as an id/ entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
