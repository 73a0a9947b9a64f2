package com.bradevik.landlord.contract.add;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.entity.BottomSheetListEntity;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DeleteListenInputFilter;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.KeyboardChangeListener;
import com.bradevik.basic.utils.PunctuationFilter;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.componentservice.entity.CbFeesConfigReq;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.ContractInfoEntity;
import com.bradevik.componentservice.entity.ContractUserInfoEntity;
import com.bradevik.componentservice.entity.CreateContractInfoEntity;
import com.bradevik.componentservice.entity.DepositDicResp;
import com.bradevik.componentservice.entity.ExtraRulesResp;
import com.bradevik.componentservice.entity.Persion;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;
import com.bradevik.landlord.base.dialog.DateRangeChooseDialogFragment;
import com.bradevik.landlord.contract.AddOtherDepositAdapter;
import com.bradevik.landlord.databinding.PartNewContractCbBinding;
import com.bradevik.landlord.entity.FeeDetail;
import com.bradevik.landlord.entity.IdCardEntity;
import com.bradevik.landlord.entity.IdentifyBusinessInfo;
import com.bradevik.landlord.entity.NewContractEntity;
import com.bradevik.landlord.entity.PayDateEntity;
import com.bradevik.landlord.entity.UserInfoEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

import itemlist.ItemListHolder;

import api.params.FlagHolder;

/**
 * Acts as the single OnClickListener for the form's buttons, dispatched by view id in onClick. It
 * is also the Runnable that onKeyboardToggled posts to bring the bottom container back after the
 * keyboard closes.
 */
public class NewContractViewImpl extends LeaseContract.ContractViewBase implements View.OnClickListener, Runnable {
    /**
     * Upper bound on the living-people count, checked by addLivingPerson. The count includes the
     * renter, which is why setFormMode shows the roommate count plus one.
     */
    private static final int MAX_LIVING_PEOPLE = 10;
    /**
     * Lower bound checked by removeLivingPerson, so a count of 1 (the renter alone) cannot be
     * lowered further.
     */
    private static final int MIN_LIVING_PEOPLE = 1;
    public TextView livingPeopleCountView;
    public FrameLayout realEstateLayout;
    public ImageView ivPhoto;
    public BltTextView proofEmploymentPhotoView;
    public BltTextView rentStartDateView;
    public BltTextView realEstatePhotoView;
    public BltTextView term12MonthView;
    /**
     * Set only by showNewContract and null until then. setFormMode, showFees, the enterprise
     * listeners, roommate handling and submitContract dereference it directly.
     */
    private NewContractEntity contractEntity;
    public BltTextView term6MonthView;
    public BltTextView term3MonthView;
    public LinearLayout extraFeeLayout;
    public BltTextView term1MonthView;
    /**
     * Set by the inflate listener registered in init. A ViewStub can inflate only once, so
     * setContractPhotoVisible reads this flag instead of calling inflate a second time.
     */
    private boolean contractPhotoInflated;
    public BltTextView rentEndDateView;
    public FrameLayout companyFeeLayout;
    public ViewStub payDayStub;
    public ConstraintLayout invoiceTypeLayout;
    public BltTextView rentWayView;
    public TextView depositInfoView;
    public ConstraintLayout personalInfoLayout;
    public TextView tvNameLabel;
    public View extraRulesLayout;
    public TextView monthRentPersonalView;
    public EditText monthRentInput;
    public View spaceFixedFeeList;
    public ConstraintLayout personalFeeLayout;
    public TextView tvMonthLabel;
    public BltLinearLayout extraRulesContainer;
    public EditText realMonthRent;
    public BltLinearLayout fixedFeeList;
    public EditText otherAgreementInput;
    public BltLinearLayout onceFeeList;
    public BltLinearLayout otherDepositList;
    public FrameLayout invoiceSettingLayout;
    public BltLinearLayout roommateList;
    public TextView roommateHeaderView;
    public BltTextView invoiceTypeView;
    public ConstraintLayout personLayout;
    private TextView fragmentaryDaysView;
    public TextView tvRentDisplay;
    private View payDayView;
    public BltTextView payDateSettingView;
    private BltTextView nextPayDateView;
    private RadioGroup enterpriseTypeGroup;
    public ViewStub nextPayDateStub;
    private View nextPayDateLayout;
    private EditText enterpriseNameInput;
    public ViewStub contractPhotoStub;
    private BltTextView urgeSettingView;
    private EditText creditCodeInput;
    public ViewStub urgeSettingStub;
    private View contractPhotoLayout;
    private EditText entrustedAgentInput;
    public View scrollContainer;
    private TextView contractPhotoTitleView;
    private EditText entrustedAgentIdInput;
    public ViewStub feeItemStub;
    private BltTextView contractPhotoView;
    private EditText entrustedAgentPhoneInput;
    public FrameLayout bottomContainer;
    private View contractTypeLayout;
    private FrameLayout entrustedAgentLayout;
    public View enterpriseLayout;
    private BltTextView payAtStartDayView;
    private FrameLayout entrustedAgentIdLayout;
    private BltTextView payAtEndDayView;
    private FrameLayout entrustedAgentPhoneLayout;
    private BltTextView eContractView;
    private BltTextView paperContractView;
    /**
     * View binding over ll_cb_container, created in init. It holds the meter reading input, the
     * fee-config link and the details text that showCbFees fills.
     */
    private PartNewContractCbBinding cbBinding;
    private View feeItemView;
    private EditText feeAmountInput;
    /**
     * The one watcher currently attached to feeAmountInput. updateCouponFee and updateOffsetFee
     * remove it before attaching their own, so amount edits reach either setRentVoucherFee or
     * setOffsetFee, not both.
     */
    private SimpleTextWatcher feeAmountWatcher;
    /**
     * Delete filters for the name and ID inputs. Their callbacks are clearRenterNameIfMasked and
     * clearIdNumberIfMasked, which clear a masked value as a whole.
     */
    private DeleteListenInputFilter nameDeleteFilter;
    private DeleteListenInputFilter idDeleteFilter;
    /**
     * Shared by the name and ID inputs. showUserInfo turns it off with setSkipFilter around its
     * programmatic fills and turns it back on afterwards.
     */
    private PunctuationFilter inputFilter;
    /**
     * Deposit kinds offered by the add-deposit picker, set by showDepositOptions. While it is null
     * or empty the add-deposit button does nothing but record the click.
     */
    private ArrayList<DepositDicResp> otherDepositOptions;
    /**
     * Preset term buttons that checkRentTermButton matches against 1, 3, 6 and 12 months. Each
     * button's tag holds its month count as text, read in onRentTermButtonClick, and init makes
     * the group mutually exclusive.
     */
    public BltTextView[] rentTermViews;
    private ItemListHolder<CreateContractInfoEntity.Fee> fixedFeeAdapter;
    public BltToolbar toolbar;
    private ItemListHolder<CreateContractInfoEntity.Fee> onceFeeAdapter;
    public ViewStub contractTypeStub;
    private AddPersionAdapter roommateAdapter;
    public ViewStub enterpriseStub;
    private AddOtherDepositAdapter otherDepositAdapter;
    public EditText renterPhoneInput;
    private ExtraRulesAdapter extraRulesAdapter;
    public EditText renterNameInput;
    public ConstraintLayout depositLayout;
    public TextView tvPhotoLabel;
    public EditText frontMoneyInput;
    public BltTextView genderView;
    public FrameLayout reserveLayout;
    public TextView tvSex;
    public BltTextView rentStartDisplayView;
    public BltTextView idTypeView;
    public FrameLayout roommateContainerLayout;
    public TextView tvIdTypeLabel;
    public EditText idNumberInput;
    public ViewStub proofStub;
    public View proofView;
    public BltTextView idCardUploadView;
    public ImageView ivArrow;
    public FrameLayout proofEmploymentLayout;
    /**
     * Written by showContractDatePicker as year-month-day with a one-based, unpadded month. A pick
     * of zero-based month 2 and day 5 gives a month part of 3 and a day part of 5.
     */
    private String selectedDate = "";
    /**
     * Month rent text as loaded by showContractDetail, with ".00" removed. It starts as "0.0"
     * until a detail is shown.
     */
    public String monthRentText = "0.0";
    /**
     * Attached in init to the start date, end date, rent way and pay-date setting views.
     * chooseNextPayDate needs all four to pick a date, so any change to one of them clears the
     * date already chosen.
     */
    private final SimpleTextWatcher contractChangeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            clearNextPayDate();
        }
    };
    /**
     * Set by setFormMode. showContractDetail reads it to pick the title and fill the front money,
     * and submitContract skips the roommate, proof and enterprise checks when it is true.
     */
    public boolean isReserveMode = false;
    /**
     * Upload URLs for the employment and real-estate proofs. They are filled from contractEntity
     * by setFormMode or from an upload result by showUploadedImage. In FlagHolder mode outside
     * reserve mode, submitContract stops while either one is blank.
     */
    private String jobProofPicUrl = "";
    private String realEstateProofPicUrl = "";
    /**
     * Kept for the start-date picker dialog and for the cast to
     * AddPersionAdapter.OnUploadFileClickListener in init.
     */
    private Activity activity;
    private BltStatusBarManager statusBarManager;

    /**
     * The window background is set here, before init runs. The status bar manager is stored for
     * setStatusBarDefault.
     */
    public NewContractViewImpl(Activity activity, LeaseContract.NewContractPresenter presenter, BltStatusBarManager statusBarManager) {
        super(activity, presenter);
        this.activity = activity;
        activity.getWindow().setBackgroundDrawableResource(R.color.default_background_color);
        this.statusBarManager = statusBarManager;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_new_contract;
    }

    /**
     * Wires the bound views once the content view exists: listeners, exclusive button groups, list
     * adapters, a default deposit row, input filters and rent-format guards. Every later method
     * relies on the fields bound and the adapters created here.
     */
    @Override
    public void init() {
        // Binding must come before anything else here, because every following line uses the
        // fields it fills.
        ButterKnife.bind(this, getContentView());
        // A retry on the loading layout reloads the create-contract data through onLoadRetryClick.
        initLoadingLayout(scrollContainer, this::onLoadRetryClick);
        setStatusBarDefault();
        // Inflates the urge row now, so urgeSettingView exists before showNeedUrge or setFormMode
        // touch it.
        initUrgeSetting();
        cbBinding = PartNewContractCbBinding.bind(findViewById(R.id.ll_cb_container));
        // Each edit of the meter reading goes straight to the presenter. showContractDetail's
        // programmatic fill of this input also passes through here and is saved the same way.
        cbBinding.etCbReading.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                mPresenter.saveCbReading(s);
            }
        });

        // Checking one term button unchecks the others. The next line gives checked and unchecked
        // buttons their stroke colors.
        CheckGroupUtils.bindExclusiveChecked(rentTermViews);
        CheckGroupUtils.bindStrokeColor(-678365, -6513508, rentTermViews);
        // These four views decide the next pay date, so each change to them clears it through
        // contractChangeWatcher.
        rentStartDateView.addTextChangedListener(contractChangeWatcher);
        rentEndDateView.addTextChangedListener(contractChangeWatcher);
        rentWayView.addTextChangedListener(contractChangeWatcher);
        payDateSettingView.addTextChangedListener(contractChangeWatcher);
        // Records the inflation so setContractPhotoVisible never inflates this stub a second time.
        contractPhotoStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                contractPhotoInflated = true;
            }
        });

        // The fixed and one-off fee lists each get their own adapter, labelled with its category.
        // addFeeItem, fillFeeList and collectFees work on these adapters by reference, and
        // collectFees pairs their items with the list's child rows by index.
        fixedFeeAdapter = new AddFeeAdapter(getContext().getString(R.string.fixed_fee_per_month));
        fixedFeeList.setBltAdapter(fixedFeeAdapter);

        onceFeeAdapter = new AddFeeAdapter(getContext().getString(R.string.once_fee));
        onceFeeList.setBltAdapter(onceFeeAdapter);

        extraRulesAdapter = new ExtraRulesAdapter();
        extraRulesContainer.setBltAdapter(extraRulesAdapter);

        otherDepositAdapter = new AddOtherDepositAdapter();
        otherDepositList.setBltAdapter(otherDepositAdapter);

        // Roommate rows. The adapter receives both the activity and this view.
        roommateAdapter = new AddPersionAdapter(getActivity(), this);
        roommateList.setBltAdapter(roommateAdapter);
        // The activity must implement AddPersionAdapter.OnUploadFileClickListener, or this cast
        // throws ClassCastException.
        roommateAdapter.setOnUploadFileClickListener((AddPersionAdapter.OnUploadFileClickListener) activity);
        // Seeds the deposit list with one preset row (cost type "500", fee type 4), so a new
        // contract starts with it. showContractDetail replaces the whole list with the saved
        // deposits.
        DepositDicResp addRentDeposit = new DepositDicResp();
        addRentDeposit.setFeeName("房屋押金");
        addRentDeposit.setCostType("500");
        addRentDeposit.setFeeType(4);
        otherDepositAdapter.setItems(new ArrayList<>(Collections.singletonList(addRentDeposit)));
        // Every term button routes to onRentTermButtonClick, which ignores a click on the button
        // that is already checked.
        for (final BltTextView bltTextView : rentTermViews) {
            bltTextView.setOnClickListener(v -> onRentTermButtonClick(v));
        }

        // Each delete filter hands its text to a callback that clears the whole value when it
        // contains '*', so a masked name or ID number is wiped in one step instead of edited
        // character by character.
        nameDeleteFilter = new DeleteListenInputFilter(s -> clearRenterNameIfMasked(s));

        idDeleteFilter = new DeleteListenInputFilter(s -> clearIdNumberIfMasked(s));

        inputFilter = new PunctuationFilter();
        // Android applies input filters in array order, so the delete filter sees each edit before
        // the punctuation filter does.
        renterNameInput.setFilters(new InputFilter[]{nameDeleteFilter,inputFilter});
        idNumberInput.setFilters(new InputFilter[]{idDeleteFilter, inputFilter});

        // Keeps the house-rent input to digits with at most two decimals by trimming the last
        // character whenever the text stops matching. setText re-enters this watcher, so trimming
        // repeats until the text matches or is empty.
        realMonthRent.addTextChangedListener(new TextWatcher() {
            // Digits, then optionally a point and up to two digits. "12.345" fails and is cut to
            // "12.34". ".5" fails and is cut to ".", which also fails and is cut to empty.
            private Pattern pattern = Pattern.compile("^\\d+(\\.\\d{0,2})?$");
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();

                // 检查输入是否符合正则表达式
                if (!pattern.matcher(input).matches() && input.length() > 0) {
                    // 如果不符合，移除最后一个字符
                    realMonthRent.setText(input.substring(0, input.length() - 1));
                    // 将光标移动到文本的末尾
                    realMonthRent.setSelection(realMonthRent.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Guards the month-rent input with the same pattern and the same trimming, and also asks
        // the presenter to recompute the deposit on each change.
        monthRentInput.addTextChangedListener(new SimpleTextWatcher() {
            private Pattern pattern = Pattern.compile("^\\d+(\\.\\d{0,2})?$");

            @Override
            public void onTextChange(String s) {
                try {
                    // An empty input recomputes the deposit from 0. Text that Float.parseFloat
                    // rejects is swallowed and no recalculation is requested.
                    if (!TextUtils.isEmpty(s)){
                        float monthRent = Float.parseFloat(s);
                        mPresenter.calculateDeposit(monthRent);
                    }else {
                        mPresenter.calculateDeposit(0.0f);
                    }

                }catch (NumberFormatException e){

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();

                // 检查输入是否符合正则表达式
                if (!pattern.matcher(input).matches() && input.length() > 0) {
                    // 如果不符合，移除最后一个字符
                    monthRentInput.setText(input.substring(0, input.length() - 1));
                    // 将光标移动到文本的末尾
                    monthRentInput.setSelection(monthRentInput.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

        });


        cbBinding.tvEditCbFees.setOnClickListener(this);
        // Hides the bottom container while the soft keyboard is up; onKeyboardToggled handles the
        // show and hide timing.
        new KeyboardChangeListener(getActivity(), scrollContainer).setKeyboardListener((isKeyShow, keyHeight) -> onKeyboardToggled(isKeyShow, keyHeight));
    }


    /**
     * Showing the keyboard hides the bottom container at once. Hiding it posts run() after 100 ms. Pending
     * posts are removed first, so quick toggles never leave a stale show queued behind a hide.
     */
    private void onKeyboardToggled(boolean keyboardShown,int keyHeight) {
        bottomContainer.removeCallbacks(this);
        if (keyboardShown) {
            bottomContainer.setVisibility(View.GONE);
        } else {
            bottomContainer.postDelayed(this, 100L);
        }
    }

    /**
     * Retry for the loading layout: asks the presenter to fetch the create-contract data again,
     * then records the click.
     */
    @SensorsDataInstrumented
    private void onLoadRetryClick(View v) {
        mPresenter.loadCreateContractInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Computes a new end date from the start date and the clicked preset's month count.
     */
    @SensorsDataInstrumented
    private void onRentTermButtonClick(View v){
        BltTextView bltTextView = (BltTextView) v;
        if (bltTextView.isChecked()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Nothing is computed when the start date is missing or unparsable or when the tag is not
        // a positive integer. With a valid start date, a tag of "6" passes 6 months to
        // calculateAndShowContractEndDate.
        String monthsText = (String) bltTextView.getTag();
        String rentStartDate = rentStartDateView.getText().toString();
        Date startDate = DateFormatHelper.getInstance().parseDate(rentStartDate);
        if (startDate != null && StringValidator.isPositiveInteger(monthsText)) {
            int months = Integer.parseInt(monthsText);
            mPresenter.calculateAndShowContractEndDate(startDate, months);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Chooses between the odd-days chooser and the preset term buttons. A term with leftover days
     * shows the pay-at-start/end chooser with the day count. A whole-month term hides the chooser
     * and checks the matching preset.
     */
    @Override
    public void showRentTermRange(int months, int fragmentaryDays) {
        if (fragmentaryDays > 0) {
            // The stub is inflated once. A null parent means it was already replaced, and the
            // saved payDayView with its buttons is reused.
            if (payDayStub.getParent() != null) {
                payDayView = payDayStub.inflate();
                payAtStartDayView = payDayView.findViewById(R.id.blt_tv_pay_at_start_day);
                payAtEndDayView = payDayView.findViewById(R.id.blt_tv_pay_at_end_day);
                fragmentaryDaysView = payDayView.findViewById(R.id.tv_fragmentary_days);
                BltTextView[] tvButtons = new BltTextView[]{payAtStartDayView, payAtEndDayView};
                CheckGroupUtils.bindExclusiveChecked(tvButtons);
                CheckGroupUtils.bindSolidColor(-678365, 0, tvButtons);
                // Only the start button reports changes. Because the two buttons are exclusive,
                // its uncheck means pay-at-end was chosen.
                payAtStartDayView.addOnCheckChangeListener((v, isChecked) -> onPayAtStartOrEndChecked(v,isChecked));
                tvButtons[0].setChecked(true);

                // Clicking either button recalculates the term for that choice through
                // onRentTermClick.
                for (int i = 0; i < tvButtons.length; i++) {
                    final BltTextView textView = tvButtons[i];
                    textView.setOnClickListener(v -> onRentTermClick(textView,v));
                }
            }
            payDayView.setVisibility(View.VISIBLE);
            fragmentaryDaysView.setText(String.format(getString(R.string.number_of_days), fragmentaryDays));
        } else {
            if (payDayView != null) {
                payDayView.setVisibility(View.GONE);
            }
            // For example, 6 months with no leftover days checks the 6-month button, while 5
            // months matches no preset and unchecks them all.
            checkRentTermButton(months);
        }
    }

    private void checkRentTermButton(int months){
        switch (months){
            case 1:
                term1MonthView.setChecked(true);
                break;
            case 3:
                term3MonthView.setChecked(true);
                break;
            case 6:
                term6MonthView.setChecked(true);
                break;
            case 12:
                term12MonthView.setChecked(true);
                break;
            default:
                clearRentTermChecks();
        }
    }

    /**
     * Maps the start button's state to the presenter's code: checked gives 1 (pay at start) and
     * unchecked gives 2 (pay at end).
     */
    private void onPayAtStartOrEndChecked(BltTextView v, boolean isChecked) {
        mPresenter.setPayAtStartOrEnd(isChecked ? 1 : 2);
    }

    /**
     * Does nothing until setContractPhotoVisible has inflated the contract-photo stub.
     */
    @Override
    public void setContractPhotoUploaded(boolean isUploaded) {
        if (contractPhotoView == null) {
            return;
        }
        if (isUploaded) {
            contractPhotoView.setText(R.string.contract_photo_has_uploaded);
        } else {
            contractPhotoView.setText(null);
        }
    }

    @Override
    public void setIdCardUploaded(boolean isUploaded) {
        if (isUploaded) {
            idCardUploadView.setText(R.string.id_card_has_uploaded);
        } else {
            idCardUploadView.setText(null);
        }
    }

    /**
     * Index 0 of settingOfUrge means urge and index 1 means no urge. The text change also reaches
     * the watcher from initUrgeSetting, which reports the same choice back to the presenter.
     */
    @Override
    public void showNeedUrge(boolean needUrge) {
        String[] array = getStringArray(R.array.settingOfUrge);
        urgeSettingView.setText(needUrge ? array[0] : array[1]);
    }

    /**
     * Fills both start views and the end view. Each setText also fires contractChangeWatcher and
     * any entity watchers added by showNewContract.
     */
    @Override
    public void showContractDateRange(Date beginDate, Date endDate) {
        if (rentStartDateView != null) {
            rentStartDateView.setText(DateFormatHelper.getInstance().formatDate(beginDate));
            rentStartDisplayView.setText(DateFormatHelper.getInstance().formatDate(beginDate));
            rentEndDateView.setText(DateFormatHelper.getInstance().formatDate(endDate));
        }
    }

    /**
     * Ignored until showNewContract has stored an entity.
     */
    @Override
    public void saveMonthRent(String monthRent) {
        if (contractEntity != null) {
            contractEntity.setMonthRent(monthRent);
        }
    }

    /**
     * The next-pay-date row is shown only when visible is true and FlagHolder is not enabled. Its
     * stub is inflated once.
     */
    @Override
    public void setNextPayDateVisible(boolean visible) {
        if (visible && !FlagHolder.isEnabled()) {
            // Inflated once. Its click goes to onClick and from there to chooseNextPayDate.
            if (nextPayDateStub.getParent() != null) {
                nextPayDateLayout = nextPayDateStub.inflate();
                nextPayDateView = nextPayDateLayout.findViewById(R.id.blt_tv_next_pay_date);
                nextPayDateView.setOnClickListener(this);
            }
            nextPayDateLayout.setVisibility(View.VISIBLE);
        } else {
            if (nextPayDateLayout != null) {
                nextPayDateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * No-op until showRentTermRange has inflated the pay-day chooser.
     */
    @Override
    public void checkPayAtStart(boolean payAtStart) {
        if (payAtStartDayView == null) {
            return;
        }
        if (payAtStart) {
            payAtStartDayView.setChecked(true);
        } else {
            payAtEndDayView.setChecked(true);
        }
    }

    /**
     * Sets titles and section visibility for the four combinations of new/edit and lease/reserve.
     * In FlagHolder mode the lease branch also fills and inflates the roommate, proof and
     * enterprise sections from contractEntity, so showNewContract must have run first.
     */
    @Override
    public void setFormMode(boolean isNew, boolean mIsReserve) {
        this.isReserveMode = mIsReserve;
        Log.i("tagtag","mIsReserve--"+mIsReserve);
        // Reserve mode hides roommates, the next pay date, meter readings and the urge setting,
        // and shows the deposit and reserve blocks. Because depositLayout becomes visible,
        // submitContract then requires front money.
        if (mIsReserve) {
            if (isNew) {
                toolbar.setCustomTitle("创建定金合同");
            } else {
                toolbar.setCustomTitle("编辑定金合同");
            }
            roommateList.setVisibility(View.GONE);
            personLayout.setVisibility(View.GONE);
            roommateContainerLayout.setVisibility(View.GONE);
            if (nextPayDateLayout != null) {
                nextPayDateLayout.setVisibility(View.GONE);
            }
            cbBinding.llCbContainer.setVisibility(View.GONE);
            // initUrgeSetting already inflated this stub, and ViewStub applies setVisibility to
            // its inflated view.
            urgeSettingStub.setVisibility(View.GONE);
            depositLayout.setVisibility(View.VISIBLE);
            reserveLayout.setVisibility(View.VISIBLE);
        } else {
            if (isNew) {
                toolbar.setCustomTitle("录入租约");
            } else {
                toolbar.setCustomTitle("编辑租约");
            }
            roommateContainerLayout.setVisibility(View.VISIBLE);
            urgeSettingStub.setVisibility(View.VISIBLE);
            cbBinding.llCbContainer.setVisibility(View.VISIBLE);
            depositLayout.setVisibility(View.GONE);
            reserveLayout.setVisibility(View.GONE);
            // FlagHolder lease mode: roommates show without their header, and the extra-fee block
            // is hidden.
            if (FlagHolder.isEnabled()){
                Log.i("tagtag","示例品牌");
                roommateHeaderView.setVisibility(View.GONE);
                roommateList.setVisibility(View.VISIBLE);
                // The count shown is roommates plus the renter. Two saved roommates show "3" and
                // get positions 1 and 2 before being added to the adapter. With no roommates the
                // count keeps its current text.
                if (AppUtils.isCollectionNotEmpty(contractEntity.getRoommate())){
                    livingPeopleCountView.setText(String.valueOf(contractEntity.getRoommate().size()+1));
                    List<Persion> roommates = contractEntity.getRoommate();
                    for (int i = 0; i < roommates.size(); i++) {
                        Persion persion = roommates.get(i);
                        persion.setPosition(i + 1);
                        roommateAdapter.addItem(roommates.get(i));
                    }
                }
                // Proof URLs and the other-agreement text come from the entity, so the submit
                // checks and the display start from saved values.
                extraFeeLayout.setVisibility(View.GONE);
                jobProofPicUrl = contractEntity.getOnJobProvePic();
                realEstateProofPicUrl = contractEntity.getImmovablesProvePic();
                otherAgreementInput.setText(contractEntity.getOtherAgreementsDescirbe());

                // Inflated once. Each upload label is marked when the entity already holds that
                // proof picture, and both rows send their clicks to onClick.
                if (proofStub.getParent() != null) {
                    proofView = proofStub.inflate();
                    proofEmploymentLayout = proofView.findViewById(R.id.flProofEmployment);
                    realEstateLayout = proofView.findViewById(R.id.flRealEstate);
                    proofEmploymentPhotoView = proofView.findViewById(R.id.bltProofEmploymentPhoto);
                    if (!StringUtils2.isBlank(contractEntity.getOnJobProvePic())) {
                        proofEmploymentPhotoView.setText("已上传在职证明");
                    }
                    realEstatePhotoView = proofView.findViewById(R.id.bltRealEstatePhoto);
                    if (!StringUtils2.isBlank(contractEntity.getImmovablesProvePic())) {
                        realEstatePhotoView.setText("已上传不动产证明");
                    }
                    proofEmploymentPhotoView.setOnClickListener(this);
                    realEstatePhotoView.setOnClickListener(this);
                }
                // The enterprise block is inflated and wired only the first time. Later calls skip
                // the fills and the radio listener set up below.
                if (enterpriseStub.getParent() != null) {
                    enterpriseLayout = enterpriseStub.inflate();
                    enterpriseTypeGroup = enterpriseLayout.findViewById(R.id.rgPersionEnterprise);
                    LinearLayout llEnterPriseView = enterpriseLayout.findViewById(R.id.llEnterPriseView);
                    LinearLayout llGoIdentifyEnterprice = enterpriseLayout.findViewById(R.id.llGoIdentifyEnterprice);
                    enterpriseNameInput = enterpriseLayout.findViewById(R.id.et_enterprise_name);
                    creditCodeInput = enterpriseLayout.findViewById(R.id.et_credit_code);
                    entrustedAgentInput = enterpriseLayout.findViewById(R.id.et_entrusted_agent);
                    entrustedAgentIdInput = enterpriseLayout.findViewById(R.id.et_entrusted_agent_iccard);
                    entrustedAgentPhoneInput = enterpriseLayout.findViewById(R.id.et_entrusted_agent_phone);
                    entrustedAgentLayout = enterpriseLayout.findViewById(R.id.fl_entrusted_agent);
                    entrustedAgentIdLayout = enterpriseLayout.findViewById(R.id.fl_entrusted_agent_iccard);
                    entrustedAgentPhoneLayout = enterpriseLayout.findViewById(R.id.fl_entrusted_agent_phone);
                   // Only "0" selects the personal layout. Any other value, including null, gives
                   // the enterprise layout with agent fields and invoice settings.
                   if ("0".equals(contractEntity.getIs_company_contract())){
                       enterpriseTypeGroup.check(R.id.rbPersion);
                       llEnterPriseView.setVisibility(View.VISIBLE);
                       entrustedAgentLayout.setVisibility(View.GONE);
                       entrustedAgentIdLayout.setVisibility(View.GONE);
                       entrustedAgentPhoneLayout.setVisibility(View.GONE);
                       enterpriseNameInput.setHint("请填写企业名称");
                       creditCodeInput.setHint("请填写企业信用代码");

                       Log.i("tagtag","真实租金："+contractEntity.getRealMonthRent());
                       // Personal mode shows the real house rent in its own input and the contract
                       // month rent in a read-only label.
                       realMonthRent.setText(contractEntity.getRealMonthRent());
                       monthRentPersonalView.setText(contractEntity.getMonthRent());
                       companyFeeLayout.setVisibility(View.GONE);
                       personalInfoLayout.setVisibility(View.VISIBLE);
                       personalFeeLayout.setVisibility(View.VISIBLE);
                       invoiceTypeLayout.setVisibility(View.GONE);
                       invoiceSettingLayout.setVisibility(View.GONE);


                   }else{
                       enterpriseTypeGroup.check(R.id.rbEnterprise);
                       llEnterPriseView.setVisibility(View.VISIBLE);
                       entrustedAgentLayout.setVisibility(View.VISIBLE);
                       entrustedAgentIdLayout.setVisibility(View.VISIBLE);
                       entrustedAgentPhoneLayout.setVisibility(View.VISIBLE);
                       enterpriseNameInput.setHint("识别获取企业名称");
                       creditCodeInput.setHint("识别获取企业信用代码");
                       companyFeeLayout.setVisibility(View.VISIBLE);
                       personalInfoLayout.setVisibility(View.GONE);
                       personalFeeLayout.setVisibility(View.GONE);
                       invoiceTypeLayout.setVisibility(View.VISIBLE);
                       invoiceSettingLayout.setVisibility(View.VISIBLE);
                       // "2" shows one invoice label and any other value shows the other.
                       // onInvoiceTypeSelected writes these codes back when the user picks.
                       if ("2".equals(contractEntity.getUseInvoiceType())){
                           invoiceTypeView.setText("增值税专用发票");
                       }else {
                           invoiceTypeView.setText("增值税普通发票");
                       }

                   }
                    // The rent is truncated to an int before the deposit is computed, so "1234.56"
                    // becomes 1234. A null or unparsable rent is swallowed and no deposit is
                    // computed.
                    try {
                        mPresenter.calculateDeposit((int)Float.parseFloat(contractEntity.getMonthRent()));
                    }catch (Exception e){

                    }

                    if (!StringUtils2.isBlank(contractEntity.getBusiness_license_company_name())){
                        enterpriseNameInput.setText(contractEntity.getBusiness_license_company_name());
                    }
                    if (!StringUtils2.isBlank(contractEntity.getBusiness_license_uniform_credit_code())){
                        creditCodeInput.setText(contractEntity.getBusiness_license_uniform_credit_code());
                    }
                    if (!StringUtils2.isBlank(contractEntity.getEntrust_name())){
                        entrustedAgentInput.setText(contractEntity.getEntrust_name());
                    }
                    if (!StringUtils2.isBlank(contractEntity.getEntrust_idcard())){
                        entrustedAgentIdInput.setText(contractEntity.getEntrust_idcard());
                    }
                    if (!StringUtils2.isBlank(contractEntity.getEntrust_mobile())){
                        entrustedAgentPhoneInput.setText(contractEntity.getEntrust_mobile());
                    }
                    // Switching type rewrites is_company_contract. Personal recomputes the deposit
                    // from the month rent. Enterprise clears the rent voucher in the presenter and
                    // hides the shared fee row.
                    enterpriseTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if (checkedId ==R.id.rbPersion){
                                contractEntity.setIs_company_contract("0");
                                llEnterPriseView.setVisibility(View.VISIBLE);
                                entrustedAgentLayout.setVisibility(View.GONE);
                                entrustedAgentIdLayout.setVisibility(View.GONE);
                                entrustedAgentPhoneLayout.setVisibility(View.GONE);
                                enterpriseNameInput.setHint("请填写企业名称");
                                creditCodeInput.setHint("请填写企业信用代码");
                                monthRentPersonalView.setText(contractEntity.getMonthRent());
                                companyFeeLayout.setVisibility(View.GONE);
                                personalInfoLayout.setVisibility(View.VISIBLE);
                                personalFeeLayout.setVisibility(View.VISIBLE);
                                invoiceTypeLayout.setVisibility(View.GONE);

                                try {
                                    mPresenter.calculateDeposit((int)Float.parseFloat(contractEntity.getMonthRent()));
                                }catch (Exception e){

                                }
                                invoiceSettingLayout.setVisibility(View.GONE);
                            }else{
                                contractEntity.setIs_company_contract("1");
                                llEnterPriseView.setVisibility(View.VISIBLE);
                                entrustedAgentLayout.setVisibility(View.VISIBLE);
                                entrustedAgentIdLayout.setVisibility(View.VISIBLE);
                                entrustedAgentPhoneLayout.setVisibility(View.VISIBLE);
                                enterpriseNameInput.setHint("识别获取企业名称");
                                creditCodeInput.setHint("识别获取企业信用代码");
                                companyFeeLayout.setVisibility(View.VISIBLE);
                                // Entering enterprise mode drops any rent voucher.
                                // updateCouponFee(false) hides the single fee row, whether it held
                                // a coupon or an offset.
                                mPresenter.setRentVoucherFee(null);
                                updateCouponFee(false);
                                personalInfoLayout.setVisibility(View.GONE);
                                personalFeeLayout.setVisibility(View.GONE);
                                invoiceTypeLayout.setVisibility(View.VISIBLE);
                                invoiceSettingLayout.setVisibility(View.VISIBLE);
                            }
                            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        }
                    });

                    // Starts business-licence recognition and tells the presenter whether the
                    // contract is an enterprise one. showBusinessInfo later fills the name and
                    // credit code.
                    llGoIdentifyEnterprice.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            mPresenter.goIdentifyEnterpriceView("1".equals(contractEntity.getIs_company_contract()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }

                // In this mode only the 12-month preset remains visible, and the invoice type
                // opens chooseInvoiceType.
                term1MonthView.setVisibility(View.GONE);
                term6MonthView.setVisibility(View.GONE);
                term3MonthView.setVisibility(View.GONE);
                invoiceTypeView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        chooseInvoiceType();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else{
                // Standard lease mode hides the roommate list and the invoice settings.
                roommateList.setVisibility(View.GONE);
                invoiceSettingLayout.setVisibility(View.GONE);
            }

        }
    }



    /**
     * Shows the contract-photo upload row only when visible is true and FlagHolder is not
     * enabled. The flag set by the inflate listener guards against a second inflate, which would
     * throw. The lookups and the click listener are repeated on every show.
     */
    @Override
    public void setContractPhotoVisible(boolean visible) {
        if (visible && !FlagHolder.isEnabled()) {
            if (!contractPhotoInflated) {
                contractPhotoLayout = contractPhotoStub.inflate();
            }
            if (contractPhotoLayout != null) {
                contractPhotoLayout.setVisibility(View.VISIBLE);
                contractPhotoView = contractPhotoLayout.findViewById(R.id.blt_tv_upload_contract_photo);
                contractPhotoTitleView = contractPhotoLayout.findViewById(R.id.tv_upload_contract_photo_title);
                contractPhotoView.setOnClickListener(this);
                markPhotosOptional(false);
            }
        } else {
            // Hiding the stub works whether or not it was inflated, since ViewStub forwards
            // visibility to its inflated view.
            contractPhotoStub.setVisibility(View.GONE);
            if (contractPhotoLayout != null) {
                contractPhotoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty number leaves the subtitle as it is.
     */
    @Override
    public void showContractNo(String contractNo) {
        if (!TextUtils.isEmpty(contractNo)){
            toolbar.setCustomSubTitle(contractNo);
        }
    }

    /**
     * Fills the renter fields from an ID card result. The ID type is fixed to the chinese_id_card
     * string, and each setText also reaches the entity watchers.
     */
    @Override
    public void showIdCard(IdCardEntity idCardEntity) {
        if (idCardEntity == null) {
            return;
        }
        renterNameInput.setText(idCardEntity.getIdName());
        genderView.setText(idCardEntity.getFlagSex());
        idTypeView.setText(R.string.chinese_id_card);
        idNumberInput.setText(idCardEntity.getIdNo());
        setIdCardUploaded(true);
    }

    /**
     * Loads a saved contract into the form. The user block fills the renter and the contract type.
     * The contract block fills meter readings, dates, odd days, offset fee, rent, deposits, fee
     * lists, the pay-day setting, photos and the urge setting. These programmatic fills fire the
     * same watchers as typing does.
     */
    @Override
    public void showContractDetail(ContractDetailEntity contractDetailEntity) {
        if (contractDetailEntity == null) {
            return;
        }
        // Only the title depends on the mode here; which sections are visible was already decided
        // by setFormMode.
        if (isReserveMode){
            toolbar.setCustomTitle("编辑定金合同");
        }else{
            toolbar.setCustomTitle(getString(R.string.edit_contract));
        }
        ContractInfoEntity contractInfoEntity = contractDetailEntity.getContractInfo();
        ContractUserInfoEntity userInfoEntity = contractDetailEntity.getUserInfo();
        if (userInfoEntity != null) {
            if (isReserveMode){
                frontMoneyInput.setText(contractInfoEntity.getFrontMoney());
            }
            // An electronic contract shows the type chooser with electronic checked. A paper
            // contract is checked only if the chooser was already inflated.
            if (contractInfoEntity.isEContract()) {
                showContractType(true, 1);
            } else {
                if (paperContractView != null) {//纸质合同
                    paperContractView.setChecked(true);
                }
            }
            renterNameInput.setText(userInfoEntity.getUserName());
            renterPhoneInput.setText(userInfoEntity.getUserMobile());
            genderView.setText(userInfoEntity.getGender());
            // A card type outside the documents array leaves the ID type text untouched.
            setCardTypeText(userInfoEntity);
            idNumberInput.setText(userInfoEntity.getIdcard());

            ContractPhoto idPhotoFront = userInfoEntity.getIdcard_front();
            ContractPhoto idPhotoBack = userInfoEntity.getIdcard_back();
            // Either side of the ID card on record marks it as uploaded.
            if (idPhotoFront != null || idPhotoBack != null) {
                idCardUploadView.setText(R.string.id_card_has_uploaded);
            }
        }
        if (contractInfoEntity != null) {
            //仪表读数
            cbBinding.etCbReading.setText(contractInfoEntity.getMeterReadDetail());
            showCbFees(contractInfoEntity.getDeviceReadItemsNew());

            String beginDate = contractInfoEntity.getStartDate();
            rentStartDateView.setText(beginDate);
            rentStartDisplayView.setText(beginDate);
            String endDate = contractInfoEntity.getEndDate();
            rentEndDateView.setText(endDate);
            // The odd-days chooser is updated only when the detail carries a value. A value of 0
            // hides the chooser and checks a matching preset.
            Integer fragmentaryDays = contractInfoEntity.getScatteredDays();
            if (fragmentaryDays != null) {
                showRentTermRange(contractInfoEntity.getTerm(), fragmentaryDays);
            }
            // The offset row is bound before the amount is set, so the amount reaches setOffsetFee
            // through the new watcher. "300.00" shows as "300".
            String offsetFee = contractInfoEntity.getOffsetFee();
            if (!TextUtils.isEmpty(offsetFee)) {
                offsetFee = offsetFee.replace(".00", "");
                updateOffsetFee(true);
                feeAmountInput.setText(offsetFee);
            }
            // "1" checks pay-at-start and "2" checks pay-at-end, each only if showRentTermRange
            // inflated the chooser above.
            String payAt = contractInfoEntity.getScatteredDayWayRent();
            if ("1".equals(payAt) && payAtStartDayView != null) {
                payAtStartDayView.setChecked(true);
            } else if ("2".equals(payAt)) {
                if (payAtEndDayView != null) {
                    payAtEndDayView.setChecked(true);
                }
            }
            String rentWay = contractInfoEntity.getWayRent();
            rentWayView.setText(rentWay);
            // FlagHolder personal contracts show the rent in the read-only label. Other contracts
            // put it in monthRentInput, whose watchers recompute the deposit and update the
            // entity.
            monthRentText = contractInfoEntity.getMonthRent();
            if (monthRentText != null) {
                monthRentText = monthRentText.replace(".00", "");
            }

            if (FlagHolder.isEnabled() && "0".equals(contractEntity.getIs_company_contract())){
                monthRentPersonalView.setText(monthRentText);
            }else {
                monthRentInput.setText(monthRentText);
            }

            // Replaces the default deposit row set in init with the saved deposits.
            ArrayList<DepositDicResp> depositDicRespList = contractInfoEntity.getDepositInfo();
            otherDepositAdapter.setItems(depositDicRespList);

            // Saved fee bills become adapter items. An empty list leaves each adapter as it was.
            fillFeeList(fixedFeeAdapter, contractInfoEntity.getMonthFixedCost());
            fillFeeList(onceFeeAdapter, contractInfoEntity.getOneTimeFixedCost());
            showDayAhead(contractInfoEntity.getDayAhead());
            // setContractPhotoVisible(true) inflates the contract-photo row that owns contractPhotoView,
            // and it does so only for a paper contract.
            if (AppUtils.isCollectionNotEmpty(contractInfoEntity.getContractPhotos())) {
                if (contractPhotoView == null) {
                    setContractPhotoVisible(!contractInfoEntity.isEContract());
                }
                setContractPhotoUploaded(true); //已上传合同照片
            }
            // "1" means urge. Anything else, including null, shows no urge.
            showNeedUrge("1".equals(contractInfoEntity.getIsCuizu()));
        }
    }

    @Override
    public void showBottomContainer() {
        if (bottomContainer != null) {
            bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the renter fields from a user profile. A null profile clears them instead.
     */
    @Override
    public void showUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            // The punctuation filter is skipped only during these fills, so the loaded name and ID
            // number go in as they are. It is turned back on right after.
            inputFilter.setSkipFilter(true);
            idTypeView.setText(R.string.chinese_id_card);
            genderView.setText(userInfoEntity.getGender());
            idNumberInput.setText(userInfoEntity.getIdcard());
            renterNameInput.setText(userInfoEntity.getName());
            inputFilter.setSkipFilter(false);
        } else {
            idTypeView.setText(null);
            genderView.setText(null);
            idNumberInput.setText(null);
            renterNameInput.setText(null);
        }
    }

    /**
     * Renders one bullet line per meter fee config: its name, its description and, for cost type
     * "100" with an amount, an amount note.
     */
    @Override
    public void showCbFees(ArrayList<CbFeesConfigReq> cbFeesConfigReqs) {
        StringBuilder builder = new StringBuilder();
        for (CbFeesConfigReq req : cbFeesConfigReqs) {
            builder.append("· ")
                    .append(req.getCostNameOther())
                    .append(" ")
                    .append(req.getDescribe());
            if ("100".equals(req.getCostType()) && !TextUtils.isEmpty(req.getAmount())) {
                builder.append("  本次充值")
                        .append(req.getAmount())
                        .append("元");
            }
            builder.append("\n");
        }
        // Two configs give two lines joined by one newline, and the last newline is cut off. An
        // empty list clears the link text and hides the details.
        if (builder.length() > 0){
            cbBinding.tvEditCbFees.setText("已配置");
            cbBinding.tvCbDetails.setVisibility(View.VISIBLE);
            cbBinding.tvCbDetails.setText(builder.substring(0, builder.length() - 1));
        } else {
            cbBinding.tvEditCbFees.setText(null);
            cbBinding.tvCbDetails.setVisibility(View.GONE);
        }
    }
    /**
     * Codes 1441 and 1442 match the codes onClick passes to uploadFileQualifications for the
     * employment and real-estate proofs. Their rows exist only after setFormMode inflated the
     * proof stub. Codes 1443 and 1444 refresh the roommate rows.
     */
    @Override
    public void showUploadedImage(int requestType, String url) {
        if (requestType == 1441) {
            proofEmploymentPhotoView.setText("已上传在职证明");
            this.jobProofPicUrl = url;
        } else if (requestType == 1442) {
            realEstatePhotoView.setText("已上传不动产证明");
            this.realEstateProofPicUrl = url;
        }else if (requestType == 1443 || requestType == 1444) {
            roommateAdapter.refresh();
        }

    }

    /**
     * Opens on today's date. A pick changes only the start display view and selectedDate, not
     * rentStartDateView or the entity.
     */
    public void showContractDatePicker() {
        // 使用日历组件来设置日期为今天的日期
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1 in both strings.
                rentStartDisplayView.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }



    /**
     * Stores the entity and mirrors each renter and term field into it as the text changes.
     * Watchers are added on each call, and they write to the entity passed here.
     */
    @Override
    public void showNewContract(final NewContractEntity contractEntity) {
        if (contractEntity == null) {
            return;
        }
        this.contractEntity = contractEntity;
        renterPhoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                contractEntity.setRenterMobile(s);
            }
        });

        renterNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                contractEntity.setRenterName(s);
            }
        });

        // Male text sets gender 2 and female text sets gender 1. Any other text leaves the gender
        // as it was.
        genderView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                String[] genders = new String[]{getString(R.string.male), getString(R.string.female)};
                if (genders[0].equals(s)) {
                    contractEntity.setGender(2);
                } else if (genders[1].equals(s)) {
                    contractEntity.setGender(1);
                }
            }
        });

        // The ID type is the index of the text in the documents array. Text not in the array gives
        // -1 from indexOf, as empty text does.
        idTypeView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                if (!TextUtils.isEmpty(s)) {
                    String[] cardTypes = getStringArray(R.array.documents);
                    int type = Arrays.asList(cardTypes).indexOf(s);
                    contractEntity.setIdType(type);
                } else {
                    contractEntity.setIdType(-1);
                }
            }
        });

        idNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                contractEntity.setId(s);
            }
        });

        // Seeds the count from the current text, which must be an integer string or parseInt
        // throws NumberFormatException.
        contractEntity.setLivingPeople(Integer.parseInt(livingPeopleCountView.getText().toString()));
        livingPeopleCountView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                contractEntity.setLivingPeople(Integer.parseInt(s));
            }
        });

        // Dates are parsed with the same DateFormatHelper that formats them in
        // showContractDateRange.
        rentStartDateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                Date date = DateFormatHelper.getInstance().parseDate(s);
                contractEntity.setRentTermStartDate(date);
            }
        });

        rentEndDateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                Date date = DateFormatHelper.getInstance().parseDate(s);
                contractEntity.setRentTermEndDate(date);
            }
        });

        monthRentInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                contractEntity.setMonthRent(s);
            }
        });

        // Only clearing reaches the entity here. A chosen setting is sent through the presenter in
        // onPayDateConfirmed.
        payDateSettingView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    contractEntity.setDayAhead(null);
                }
            }
        });
    }



    /**
     * Empty text leaves the previous deposit info on screen.
     */
    @Override
    public void showDepositInfo(String depositInfo) {
        if (!TextUtils.isEmpty(depositInfo)){
            depositInfoView.setText(depositInfo);
        }
    }

    /**
     * Opens the rule picker over the offered names. Custom rules (isCustom 1) are held apart
     * because the picker is built from extraRules names only. onExtraRulesConfirmed adds them back
     * after the picked ones.
     */
    @Override
    public void showExtraRules(ArrayList<ExtraRulesResp> checkedRules, ArrayList<String> extraRules) {
        if (!AppUtils.isCollectionNotEmpty(extraRules)) {
            AppUtils.showToastMessage("无可选补充约定");
            return;
        }
        if (checkedRules == null) {
            checkedRules = new ArrayList<>(0);
        }
        final List<ExtraRulesResp> customRules = new ArrayList<>();//自定义条款
        final ArrayList<ExtraRulesResp> finalCheckedRules = checkedRules;
        checkedRules.forEach(extraRulesResp -> {
            if (extraRulesResp.getIsCustom() == 1) {
                customRules.add(extraRulesResp);
            }
        });
        ChooseExtraRulesDialog dialog = new ChooseExtraRulesDialog();
        dialog.setRules(buildExtraRules(finalCheckedRules, extraRules));
        dialog.setOnConfirmListener((d, rules) -> onExtraRulesConfirmed(customRules, d, rules));
        dialog.show(getSupportFragmentManager());

    }

    /**
     * Builds one fresh item per offered name. An item is checked when checkedRules contains an
     * item equal to it under ExtraRulesResp.equals.
     */
    @NonNull
    private List<ExtraRulesResp> buildExtraRules(ArrayList<ExtraRulesResp> checkedRules, ArrayList<String> extraRules) {
        List<ExtraRulesResp> rules = new ArrayList<>(extraRules.size());
        for (String rule : extraRules) {
            ExtraRulesResp checkableRule = new ExtraRulesResp();
            checkableRule.setName(rule);
            if (checkedRules.contains(checkableRule)) {
                checkableRule.setChecked(true);
            }
            rules.add(checkableRule);
        }
        return rules;
    }

    /**
     * Appends the custom rules after the picked ones, shows the container only when the list is
     * non-empty, and reports the full list to the presenter.
     */
    private void onExtraRulesConfirmed(List<ExtraRulesResp> customRules, ChooseExtraRulesDialog d, List<ExtraRulesResp> rules) {
        rules.addAll(customRules);
        extraRulesContainer.setVisibility(AppUtils.isCollectionNotEmpty(rules) ? View.VISIBLE : View.GONE);
        extraRulesAdapter.setItems(rules);

        mPresenter.updateExtraRules(rules);
        d.dismiss();
    }

    /**
     * Does nothing before the next-pay-date row is inflated, and skips setText when the text is
     * already empty.
     */
    @Override
    public void clearNextPayDate() {
        if (nextPayDateLayout != null) {
            if (!TextUtils.isEmpty(nextPayDateView.getText().toString())) {
                nextPayDateView.setText(null);
            }
        }
    }

    /**
     * Clearing the rent way also clears the next pay date through contractChangeWatcher.
     */
    @Override
    public void clearRentWay() {
        if (rentWayView != null) {
            rentWayView.setText(null);
        }
    }

    /**
     * Opens the two-wheel fee picker, with categories on the left and fee names on the right.
     */
    @Override
    public void showFees(ArrayList<CreateContractInfoEntity.Fee> feeDicRespList) {
        List<String> costNames;
        List<String> categories;
        // FlagHolder mode offers one category with one name: enterprise contracts get the offset
        // and personal ones get the rent voucher. Only category 0 exists, so feeDicRespList is not
        // used.
        if (FlagHolder.isEnabled()) {
            costNames = new ArrayList<>();
            if ("1".equals(contractEntity.getIs_company_contract())){
                costNames.add(getString(R.string.preview_offset));
                categories = Arrays.asList(getString(R.string.offset_fee));
            }else{
                costNames.add(getString(R.string.rent_voucher));
                categories = Arrays.asList(getString(R.string.coupon_fee));
            }
        } else {
            // Otherwise an empty fee list means no picker. The three categories are fixed per
            // month, one-off and offset, in that order, matching the cases in onFeeTypeConfirmed.
            if (!AppUtils.isCollectionNotEmpty(feeDicRespList)) {
                return;
            }
            costNames = new ArrayList<>(feeDicRespList.size());
            for (CreateContractInfoEntity.Fee fee : feeDicRespList) {
                costNames.add(fee.getName());
            }
            categories = Arrays.asList(getString(R.string.fixed_fee_per_month), getString(R.string.once_fee), getString(R.string.offset_fee));
        }


        BottomDoubleListDialogFragment listDialogFragment = new BottomDoubleListDialogFragment();
        listDialogFragment.setLeftItems(categories);
        listDialogFragment.setRightItems(costNames);
        listDialogFragment.setLeftWheelChangeListener((leftItem, left) -> onLeftWheelChanged(listDialogFragment, costNames, leftItem, left));
        listDialogFragment.setOnConfirmListener((dialog, left, right) -> onFeeTypeConfirmed(feeDicRespList, dialog, left, right));
        listDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Category 2 (offset) narrows the right wheel to the single preview-offset name. Moving to
     * another category restores the full names when the wheel holds exactly one item.
     */
    private void onLeftWheelChanged(final BottomDoubleListDialogFragment listDialogFragment, List<String> costNames, String leftItem, int left) {
        if (2 == left) {
            if (listDialogFragment.getRightItems() == null || listDialogFragment.getRightItems().size() != 1) {
                listDialogFragment.setRightItems(Collections.singletonList(getString(R.string.preview_offset)));
            }
        } else if (listDialogFragment.getRightItems() == null || listDialogFragment.getRightItems().size() == 1) {
            listDialogFragment.setRightItems(costNames);
        }
    }

    /**
     * Categories 0 and 1 add the right-wheel fee to the fixed or one-off list. Category 2 shows
     * the offset row unless the shared fee row is already visible.
     */
    private void onFeeTypeConfirmed(ArrayList<CreateContractInfoEntity.Fee> finalFeeDicRespList, BottomDoubleListDialogFragment dialog, int left, int right) {
        switch (left) {
            case 0:
                // In FlagHolder mode category 0 shows the offset or coupon row for the contract's
                // type instead of adding a list fee.
                if (FlagHolder.isEnabled()) {
                    if ("1".equals(contractEntity.getIs_company_contract())){
                        updateOffsetFee(true);
                    }else{
                        updateCouponFee(true);
                    }
                    mPresenter.setHasEdit();
                } else {
                    addFeeItem(fixedFeeAdapter, finalFeeDicRespList.get(right));
                }
                break;
            case 1:
                addFeeItem(onceFeeAdapter, finalFeeDicRespList.get(right));
                break;
            case 2:
                if (feeItemView != null && feeItemView.getVisibility() == View.VISIBLE) {
                    toast(getString(R.string.tips_offset_fee_has_added));
                } else {
                    updateOffsetFee(true);
                    mPresenter.setHasEdit();
                }
                break;

        }
        dialog.dismiss();
    }

    /**
     * Shares the stub with updateOffsetFee. A row that is not up (new, or hidden by either method)
     * gets the coupon labels, an empty amount and a watcher that sends it to setRentVoucherFee; a
     * row that is up keeps its kind and amount.
     */
    private void updateCouponFee(boolean show) {
        if (show) {
            if (feeItemStub.getParent() != null || feeItemView.getVisibility() != View.VISIBLE) {
                if (feeItemStub.getParent() != null) {
                    feeItemView = feeItemStub.inflate();
                }
                TextView feeType = feeItemView.findViewById(R.id.tv_fee_type);
                TextView feeName = feeItemView.findViewById(R.id.tv_fee_name);
                feeAmountInput = feeItemView.findViewById(R.id.et_fee_amount);
                View deleteView = feeItemView.findViewById(R.id.iv_delete);
                feeType.setText(R.string.coupon_fee);
                feeName.setText(R.string.rent_voucher);
                // Detaching the previous watcher first keeps the clearing setText below from
                // reaching the old setter. On the first bind the field is still null.
                feeAmountInput.removeTextChangedListener(feeAmountWatcher);
                feeAmountInput.setText(null);
                feeAmountWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChange(String s) {
                        mPresenter.setRentVoucherFee(s);
                    }
                };
                feeAmountInput.addTextChangedListener(feeAmountWatcher);
                deleteView.setOnClickListener(v -> onRemoveCouponFeeClick(v));
            }
            feeItemView.setVisibility(View.VISIBLE);
        } else {
            if (feeItemView != null) {
                feeItemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This method and updateCouponFee share feeItemStub and feeItemView. The stub inflates only
     * once, so each of the two binds the row again (labels, an empty amount, its own watcher in
     * place of the other's) whenever it shows a row that is not up; a row that is up is left as it is.
     */
    private void updateOffsetFee(boolean show) {
        if (show) {
            if (feeItemStub.getParent() != null || feeItemView.getVisibility() != View.VISIBLE) {
                if (feeItemStub.getParent() != null) {
                    feeItemView = feeItemStub.inflate();
                }
                TextView feeType = feeItemView.findViewById(R.id.tv_fee_type);
                TextView feeName = feeItemView.findViewById(R.id.tv_fee_name);
                feeAmountInput = feeItemView.findViewById(R.id.et_fee_amount);
                View deleteView = feeItemView.findViewById(R.id.iv_delete);
                feeType.setText(R.string.offset_fee);
                feeName.setText(R.string.preview_offset);
                feeAmountInput.removeTextChangedListener(feeAmountWatcher);
                feeAmountInput.setText(null);
                feeAmountWatcher = new SimpleTextWatcher() {
                    @Override
                    public void onTextChange(String s) {
                        mPresenter.setOffsetFee(s);
                    }
                };
                feeAmountInput.addTextChangedListener(feeAmountWatcher);
                deleteView.setOnClickListener(v -> onRemoveOffsetFeeClick(v));
            }
            feeItemView.setVisibility(View.VISIBLE);
        } else {
            if (feeItemView != null) {
                feeItemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Delete on the coupon row: clears the voucher in the presenter, then hides the shared row.
     */
    @SensorsDataInstrumented
    private void onRemoveCouponFeeClick(View v) {
        mPresenter.setRentVoucherFee(null);
        updateCouponFee(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Delete on the offset row: clears the offset in the presenter, then hides the shared row.
     */
    @SensorsDataInstrumented
    private void onRemoveOffsetFeeClick(View v) {
        mPresenter.setOffsetFee(null);
        updateOffsetFee(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dialog cannot be cancelled. Any dismissal, including the one from the confirm button,
     * opens the existing contract's detail page.
     */
    @Override
    public void showContractExistDialog(String contractId, String message, String eContractUrl) {
        new AlterDialogBuilder(getContext())
                .setTitle(R.string.tips)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .setOnDismissListener(dialogInterface -> onExistDialogDismissed(contractId, eContractUrl, dialogInterface))
                .show(getSupportFragmentManager());
    }

    /**
     * Confirm only dismisses; the navigation happens in onExistDialogDismissed.
     */
    private static void dismissDialog(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
    }

    private void onExistDialogDismissed(String contractId, String eContractUrl, DialogInterface dialogInterface) {
        mPresenter.toContractDetailPage(contractId, eContractUrl);
    }

    /**
     * Marks the form edited on any later change to these views. Because fills also fire watchers,
     * text set after this call counts as an edit. Views still null here, such as contractPhotoView
     * before its stub inflates, are not watched.
     */
    @Override
    public void watchFormEdits() {
        watchForEdit(renterPhoneInput);
        watchForEdit(renterNameInput);
        watchForEdit(genderView);
        watchForEdit(idTypeView);
        watchForEdit(idNumberInput);
        watchForEdit(idCardUploadView);
        watchForEdit(livingPeopleCountView);
        watchForEdit(rentStartDateView);
        watchForEdit(rentEndDateView);
        watchForEdit(rentWayView);
        watchForEdit(monthRentInput);
        watchForEdit(realMonthRent);
        watchForEdit(payDateSettingView);
        watchForEdit(contractPhotoView);
        watchForEdit(urgeSettingView);
    }
    /**
     * Null views are skipped; otherwise any text change marks the form edited.
     */
    private void watchForEdit(final TextView textView) {
        if (textView == null) {
            return;
        }
        textView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.setHasEdit();
            }
        });
    }


    /**
     * Inverse of appendOptionalSuffix: drops a trailing optional marker if present, and leaves
     * text without it alone.
     */
    private void removeOptionalSuffix(TextView textView) {
        if (textView == null) {
            return;
        }
        String optional = getString(R.string.optional);
        String text = textView.getText().toString();
        if (text.endsWith(optional)) {
            textView.setText(text.substring(0, text.length() - optional.length()));
        }
    }

    /**
     * Maps the numeric card type to its label in the documents array only when it is a valid
     * index.
     */
    private void setCardTypeText(ContractUserInfoEntity userInfoEntity) {
        String[] cardTypes = getResources().getStringArray(R.array.documents);
        Integer cardType = userInfoEntity.getCardType();
        if (cardType != null && cardType >= 0 && cardType < cardTypes.length) {
            idTypeView.setText(cardTypes[cardType]);
        }
    }

    /**
     * Routes every click from views wired to this listener by id, then records the click with
     * SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_plus_living_people:
                addLivingPerson();
                break;
            case R.id.iv_sub_living_people:
                removeLivingPerson();
                break;
            case R.id.blt_tv_choose_lease_inception:
                chooseLeaseStartDate();
                break;
            case R.id.blt_tv_choose_lease_end_date:
                chooseLeaseEndDate();
                break;
            case R.id.blt_tv_choose_the_way_of_collect_rent:
                chooseRentCollectWay();
                break;
            case R.id.blt_tv_next_pay_date:
                chooseNextPayDate();
                break;
            case R.id.blt_tv_setting_of_pay_date:
                chooseNextPayDateSetting();
                break;
            case R.id.blt_tv_add_other_fee:
                mPresenter.tryAddOtherFee();
                break;
            case R.id.blt_tv_save:
                submitContract();
                break;
            case R.id.blt_tv_setting_of_urge:
                chooseUrgeSetting();
                break;
            case R.id.blt_tv_choose_sex:
                chooseSex();
                break;
            case R.id.blt_tv_choose_id_type:
                chooseIdType();
                break;
            case R.id.blt_tv_upload_id_photo:
                mPresenter.uploadIdPhoto();
                break;
            case R.id.blt_tv_upload_contract_photo:
                mPresenter.uploadContractPhoto();
                break;
            case R.id.bltTvExtraRules:
                mPresenter.tryChooseExtraRules();
                break;
            case R.id.tv_ocr:
                mPresenter.tryStartOcr();
                break;
            case R.id.bltProofEmploymentPhoto:
                mPresenter.uploadFileQualifications(1441);
                break;
            case R.id.bltRealEstatePhoto:
                mPresenter.uploadFileQualifications(1442);
                break;
            case R.id.tv_edit_cb_fees:
                mPresenter.toCbFeesEditPage();
                break;
            // Lists the deposit kinds the user can add. Cost type "505" stays offered even when
            // already added; every other kind only while the adapter has no equal item.
            case R.id.bltTvAddOtherDeposit:
                if (!AppUtils.isCollectionNotEmpty(otherDepositOptions)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // originOptions and options are filled in step, so a picked position maps back to
                // its DepositDicResp.
                List<DepositDicResp> originOptions = new ArrayList<>();//服务器原始数据
                List<String> options = new ArrayList<>();//已展示数据
                for (DepositDicResp otherDepositOption : otherDepositOptions) {
                    if ("505".equals(otherDepositOption.getCostType())) {
                        options.add(otherDepositOption.getFeeName());
                        originOptions.add(otherDepositOption);
                    } else if (!otherDepositAdapter.getItems().contains(otherDepositOption)) {
                        options.add(otherDepositOption.getFeeName());
                        originOptions.add(otherDepositOption);
                    }
                }
                BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
                dialogFragment.setTitle("请选择押金类型");
                dialogFragment.setItems(options);
                dialogFragment.setOnItemClickListener((d, position, entity) -> onDepositTypeSelected(originOptions, dialogFragment, d, position, entity));
                dialogFragment.show(getSupportFragmentManager());
                break;
            // Opens the validity date picker for the deposit term.
            case R.id.flDepositTermValidity:
                showContractDatePicker();
                break;
            default:
                break;
        }
        // Shared tracking for every case that breaks out of the switch; the empty-options early
        // return records the click itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Adds the chosen deposit kind and makes sure the list is visible.
     */
    private void onDepositTypeSelected(List<DepositDicResp> originOptions, BottomSheetListDialogFragment dialogFragment, DialogFragment dialog, int position, BottomSheetListEntity entity) {
        otherDepositAdapter.addItem(originOptions.get(position));
        otherDepositList.setVisibility(View.VISIBLE);
        dialogFragment.dismiss();
    }

    /**
     * Looks up a renter only for an 11-character number starting with "1". Any other text asks the
     * presenter to clear the profile it may hold.
     */
    @Override
    public void watchRenterPhone() {
        renterPhoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                if (s != null && s.length() == 11 && s.startsWith("1")) {
                    mPresenter.httpLoadUserInfoByPhoneNumber(s);
                } else {
                    mPresenter.clearUserInfoIfExists();
                }
            }
        });
    }

    /**
     * The photo label gets the suffix only outside FlagHolder mode. The contract-photo title gets
     * it whenever it exists. The argument is not read.
     */
    @Override
    public void markPhotosOptional(boolean ignored) {
        if (!FlagHolder.isEnabled()) {
            appendOptionalSuffix(tvPhotoLabel);
        }
        appendOptionalSuffix(contractPhotoTitleView);
    }

    /**
     * Appends the optional marker once, drawn at 12dp over the marker's characters only. Text that
     * already ends with it is left as it is, so repeated calls add nothing.
     */
    private void appendOptionalSuffix(TextView textView) {
        if (textView == null) {
            return;
        }
        String optional = getString(R.string.optional);
        String text = textView.getText().toString();
        if (!text.endsWith(optional)) {
            SpannableString spannableString = new SpannableString(text + optional);
            int optionalSize = AppUtils.dp2px(getContext(), 12.0f);
            spannableString.setSpan(new AbsoluteSizeSpan(optionalSize), spannableString.length() - optional.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * A null date leaves the current end date in place.
     */
    @Override
    public void showContractEndDate(Date date) {
        if (rentEndDateView != null && date != null) {
            rentEndDateView.setText(DateFormatHelper.getInstance().formatDate(date));
        }
    }


    /**
     * Tints the status bar white through the manager passed to the constructor.
     */
    private void setStatusBarDefault() {
        statusBarManager.setStatusBarTintColor(Color.WHITE);
    }

    /**
     * Posted by onKeyboardToggled once the keyboard closes. The null check covers a post
     * that arrives before the bottom container is bound.
     */
    @Override
    public void run() {
        if (bottomContainer != null) {
            bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the electronic/paper chooser on first show, checking electronic for type 1 and
     * paper for any other type. The change listeners are added after that first check, so the
     * initial choice is not reported to the presenter.
     */
    @Override
    public void showContractType(boolean show, int contractType) {
        if (show && !FlagHolder.isEnabled()) {
            if (contractTypeStub.getParent() != null) {
                contractTypeLayout = contractTypeStub.inflate();
                eContractView = contractTypeLayout.findViewById(R.id.blt_tv_new_e_contract);
                paperContractView = contractTypeLayout.findViewById(R.id.blt_tv_new_paper_contract);
                BltTextView[] tvButtons = new BltTextView[]{eContractView, paperContractView};
                CheckGroupUtils.bindExclusiveChecked(tvButtons);
                CheckGroupUtils.bindSolidColor(542018798, 546739872, tvButtons);
                if (contractType == 1) {
                    eContractView.setChecked(true);
                } else {
                    paperContractView.setChecked(true);
                }
                for (int i = 0; i < tvButtons.length; i++) {
                    tvButtons[i].addOnCheckChangeListener((v, isChecked) -> onContractTypeChecked(v, isChecked));
                }
            }
            contractTypeLayout.setVisibility(View.VISIBLE);
        } else {
            if (contractTypeLayout != null) {
                contractTypeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports only the newly checked button: electronic is type 1 and paper is type 0. The
     * exclusive group also fires an uncheck for the other button, which is ignored.
     */
    private void onContractTypeChecked(BltTextView v, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        switch (v.getId()) {
            case R.id.blt_tv_new_e_contract:
                mPresenter.setContractType(1);
                markPhotosOptional(true);
                break;
            case R.id.blt_tv_new_paper_contract:
                mPresenter.setContractType(0);
                markPhotosOptional(false);
                break;
            default:
                break;
        }
    }

    /**
     * Checks start date, end date, rent way and pay-date setting in that order and toasts the
     * first missing one. With all four present the presenter is asked for candidate dates.
     */
    private void chooseNextPayDate() {
        String beginDate = rentStartDateView.getText().toString();
        String endDate = rentEndDateView.getText().toString();
        String rentWay = rentWayView.getText().toString();
        String settingNextPayDate = payDateSettingView.getText().toString();
        if (TextUtils.isEmpty(beginDate)) {
            toast(getString(R.string.tips_choose_rent_start_date));
        } else if (TextUtils.isEmpty(endDate)) {
            toast(getString(R.string.tips_choose_rent_end_date));
        } else if (TextUtils.isEmpty(rentWay)) {
            toast(getString(R.string.tips_choose_rent_way));
        } else if (TextUtils.isEmpty(settingNextPayDate)) {
            toast(getString(R.string.tips_choose_setting_of_pay_date));
        } else {
            mPresenter.tryChooseNextPayDate(DateFormatHelper.getInstance().parseDate(beginDate), DateFormatHelper.getInstance().parseDate(endDate));
        }
    }

    /**
     * Inflates the urge row once and maps its text back to the presenter: index 0 of settingOfUrge
     * means urge, and anything else, including empty text, means no urge.
     */
    private void initUrgeSetting() {
        if (urgeSettingStub.getParent() != null) {
            urgeSettingView = urgeSettingStub.inflate().findViewById(R.id.blt_tv_setting_of_urge);
            urgeSettingView.setOnClickListener(this);
            urgeSettingView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChange(String s) {
                    String[] array = getStringArray(R.array.settingOfUrge);
                    if (array[0].equals(s)) {
                        mPresenter.setIsNeedUrge(true);
                    } else {
                        mPresenter.setIsNeedUrge(false);
                    }
                }
            });
        }
    }

    /**
     * A fee already in the list, found by indexOf and so by equals, is not added twice; the toast
     * names it instead.
     */
    private void addFeeItem(ItemListHolder<CreateContractInfoEntity.Fee> feeAdapter, CreateContractInfoEntity.Fee fee) {
        if (feeAdapter.getItems().indexOf(fee) > -1) {
            toast(String.format(getString(R.string.some_fee_has_added), fee.getName()));
        } else {
            feeAdapter.addItem(fee);
            mPresenter.setHasEdit();
        }
    }

    /**
     * Raises the count by one and adds a blank roommate. With a count of 1 and no roommates, the
     * count becomes 2 and the new Persion at index 0 is added to the adapter.
     */
    private void addLivingPerson() {
        int people = Integer.parseInt(livingPeopleCountView.getText().toString());
        if (people >= MAX_LIVING_PEOPLE) {
            toast(String.format(getContext().getString(R.string.max_number_of_living_people_is), MAX_LIVING_PEOPLE));
        } else {
            livingPeopleCountView.setText(String.valueOf(people + 1));
            // The Persion constructor receives the count from before the increment.
            Persion persion = new Persion(people);
            if (contractEntity.getRoommate()==null){
                contractEntity.setRoommate(new ArrayList<>());
            }
            contractEntity.getRoommate().add(persion);
            roommateAdapter.addItem(contractEntity.getRoommate().get(people-1));
        }
    }
    /**
     * Reads each roommate row by child index in parallel with the adapter items. It returns true
     * at the first missing field, after a toast naming the roommate's 1-based number, checking
     * name, phone, ID type, ID number, both ID photos and relationship. When all rows pass, their
     * values are written into the adapter items and false is returned.
     */
    private boolean validateRoommates(ViewGroup vg, ItemListHolder<Persion> roommateAdapter) {
        if (AppUtils.isCollectionNotEmpty(roommateAdapter.getItems())) {

            for (int i = 0, count = roommateAdapter.getItems().size(); i < count; i++) {

                Persion persion = roommateAdapter.getItems().get(i);
                Persion persion2 = contractEntity.getRoommate().get(i);
                View item = vg.getChildAt(i);
                EditText etName = item.findViewById(R.id.et_name);
                EditText etPhoneNumber = item.findViewById(R.id.et_phone_number);
                BltTextView tvChooseIdType = item.findViewById(R.id.blt_tv_choose_id_type);
                EditText etIdNumber = item.findViewById(R.id.et_id_number);
                BltTextView relationship = item.findViewById(R.id.blt_tv_relationship_myself);
                String name = etName.getText().toString().trim();
                String msg = "同住人-" + (i + 1);
                if (TextUtils.isEmpty(name)) {
                    toast(msg + String.format(getString(R.string.please_input_some_thing), "姓名"));
                    return true;
                }

                String phone = etPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast(msg + String.format(getString(R.string.please_input_some_thing), "手机号"));
                    return true;
                }
                String idType;
                // A tag that is not a String throws ClassCastException here and is reported as a
                // missing ID type.
                try {
                    idType = (String) tvChooseIdType.getTag();
                    if (!AppUtils.isStringValid(idType)) {
                        toast(msg + String.format(getString(R.string.please_choose_s), "证件类型"));
                        return true;
                    }
                    Log.i("tagtag","证件类型："+idType);
                } catch (Exception e) {
                    toast(msg + String.format(getString(R.string.please_choose_s), "证件类型"));
                    return true;
                }

                String idNumber = etIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(idNumber)) {
                    toast(msg + String.format(getString(R.string.please_input_some_thing), "证件号码"));
                    return true;
                }
                if (!AppUtils.isStringValid(persion.getFront_name()) || !AppUtils.isStringValid(persion.getBack_name())) {
                    toast(msg + "请拍摄证件的正反面");
                    return true;
                }
                String relationshipMyselfUrl = "";
                // The same holds for the relationship tag: a non-String tag leaves the empty
                // default, which fails the check below.
                try {
                    relationshipMyselfUrl = (String) relationship.getTag();
                    Log.i("tagtag","同住人关系："+relationshipMyselfUrl);
                } catch (Exception e) {
                }

                if (TextUtils.isEmpty(relationshipMyselfUrl)) {
                    toast(msg + "请选择与本人关系");
                    return true;
                }

                persion.setName(name);
                persion.setMobile(phone);
                persion.setCard_type(idType);
                persion.setIdCardNo(idNumber);
                if (AppUtils.isStringValid(relationshipMyselfUrl)) {
                    persion.setRelationship(relationshipMyselfUrl);
                }
            }
        }
        return false;
    }

    /**
     * Refuses at the minimum of 1. Otherwise it removes the last roommate, which also lowers the
     * count.
     */
    private void removeLivingPerson() {
        int people = Integer.parseInt(livingPeopleCountView.getText().toString());
        if (people <= MIN_LIVING_PEOPLE) {
            toast(String.format(getContext().getString(R.string.min_number_if_living_people_is), MIN_LIVING_PEOPLE));
        } else {
            if (roommateAdapter.getItems()!=null && roommateAdapter.getItems().size()>0){
                removeRoommate(roommateAdapter.getItems().size()-1);
            }

        }
    }

    /**
     * Removes the roommate at position from both contractEntity and the adapter, and lowers the
     * count with them.
     */
    @Override
    public void removeRoommate(int position) {
        // The same position indexes contractEntity's roommate list and the adapter, so both must
        // hold the roommates in the same order.
        livingPeopleCountView.setText(String.valueOf(Integer.parseInt(livingPeopleCountView.getText().toString())-1));
        contractEntity.getRoommate().remove(position);
        roommateAdapter.removeItem(position);
    }

    /**
     * Click handler for the pay-at-start/end buttons. A click on the checked one does nothing.
     * Otherwise, with both dates set, the term is recalculated with payAtStart true only for the
     * start button.
     */
    @SensorsDataInstrumented
    private void onRentTermClick(BltTextView clickedView, View v) {
        if (clickedView.isChecked()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String rentStartDate = rentStartDateView.getText().toString();
        String rentEndDate = rentEndDateView.getText().toString();
        if (!rentStartDate.isEmpty() && !rentEndDate.isEmpty()) {
            boolean payAtStart = clickedView == payAtStartDayView;
            mPresenter.calculateRentTerm(DateFormatHelper.getInstance().parseDate(rentStartDate), DateFormatHelper.getInstance().parseDate(rentEndDate), payAtStart);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Unchecks every preset term button; used when dates are picked directly.
     */
    private void clearRentTermChecks() {
        for (BltTextView rentTermView : rentTermViews) {
            rentTermView.setChecked(false);
        }
    }
    /**
     * Converts saved bills into fee items, taking name, amount, and the bill's fee type as the
     * item id.
     */
    private void fillFeeList(ItemListHolder<CreateContractInfoEntity.Fee> adapter, List<ContractDetailEntity.BillDetail> fees) {
        if (AppUtils.isCollectionNotEmpty(fees)) {
            List<CreateContractInfoEntity.Fee> feeList = new ArrayList<>(fees.size());
            for (ContractDetailEntity.BillDetail fee : fees) {
                CreateContractInfoEntity.Fee feeDicResp = new CreateContractInfoEntity.Fee();
                feeDicResp.setName(fee.getFeeName());
                feeDicResp.setFeeAmount(fee.getAmount());
                feeDicResp.setId(fee.getFeeType());
                feeList.add(feeDicResp);
            }
            adapter.setItems(feeList);
        }
    }

    /**
     * Passes the raw date texts, even empty ones, and leaves checking them to the presenter.
     */
    private void chooseRentCollectWay() {
        String beginDate = rentStartDateView.getText().toString();
        String endDate = rentEndDateView.getText().toString();
        mPresenter.tryDialogChooseTheWayOfCollectRent(beginDate, endDate);
    }


    /**
     * Validates the form in order and stops at the first problem with a toast: fee amounts,
     * FlagHolder lease extras, front money, the shared fee row, the next pay date and deposits.
     * Only when all pass does it call trySubmit.
     */
    private void submitContract() {
        final ArrayList<FeeDetail> fixedFeeList = new ArrayList<>();
        final ArrayList<FeeDetail> onceFeeList = new ArrayList<>();
        final ArrayList<FeeDetail> offsetFeeList = new ArrayList<>();
        final ArrayList<DepositDicResp> otherDeposits = new ArrayList<>();
        // Fixed fees are tagged "2" and one-off fees "3" as their fee type.
        if (collectFees(this.fixedFeeList, fixedFeeAdapter, fixedFeeList, "2")) {
            return;
        }
        if (collectFees(this.onceFeeList, onceFeeAdapter, onceFeeList, "3")) {
            return;
        }
        // FlagHolder lease mode also needs valid roommates, both proof pictures, type-specific
        // enterprise or personal fields, an enterprise name and both renter ID photos. Valid
        // inputs are copied into contractEntity as they pass.
        if (FlagHolder.isEnabled() && !isReserveMode) {
            if (validateRoommates(roommateList, roommateAdapter)) {
                Log.i("tagtag", "同住人信息转json-" + GsonUtil.getGson().toJson(contractEntity.getRoommate()));
                return;
            }
            if (StringUtils2.isBlank(jobProofPicUrl)) {
                toast("请上传" + getString(R.string.proof_employment));
                return;
            }
            if (StringUtils2.isBlank(realEstateProofPicUrl)) {
                toast("请上传" + getString(R.string.real_estate));
                return;
            }
            // Enterprise contracts need a recognised company name in the entity plus all three
            // agent fields.
            if ("1".equals(contractEntity.getIs_company_contract())) {
                if (StringUtils2.isBlank(contractEntity.getBusiness_license_company_name())) {
                    toast("请通过识别企业营业执照获取企业信息");
                    return;
                }
                if (StringUtils2.isBlank(entrustedAgentInput.getText().toString())) {
                    toast("请填写委托代理人");
                    return;
                } else {
                    contractEntity.setEntrust_name(entrustedAgentInput.getText().toString());
                }
                if (StringUtils2.isBlank(entrustedAgentIdInput.getText().toString())) {
                    toast("请填写委托代理人身份信息");
                    return;
                } else {
                    contractEntity.setEntrust_idcard(entrustedAgentIdInput.getText().toString());
                }
                if (StringUtils2.isBlank(entrustedAgentPhoneInput.getText().toString())) {
                    toast("请填写委托代理人联系电话");
                    return;
                } else {
                    contractEntity.setEntrust_mobile(entrustedAgentPhoneInput.getText().toString());
                }
            } else {
                if (StringUtils2.isBlank(realMonthRent.getText().toString())) {
                    toast("请填写房屋租金");
                    return;
                } else {
                    contractEntity.setRealMonthRent(realMonthRent.getText().toString());
                }
            }
            // The enterprise name input is required for both contract types here.
            if (StringUtils2.isBlank(enterpriseNameInput.getText().toString())) {
                toast("请填写企业名称信息");
                return;
            } else {
                contractEntity.setBusiness_license_company_name(enterpriseNameInput.getText().toString());
            }

            if (!AppUtils.isStringValid(contractEntity.getIdPhotoBack()) || !AppUtils.isStringValid(contractEntity.getIdPhotoFront())) {
                toast("请上传租客证件照片");
                return;
            }

        }
        // depositLayout is visible only in reserve mode (see setFormMode), where front money is
        // required.
        if (depositLayout != null) {
            if (depositLayout.getVisibility() == View.VISIBLE) {
                if (StringUtils2.isBlank(frontMoneyInput.getText().toString())){
                    toast("请输入定金");
                    return;
                }else{
                    contractEntity.setFrontMoney(frontMoneyInput.getText().toString());
                }
            }
        }

        // The shared coupon/offset row, when shown, must carry an amount.
        if (feeItemView != null && feeItemView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(feeAmountInput.getText())) {
            toast(getString(R.string.tips_offset_fee_cannot_be_null));
            return;
        }
        // A visible next-pay-date row must have a pick.
        if (nextPayDateLayout != null && nextPayDateLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(nextPayDateView.getText().toString())) {
            toast(getString(R.string.tips_choose_the_next_pay_date));
            return;
        }

        // Fills otherDeposits, or stops at the first incomplete deposit row.
        if (validateOtherDeposits(otherDeposits)) {
            return;
        }
        // Rules and other agreements are sent only when the extra-rules section is shown;
        // otherwise both go as null.
        if (extraRulesLayout.getVisibility() == View.VISIBLE) {
            List<ExtraRulesResp> chosenRules = extraRulesAdapter.getItems();//选择的条目
            String otherExtraRules = otherAgreementInput.getText().toString();
            mPresenter.trySubmit(fixedFeeList, onceFeeList, chosenRules, otherExtraRules, otherDeposits);
        } else {
            mPresenter.trySubmit(fixedFeeList, onceFeeList, null, null, otherDeposits);
        }
    }
    /**
     * Rows are matched to adapter items by child index. Each valid row is copied into a new
     * DepositDicResp appended to otherDeposits. Cost type "505" takes its name from the row's
     * input and requires it. Every other type keeps the dictionary name. The name is trimmed but
     * the amount is not.
     */
    private boolean validateOtherDeposits(ArrayList<DepositDicResp> otherDeposits) {
        List<DepositDicResp> adapterList = otherDepositAdapter.getItems();
        for (int i = 0; i < adapterList.size(); i++) {
            View item = otherDepositList.getChildAt(i);
            EditText etOtherDepositName = item.findViewById(R.id.et_deposit_name);
            EditText etOtherDepositAmount = item.findViewById(R.id.et_fee_amount);
            String name = etOtherDepositName.getText().toString().trim();
            String amount = etOtherDepositAmount.getText().toString();
            DepositDicResp dicResp = adapterList.get(i);
            DepositDicResp resp = new DepositDicResp();
            boolean isOtherDeposit = "505".equals(dicResp.getCostType());
            if (isOtherDeposit) {
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showToastMessage("请输入其他押金的押金名称");
                    return true;
                }
                resp.setFeeName(name);
            } else {
                resp.setFeeName(dicResp.getFeeName());
            }
            // The toast names the dictionary entry, even for a "505" row with a custom name.
            if (TextUtils.isEmpty(amount)) {
                AppUtils.showToastMessage(String.format("请输入%s的押金金额", dicResp.getFeeName()));
                return true;
            }
            resp.setAmount(amount);
            resp.setCostType(dicResp.getCostType());
            resp.setFeeType(dicResp.getFeeType());
            otherDeposits.add(resp);
        }
        return false;
    }
    /**
     * Copies each fee row into a FeeDetail, reading amounts by child index. It returns true at the
     * first empty amount, after a toast naming that fee.
     */
    private boolean collectFees(ViewGroup feeList, ItemListHolder<CreateContractInfoEntity.Fee> feeAdapter, ArrayList<FeeDetail> feeDicRespList, String template) {
        if (AppUtils.isCollectionNotEmpty(feeAdapter.getItems())) {
            for (int i = 0, count = feeAdapter.getItems().size(); i < count; i++) {
                CreateContractInfoEntity.Fee fee = feeAdapter.getItems().get(i);
                View item = feeList.getChildAt(i);
                EditText feeAmount = item.findViewById(R.id.et_fee_amount);
                String amount = feeAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    toast(String.format(getString(R.string.please_input_some_thing), feeAdapter.getItems().get(i).getName()));
                    return true;
                }
                FeeDetail feeDicResp = new FeeDetail();
                feeDicResp.setFeeName(fee.getName());
                feeDicResp.setAmount(amount);
                feeDicResp.setFeeType(template);
                // The cost type is the fee type when set, else the id: a fee with no fee type and
                // id 7 yields "7".
                feeDicResp.setCostType(String.valueOf(fee.getFeeType() == null ? fee.getId() : fee.getFeeType()));
                feeDicRespList.add(feeDicResp);
            }
        }
        return false;
    }

    /**
     * Two-wheel picker for the pay-date setting: per-term ahead, per-term delay, or a fixed day of
     * the month.
     */
    private void chooseNextPayDateSetting() {
        String[] types = new String[]{getString(R.string.advance_per_term), getString(R.string.advance_delay_term), getString(R.string.fixed_date)};
        // Per-term offsets run from 0 to 30 days.
        String[] days = new String[31];
        List<String> list = buildDayOptions();
        for (int i = 0; i < 31; i++) {
            days[i] = String.format(getString(R.string.number_of_days), i);
        }
        String settingOfPayDate = payDateSettingView.getText().toString();
        String right = null;
        String left = null;
        // Preselection splits the current text: the day part starts at types[0]'s length, and the
        // category is the first four characters.
        if (!TextUtils.isEmpty(settingOfPayDate)) {
            if (settingOfPayDate.length() > types[0].length()) {
                right = settingOfPayDate.substring(types[0].length());
                left = settingOfPayDate.substring(0, 4);
            }
        }
        BottomDoubleListDialogFragment listDialogFragment = new BottomDoubleListDialogFragment();
        listDialogFragment.setLeftItems(Arrays.asList(types));
        // The right wheel starts with the monthly days only when the stored category is the
        // fixed-date one.
        listDialogFragment.setRightItems(TextUtils.equals(left, types[2]) ? list : Arrays.asList(days));
        listDialogFragment.setRightSelected(right);
        listDialogFragment.setLeftWheelChangeListener((categoryOfNextPayDate, left1) -> updateDayOptions(listDialogFragment, days, list, categoryOfNextPayDate, left1));
        listDialogFragment.setLeftSelected(left);
        listDialogFragment.show(getSupportFragmentManager());
        listDialogFragment.setOnConfirmListener((dialog, leftSelected, rightSelected) -> onPayDateConfirmed(list, days, types, dialog, leftSelected, rightSelected));
    }

    /**
     * Categories 0 and 1 use the 0 to 30 day list, and category 2 uses the monthly days.
     */
    private static void updateDayOptions(BottomDoubleListDialogFragment listDialogFragment, String[] days, List<String> list, String categoryOfNextPayDate, int left) {
        if (left < 2) {//按期
            listDialogFragment.setRightItems(Arrays.asList(days));
        } else {//固定日期
            listDialogFragment.setRightItems(list);
        }
    }

    /**
     * Monthly fixed days run from 1 to 28.
     */
    private List<String> buildDayOptions() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 28; i++) {
            list.add(String.format(Locale.CHINA, "每月%d日", i + 1));
        }
        return list;
    }

    /**
     * Writes the category and day text to the setting view and sets exactly one of fixed date or
     * day ahead in the presenter, clearing the other.
     */
    private void onPayDateConfirmed(List<String> list, String[] days, String[] types, BottomDoubleListDialogFragment dialog, int left, int right) {
        String nextPayDate = left > 1 ? list.get(right) : days[right];
        payDateSettingView.setText(String.format("%s%s", types[left], nextPayDate));
        if (left > 1) {//固定日期
            mPresenter.setFixedDate(right + 1);
            mPresenter.setDayAhead(null);
        } else {//按期
            // Ahead is positive and delay negative: category 1 with day index 5 sets -5, which
            // showDayAhead later shows as a 5-day delay. A fixed-date pick at index 0 sets day 1.
            int number = left == 0 ? right : -right;
            mPresenter.setDayAhead(number);
            mPresenter.setFixedDate(null);
        }
        dialog.dismiss();
    }

    /**
     * The ID type text reaches the entity through the watcher in showNewContract.
     */
    private void chooseIdType() {
        showCheckableListDialog(idTypeView, R.array.documents);
    }

    /**
     * Needs invoiceTypeView; the picker opens with the current text selected.
     */
    private void chooseInvoiceType() {
        if (invoiceTypeView != null) {
            String selected = invoiceTypeView.getText().toString();
            BottomCheckableListDialogFragment dialogFragment = new BottomCheckableListDialogFragment();
            dialogFragment.setItems(Arrays.asList(getStringArray(R.array.invoiceType)));
            dialogFragment.selectItem(selected);
            dialogFragment.show(getSupportFragmentManager());
            dialogFragment.setOnItemClickListener((dialog, text, position) -> onInvoiceTypeSelected(dialog, text, position));
        }
    }

    /**
     * Position 0 is stored as "1" and every other position as "2", which is the same rule
     * setFormMode reads.
     */
    private void onInvoiceTypeSelected(BottomCheckableListDialogFragment dialog, String text, int position) {
        invoiceTypeView.setText(text);
        dialog.dismiss();
        if (position == 0) {
            contractEntity.setUseInvoiceType("1");
        } else {
            contractEntity.setUseInvoiceType("2");
        }
    }



    /**
     * Picking position 1 (no urge) also asks the presenter for the no-urge reason.
     */
    private void chooseUrgeSetting() {
        if (urgeSettingView != null) {
            String selected = urgeSettingView.getText().toString();
            BottomCheckableListDialogFragment dialogFragment = new BottomCheckableListDialogFragment();
            dialogFragment.setItems(Arrays.asList(getStringArray(R.array.settingOfUrge)));
            dialogFragment.selectItem(selected);
            dialogFragment.show(getSupportFragmentManager());
            dialogFragment.setOnItemClickListener((dialog, text, position) -> onUrgeSettingSelected(dialog, text, position));
        }
    }

    private void onUrgeSettingSelected(BottomCheckableListDialogFragment dialog, String text, int position) {
        urgeSettingView.setText(text);
        dialog.dismiss();
        if (1 == position) {
            mPresenter.tryDialogNoNeedUrgeRemarks();
        }
    }

    private void chooseSex() {
        showCheckableListDialog(genderView, R.array.sexes);
    }

    /**
     * Shows a checkable list from the string array, preselects the view's current text, and writes
     * the picked text back to the view.
     */
    private void showCheckableListDialog(TextView targetView, @ArrayRes int arrayResId) {
        String selected = targetView.getText().toString();
        BottomCheckableListDialogFragment dialogFragment = new BottomCheckableListDialogFragment();
        dialogFragment.setItems(Arrays.asList(getStringArray(arrayResId)));
        dialogFragment.selectItem(selected);
        dialogFragment.show(getSupportFragmentManager());
        dialogFragment.setOnItemClickListener((dialog, text, position) -> setSelectedText(targetView, dialog, text, position));
    }

    private static void setSelectedText(TextView targetView, BottomCheckableListDialogFragment dialog, String text, int index) {
        targetView.setText(text);
        dialog.dismiss();
    }

    /**
     * Opens the end-date picker on the current end date or today. The range runs from 2010-01-01
     * to 30 years later minus one day, that is 2039-12-31.
     */
    private void chooseLeaseEndDate() {
        String rentEndDate = rentEndDateView.getText().toString();
        Date initDate = DateFormatHelper.getInstance().parseDate(rentEndDate);
        DateRangeChooseDialogFragment dateRangeChooseDialogFragment = new DateRangeChooseDialogFragment();
        dateRangeChooseDialogFragment.setSchemeDate(initDate, -678365, getContext().getString(R.string.date_term_end_date));
        dateRangeChooseDialogFragment.setSelectedDate(initDate == null ? new Date() : initDate);
        DateTime minDate = new DateTime(2010, 1, 1, 0, 0, 0, 0);
        DateTime maxDate = minDate.plusYears(30).minusDays(1);
        dateRangeChooseDialogFragment.setRange(new Date(minDate.getMillis()), new Date(maxDate.getMillis()));
        dateRangeChooseDialogFragment.show(getSupportFragmentManager());
        dateRangeChooseDialogFragment.setOnConfirmListener((dialog, date) -> onRentEndDateConfirmed(dialog, date));
    }

    /**
     * Same picker for the start date, with its own scheme color and label.
     */
    private void chooseLeaseStartDate() {
        String rentStartDate = rentStartDateView.getText().toString();
        Date initDate = DateFormatHelper.getInstance().parseDate(rentStartDate);
        DateRangeChooseDialogFragment dateRangeChooseDialogFragment = new DateRangeChooseDialogFragment();
        dateRangeChooseDialogFragment.setSchemeDate(initDate, -9855503, getActivity().getString(R.string.rent_term_start_date));
        dateRangeChooseDialogFragment.setSelectedDate(initDate == null ? new Date() : initDate);
        DateTime minDate = new DateTime(2010, 1, 1, 0, 0, 0, 0);
        DateTime maxDate = minDate.plusYears(30).minusDays(1);
        dateRangeChooseDialogFragment.setRange(new Date(minDate.getMillis()), new Date(maxDate.getMillis()));
        dateRangeChooseDialogFragment.show(getSupportFragmentManager());
        dateRangeChooseDialogFragment.setOnConfirmListener((dialog, date) -> onRentStartDateConfirmed(dialog, date));
    }

    /**
     * No pick clears the end date and keeps the dialog open. With a start date set, the presenter
     * recalculates the term; without one, the end date is just shown. Either way the presets are
     * unchecked.
     */
    private void onRentEndDateConfirmed(DateRangeChooseDialogFragment dialog, Date date) {
        if (date == null) { //没有选
            rentEndDateView.setText(null);
            AppUtils.showToastMessage("您还什么都没有选呢~");
        } else {
            String rentStartDate = rentStartDateView.getText().toString();
            if (!TextUtils.isEmpty(rentStartDate)) {
                Date beginDate = DateFormatHelper.getInstance().parseDate(rentStartDate);
                // Without the pay-day chooser, pay at start is assumed.
                boolean payAtStart = payAtStartDayView == null || payAtStartDayView.isChecked();
                mPresenter.calculateRentTerm(beginDate, date, payAtStart);
            } else {
                rentEndDateView.setText(DateFormatHelper.getInstance().formatDate(date));
            }
            clearRentTermChecks();
            dialog.dismiss();
        }
    }

    /**
     * Mirror of onRentEndDateConfirmed for the start date. With no end date yet, it also asks the
     * presenter whether to show the next-pay-date row.
     */
    private void onRentStartDateConfirmed(DateRangeChooseDialogFragment dialog, Date date) {
        if (date == null) { //没有选
            rentStartDateView.setText(null);
            rentStartDisplayView.setText(null);
            AppUtils.showToastMessage("您还什么都没有选呢~");
        } else {
            String rentEndDate = rentEndDateView.getText().toString();
            if (!TextUtils.isEmpty(rentEndDate)) {
                Date endDate = DateFormatHelper.getInstance().parseDate(rentEndDate);
                boolean payAtStart = payAtStartDayView == null || payAtStartDayView.isChecked();
                mPresenter.calculateRentTerm(date, endDate, payAtStart);
            } else {
                mPresenter.calculateIsShowNextPayDate(date);
                rentStartDateView.setText(DateFormatHelper.getInstance().formatDate(date));
                rentStartDisplayView.setText(DateFormatHelper.getInstance().formatDate(date));
            }
            clearRentTermChecks();
            dialog.dismiss();
        }
    }

    @Override
    public void onSubmitSuccess() {
    }

    /**
     * Clears the whole name when it holds a mask character; called from the delete filter.
     */
    private void clearRenterNameIfMasked(String name) {
        if (!TextUtils.isEmpty(name) && name.contains("*")) {
            renterNameInput.setText(null);
        }
    }

    private void clearIdNumberIfMasked(String idNumber) {
        if (!TextUtils.isEmpty(idNumber) && idNumber.contains("*")) {
            idNumberInput.setText(null);
        }
    }

    /**
     * A fixed day of 5 shows the fixed-date text with day 5; null clears the setting.
     */
    @Override
    public void showFixedDate(Integer fixedDate) {
        if (fixedDate != null) {
            payDateSettingView.setText(String.format(Locale.CHINA, "固定日期每月%d日", fixedDate));
        } else {
            payDateSettingView.setText(null);
        }
    }

    /**
     * Reasons are reported 1-based, so the first row sends 1.
     */
    private void onNoUrgeReasonSelected(DialogFragment dialog, int position, BottomSheetListEntity entity) {
        mPresenter.setNoNeedUrgeRemarks(position + 1);
        dialog.dismiss();
    }

    /**
     * Highlights the current reason only when reasonIndex is a valid index.
     */
    @Override
    public void showNoUrgeReasonPicker(int reasonIndex) {
        String[] reasons = getStringArray(R.array.noUrgeRemarks);
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setTitle(getString(R.string.tips_choose_the_reason_of_no_urge));
        dialogFragment.setItems(Arrays.asList(reasons));
        if (reasonIndex >= 0 && reasonIndex < reasons.length) {
            dialogFragment.setItemColor(reasonIndex, ContextCompat.getColor(getContext(), R.color.color_text_blue));
        }
        dialogFragment.show(getSupportFragmentManager());
        dialogFragment.setOnItemClickListener((dialog, position, entity) -> onNoUrgeReasonSelected(dialog, position, entity));
    }
    /**
     * No rent ways means no picker, and the picker has no cancel button.
     */
    @Override
    public void showRentWays(final List<CreateContractInfoEntity.RentWay> rentWays) {
        if (!AppUtils.isCollectionNotEmpty(rentWays)) {
            return;
        }
        final List<String> rentWayNames = new ArrayList<>(rentWays.size());
        for (CreateContractInfoEntity.RentWay rentWay : rentWays) {
            rentWayNames.add(rentWay.getName());
        }

        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setTitle(getString(R.string.please_choose));
        dialogFragment.setItems(rentWayNames);
        dialogFragment.setShowCancel(false);
        dialogFragment.show(getSupportFragmentManager());
        dialogFragment.setOnItemClickListener((dialog, position, entity) -> onRentWaySelected(rentWays, rentWayNames, dialog, position, entity));

    }

    /**
     * Stores the rent way and shows its name, which clears the next pay date through
     * contractChangeWatcher. It then recomputes the deposit from the rent input in use: real house
     * rent for FlagHolder personal contracts, monthRentInput otherwise.
     */
    private void onRentWaySelected(List<CreateContractInfoEntity.RentWay> rentWays, List<String> rentWayNames, DialogFragment dialog, int position, BottomSheetListEntity entity) {
        mPresenter.setSelectedRentWay(rentWays.get(position));
        rentWayView.setText(rentWayNames.get(position));
        dialog.dismiss();
        if (FlagHolder.isEnabled() && "0".equals(contractEntity.getIs_company_contract())){
            String stringRent = realMonthRent.getText().toString().trim();
            if (!TextUtils.isEmpty(stringRent)) {
                float monthRent = Float.parseFloat(stringRent);
                mPresenter.calculateDeposit(monthRent);
            }
        }else{
            String stringRent = monthRentInput.getText().toString().trim();
            if (!TextUtils.isEmpty(stringRent)) {
                float monthRent = Float.parseFloat(stringRent);
                mPresenter.calculateDeposit(monthRent);
            }
        }

    }
    /**
     * The enterprise inputs must already be inflated by setFormMode. Address and legal name are
     * kept only for enterprise contracts.
     */
    @Override
    public void showBusinessInfo(IdentifyBusinessInfo identifyBusinessInfo) {
        Log.i("tagtag","是否是企业建租:"+contractEntity.getIs_company_contract());
        contractEntity.setBusiness_license_company_name(identifyBusinessInfo.getBusiness_license_company_name());
        contractEntity.setBusiness_license_uniform_credit_code(identifyBusinessInfo.getBusiness_license_uniform_credit_code());
        if ("1".equals(contractEntity.getIs_company_contract())){
            contractEntity.setBusiness_license_company_address(identifyBusinessInfo.getBusiness_license_company_address());
            contractEntity.setBusiness_license_legal_name(identifyBusinessInfo.getBusiness_license_legal_name());
        }
        contractEntity.setBusiness_license_photo_name(identifyBusinessInfo.getPhotoPath());
        enterpriseNameInput.setText(identifyBusinessInfo.getBusiness_license_company_name());
        creditCodeInput.setText(identifyBusinessInfo.getBusiness_license_uniform_credit_code());
    }


    /**
     * Lists each candidate with its period number and date. A pick shows the short form in the row
     * and goes to the presenter.
     */
    @Override
    public void showPayDates(List<PayDateEntity> dates) {
        if (!AppUtils.isCollectionNotEmpty(dates)) {
            return;
        }
        List<String> datesForShow = new ArrayList<>(dates.size());
        for (PayDateEntity payDate : dates) {
            datesForShow.add(String.format(getString(R.string.use_elvalio_pay_from_some_date_to_some_date), payDate.getPeriodNumber(), payDate.getPayDate()));
        }
        BottomSheetListDialogFragment dialogFragment = new BottomSheetListDialogFragment();
        dialogFragment.setTitle(getString(R.string.please_choose));
        dialogFragment.setItems(datesForShow);
        dialogFragment.setShowCancel(false);
        dialogFragment.show(getSupportFragmentManager());
        dialogFragment.setOnItemClickListener((dialog, position, entity) -> onPayDateSelected(dates, dialog, position, entity));
    }

    private void onPayDateSelected(List<PayDateEntity> dates, DialogFragment dialog, int position, BottomSheetListEntity entity) {
        PayDateEntity payDate = dates.get(position);
        nextPayDateView.setText(String.format(getString(R.string.use_elvalio_pay_from_some_date_to_some_date_simple), payDate.getPeriodNumber(), payDate.getPayDate()));
        mPresenter.setNextPayDate(payDate);
        dialog.dismiss();
    }

    /**
     * A leading minus means a delay: "-5" shows the delay text with 5, "3" shows the ahead text
     * with 3, and empty clears.
     */
    @Override
    public void showDayAhead(String dayAhead) {
        if (!TextUtils.isEmpty(dayAhead)) {
            if (dayAhead.startsWith("-")) {
                payDateSettingView.setText(String.format(getString(R.string.day_delay), dayAhead.substring(1)));
            } else {
                payDateSettingView.setText(String.format(getString(R.string.day_ahead), dayAhead));
            }
        } else {
            payDateSettingView.setText(null);
        }
    }

    /**
     * Positive deposits are passed as String.valueOf the float, so 1500f becomes "1500.0". Zero or
     * less clears the amount.
     */
    @Override
    public void showDeposit(float deposit) {
        if (deposit > 0.00f) {
            otherDepositAdapter.fillOtherAmount(String.valueOf(deposit));
        } else {
            otherDepositAdapter.fillOtherAmount(null);
        }
    }

    /**
     * Stored for the add-deposit picker in onClick.
     */
    @Override
    public void showDepositOptions(ArrayList<DepositDicResp> depositDicRespList) {
        otherDepositOptions = depositDicRespList;
    }


    /**
     * The rule list is shown only when it is non-empty.
     */
    @Override
    public void showRules(ArrayList<ExtraRulesResp> chosenRules) {
        extraRulesAdapter.setItems(chosenRules);
        extraRulesContainer.setVisibility(AppUtils.isCollectionNotEmpty(chosenRules) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showOtherAgreements(String otherAgreements) {
        if (otherAgreementInput != null) {
            otherAgreementInput.setText(otherAgreements);
        }
    }

    /**
     * Also moves focus to the toolbar, away from any input.
     */
    @Override
    public void setExtraRulesVisible(boolean visible) {
        extraRulesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        toolbar.requestFocus();
        toolbar.requestFocusFromTouch();
    }


}
