/*
 * Runs the landlord sign-in screen: it checks the phone and code typed into the view, requests SMS
 * or voice codes (after a captcha dialog when the server returns a verify URL), and posts the
 * login request. A successful login writes the returned account data to AppPreferences and then
 * fetches company data. Only when that succeeds does it sync the user through loginCache, show the
 * agreement fragment and, once the user agrees, route to the main screen with any forwarded
 * next-page path and extras. Every UI call goes through the view field, so it must be non-null
 * before initView and any request callback. A successful code request starts a 60-second countdown
 * bound to the activity lifecycle.
 */
package com.bradevik.common.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import observer.DebounceObserver;

import app.loading.RuntimeAnnotation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.entity.LoginEntity;
import com.bradevik.basic.entity.SensorDataByCoIdResult;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DebugMode;
import com.bradevik.basic.utils.JPushManager;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.StringValidator;
import com.bradevik.basic.utils.rongcloud.CustomerServiceUtils;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.common.R;
import com.bradevik.common.dialog.LoginVerifyDialog;
import com.bradevik.common.entity.LoginVerifyEntity;

import app.callback.LoadingObserver;

import api.params.RxLifecycleUtils;

import response.BltResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@Route(path = "/common/login")
@RuntimeAnnotation
public class LoginActivity extends BltBaseActivity implements CommonContract.LoginPresenter {

    /**
     * Route to open after login. toEntity in LoginActivityBundleInjector fills it from the launch
     * bundle key next_page_path, and navigateToMain forwards it only when it is non-empty.
     */
    @Arg("next_page_path")
    public String nextPagePaths;

    /**
     * Extras for that route. They are forwarded together with the path, even when null, but only
     * when nextPagePaths is non-empty.
     */
    @Arg("next_page_extras")
    public Bundle nextPageExtras;

    public CommonContract.LoginViewBase view;
    public BltStatusBarManager statusBarManager;
    public UserSyncHelper loginCache;

    /**
     * Sets the three collaborators that later calls use. Nothing here checks for null, and the
     * callbacks dereference view directly.
     */
    public void injectDependencies(CommonContract.LoginViewBase view,
                                   BltStatusBarManager statusBarManager,
                                   UserSyncHelper loginCache) {
        this.view = view;
        this.statusBarManager = statusBarManager;
        this.loginCache = loginCache;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push alias is cleared each time this screen is created, before any new login stores
        // account data.
        JPushManager.getInstance().clearAlias(this);
        // initView receives the view field, so the injection has to come first; reversing these
        // lines would pass whatever view held before.
        LoginInjector.inject(this);
        initView(view);

        // Debug builds prefill the phone and code inputs with a fixed test pair.
        if (DebugMode.isDebug()) {
            view.fillAccount("13800000000", "111111");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        h_2.i(this, intent);
    }

    /**
     * state is sent as the request's type parameter, and getVerifyCodeUrl passes "1" for SMS.
     * ticket and randomString are empty when no captcha was shown.
     */
    @Override
    public void tryGetSmsVerifyCode(String state, String ticket, String randomString) {
        if (isPhoneInvalid()) {
            view.showWarningMessage(getString(R.string.tips_check_phone_number));
        } else {
            requestSmsCode(getPhone(), state, ticket, randomString);
        }
    }

    /**
     * Same phone check as the SMS path, but requestVoiceCode reads the phone from the view itself
     * instead of taking it as an argument.
     */
    @Override
    public void tryGetVoiceVerifyCode(String state, String ticket, String randomString) {
        if (isPhoneInvalid()) {
            view.showWarningMessage(getString(R.string.tips_check_phone_number));
        } else {
            requestVoiceCode(state, ticket, randomString);
        }
    }

    /**
     * Checks the phone first and then that the code is non-empty, moving focus to the first field
     * that fails. The login is posted only when both pass, and the code's format is not checked
     * here.
     */
    @Override
    public void tryLogin() {
        String phone = getPhone();
        String verifyCode = getVerifyCode();
        if (!StringValidator.isPhoneNumber(phone)) {
            view.focusPhoneInput();
            view.showWarningMessage(getString(R.string.tips_check_phone_number));
        } else if (TextUtils.isEmpty(verifyCode)) {
            view.focusVerifyCodeInput();
            view.showWarningMessage(getString(R.string.tips_check_verify_code));
        } else {
            requestLogin(phone, verifyCode);
        }
    }

    @Override
    public void call(String phoneNumber) {
        PhoneDialer.callPhone(this, phoneNumber);
    }

    /**
     * Fetches the service number. A missing or empty number shows nothing; a non-empty one opens
     * the apply-join dialog and is cached as the customer number, which saveLoginState also writes
     * from kefuPhone.
     */
    @Override
    public void callUs() {
        new BltRequest.RequestStarter(this)
                .get("Customerservice/getServiceNumber")
                .build()
                .execute(new LoadingObserver<BeanWrapper<String>>(this) {
                    @Override
                    public void onResultOk(BeanWrapper<String> wrapper) {
                        if (wrapper != null && !TextUtils.isEmpty(wrapper.getData())) {
                            view.showApplyJoinDialog(wrapper.getData());
                            AppPreferences.setCustomer(wrapper.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * type picks the channel: 1 for SMS, 2 for voice, and any other value requests no code. The
     * phone argument is not used, because each path reads the phone from the view again.
     */
    @Override
    public void getVerifyCodeUrl(int type, String phone) {
        new BltRequest.RequestStarter(this).post("User/getVerifyUrl")
                .build()
                .execute(new LoadingObserver<LoginVerifyEntity>(this) {
                    @Override
                    public void onResultOk(LoginVerifyEntity entity) {
                        // An empty verify URL means no captcha step, so the code is requested at
                        // once with an empty ticket and random string.
                        if (TextUtils.isEmpty(entity.getUrl())) {
                            if (type == 1) {
                                tryGetSmsVerifyCode(String.valueOf(type), "", "");
                            } else if (type == 2) {
                                tryGetVoiceVerifyCode(String.valueOf(type), "", "");
                            }
                        } else {
                            String host = entity.getUrl();
                            String currentDomainUrl=new AppEnvironment(LoginActivity.this).getBaseUrl();
                            // On this test host, keep the base URL's prefix up to '_' in front of the verify URL
                            if(currentDomainUrl.startsWith("http://203.0.113.1:5566/")){
                                int index=currentDomainUrl.indexOf('_');
                                if(index>-1){
                                    String hostName=currentDomainUrl.substring(0,index+1);
                                    host=hostName+host.substring(7);
                                }
                            }
                            LoginVerifyDialog dialog = new LoginVerifyDialog(host);
                            // The dialog hands back ticket and randomString, which are forwarded
                            // with the same type so the code request carries the captcha result.
                            dialog.setVerifyListener((ticket, randomString) -> {
                                switch (type) {
                                    case 1: // 短信验证码
                                        tryGetSmsVerifyCode(String.valueOf(type), ticket, randomString);
                                        break;
                                    case 2: // 语音验证码
                                        tryGetVoiceVerifyCode(String.valueOf(type), ticket, randomString);
                                        break;
                                }
                            });
                            dialog.show(LoginActivity.this.getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<LoginVerifyEntity> response) {
                        // A not-ok response is only toasted, and no code is requested.
                        view.toast(response.getMessage());
                    }
                });
    }

    @Nullable
    private String getVerifyCode() {
        // Returns null when the view has no text; tryLogin's TextUtils.isEmpty check treats that
        // the same as an empty code.
        return view.getVerifyCodeText() != null ? view.getVerifyCodeText().toString() : null;
    }

    @Nullable
    private String getPhone() {
        // Returns null when the view has no phone text; callers pass the result straight to
        // StringValidator.isPhoneNumber.
        return view.getPhoneText() != null ? view.getPhoneText().toString() : null;
    }

    private boolean isPhoneInvalid() {
        return !StringValidator.isPhoneNumber(getPhone());
    }

    /**
     * Second step of login. It runs after saveLoginState and finishes the sign-in only when the
     * company data comes back; a null entity only shows a toast.
     */
    private void requestSensorData(LoginEntity resultData) {
        if(resultData!=null){
            AppLogger.logInfo(String.format("  resultData.getLandUserId()：%s," +
                            "resultData.getCoId():%s",
                    resultData.getLandUserId(),
                    resultData.getCoId()
            ));
            new BltRequest.RequestStarter(this).get("Home/getSensorDataByCoId")
                    .build()
                    .execute(new BaseResultObserver<SensorDataByCoIdResult>() {
                        // Left empty on purpose: the loading dialog opened by requestLogin is
                        // still on screen, and onComplete closes it.
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete() {
                            view.dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failure clears the user id that requestLogin just stored, while
                            // the other values saved by saveLoginState stay.
                            AppPreferences.setBltUserId(null);
                            AppUtils.showToastMessage(getErrorMessage(LoginActivity.this, throwable));
                        }

                        @Override
                        public void onResultNotOk(BltResponse<SensorDataByCoIdResult> response) {
                            AppPreferences.setBltUserId(null);
                            AppUtils.showToastMessage(response.getMessage());
                        }

                        @Override
                        public void onResultOk(SensorDataByCoIdResult sensorsData) {
                            // saveAndShowAgreement only subscribes here, and its fragment appears
                            // after syncUser finishes, whereas the company fields below are
                            // written straight away in this callback.
                            CustomerServiceUtils.init(getApplicationContext());
                            saveAndShowAgreement(resultData);
                            saveCompanyInfo(sensorsData);
                            SensorsTracker.login(LoginActivity.this);
                            SensorsTracker.registerCommonProperties(LoginActivity.this);
                        }
                    });
        }else{
            AppUtils.showToastMessage("登录数据异常");
        }

    }

    /**
     * Runs loginCache.syncUser inside the Single and shows the agreement only after it emits
     * success. The project's io-to-main and activity-lifecycle transformers are applied in that
     * order.
     */
    @SuppressLint("CheckResult")
    private void saveAndShowAgreement(LoginEntity resultData) {
        Single.<LoginEntity>create(emitter -> {
            saveLoginEntity(resultData, emitter);
        }).compose(RxLifecycleUtils.ioToMainSingle())
                .compose(RxLifecycleUtils.bindActivityLifecycleSingle(this))
                .subscribe(entity -> {
                    showAgreementNotify(entity);
                });
    }

    /**
     * Runs after saveLoginState, so the company name from this result overwrites the coName
     * written there. City properties are registered only after the city id has been stored.
     */
    private void saveCompanyInfo(SensorDataByCoIdResult resultData) {
        AppPreferences.setCityId(resultData.getCity_id());
        AppPreferences.setLanCoName(resultData.getLan_co_name());
        AppPreferences.setLanCoGrade(resultData.getLan_co_grade());
        AppPreferences.setLanWorkstationName(resultData.getLan_workstation_name());
        AppPreferences.setLanPlateName(resultData.getLan_plate_name());
        AppPreferences.setLanCoType(resultData.getLanCoType());
        AppPreferences.setLanCoStatus(resultData.getLanCoStatus());

        SensorsTracker.registerCityProperties();
    }

    /**
     * Posts mobile and smsCode as JSON. The loading dialog shown in onStart stays open on success
     * and is closed by requestSensorData, while the other outcomes close it here.
     */
    private void requestLogin(String phone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCode", verifyCode);
        newRequest("user/landlord/login")
                .putAll(params)
                .enableJson()
                .build()
                .execute(new BaseResultObserver<LoginEntity>() {
                    @Override
                    public void onStart() {
                        view.showLoadingDialog(getString(R.string.logining));
                    }

                    @Override
                    public void onResultOk(LoginEntity resultData) {
                        if (resultData != null) {
                            saveLoginState(phone, resultData);
                            // Writes the same id that saveLoginState just stored;
                            // requestSensorData clears it again if the company lookup fails.
                            AppPreferences.setBltUserId(resultData.getLandUserId());
                            requestSensorData(resultData);
                        } else {
                            view.toast(getString(R.string.login_data_error));
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<LoginEntity> response) {
                        // Code 1004 also fetches the service number and shows the apply-join
                        // dialog. The server message is toasted in every not-ok case.
                        if (response.getCode() == 1004) {
                            callUs();
                        }
                        view.toast(response.getMessage());
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.toast(getErrorMessage(LoginActivity.this, throwable));

                    }
                });
    }

    /**
     * Emits the entity unchanged once syncUser returns. If syncUser throws, Single.create turns
     * the exception into an error and no success is emitted.
     */
    private void saveLoginEntity(LoginEntity entity, SingleEmitter<LoginEntity> emitter) throws Exception {
        loginCache.syncUser(entity);
        emitter.onSuccess(entity);
    }

    /**
     * Copies the login result into AppPreferences, and the stored mobile is the typed phone, not a
     * server value. Staff is true only when isOper is "1", and setUc gets true for anything other
     * than landAddressBook "1", including null.
     */
    private void saveLoginState(String phone, LoginEntity entity) {
        AppPreferences.setUt(entity.getUt());
        AppLogger.logInfo("setBltUserId ："+entity.getLandUserId());
        AppPreferences.setBltUserId(entity.getLandUserId());
        AppPreferences.setToken(entity.getToken());
        AppPreferences.setCoId(entity.getCoId());
        AppPreferences.setLanCoName(entity.getCoName());
        AppPreferences.setLandUserName(entity.getLandUserName());
        AppPreferences.setLandUserMobile(phone);
        AppPreferences.setHeadPortrait(entity.getHeadPortrait());
        AppPreferences.setStaff("1".equals(entity.getIsOper()));
        AppPreferences.setBillUrl(entity.getBillUrl());
        AppPreferences.setUc(!"1".equals(entity.getLandAddressBook()));
        AppPreferences.setCustomer(entity.getKefuPhone());
    }

    /**
     * Returns Unit.INSTANCE because the callback passed to setAgreedCallback is a lambda that
     * yields this method's result.
     */
    private Unit onAgreementAccepted(LoginEntity entity) {
        navigateToMain(entity);
        return Unit.INSTANCE;
    }

    private void showAgreementNotify(LoginEntity entity) throws Exception {
        AgreementNotifyFragment fragment = new AgreementNotifyFragment();
        fragment.setShowLoading(true);
        fragment.setAgreedCallback(() -> onAgreementAccepted(entity));
        // commitAllowingStateLoss lets the fragment be added even after the activity's state is
        // saved, where commit would throw; the add may then be lost when the state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(fragment, "AgreementNotify")
                .commitAllowingStateLoss();
    }

    private void navigateToMain(LoginEntity entity) {
        Bundle bundle = new Bundle();
        // Next-page data is forwarded only when a path exists; with an empty path the main screen
        // gets an empty bundle.
        if (!TextUtils.isEmpty(nextPagePaths)) {
            bundle.putString("next_page_path", nextPagePaths);
            bundle.putParcelable("next_page_extras", nextPageExtras);
        }
        Router.getInstance().navigateWithBundle("/common1/main", bundle);
        // The screen finishes one second after the navigation call, posted on the main looper, not
        // at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1000);
    }
    private BltRequest.RequestBuilder newRequest(String apiUrl) {
        // Every request built here is a POST to the given path.
        return new BltRequest.RequestStarter(this).post(apiUrl);
    }

    /**
     * Sent as JSON to the captcha endpoint. On success it starts the SMS countdown, which disables
     * the get-code button.
     */
    private void requestSmsCode(String phone, String type, String ticket, String randStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("ticket", ticket);
        params.put("randstr", randStr);
        newRequest("user/captcha/landlord/send/smsCode")
                .putAll(params)
                .enableJson()
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        startSmsCountdown();
                        view.showSuccessMessage(getString(R.string.request_verify_code_success));
                    }
                });
    }

    private void requestVoiceCode(String state, String ticket, String randomString) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", getPhone());
        params.put("type", state);
        params.put("ticket", ticket);
        params.put("randstr", randomString);
        // Unlike the SMS request, this one is not sent as JSON, and on success it shows a toast
        // instead of a success message.
        new BltRequest.RequestStarter(this).post("User/getVerifyCode")
                .putAll(params)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        startVoiceCountdown();
                        view.toast(getString(R.string.request_verify_code_success));
                    }
                });
    }

    /**
     * intervalRange(0, 61) emits 0..60, the first one at once and then one per second. 60 - aLong
     * therefore counts 60 down to 0 over about 60 s, and the get-code button stays disabled until
     * onComplete.
     */
    private void startSmsCountdown() {
        Observable.intervalRange(0, 61, 0L, 1L, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new DebounceObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Tick 0 shows 60 and tick 60 shows 0. Disabling the button on every tick
                        // keeps it off for the whole run.
                        view.setObtainCodeButtonText(String.format("%s秒后重发", 60 - aLong));
                        view.setObtainCodeEnabled(false);
                    }

                    @Override
                    public void onComplete() {
                        view.setObtainCodeButtonText(getString(R.string.obtain_verify_code));
                        view.setObtainCodeEnabled(true);
                    }
                });
    }

    /**
     * Same 61-tick timer as the SMS countdown. When it completes, the voice code prompt is reset
     * rather than the get-code button being re-enabled.
     */
    private void startVoiceCountdown() {
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new DebounceObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Only the prompt text changes: tick 0 shows 60 and the last tick shows 0.
                        view.setVoiceCodePromptText(String.format("%s秒后重新获取语音验证码", 60 - aLong));
                    }

                    @Override
                    public void onComplete() {
                        view.resetVoiceCodePrompt();
                    }
                });
    }
}
