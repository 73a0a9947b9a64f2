/*
 * Binds the rent confirmation message item, a LinearLayout root holding an image, agree and
 * no-agree BltTextViews, countdown and time BLTextViews, several info TextViews and a divider
 * View. bind looks up all eleven children in the order the fields are declared and throws for the
 * first one missing. Both inflate methods route through it. The tvTitle id is taken from another
 * package's R class rather than this module's, so the layout's title view must carry that id.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public final class ItemRentConfirmMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final BltTextView tvAgree;

  @NonNull
  public final BLTextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final BltTextView tvNoAgree;

  @NonNull
  public final TextView tvRatioInfo;

  @NonNull
  public final TextView tvRentInfo;

  @NonNull
  public final BLTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vDivier;

  /**
   * Private; reached only from bind once all eleven lookups have succeeded.
   */
  private ItemRentConfirmMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull BltTextView tvAgree, @NonNull BLTextView tvCountdown, @NonNull TextView tvDesc,
      @NonNull TextView tvHouseName, @NonNull BltTextView tvNoAgree, @NonNull TextView tvRatioInfo,
      @NonNull TextView tvRentInfo, @NonNull BLTextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vDivier) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.tvAgree = tvAgree;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvHouseName = tvHouseName;
    this.tvNoAgree = tvNoAgree;
    this.tvRatioInfo = tvRatioInfo;
    this.tvRentInfo = tvRentInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDivier = vDivier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentConfirmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's root instead of the parent; attaching, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.item_rent_confirm_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentConfirmMessageBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookup order only affects the error: with both ivMsg and tvTime missing, ivMsg is named
      // because it is checked first.
      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      BltTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      BLTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvNoAgree;
      BltTextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.tvRatioInfo;
      TextView tvRatioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioInfo == null) {
        break missingId;
      }

      id = R.id.tvRentInfo;
      TextView tvRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRentInfo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // findViewById compares integer ids, so this lookup matches only a view whose id equals the
      // value in that other R class, not the module's own constants.
      id = com.sobot.chat.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivier;
      View vDivier = ViewBindings.findChildViewById(rootView, id);
      if (vDivier == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so any missing child is reported before a
      // wrong root type.
      return new ItemRentConfirmMessageBinding((LinearLayout) rootView, ivMsg, tvAgree, tvCountdown,
          tvDesc, tvHouseName, tvNoAgree, tvRatioInfo, tvRentInfo, tvTime, tvTitle, vDivier);
    }
    // id holds the last value assigned before the break, such as the tvTitle id when only the
    // title and divider are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
