/*
 * Binds the fragment_personal_bank_info layout, whose LinearLayout root holds name, ID number,
 * mobile, bank account and open-bank city inputs. It also holds labels and titles, bank and branch
 * displays, a scan icon, tip texts, a photo grid, a submit view and divider views. The inflate
 * overloads produce the view tree and hand it to bind, which resolves each of the twenty-seven
 * children by id in a fixed order. bind either calls the private constructor with all of them or
 * throws an exception naming the first one that could not be found. Callers then work through the
 * public fields and getRoot.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.widget.PhotoGridView;
import com.noober.background.view.BLEditText;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

/**
 * All references are final and set only by the private constructor; a changed layout needs a fresh
 * binding.
 */
public final class FragmentPersonalBankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The only input typed as BLEditText rather than plain EditText, so the view with id
   * etBankAccount must be of that class or a subclass.
   */
  @NonNull
  public final BLEditText bankAccountInput;

  @NonNull
  public final BltTextView bankView;

  @NonNull
  public final TextView bankCardPhotoLabel;

  @NonNull
  public final View bankLine;

  /**
   * Bound from id tvTipsBankcardAccount, which is distinct from the tvTips view held in tipsView.
   */
  @NonNull
  public final TextView bankcardTipsView;

  /**
   * Found through id etBranchBank but exposed only as a TextView.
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
  public final EditText idNumInput;

  @NonNull
  public final TextView idNumLabel;

  @NonNull
  public final View idNumLine;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final View mobileLine;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final View nameLine;

  @NonNull
  public final EditText openBankCityInput;

  @NonNull
  public final View openBankCityLine;

  @NonNull
  public final PhotoGridView photoGrid;

  /**
   * Held as an ImageView from id ivScan; the binding itself attaches no listener, so any click
   * handling is set up by the caller.
   */
  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final BltTextView submitButton;

  /**
   * Declared as BltTextView, unlike the plain TextView used for bankcardTipsView, so the tvTips
   * view must be that widget type.
   */
  @NonNull
  public final BltTextView tipsView;

  @NonNull
  public final TextView titleBankView;

  @NonNull
  public final TextView titleBranchBankView;

  @NonNull
  public final TextView titleNameView;

  @NonNull
  public final TextView titleOpenBankCityView;

  /**
   * Arguments are matched by position, and the order here differs from the lookup order in bind.
   * When the layout gains or loses a view, this list, the field set and the constructor call
   * inside bind must change in step.
   */
  private FragmentPersonalBankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText bankAccountInput, @NonNull BltTextView bankView,
      @NonNull TextView bankCardPhotoLabel, @NonNull View bankLine,
      @NonNull TextView bankcardTipsView, @NonNull TextView branchBankView,
      @NonNull View branchBankLine, @NonNull TextView customerServiceView,
      @NonNull View confirmLine, @NonNull EditText idNumInput, @NonNull TextView idNumLabel,
      @NonNull View idNumLine, @NonNull EditText mobileInput, @NonNull TextView mobileLabel,
      @NonNull View mobileLine, @NonNull EditText nameInput, @NonNull View nameLine,
      @NonNull EditText openBankCityInput, @NonNull View openBankCityLine,
      @NonNull PhotoGridView photoGrid, @NonNull ImageView scanIcon,
      @NonNull BltTextView submitButton, @NonNull BltTextView tipsView,
      @NonNull TextView titleBankView, @NonNull TextView titleBranchBankView,
      @NonNull TextView titleNameView, @NonNull TextView titleOpenBankCityView) {
    this.rootLayout = rootView;
    this.bankAccountInput = bankAccountInput;
    this.bankView = bankView;
    this.bankCardPhotoLabel = bankCardPhotoLabel;
    this.bankLine = bankLine;
    this.bankcardTipsView = bankcardTipsView;
    this.branchBankView = branchBankView;
    this.branchBankLine = branchBankLine;
    this.customerServiceView = customerServiceView;
    this.confirmLine = confirmLine;
    this.idNumInput = idNumInput;
    this.idNumLabel = idNumLabel;
    this.idNumLine = idNumLine;
    this.mobileInput = mobileInput;
    this.mobileLabel = mobileLabel;
    this.mobileLine = mobileLine;
    this.nameInput = nameInput;
    this.nameLine = nameLine;
    this.openBankCityInput = openBankCityInput;
    this.openBankCityLine = openBankCityLine;
    this.photoGrid = photoGrid;
    this.scanIcon = scanIcon;
    this.submitButton = submitButton;
    this.tipsView = tipsView;
    this.titleBankView = titleBankView;
    this.titleBranchBankView = titleBranchBankView;
    this.titleNameView = titleNameView;
    this.titleOpenBankCityView = titleOpenBankCityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPersonalBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes the layout params, and attaching,
    // if requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_personal_bank_info, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on the parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBankInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups follow alphabetical id order, et then iv then photo then tv then viewLine. With
    // etMobile and tvTitleName both absent, the break after etMobile fires first, so etMobile is
    // the one reported.
    missingId: {
      id = R.id.etBankAccount;
      // A view with the right id but the wrong class, such as a plain EditText under
      // etBankAccount, fails with ClassCastException here instead of producing null.
      BLEditText bankAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountInput == null) {
        break missingId;
      }

      id = R.id.etBranchBank;
      TextView branchBankView = ViewBindings.findChildViewById(rootView, id);
      if (branchBankView == null) {
        break missingId;
      }

      id = R.id.etIdNum;
      EditText idNumInput = ViewBindings.findChildViewById(rootView, id);
      if (idNumInput == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.etOpenBankCity;
      EditText openBankCityInput = ViewBindings.findChildViewById(rootView, id);
      if (openBankCityInput == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      // photoGridView, etBranchBank, etOpenBankCity, tvBank and several others are the same
      // app-wide R.id constants as in the company bank binding, so both layouts resolve them by
      // identical ints.
      id = R.id.photoGridView;
      PhotoGridView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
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

      id = R.id.tvIdNum;
      TextView idNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (idNumLabel == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BltTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvTips;
      BltTextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tvTipsBankcardAccount;
      TextView bankcardTipsView = ViewBindings.findChildViewById(rootView, id);
      if (bankcardTipsView == null) {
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

      id = R.id.tvTitleName;
      TextView titleNameView = ViewBindings.findChildViewById(rootView, id);
      if (titleNameView == null) {
        break missingId;
      }

      id = R.id.tvTitleOpenBankCity;
      TextView titleOpenBankCityView = ViewBindings.findChildViewById(rootView, id);
      if (titleOpenBankCityView == null) {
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

      id = R.id.viewLineIdNum;
      View idNumLine = ViewBindings.findChildViewById(rootView, id);
      if (idNumLine == null) {
        break missingId;
      }

      id = R.id.viewLineMobile;
      View mobileLine = ViewBindings.findChildViewById(rootView, id);
      if (mobileLine == null) {
        break missingId;
      }

      id = R.id.viewLineName;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.viewLineOpenBankCity;
      View openBankCityLine = ViewBindings.findChildViewById(rootView, id);
      if (openBankCityLine == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other root
      // type throws ClassCastException here.
      return new FragmentPersonalBankInfoBinding((LinearLayout) rootView, bankAccountInput,
          bankView, bankCardPhotoLabel, bankLine, bankcardTipsView, branchBankView, branchBankLine,
          customerServiceView, confirmLine, idNumInput, idNumLabel, idNumLine, mobileInput,
          mobileLabel, mobileLine, nameInput, nameLine, openBankCityInput, openBankCityLine,
          photoGrid, scanIcon, submitButton, tipsView, titleBankView, titleBranchBankView,
          titleNameView, titleOpenBankCityView);
    }
    // id still holds the value from the last assignment before the break, so the name resolved
    // here belongs to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message carries the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
