/*
 * Wires a NewContractViewImpl to its inflated layout. The constructor looks up each view by id
 * under source, stores it in the target's fields, and attaches debounced click listeners to
 * fourteen views that all forward to target.onClick. The clickable views are also kept in this
 * object's own fields, so that unbind can later clear the target's view fields and detach those
 * listeners. Construction must run on the UI thread once the layout exists. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.bradevik.landlord.contract.add;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.caldavan.R;

/**
 * Implements Unbinder, whose single unbind method reverses what the constructor set up.
 */
public class NewContractViewImpl_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null therefore marks bindings
   * already released, which unbind checks before doing anything else.
   */
  private NewContractViewImpl target;

  /**
   * Each view* field keeps one clickable view only so that unbind can remove its listener. These
   * are needed alongside the target's fields because the target's copies are nulled first, and
   * blt_tv_add_other_fee has no target field at all.
   */
  private View viewChooseSex;

  private View viewChooseIdType;

  private View viewUploadIdPhoto;

  private View viewPlusLivingPeople;

  private View viewSubLivingPeople;

  private View viewChooseLeaseInception;

  private View viewChooseLeaseEndDate;

  private View viewChooseWayOfCollectRent;

  private View viewOcr;

  private View viewSettingOfPayDate;

  private View viewSave;

  private View viewExtraRules;

  private View viewAddOtherDeposit;

  private View viewAddOtherFee;

  /**
   * Requires source to contain every id used below. A missing id, or a view of the wrong class,
   * makes ButterKnife's Utils throw IllegalStateException, and the quoted description strings only
   * feed that error message.
   */
  @UiThread
  public NewContractViewImpl_ViewBinding(final NewContractViewImpl target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast for the target field,
    // then stored and given a listener.
    View view;
    // The toolbar id comes from the imported com.bradevik.caldavan.R, while every other id below
    // is written with the landlord R in full, so each resource class must define the ids taken
    // from it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.contractTypeStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_contract_type, "field 'mViewStubContractType'", ViewStub.class);
    target.enterpriseStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_enterprise, "field 'mViewStubContractType'", ViewStub.class);
    target.renterPhoneInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.renterNameInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_renter_name, "field 'mEtRenterName'", EditText.class);
    target.tvPhotoLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_id_photo_title, "field 'mTvIdPhotoTitle'", TextView.class);
    // findRequiredView and castView are split so that one lookup serves both the typed target
    // field and the untyped listener field.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_choose_sex, "field 'mBltTvChooseSex' and method 'onClick'");
    target.genderView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_choose_sex, "field 'mBltTvChooseSex'", BltTextView.class);
    viewChooseSex = view;
    // The anonymous listener captures the constructor's final target parameter, not this.target,
    // so nulling this.target in unbind does not stop it; only setOnClickListener(null) there does.
    // ButterKnife's debouncing ignores clicks that arrive before a re-enable step posted by the
    // previous click has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes its own view here, so target.onClick must tell
        // the fourteen sources apart, for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.tvIdTypeLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_choose_id_type_title, "field 'mTvChooseIdTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_choose_id_type, "field 'mBltTvChooseIdType' and method 'onClick'");
    target.idTypeView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_choose_id_type, "field 'mBltTvChooseIdType'", BltTextView.class);
    viewChooseIdType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_id_number_title, "field 'mTvIdNumberTitle'", TextView.class);
    target.idNumberInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_upload_id_photo, "field 'mBltTvUploadIdPhoto' and method 'onClick'");
    target.idCardUploadView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_upload_id_photo, "field 'mBltTvUploadIdPhoto'", BltTextView.class);
    viewUploadIdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The iv_plus_living_people image goes into ivPhoto, and below it iv_sub_living_people goes
    // into ivArrow; both also route their clicks to onClick.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_plus_living_people, "field 'mIvPlusLivingPeople' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, com.bradevik.landlord.R.id.iv_plus_living_people, "field 'mIvPlusLivingPeople'", ImageView.class);
    viewPlusLivingPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.livingPeopleCountView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_number_of_living, "field 'mTvNumberOfLiving'", TextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_sub_living_people, "field 'mIvSubLivingPeople' and method 'onClick'");
    target.ivArrow = Utils.castView(view, com.bradevik.landlord.R.id.iv_sub_living_people, "field 'mIvSubLivingPeople'", ImageView.class);
    viewSubLivingPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_choose_lease_inception, "field 'mBltTvChooseLeaseInception' and method 'onClick'");
    target.rentStartDateView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_choose_lease_inception, "field 'mBltTvChooseLeaseInception'", BltTextView.class);
    viewChooseLeaseInception = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four term views are looked up again at the end of the constructor for rentTermViews.
    // The lookup returns the same objects, so term12MonthView and rentTermViews[0] are one view.
    target.term12MonthView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_one_year, "field 'mBltTvOneYear'", BltTextView.class);
    target.term6MonthView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_six_months, "field 'mBltTvSixMonths'", BltTextView.class);
    target.term3MonthView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_three_months, "field 'mBltTvThreeMonths'", BltTextView.class);
    target.term1MonthView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_one_month, "field 'mBltTvOneMonth'", BltTextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_choose_lease_end_date, "field 'mBltTvChooseLeaseEndDate' and method 'onClick'");
    target.rentEndDateView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_choose_lease_end_date, "field 'mBltTvChooseLeaseEndDate'", BltTextView.class);
    viewChooseLeaseEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ViewStub fields hold the stub itself. Once a stub is inflated it is replaced in the
    // hierarchy, so code working on the inflated content must use what inflate() returns rather
    // than this reference.
    target.payDayStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_fragmentary_days, "field 'mViewStubFragmentaryDays'", ViewStub.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_choose_the_way_of_collect_rent, "field 'mBltTvChooseTheWayOfCollectRent' and method 'onClick'");
    target.rentWayView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_choose_the_way_of_collect_rent, "field 'mBltTvChooseTheWayOfCollectRent'", BltTextView.class);
    viewChooseWayOfCollectRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonthLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_house_rent_yuan, "field 'mTvHouseRentYuan'", TextView.class);
    // Three ConstraintLayouts from the rent section, cl_house_rent, cl_record_house_rent and
    // cl_real_house_rent, go in that order into invoiceTypeLayout, personalInfoLayout and
    // personalFeeLayout.
    target.invoiceTypeLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_house_rent, "clHouseRent", ConstraintLayout.class);
    target.personalInfoLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_record_house_rent, "clHouseRent", ConstraintLayout.class);
    target.personalFeeLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_real_house_rent, "clHouseRent", ConstraintLayout.class);
    target.monthRentPersonalView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_record_house_rent, "tvRecordHouseRent", TextView.class);

    target.monthRentInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_house_rent, "field 'mEtHouseRent'", EditText.class);
    target.realMonthRent = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_real_house_rent, "field 'etRealHouseRent'", EditText.class);
    target.tvRentDisplay = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_house_rent, "field 'mTvHouseRent'", TextView.class);
    target.fixedFeeList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_ll_fixed_fees, "field 'mBltLlFixedFees'", BltLinearLayout.class);
    target.onceFeeList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_ll_once_fees, "field 'mBltLlOnceFees'", BltLinearLayout.class);
    target.roommateList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_ll_add_persion, "field 'mBltLlAddPersion'", BltLinearLayout.class);
    target.personLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.clAddPerson, "field 'clAddPerson'", ConstraintLayout.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.clDeposit, "field 'clDeposit'", ConstraintLayout.class);
    target.frontMoneyInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.reserveLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.flDepositTermValidity, "field 'flDepositTermValidity'", FrameLayout.class);
    target.companyFeeLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.flOtherFree, "field 'flOtherFree'", FrameLayout.class);
    target.rentStartDisplayView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_deposit_term_validity, "field 'bltDepositTermValidity'", BltTextView.class);
    target.roommateContainerLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.fl_pay_date, "field 'bltDepositTermValidity'", FrameLayout.class);
    target.invoiceSettingLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.fl_invoice_type, "field 'fl_invoice_type'", FrameLayout.class);
    target.invoiceTypeView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_invoice_type, "field 'blt_tv_invoice_type'", BltTextView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_ocr, "field 'mTvOcr' and method 'onClick'");
    // roommateHeaderView receives the clickable tv_ocr view; the field name and the id differ, so
    // trace this view by its id.
    target.roommateHeaderView = Utils.castView(view, com.bradevik.landlord.R.id.tv_ocr, "field 'mTvOcr'", TextView.class);
    viewOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_setting_of_pay_date, "field 'mBltTvSettingOfPayDate' and method 'onClick'");
    target.payDateSettingView = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_setting_of_pay_date, "field 'mBltTvSettingOfPayDate'", BltTextView.class);
    viewSettingOfPayDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nextPayDateStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_next_pay_date, "field 'mViewStubNextPayDate'", ViewStub.class);
    target.contractPhotoStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_upload_contract_photo, "field 'mViewStubUploadContractPhoto'", ViewStub.class);
    target.urgeSettingStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_setting_of_urge, "field 'mViewStubSettingOfUrge'", ViewStub.class);
    // scrollContainer, like extraRulesLayout below, is found as a plain View with no cast, so a
    // view of any class with this id is accepted.
    target.scrollContainer = Utils.findRequiredView(source, com.bradevik.landlord.R.id.sv_container, "field 'mSvContainer'");
    target.feeItemStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_stub_offset_fee, "field 'mViewStubOffsetFee'", ViewStub.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.fl_bottom_container, "field 'mFlBottomContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_save, "field 'mBltTvSave' and method 'onClick'");
    // tvSex holds the blt_tv_save view. Because it is cast to TextView, the layout's save control
    // must be a TextView or a subclass of it.
    target.tvSex = Utils.castView(view, com.bradevik.landlord.R.id.blt_tv_save, "field 'mBltTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.extraRulesLayout = Utils.findRequiredView(source, com.bradevik.landlord.R.id.llExtraRules, "field 'llExtraRules'");
    target.extraFeeLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.llSubExtraRules, "field 'llSubExtraRules'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvExtraRules, "field 'bltTvExtraRules' and method 'onClick'");
    // spaceFixedFeeList receives bltTvExtraRules uncast; it is the same object that viewExtraRules
    // keeps for unbind.
    target.spaceFixedFeeList = view;
    viewExtraRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.extraRulesContainer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltLinearLayoutExtraRules, "field 'bltLinearLayoutExtraRules'", BltLinearLayout.class);
    target.otherAgreementInput = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.etOtherRules, "field 'etOtherRules'", EditText.class);
    target.otherDepositList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltLinearLayoutOtherDeposit, "field 'bltLinearLayoutOtherDeposit'", BltLinearLayout.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvAddOtherDeposit, "field 'bltTvAddOtherDeposit' and method 'onClick'");
    target.depositInfoView = Utils.castView(view, com.bradevik.landlord.R.id.bltTvAddOtherDeposit, "field 'bltTvAddOtherDeposit'", TextView.class);
    viewAddOtherDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    // This view is bound only for its click and no target field receives it, so viewAddOtherFee is
    // the only reference unbind has for detaching it.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_add_other_fee, "method 'onClick'");
    viewAddOtherFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });




    // arrayFilteringNull drops null entries, but each lookup here is required and never yields
    // null. rentTermViews therefore always has four items, in the order one year, six months,
    // three months, one month; index 3, for instance, is the blt_tv_one_month view.
    target.rentTermViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_one_year, "field 'rentDateRangeViews'", BltTextView.class), Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_six_months, "field 'rentDateRangeViews'", BltTextView.class), Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_three_months, "field 'rentDateRangeViews'", BltTextView.class), Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_one_month, "field 'rentDateRangeViews'", BltTextView.class));
    target.proofStub = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.viewQualifications, "field 'viewQualifications'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContractViewImpl target = this.target;
    // Guards against a second unbind: this.target is set to null on the next line, so the first
    // call passes and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so that even if a later step throws, a retry is rejected
    // rather than half repeated.
    this.target = null;

    // Nulling the target's fields drops its references to the view tree, so the target no longer
    // keeps those views alive; any later use of them through the target throws
    // NullPointerException.
    target.toolbar = null;
    target.contractTypeStub = null;
    target.enterpriseStub = null;
    target.renterPhoneInput = null;
    target.renterNameInput = null;
    target.tvPhotoLabel = null;
    target.genderView = null;
    target.tvIdTypeLabel = null;
    target.idTypeView = null;
    target.tvNameLabel = null;
    target.idNumberInput = null;
    target.idCardUploadView = null;
    target.ivPhoto = null;
    target.livingPeopleCountView = null;
    target.ivArrow = null;
    target.rentStartDateView = null;
    target.term12MonthView = null;
    target.term6MonthView = null;
    target.term3MonthView = null;
    target.term1MonthView = null;
    target.rentEndDateView = null;
    target.payDayStub = null;
    target.rentWayView = null;
    target.tvMonthLabel = null;
    target.monthRentInput = null;
    target.tvRentDisplay = null;
    target.fixedFeeList = null;
    target.onceFeeList = null;
    target.roommateList = null;
    target.personLayout = null;
    target.roommateHeaderView = null;
    target.payDateSettingView = null;
    target.nextPayDateStub = null;
    target.contractPhotoStub = null;
    target.urgeSettingStub = null;
    target.scrollContainer = null;
    target.feeItemStub = null;
    target.bottomContainer = null;
    target.tvSex = null;
    target.extraRulesLayout = null;
    target.spaceFixedFeeList = null;
    target.extraRulesContainer = null;
    target.otherAgreementInput = null;
    target.otherDepositList = null;
    target.depositInfoView = null;
    target.rentTermViews = null;
    target.depositLayout = null;
    target.frontMoneyInput = null;
    target.reserveLayout = null;
    target.companyFeeLayout = null;
    target.rentStartDisplayView = null;
    target.roommateContainerLayout = null;
    target.proofStub = null;
    target.extraFeeLayout = null;
    target.personalFeeLayout = null;
    target.invoiceTypeLayout = null;
    target.personalInfoLayout = null;
    target.monthRentPersonalView = null;
    target.realMonthRent = null;
    target.invoiceSettingLayout = null;
    target.invoiceTypeView = null;

    // Detaching each listener releases the anonymous class that holds the target, and then the
    // local reference is cleared. The constructor sets all fourteen, so none is null on a first
    // unbind.
    viewChooseSex.setOnClickListener(null);
    viewChooseSex = null;
    viewChooseIdType.setOnClickListener(null);
    viewChooseIdType = null;
    viewUploadIdPhoto.setOnClickListener(null);
    viewUploadIdPhoto = null;
    viewPlusLivingPeople.setOnClickListener(null);
    viewPlusLivingPeople = null;
    viewSubLivingPeople.setOnClickListener(null);
    viewSubLivingPeople = null;
    viewChooseLeaseInception.setOnClickListener(null);
    viewChooseLeaseInception = null;
    viewChooseLeaseEndDate.setOnClickListener(null);
    viewChooseLeaseEndDate = null;
    viewChooseWayOfCollectRent.setOnClickListener(null);
    viewChooseWayOfCollectRent = null;
    viewOcr.setOnClickListener(null);
    viewOcr = null;
    viewSettingOfPayDate.setOnClickListener(null);
    viewSettingOfPayDate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewExtraRules.setOnClickListener(null);
    viewExtraRules = null;
    viewAddOtherDeposit.setOnClickListener(null);
    viewAddOtherDeposit = null;
    // This is the only place where the blt_tv_add_other_fee listener is removed, since no target
    // field refers to that view.
    viewAddOtherFee.setOnClickListener(null);
    viewAddOtherFee = null;
  }
}
