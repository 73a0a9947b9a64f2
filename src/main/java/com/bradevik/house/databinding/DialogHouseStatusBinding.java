/*
 * Wraps the house-status dialog layout. It is a LinearLayout root holding two radio buttons with
 * their text labels, four ConstraintLayout sections, a key-location row, cancel and confirm views
 * and several label/value text pairs. inflate reads the layout and hands its root to bind. bind
 * resolves all twenty children by id in a fixed order and either returns a fully populated binding
 * or throws for the first absent id.
 */
package com.bradevik.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public final class DialogHouseStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEnterTime;

  @NonNull
  public final ConstraintLayout clHasRenter;

  @NonNull
  public final ConstraintLayout clLookTime;

  @NonNull
  public final ConstraintLayout clNoRenter;

  @NonNull
  public final LinearLayout llKeyLocation;

  /**
   * The two radio buttons have their own text labels, tvRent and tvRented, which are separate
   * plain TextViews found independently in bind.
   */
  @NonNull
  public final RadioButton rbRent;

  @NonNull
  public final RadioButton rbRented;

  /**
   * Most text fields use BltTextView, while tvModifyStatus, tvRent and tvRented are plain
   * TextView. bind's generic lookup takes its type from each receiving variable, so the declared
   * class must match the layout.
   */
  @NonNull
  public final BltTextView tvCancel;

  @NonNull
  public final BltTextView tvConfirm;

  @NonNull
  public final BltTextView tvEnterTime;

  @NonNull
  public final BltTextView tvEnterTimeValue;

  @NonNull
  public final BltTextView tvGuideLook;

  @NonNull
  public final BltTextView tvGuideLookValue;

  @NonNull
  public final BltTextView tvHouseStatus;

  @NonNull
  public final BltTextView tvKeyLocation;

  @NonNull
  public final BltTextView tvKeyLocationValue;

  @NonNull
  public final TextView tvModifyStatus;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRented;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, and it calls only after every argument has been checked for
   * null.
   */
  private DialogHouseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEnterTime, @NonNull ConstraintLayout clHasRenter,
      @NonNull ConstraintLayout clLookTime, @NonNull ConstraintLayout clNoRenter,
      @NonNull LinearLayout llKeyLocation, @NonNull RadioButton rbRent,
      @NonNull RadioButton rbRented, @NonNull BltTextView tvCancel,
      @NonNull BltTextView tvConfirm, @NonNull BltTextView tvEnterTime,
      @NonNull BltTextView tvEnterTimeValue, @NonNull BltTextView tvGuideLook,
      @NonNull BltTextView tvGuideLookValue, @NonNull BltTextView tvHouseStatus,
      @NonNull BltTextView tvKeyLocation, @NonNull BltTextView tvKeyLocationValue,
      @NonNull TextView tvModifyStatus, @NonNull TextView tvRent, @NonNull TextView tvRented,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clEnterTime = clEnterTime;
    this.clHasRenter = clHasRenter;
    this.clLookTime = clLookTime;
    this.clNoRenter = clNoRenter;
    this.llKeyLocation = llKeyLocation;
    this.rbRent = rbRent;
    this.rbRented = rbRented;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEnterTime = tvEnterTime;
    this.tvEnterTimeValue = tvEnterTimeValue;
    this.tvGuideLook = tvGuideLook;
    this.tvGuideLookValue = tvGuideLookValue;
    this.tvHouseStatus = tvHouseStatus;
    this.tvKeyLocation = tvKeyLocation;
    this.tvKeyLocationValue = tvKeyLocationValue;
    this.tvModifyStatus = tvModifyStatus;
    this.tvRent = tvRent;
    this.tvRented = tvRented;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are dropped, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added manually instead, and a
    // true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_house_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id always
    // holds the id being checked, the exception names the first missing view in this order, for
    // example cl_has_renter if cl_enter_time exists but that one does not.
    missingId: {
      id = R.id.cl_enter_time;
      // findChildViewById searches the root's descendants and returns a result typed by the
      // receiving variable. A view with the right id but the wrong class fails with
      // ClassCastException rather than the missing-id error.
      ConstraintLayout clEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (clEnterTime == null) {
        break missingId;
      }

      id = R.id.cl_has_renter;
      ConstraintLayout clHasRenter = ViewBindings.findChildViewById(rootView, id);
      if (clHasRenter == null) {
        break missingId;
      }

      id = R.id.cl_look_time;
      ConstraintLayout clLookTime = ViewBindings.findChildViewById(rootView, id);
      if (clLookTime == null) {
        break missingId;
      }

      id = R.id.cl_no_renter;
      ConstraintLayout clNoRenter = ViewBindings.findChildViewById(rootView, id);
      if (clNoRenter == null) {
        break missingId;
      }

      id = R.id.ll_key_location;
      LinearLayout llKeyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llKeyLocation == null) {
        break missingId;
      }

      id = R.id.rb_rent;
      RadioButton rbRent = ViewBindings.findChildViewById(rootView, id);
      if (rbRent == null) {
        break missingId;
      }

      id = R.id.rb_rented;
      RadioButton rbRented = ViewBindings.findChildViewById(rootView, id);
      if (rbRented == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BltTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BltTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_enter_time;
      BltTextView tvEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTime == null) {
        break missingId;
      }

      id = R.id.tv_enter_time_value;
      BltTextView tvEnterTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_guide_look;
      BltTextView tvGuideLook = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLook == null) {
        break missingId;
      }

      id = R.id.tv_guide_look_value;
      BltTextView tvGuideLookValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLookValue == null) {
        break missingId;
      }

      id = R.id.tv_house_status;
      BltTextView tvHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseStatus == null) {
        break missingId;
      }

      id = R.id.tv_key_location;
      BltTextView tvKeyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyLocation == null) {
        break missingId;
      }

      id = R.id.tv_key_location_value;
      BltTextView tvKeyLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_modify_status;
      TextView tvModifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_rented;
      TextView tvRented = ViewBindings.findChildViewById(rootView, id);
      if (tvRented == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast fails, even though all twenty lookups
      // have already succeeded.
      return new DialogHouseStatusBinding((LinearLayout) rootView, clEnterTime, clHasRenter,
          clLookTime, clNoRenter, llKeyLocation, rbRent, rbRented, tvCancel, tvConfirm, tvEnterTime,
          tvEnterTimeValue, tvGuideLook, tvGuideLookValue, tvHouseStatus, tvKeyLocation,
          tvKeyLocationValue, tvModifyStatus, tvRent, tvRented, viewLine);
    }
    // Reached only through a break; converts the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
