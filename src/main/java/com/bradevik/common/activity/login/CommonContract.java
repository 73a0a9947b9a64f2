package com.bradevik.common.activity.login;

import android.app.Activity;

import com.bradevik.basic.ui.mvp.BltBasePresenter;

import host.BaseView2;

public class CommonContract {

    /**
     * View side of login. The activity and presenter are passed to BaseView2 at construction.
     */
    public abstract static class LoginViewBase extends BaseView2<LoginPresenter> {
        public LoginViewBase(Activity activity, LoginPresenter presenter) {
            super(activity, presenter);
        }

        public abstract void showProgress();

        public abstract void hideProgress();

        public abstract void showErrorMessage(String message);

        public abstract void saveAccount(String phone, String password);

        public abstract void clearInputs();

        public abstract CharSequence getAgreementText();

        public abstract CharSequence getProtocolText();

        public abstract void setLoginEnabled(boolean enabled);

        public abstract void openUrl(String result);

        public abstract void showToast(String msg);
    }

    public interface LoginPresenter extends BltBasePresenter {

        void tryLogin();

        void callUs();

        /**
         * Both verify-code requests take the same inputs and differ only in the delivery channel
         * named in the method.
         */
        void tryGetSmsVerifyCode(String phone, String password, String from);

        void tryGetVoiceVerifyCode(String phone, String password, String from);

        void call(String number);

        void getVerifyCodeUrl(int type, String phone);
    }

}
