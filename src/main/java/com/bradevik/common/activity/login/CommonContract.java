/*
 * Groups the login screen's MVP contract. LoginViewBase is the abstract view, built from an
 * activity and its presenter. It exposes the phone and verification-code inputs, the obtain-code
 * button's text and enabled state, the voice-code prompt, and a dialog that takes a service phone
 * number. LoginPresenter declares the login, calling and code-request actions the view triggers.
 */
package com.bradevik.common.activity.login;

import android.app.Activity;

import com.bradevik.basic.ui.mvp.BltBasePresenter;

import host.BaseView2;

public class CommonContract {

    public abstract static class LoginViewBase extends BaseView2<LoginPresenter> {
        public LoginViewBase(Activity activity, LoginPresenter presenter) {
            super(activity, presenter);
        }

        public abstract void focusPhoneInput();

        public abstract void focusVerifyCodeInput();

        public abstract void setObtainCodeButtonText(String message);

        public abstract void fillAccount(String phone, String verifyCode);

        public abstract void resetVoiceCodePrompt();

        /**
         * The inputs are returned as CharSequence, so callers must convert them to String
         * themselves.
         */
        public abstract CharSequence getPhoneText();

        public abstract CharSequence getVerifyCodeText();

        public abstract void setObtainCodeEnabled(boolean enabled);

        public abstract void showApplyJoinDialog(String servicePhone);

        public abstract void setVoiceCodePromptText(String msg);
    }

    public interface LoginPresenter extends BltBasePresenter {

        void tryLogin();

        void callUs();

        /**
         * The three strings are passed through unchanged, and the voice variant below takes the
         * same arguments.
         */
        void tryGetSmsVerifyCode(String state, String ticket, String randomString);

        void tryGetVoiceVerifyCode(String state, String ticket, String randomString);

        void call(String number);

        void getVerifyCodeUrl(int type, String phone);
    }

}
