/*
 * Drives phone-number login. The user types a mobile number and asks for an SMS code ("1") or a
 * voice code ("2") through the presenter. onCodeSent then starts a 60-second countdown, and while
 * that countdown's field is non-null a second request of the same kind is blocked. Login sends the
 * number and code to the presenter, and onLoginSuccess stores the returned session in preferences,
 * registers the push alias, upserts the local IM user on an IO thread and opens MainActivity. The
 * two timer fields are shared between the click handlers, the countdown callbacks that clear them
 * and onDestroy, which cancels them.
 */
package com.bradevik.landlord.common.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.base.dialog.MessageDialogFragment;
import com.bradevik.landlord.common.login.presenter.LoginPresenter;
import com.bradevik.landlord.common.login.presenter.LoginPresenterImpl;
import com.bradevik.landlord.database.CoDao;
import com.bradevik.landlord.database.dao.IMUserDao;
import com.bradevik.landlord.entity.IMUser;
import com.bradevik.landlord.entity.LoginEntity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.PhoneUtils;
import com.bradevik.landlord.utils.PreferenceUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * Every presenter call casts mPresenter to LoginPresenter; createPresenter supplies a
 * LoginPresenterImpl bound to this activity as both its context and its view.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.etMobile)
    AppCompatEditText etMobile;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.sbGetCode)
    SuperButton sbGetCode;
    @BindView(R.id.tvGetVoiceCode)
    TextView tvGetVoiceCode;
    @BindView(R.id.sbLogin)
    SuperButton sbLogin;
    @BindView(R.id.tv_apply_to_join)
    TextView tvApplyToJoin;

    /**
     * Non-null only while an SMS countdown runs; requestSmsCode checks it to drop repeat requests,
     * and SmsCodeTimer.onFinish or onDestroy resets it to null.
     */
    private SmsCodeTimer smsTimer;
    /**
     * Plays the same role for voice codes: it is set in onCodeSent for any type other than "1" and
     * cleared on finish or destroy.
     */
    private VoiceCodeTimer voiceTimer;
    /**
     * Set to this activity in afterCreate and used as the context for toasts and the push alias.
     */
    private Context activity;
    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        activity = this;
    }

    @Override
    public void showRequestError(String errorMsg) {
        CommonUtils.showToast(this, errorMsg);
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    protected LoginPresenter createPresenter() {
        return new LoginPresenterImpl(this, this);
    }

    @OnClick({R.id.sbGetCode, R.id.sbLogin, R.id.tvGetVoiceCode})
    public void onViewClicked(View view) {
        // One handler serves three views; each branch checks the fields it needs and returns after
        // a toast on the first empty one, so the presenter is not called when a check fails.
        switch (view.getId()) {
            case R.id.sbGetCode:
                if (!CommonUtils.isNotEmpty(etMobile.getText().toString())) {
                    CommonUtils.showToast(activity, "请输入手机号~");
                    return;
                }
                requestSmsCode(etMobile.getText().toString().trim());
                break;
            case R.id.tvGetVoiceCode:
                if (!CommonUtils.isNotEmpty(etMobile.getText().toString())) {
                    CommonUtils.showToast(activity, "请输入手机号~");
                    return;
                }

                requestVoiceCode();
                break;
            case R.id.sbLogin:
                if (!CommonUtils.isNotEmpty(etMobile.getText().toString())) {
                    CommonUtils.showToast(activity, "请输入手机号~");
                    return;
                }

                // Login needs both fields, but unlike the code buttons it does not depend on
                // whether a countdown is running.
                if (!CommonUtils.isNotEmpty(etCode.getText().toString())) {
                    CommonUtils.showToast(activity, "请输入验证码~");
                    return;
                }
                ((LoginPresenter) mPresenter).login(etMobile.getText().toString(), etCode.getText().toString());
                break;
        }
    }

    @OnClick(R.id.tv_apply_to_join)
    void applyToJoin() {
        final MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setTitle("房东申请入驻");
        // The number formatted into the message is the same literal the confirm action dials, so
        // the two must be changed together.
        fragment.setMessage(String.format("请拨打%s客服专线加入示例房屋大家庭", "4000000000"));
        fragment.setCancelVisible(true);
        fragment.show(getSupportFragmentManager());
        // Confirming places the call through PhoneUtils and then closes the dialog;
        // setCancelVisible gives the user a way out without calling.
        fragment.setOnConfirmClickListener((target,view)-> {
                PhoneUtils.call(LoginActivity.this, "4000000000");
                fragment.dismiss();
            });
    }

    @OnClick(R.id.container_view)
    void hideSoftKeyboard() {
        // Tapping the background hides the soft keyboard, with etCode as the anchor view.
        CommonUtils.hideKeyboard(etCode);
    }

    /**
     * 请求语音验证码
     */
    private void requestVoiceCode() {
        // A voice code is requested only when no voice countdown is running; the SMS timer does
        // not block it, so both kinds can count down at once.
        if (voiceTimer == null) {
            ((LoginPresenter) mPresenter).sendVerifyCode(etMobile.getText().toString(), "2");
        }
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(String phone) {
        // Verify type "1" marks SMS; while an SMS countdown runs, the click is silently dropped.
        if (smsTimer == null) {
            ((LoginPresenter) mPresenter).sendVerifyCode(phone, "1");
        }
    }

    @Override
    public void onCodeSent(String verifyType) {
        // The type passed back decides which countdown starts; any value other than "1" takes the
        // voice branch.
        if ("1".equals(verifyType)) {
            CommonUtils.showToast(activity, "短信验证码已发送~");
            // 60,000 ms in total with a tick every 1,000 ms gives one label update per second
            // until onFinish.
            smsTimer = new SmsCodeTimer(60 * 1000, 1000);
            smsTimer.start();
        } else {
            CommonUtils.showToast(activity, "语音验证码已发送~");
            voiceTimer = new VoiceCodeTimer(60 * 1000, 1000);
            voiceTimer.start();
        }
        // Moves focus to the code field so the user can type the code straight away.
        etCode.requestFocus();
    }

    @Override
    public void onLoginSuccess(String mobile, LoginEntity loginData) {
        CommonUtils.showToast(activity, "登录成功~");
        // 保存相关信息
        PreferenceUtils.setUt(loginData.getUt());
        // Each response value is written to preferences before the main screen starts, so later
        // screens can read the user id, token and co id from there.
        PreferenceUtils.setUserId(loginData.getLand_user_id());
        PreferenceUtils.setToken(loginData.getToken());
        PreferenceUtils.setCoId(loginData.getCo_id());
        PreferenceUtils.setUserName(loginData.getLand_user_name());
        PreferenceUtils.setMobile(mobile);
        PreferenceUtils.setHeadPortrait(loginData.getHead_portrait());
        // is_oper maps to true only when it equals "1"; any other value, including null, gives
        // false.
        PreferenceUtils.setOperator("1".equals(loginData.getIs_oper()));
        PreferenceUtils.setBillUrl(loginData.getBillUrl());
        // The flag is inverted: the address book is hidden unless land_address_book equals "1".
        PreferenceUtils.setAddressBookHidden(!"1".equals(loginData.getLand_address_book())); // 通讯录

        PreferenceUtils.setKefuPhone(loginData.getKefu_phone());

        // The push alias is set and push resumed only when a user id came back; 0 is the sequence
        // number JPush echoes in its callback.
        if (CommonUtils.isNotEmpty(loginData.getLand_user_id())) {
            JPushInterface.setAlias(activity, 0, loginData.getLand_user_id());
            JPushInterface.resumePush(this);
        }

        // Runs the database upsert on the IO scheduler off the main thread; the subscription is
        // not kept and no callback handles it, so navigation goes ahead without waiting for the
        // write.
        Single
                .create(emitter -> saveImUser(loginData))
                .subscribeOn(Schedulers.io())
                .subscribe();

        // The whole login response travels to MainActivity as a Parcelable under the key
        // "loginData".
        Bundle bundle = new Bundle();
        bundle.putParcelable("loginData", loginData);
        startActivity(MainActivity.class, bundle);
    }

    /**
     * Keeps a local IM user row, keyed by land user id, whose nickname and portrait follow the
     * latest login response.
     */
    private void saveImUser(LoginEntity loginData) {
        final IMUserDao imUserDao = CoDao.getIMUserDao();
        // The lookup and the write share one transaction, so the existence check and the insert or
        // update happen together.
        CoDao.getSession().runInTx(() -> {
            // On first login no row exists, so a new one is inserted with equal create and update
            // times; on later logins only nickname, portrait and update time change.
            IMUser imUser = imUserDao.queryByUserId(loginData.getLand_user_id());
            if (imUser != null) {
                imUser.setNickname(loginData.getLand_user_name());
                imUser.setPortrait(loginData.getHead_portrait());
                imUser.setUpdateTime(new Date());
                imUserDao.update(imUser);
            } else {
                imUser = new IMUser();
                imUser.setPortrait(loginData.getHead_portrait());
                imUser.setNickname(loginData.getLand_user_name());
                imUser.setUserId(loginData.getLand_user_id());
                Date dateNow = new Date();
                imUser.setCreateTime(dateNow);
                imUser.setUpdateTime(dateNow);
                imUserDao.insert(new IMUser[]{imUser});
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise write to the views of a destroyed
        // activity.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
        super.onDestroy();


    }

    /**
     * 短信验证码计时器
     */
    class SmsCodeTimer extends CountDownTimer {

        /**
         * Shows the remaining seconds on the get-code button and restores its label when the
         * countdown ends.
         */
        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sbGetCode.setText(getResources().getString(R.string.get_verify_code));
            // Clearing the field lets requestSmsCode send again.
            smsTimer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors to whole seconds; for example, 45,300 ms left shows
            // "45s后重发".
            sbGetCode.setText(String.format("%ds后重发", millisUntilFinished / 1000));
        }
    }

    /**
     * 语音验证码计时器
     */
    class VoiceCodeTimer extends CountDownTimer {

        public VoiceCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the voice prompt text and clears voiceTimer so a new voice request is
            // allowed.
            tvGetVoiceCode.setText("收不到验证码？试试 语音验证码");
            voiceTimer = null;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Writes the same whole-second countdown as the SMS timer into the voice prompt
            // instead of the button.
            tvGetVoiceCode.setText(String.format("%ds后重新获取语音验证码", millisUntilFinished / 1000));
        }
    }
}
