/*
 * Binds the fragment_company_bank_info layout: a ConstraintLayout root holding text inputs for
 * account name, open-bank city and to-public account, bank and branch displays, labels, a photo
 * grid, a submit view and several plain divider-like views. Either inflate overload inflates the
 * layout and passes it to bind, which resolves all twenty children by id and calls the private
 * constructor. If any child is absent, bind throws. Fragment code then reads the public final
 * fields and uses getRoot as its content view.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.widget.PhotoGridView;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

/**
 * Instances exist only through inflate or bind; the constructor is private and every field is
 * final.
 */
public final class FragmentCompanyBankInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText accountNameInput;

  @NonNull
  public final TextView accountNameLabel;

  /**
   * Typed as a plain View, so any widget carrying id viewLineAccountName satisfies the lookup and
   * only View methods are reachable.
   */
  @NonNull
  public final View accountNameLine;

  /**
   * Declared with the BltTextView widget type, so the view behind id tvBank must be that class or
   * a subclass or the assignment in bind fails.
   */
  @NonNull
  public final BltTextView bankView;

  @NonNull
  public final TextView bankCardPhotoLabel;

  @NonNull
  public final View bankLine;

  /**
   * Looked up through id etBranchBank but held as a TextView, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView branchBankView;

  @NonNull
  public final View branchBankLine;

  @NonNull
  public final TextView customerServiceView;

  @NonNull
  public final View confirmLine;

  @NonNull
  public final EditText openBankCityInput;

  /**
   * Bound from id viewLineMobile even though this layout has no mobile input field.
   */
  @NonNull
  public final View mobileLine;

  @NonNull
  public final View openBankCityLine;

  @NonNull
  public final PhotoGridView photoGrid;

  @NonNull
  public final BltTextView submitButton;

  @NonNull
  public final EditText toPublicAccountInput;

  @NonNull
  public final TextView titleBankView;

  @NonNull
  public final TextView titleBranchBankView;

  @NonNull
  public final TextView titleOpenBankCityView;

  @NonNull
  public final TextView toPublicAccountLabel;

  /**
   * Parameters are positional and follow a different order from the lookups in bind. Adding a view
   * means changing the field, this parameter list and the constructor call in bind together,
   * keeping matching types in matching slots.
   */
  private FragmentCompanyBankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountNameInput, @NonNull TextView accountNameLabel,
      @NonNull View accountNameLine, @NonNull BltTextView bankView,
      @NonNull TextView bankCardPhotoLabel, @NonNull View bankLine,
      @NonNull TextView branchBankView, @NonNull View branchBankLine,
      @NonNull TextView customerServiceView, @NonNull View confirmLine,
      @NonNull EditText openBankCityInput, @NonNull View mobileLine, @NonNull View openBankCityLine,
      @NonNull PhotoGridView photoGrid, @NonNull BltTextView submitButton,
      @NonNull EditText toPublicAccountInput, @NonNull TextView titleBankView,
      @NonNull TextView titleBranchBankView, @NonNull TextView titleOpenBankCityView,
      @NonNull TextView toPublicAccountLabel) {
    this.rootLayout = rootView;
    this.accountNameInput = accountNameInput;
    this.accountNameLabel = accountNameLabel;
    this.accountNameLine = accountNameLine;
    this.bankView = bankView;
    this.bankCardPhotoLabel = bankCardPhotoLabel;
    this.bankLine = bankLine;
    this.branchBankView = branchBankView;
    this.branchBankLine = branchBankLine;
    this.customerServiceView = customerServiceView;
    this.confirmLine = confirmLine;
    this.openBankCityInput = openBankCityInput;
    this.mobileLine = mobileLine;
    this.openBankCityLine = openBankCityLine;
    this.photoGrid = photoGrid;
    this.submitButton = submitButton;
    this.toPublicAccountInput = toPublicAccountInput;
    this.titleBankView = titleBankView;
    this.titleBranchBankView = titleBranchBankView;
    this.titleOpenBankCityView = titleOpenBankCityView;
    this.toPublicAccountLabel = toPublicAccountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCompanyBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root with layout params
    // suited to that parent while keeping control of when it is added.
    View root = inflater.inflate(R.layout.fragment_company_bank_info, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBankInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in alphabetical order of the id names. That order decides which absent view is
    // reported: if both tvSubmit and viewLineBank were missing, the break after tvSubmit fires
    // first and tvSubmit is named.
    missingId: {
      id = R.id.etAccountName;
      // findChildViewById returns a generic type, so a view that has the right id but an
      // incompatible class fails with ClassCastException at this assignment rather than returning
      // null.
      EditText accountNameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = R.id.etBranchBank;
      TextView branchBankView = ViewBindings.findChildViewById(rootView, id);
      if (branchBankView == null) {
        break missingId;
      }

      id = R.id.etOpenBankCity;
      EditText openBankCityInput = ViewBindings.findChildViewById(rootView, id);
      if (openBankCityInput == null) {
        break missingId;
      }

      id = R.id.etToPublicAccount;
      EditText toPublicAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (toPublicAccountInput == null) {
        break missingId;
      }

      // Every id in R is a single app-wide constant, so photoGridView here is the same int as the
      // photoGridView id used in other layouts' bindings.
      id = R.id.photoGridView;
      PhotoGridView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView accountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.tvBank;
      BltTextView bankView = ViewBindings.findChildViewById(rootView, id);
      if (bankView == null) {
        break missingId;
      }

      id = R.id.tvBankCardPhoto;
      TextView bankCardPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankCardPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BltTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvTitleBank;
      TextView titleBankView = ViewBindings.findChildViewById(rootView, id);
      if (titleBankView == null) {
        break missingId;
      }

      id = R.id.tvTitleBranchBank;
      TextView titleBranchBankView = ViewBindings.findChildViewById(rootView, id);
      if (titleBranchBankView == null) {
        break missingId;
      }

      id = R.id.tvTitleOpenBankCity;
      TextView titleOpenBankCityView = ViewBindings.findChildViewById(rootView, id);
      if (titleOpenBankCityView == null) {
        break missingId;
      }

      id = R.id.tvToPublicAccount;
      TextView toPublicAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (toPublicAccountLabel == null) {
        break missingId;
      }

      id = R.id.viewLineAccountName;
      View accountNameLine = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLine == null) {
        break missingId;
      }

      id = R.id.viewLineBank;
      View bankLine = ViewBindings.findChildViewById(rootView, id);
      if (bankLine == null) {
        break missingId;
      }

      id = R.id.viewLineBranchBank;
      View branchBankLine = ViewBindings.findChildViewById(rootView, id);
      if (branchBankLine == null) {
        break missingId;
      }

      id = R.id.viewLineConfirm;
      View confirmLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmLine == null) {
        break missingId;
      }

      id = R.id.viewLineMobile;
      View mobileLine = ViewBindings.findChildViewById(rootView, id);
      if (mobileLine == null) {
        break missingId;
      }

      id = R.id.viewLineOpenBankCity;
      View openBankCityLine = ViewBindings.findChildViewById(rootView, id);
      if (openBankCityLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentCompanyBankInfoBinding((ConstraintLayout) rootView, accountNameInput,
          accountNameLabel, accountNameLine, bankView, bankCardPhotoLabel, bankLine, branchBankView,
          branchBankLine, customerServiceView, confirmLine, openBankCityInput, mobileLine,
          openBankCityLine, photoGrid, submitButton, toPublicAccountInput, titleBankView,
          titleBranchBankView, titleOpenBankCityView, toPublicAccountLabel);
    }
    // id still holds the last id assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view is signalled by this NullPointerException, which carries the
    // readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
