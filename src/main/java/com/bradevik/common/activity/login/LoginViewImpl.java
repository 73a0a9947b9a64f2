/*
 * Drives the login screen's views and passes user actions to the presenter given at construction.
 * init binds the layout through Butter Knife, sets click listeners, and builds the tappable
 * voice-code prompt and agreement text. onDestroy releases the bindings, after which the bound
 * fields are null. Every click goes through onClick, which checks the phone number or the
 * agreement checkbox before calling the presenter. The presenter calls the view methods here back
 * to set texts, enable the code button, fill fields and move focus.
 */
package com.bradevik.common.activity.login;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DebugMode;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.basic.widgets.SimpleTextWatcher;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.R;
import com.bradevik.common.dialog.ApplyJoinDialog;
import com.bradevik.componentservice.util.BaseUrlHelper;

import java.util.Random;

/**
 * Serves as the click listener for every bound view. The voice-code prompt reaches onClick through
 * a ClickableSpan rather than a view listener.
 */
public class LoginViewImpl extends CommonContract.LoginViewBase implements View.OnClickListener {
    @BindView(R.id.iv_logo)
    public ImageView logoView;

    @BindView(R.id.tv_app_name)
    public TextView appNameView;

    @BindView(R.id.et_phone_number)
    public ClearEditText phoneEditText;

    @BindView(R.id.et_verify_code)
    public EditText verifyCodeEditText;

    @BindView(R.id.super_button_obtain_verify_code)
    public BltTextView obtainVerifyCodeButton;

    @BindView(R.id.cl_container)
    public ConstraintLayout containerLayout;

    @BindView(R.id.tv_request_voice_code)
    public TextView requestVoiceCodeView;

    @BindView(R.id.super_button_login)
    public BltTextView loginButton;

    @BindView(R.id.tv_apply_to_join)
    public TextView applyToJoinView;

    /**
     * Set by init and used by onDestroy to null the bound fields.
     */
    private Unbinder unbinder;
    private BltStatusBarManager statusBarManager;

    public LoginViewImpl(Activity context, CommonContract.LoginPresenter presenter, BltStatusBarManager statusBarManager) {
        super(context, presenter);
        this.statusBarManager = statusBarManager;
    }

    @Override
    public void setObtainCodeButtonText(String msg) {
        // The button is null once onDestroy has unbound the views, so a late call from the
        // presenter does nothing.
        if (obtainVerifyCodeButton != null) {
            obtainVerifyCodeButton.setText(msg);
        }
    }

    @Override
    public void showApplyJoinDialog(String servicePhone) {
        // Prefills the dialog with the typed phone number, or with an empty string when the field
        // has no text.
        ApplyJoinDialog applyJoinDialog = ApplyJoinDialog.newInstance(phoneEditText.getText() != null ? phoneEditText.getText().toString() : "", servicePhone);
        applyJoinDialog.setOnApplyJoinClickListener(new ApplyJoinDialog.OnApplyJoinClickListener() {

            @Override
            public void call(String phone) {
                // Dials the service number given to showApplyJoinDialog, not the phone the dialog
                // passes in.
                if (mPresenter != null) {
                    mPresenter.call(servicePhone);
                }
            }

            @Override
            public void onConfirm(String phone) {
                String signUrl = BaseUrlHelper.getMobileBaseUrl() + "landweb/cooperation";
                // the phone number is wrapped between two random three-digit numbers
                if (!TextUtils.isEmpty(phone)) {
                    // nextInt(999) yields 0 to 998, the modulo folds that into 0 to 899, and
                    // adding 100 gives 100 to 999. For example, 950 becomes 50 and then 150.
                    int sign_id = (new Random().nextInt(999) % 900) + 100;
                    // With a first draw of 150, phone 12345678901 and a second draw of 321, the
                    // query is ?sign_id=15012345678901321.
                    signUrl += "?sign_id=" + sign_id + phone + ((new Random().nextInt(999) % 900) + 100);
                }
                // Without a phone, the page opens at the bare cooperation path with no query.
                Bundle bundle = new Bundle();
                bundle.putString("url", signUrl);
                bundle.putString("title", "填写资料");
                Router.getInstance().navigateWithBundle("/common/web", bundle);
            }
        });
        applyJoinDialog.show(getSupportFragmentManager());
    }

    @Override
    public void setVoiceCodePromptText(String message) {
        requestVoiceCodeView.setText(message);
    }

    /**
     * Rebuilds the prompt so that only the inserted voice-code word is bold, white, not underlined
     * and tappable. A tap calls the listener passed in, which both callers give as this view.
     */
    private void initTvRequestVoiceCode(@Nullable View.OnClickListener onClickListener) {
        if (requestVoiceCodeView == null) {
            return;
        }
        String template = getContext().getString(R.string.try_request_voice_verify_code);
        String voiceVerifyCode = getContext().getString(R.string.voice_verify_code);
        String content = String.format(template, voiceVerifyCode);

        // When the template has no other placeholder before it, the offset of its last %s equals
        // the start of the inserted word in the formatted text. For a template "Try %s" and the
        // word "voice code", both spans cover 4 to 14.
        int startIndex = template.lastIndexOf("%s");
        int endIndex = startIndex + voiceVerifyCode.length();

        SpannableString ss = new SpannableString(content);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        ss.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link white and without the underline a ClickableSpan gets by default.
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(false);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                if (onClickListener != null) {
                    // The widget here is requestVoiceCodeView, so with this view as the listener,
                    // onClick takes its voice-code branch.
                    onClickListener.onClick(widget);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        requestVoiceCodeView.setText(ss);
        requestVoiceCodeView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void resetVoiceCodePrompt() {
        if (requestVoiceCodeView != null) {
            initTvRequestVoiceCode(this);
        }

    }

    @Override
    @LayoutRes
    public int getContentViewId() {
        return R.layout.blt_activity_login;
    }

    @Override
    public void fillAccount(String phone, String verifyCode) {
        if (phoneEditText != null) {
            phoneEditText.setText(phone);
            verifyCodeEditText.setText(verifyCode);
        }
    }

    @Override
    public CharSequence getPhoneText() {
        return phoneEditText != null ? phoneEditText.getText() : null;
    }

    @Override
    public CharSequence getVerifyCodeText() {
        return verifyCodeEditText != null ? verifyCodeEditText.getText() : null;
    }

    @Override
    public void setObtainCodeEnabled(boolean enable) {
        if (obtainVerifyCodeButton != null) {
            obtainVerifyCodeButton.setClickable(enable);
            obtainVerifyCodeButton.setEnabled(enable);
        }
    }

    @Override
    public void focusPhoneInput() {
        phoneEditText.requestFocus();
    }

    @Override
    public void focusVerifyCodeInput() {
        if (verifyCodeEditText != null) {
            verifyCodeEditText.requestFocus();
        }

    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            // Login is refused with a warning until the agreement box is ticked.
            if (!serviceCheckBox.isChecked()) {
                SnackbarHelper.show((Activity) getContext(), "请先勾选并同意我们的协议哦", Prompt.WARNING);
                // The click is tracked here because the early return skips the tracking call at
                // the end of the method.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mPresenter != null) {
                mPresenter.tryLogin();
            }
        } else if (v == requestVoiceCodeView) {
            // The trimmed number must pass StringValidator before any code is requested; an
            // invalid number returns without a message.
            String phone = phoneEditText.getText().toString().trim();
            //验证手机号是否符合规定
            if (!StringValidator.isPhoneNumber(phone)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Type 2 is passed on this voice-code path and type 1 on the obtain-code path below.
            mPresenter.getVerifyCodeUrl(2, phone);
        } else if (v == applyToJoinView) {
            if (mPresenter != null) {
                ((CommonContract.LoginPresenter) mPresenter).callUs();
            }
        } else if (v == obtainVerifyCodeButton) {   //获取验证码
            String phone = phoneEditText.getText().toString().trim();
            //验证手机号是否符合规定
            if (!StringValidator.isPhoneNumber(phone)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //获取验证码
            mPresenter.getVerifyCodeUrl(1, phone);
        } else if (v == containerLayout) {
            // Tapping the background closes the soft keyboard.
            closeInputMethod();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void init() {
        // Binding must run first, since every later step reads the bound fields.
        unbinder = ButterKnife.bind(this, getContentView());
        statusBarManager.applyPaddingToViews(containerLayout);

        if (requestVoiceCodeView != null) {
            initTvRequestVoiceCode(this);
        }

        // The voice-code prompt gets no listener here; its ClickableSpan forwards taps instead.
        loginButton.setOnClickListener(this);
        obtainVerifyCodeButton.setOnClickListener(this);
        obtainVerifyCodeButton.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        applyToJoinView.setOnClickListener(this);

        // Each bracketed agreement title in the sentence is coloured blue and opens its web page
        // when tapped. The built text is then set on checkServiceView.
        RichTextHelper.create(getContext(), "勾选即代表您同意《示例用户协议》与《示例隐私协议》")
                .select("《示例用户协议》").color(Color.BLUE).onClick(view -> openUserAgreement(view))
                .select("《示例隐私协议》").color(Color.BLUE).onClick(view -> openPrivacyAgreement(view))
                .into(checkServiceView);

        phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // entering this number opens the base url switch entry
                if (TextUtils.equals("2253888378", s != null ? s.toString() : null)) {
                    BaseUrlHelper.showSwitchEntry((FragmentActivity) getActivity(), false);
                }
            }
        });

        serviceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Swaps the checkbox background to match its new state. The login check reads
            // isChecked directly.
            serviceCheckBox.setBackgroundResource(isChecked ? R.drawable.icon_login_service_checked : R.drawable.icon_login_service_unchecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // In debug mode the switch entry is shown at startup, passing true where the phone-number
        // trigger passes false.
        if (DebugMode.isDebug()) {
            BaseUrlHelper.showSwitchEntry((FragmentActivity) getActivity(), true);
        }

    }

    /**
     * Bound by the same Butter Knife call as the fields above, so it is non-null only between init
     * and onDestroy.
     */
    @BindView(R.id.cb_service_book)
    public CheckBox serviceCheckBox;

    @BindView(R.id.tv_check_service)
    public TextView checkServiceView;

    /**
     * Both agreement openers build a URL from the mobile base URL and route to /common/web with
     * only a url extra. The apply-to-join dialog also sets a title.
     */
    @SensorsDataInstrumented
    private static void openUserAgreement(View view) {
        String url = BaseUrlHelper.getMobileBaseUrl() + "landweb/textuser";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Router.getInstance().navigateWithBundle("/common/web", bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    private static void openPrivacyAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", BaseUrlHelper.getMobileBaseUrl() + "landweb/textprivacy");
        Router.getInstance().navigateWithBundle("/common/web", bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
