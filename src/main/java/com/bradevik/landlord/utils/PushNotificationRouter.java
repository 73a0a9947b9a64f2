/*
 * Routes a tapped push notification to a screen. handlePushMessage first logs and tracks the tap,
 * then takes one of two paths. When the payload carries a urlScheme, the URL becomes a route path
 * plus string extras, sent to the login route, the main route or UrlRouter, with a company switch
 * first if the URL names another coId. Otherwise it requires login, makes sure MainActivity exists
 * and maps the payload's code string to a start helper. The company switch reads the cached
 * company list on an io thread, then on the main thread updates AppPreferences, CompanyDataHolder
 * and CompanyChangePipe and reports true or false to a callback. Intents started from the given
 * Context carry FLAG_ACTIVITY_NEW_TASK, which Android requires when that Context is not an
 * Activity.
 */
package com.bradevik.landlord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradevik.application.agreement.list.AgreementListActivity;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.FileIoUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.bill.ui.list.UnpaidBillListActivity;
import com.bradevik.bill.ui.refund.view.RefundActivity;
import com.bradevik.comment.ui.EvaluateDetailActivity;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.entity.ComListEntity;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.util.UrlRouter;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.list.HouseListActivity;
import com.bradevik.house.ui.media.view.HouseImageActivity;
import com.bradevik.landlord.contract.cancel.CancelContractActivity;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.list.ContractListWithFilterActivity;
import com.bradevik.landlord.contract.monthly_payment.bill_list.MonthlyPaymentBillListActivity;
import com.bradevik.landlord.contract.renew.RenewActivity;
import com.bradevik.landlord.contract.renew.apply.RenewApplyActivity;
import com.bradevik.landlord.device.meter.view.MeterSignWebActivity;
import com.bradevik.landlord.device.meter.view.MeterSubscribeSignActivity;
import com.bradevik.landlord.house.decorationloan.view.DecorationRepaymentActivity;
import com.bradevik.landlord.house.leaseloan.view.LeaseLoanActivity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.message.activitys.AmmeterActivity;
import com.bradevik.landlord.message.activitys.ConfirmLeaseActivity;
import com.bradevik.landlord.message.activitys.LeaseExpireActivity;
import com.bradevik.landlord.message.activitys.PayeeActivity;
import com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity;
import com.bradevik.landlord.message.sublet.ui.ReviseSubletInfoActivity;
import com.bradevik.repair.activity.detail.view.RepairDetailActivity;
import com.yanzhenjie.album.Action;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushNotificationRouter {
    /**
     * Keys looked up in the push payload map. message_id carries the target record's id for many
     * codes, and message_protocol_url carries the document address for code 1024.
     */
    private static final String KEY_CODE = "code";
    private static final String KEY_MESSAGE_ID = "message_id";
    private static final String KEY_MESSAGE_PROTOCOL_URL = "message_protocol_url";

    /**
     * 消息类型
     */
    private static final String CODE_1001 = "1001";//报修
    private static final String CODE_1002 = "1002";//租约到期
    private static final String CODE_1003 = "1003";
    private static final String CODE_1004 = "1004";//抄表
    private static final String CODE_1005 = "1005";//支付房租
    private static final String CODE_1006 = "1006";//待业主确认租约
    private static final String CODE_1007 = "1007";//待签合同
    private static final String CODE_1008 = "1008";
    private static final String CODE_1009 = "1009";//待租房屋
    private static final String CODE_1010 = "1010";
    private static final String CODE_1011 = "1011";
    private static final String CODE_1012 = "1012";//装修贷生成还款计划推送
    private static final String CODE_1013 = "1013";
    private static final String CODE_1014 = "1014";//房源信息发生变化
    private static final String CODE_1015 = "1015";
    private static final String CODE_1016 = "1016";//房东待签署委托书推送
    private static final String CODE_1017 = "1017";//交租申请状态变更推送
    private static final String CODE_2010 = "2010";//分租相关消息推送
    private static final String CODE_1018 = "1018";//续签申请推送
    private static final String CODE_1021 = "1021";//租客合同作废
    private static final String CODE_1022 = "1022";
    private static final String CODE_1019 = "1019";//退款审批推送
    private static final String CODE_1020 = "1020";//解约合同签署推送
    private static final String CODE_1023 = "1023";//房屋整洁度评价推送
    private static final String CODE_1024 = "1024";//房东端协议签署跳转

    private static final String CODE_1027 = "1027";//月付单服务费代支付提醒
    private static final String CODE_1028 = "1028";//续签签约通知
    private static final String CODE_1033 = "1033";//电子签约通知转跳
    private static final String CODE_1034 = "1034";

    /**
     * Callback for the company switch. The URL opens only on an explicit TRUE, so a false or null
     * result leaves the user where they are.
     */
    private static void openUrlAfterCheck(String url, Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            UrlRouter.handleUrlScheme(url);
        }
    }

    /**
     * Runs on the io scheduler inside Single.create. Company data comes from coIds.json in the app
     * cache directory. Empty contents end the Single with a RuntimeException, which
     * onSwitchCompanyError turns into a false result. Non-empty contents are parsed by Gson into
     * CompanyData.
     */
    private static void loadCompanyDataFromCache(Context context, SingleEmitter emitter) throws Exception {
        File cacheFile = new File(context.getCacheDir(), "coIds.json");
        String data = FileIoUtils.readFile(cacheFile);
        if (TextUtils.isEmpty(data)) {
            emitter.onError(new RuntimeException());
        } else {
            CompanyData companyData = GsonUtil.getGson().fromJson(data, CompanyData.class);
            emitter.onSuccess(companyData);
        }
    }

    /**
     * Looks coId up in the cached list. On a match it stores the coId and company name in
     * AppPreferences, sets the current company and both house counts on the parsed CompanyData,
     * publishes that object to CompanyDataHolder, announces it through CompanyChangePipe and
     * reports true. With no match nothing is stored and the listener gets false.
     */
    private static void switchCompany(String coId, Action<Boolean> listener, CompanyData companyData) throws Exception {
        ComListEntity comListEntity = findCompany(coId, companyData);
        if (comListEntity != null) {//存在
            AppPreferences.setCoId(coId);
            companyData.setCurrentCompany(comListEntity);
            companyData.setHouseNumberJian(comListEntity.getHouseNumJian());
            companyData.setHouseNumberTao(comListEntity.getHouseNumTao());
            AppPreferences.setLanCoName(comListEntity.getCoName());
            CompanyDataHolder.getInstance().setData(companyData);
            //公司切换通知
            PipeManager.createProxy(CompanyChangePipe.class).onCompanyChange(companyData);
            listener.onAction(true);
        } else {//不存在
            listener.onAction(false);
        }
    }

    /**
     * Errors from reading or parsing the cache land here, including a Gson failure thrown inside
     * Single.create. The listener then gets false, so the pending URL is dropped.
     */
    private static void onSwitchCompanyError(Action<Boolean> listener, Throwable e) throws Exception {
        e.printStackTrace();
        listener.onAction(false);
    }

    /**
     * coId is read from the URL before the async work starts. The cache read runs on
     * Schedulers.io(), while the switch and the listener run on the Android main thread.
     */
    private static void switchCompanyFromUri(Context context, Uri uri, Action<Boolean> listener) {
        String coId = uri.getQueryParameter("coId");

        Single.<CompanyData>create(emitter -> loadCompanyDataFromCache(context, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companyData -> switchCompany(coId, listener, companyData),
                        e -> onSwitchCompanyError(listener, e));
    }

    /**
     * Returns true when a user id is stored. Otherwise it opens the /common/login route through
     * ARouter in a new task and returns false, and the caller stops. On this path the push's code
     * and id are not handed to the login screen, unlike the urlScheme path.
     */
    private static boolean ensureLoggedIn(Context context) {
        if (AppPreferences.hasUserId()) {
            return true;
        }

        ARouter.getInstance()
                .build("/common/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
        return false;
    }

    /**
     * Starts MainActivity only when ActivityUtils finds no live instance, so a tap while the app
     * is running does not add a second MainActivity.
     */
    private static void startMainActivityIfNeeded(Context context) {
        //非主页，需要切换到主页
        if (ActivityUtils.getActivity(MainActivity.class) == null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * True only when the URL has a coId query parameter whose value differs from the stored coId.
     * For example, with stored "A", coId=B gives true, while coId=A or no coId gives false. Parse
     * errors are caught and also give false.
     */
    private static boolean isOtherCompanyUri(String url) {
        try {
            Uri uri = Uri.parse(url);
            Set<String> key = uri.getQueryParameterNames();
            if (key != null && key.contains("coId")) {
                String coId = uri.getQueryParameter("coId");
                return !TextUtils.equals(AppPreferences.getCoId(), coId);
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static void startAgreementList(Context context) {
        // The same fixed-argument launch also serves code 1033 directly in the switch.
        AgreementListActivity.start(context, 2);
    }

    private static void startUnpaidBillList(Context context) {
        Intent intent = new Intent(context, UnpaidBillListActivity.class);
        intent.putExtra("date_range", 2);
        intent.putExtra("UnpaidBillListEntrance", 8);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void startDecorationRepayment(Context context) {
        // The user id and coId are read from AppPreferences at launch time, so they reflect
        // whichever company is current when the notification is tapped.
        Intent intent = new Intent(context, DecorationRepaymentActivity.class);
        intent.putExtra("land_user_id", AppPreferences.getBltUserId());
        intent.putExtra("coId", AppPreferences.getCoId());
        intent.putExtra("entrance", 102);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void startAmmeterMessage(Context context) {
        // With CLEAR_TOP plus NEW_TASK, if an AmmeterActivity is already in the task, the
        // activities above it are closed.
        Intent intent = new Intent(context, AmmeterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", 13);
        intent.putExtra("MessageMeterEntrance", 2);
        context.startActivity(intent);
    }

    private static void startHouseStack(Context context, String houseId) {
        // Opens three screens at once for one house. startActivities stacks the list, the detail
        // and the image page, with the image page shown and Back returning through the detail page
        // to the list. houseId comes from message_id and is null if the payload lacks that key.
        Intent listIntent = new Intent(context, HouseListActivity.class);
        listIntent.putExtra("entrance", 6);
        listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent detailIntent = new Intent(context, HouseDetailActivity.class);
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailIntent.putExtra("houseId", houseId);
        detailIntent.putExtra("entrance", 4);

        Intent imageIntent = new Intent(context, HouseImageActivity.class);
        imageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        imageIntent.putExtra("houseId", houseId);
        imageIntent.putExtra("hi_entrance", 2);

        context.startActivities(new Intent[]{listIntent, detailIntent, imageIntent});
    }

    private static void startHouseList(Context context) {
        Intent intent = new Intent(context, HouseListActivity.class);
        intent.putExtra("entrance", 10);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void startConfirmLease(Context context) {
        // Same CLEAR_TOP handling as startAmmeterMessage, here for ConfirmLeaseActivity.
        Intent intent = new Intent(context, ConfirmLeaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", 11);
        intent.putExtra("PayRentMassageEntrance", 2);
        intent.putExtra("landlord_entrance", 3);
        context.startActivity(intent);
    }

    private static void startLeaseLoan(Context context) {
        Intent intent = new Intent(context, LeaseLoanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 处理推送消息点击跳转
     */
    public static void handlePushMessage(@NonNull Context context, String content, @Nullable Map<String, String> otherData) {
        // A null payload logs and tracks the placeholder code. A non-null payload without a code
        // key yields null, which later skips the switch.
        String code = otherData != null ? otherData.get(KEY_CODE) : "无";
        // Empty content is replaced by the same placeholder before tracking.
        if (TextUtils.isEmpty(content)) {
            content = "无";
        }
        // A non-empty urlScheme takes priority, and when it is present the code switch below is
        // never consulted.
        String urlScheme = otherData != null ? otherData.get("urlScheme") : null;
        AppLogger.logInfo(String.format("收到推送消息 code：%s", code));
        // Every tap is logged and tracked before any login check, so taps are counted even when
        // routing stops later.
        SensorsTracker.trackPushMessageClick(code, 2, content);
        /**
         * Scheme跳转
         */
        if (!TextUtils.isEmpty(urlScheme)) {
            // Every query parameter is copied into extras as a string, and extras stays null when
            // the URL has none. A repeated key keeps only its first value, since getQueryParameter
            // returns the first.
            Uri uri = Uri.parse(urlScheme);
            String host = uri.getHost();
            String path = uri.getPath();
            Set<String> keys = uri.getQueryParameterNames();
            Bundle extras = null;
            if (AppUtils.isCollectionNotEmpty(keys)) {
                extras = new Bundle();
                for (String key : keys) {
                    String value = uri.getQueryParameter(key);
                    extras.putString(key, value);
                }
            }
            String scheme = String.format("/%s%s", host, path);
            // Logged-out users go to the login route, and the target path and extras travel in its
            // bundle under the same keys the main route uses below.
            if (!AppPreferences.hasUserId()) {
                // 先去登录，带上目标页面和 extras
                Bundle bundle = new Bundle();
                bundle.putString("next_page_path", scheme);
                bundle.putParcelable("next_page_extras", extras);
                Router.getInstance().navigateWithBundle("/common/login", bundle);

            } else {
                // While MainActivity is absent, the main route opens first, carrying the target.
                if (ActivityUtils.getActivity(MainActivity.class) == null) {//非主页，需要切换到主页
                    Bundle bundle = new Bundle();
                    bundle.putString("next_page_path", scheme);
                    bundle.putParcelable("next_page_extras", extras);
                    Router.getInstance().navigateWithBundle("/common1/main", bundle);
                } else {
                    // A URL for another company switches company first. The URL then opens from
                    // the main-thread callback, only when the switch succeeds.
                    if (isOtherCompanyUri(urlScheme)) {//切换公司
                        switchCompanyFromUri(context, Uri.parse(urlScheme),
                                granted -> openUrlAfterCheck(urlScheme, granted));
                    } else {
                        UrlRouter.handleUrlScheme(urlScheme);
                    }
                }
            }
        } else {
            // Payloads without urlScheme require login first. When ensureLoggedIn has to open the
            // login screen, the tap is dropped.
            if (!ensureLoggedIn(context)) {//未登录
                return;
            }
            // MainActivity is launched, if absent, before any target screen below. It is launched
            // even when the payload turns out to be empty or its code is unknown.
            startMainActivityIfNeeded(context);
            // A null or empty payload stops here, after MainActivity has been ensured.
            if (otherData == null || otherData.size() == 0) {
                return;
            }
            // Code strings are matched exactly. An empty or null code skips routing, while
            // unmatched codes fall to default.
            if (!TextUtils.isEmpty(code)) {
                switch (code) {
                    case CODE_1001://报修
                        // Here message_id is the repair id and must parse as a long; see
                        // startRepairDetail.
                        startRepairDetail(context, otherData.get(KEY_MESSAGE_ID));
                        break;
                    case CODE_1002://租约到期
                        startLeaseExpire(context);
                        break;
                    case CODE_1003:
                        startPayee(context);
                        break;
                    case CODE_1004://抄表
                        startAmmeterMessage(context);
                        break;
                    case CODE_1005://待支付房租
                        startConfirmLease(context);
                        break;
                    case CODE_1006://待业主确认租约
                        startContractDetail(context, otherData.get(KEY_MESSAGE_ID));
                        break;
                    case CODE_1007://待签合同
                        startAgreementList(context);
                        break;
                    case CODE_1009://待租房屋
                        startHouseStack(context, otherData.get(KEY_MESSAGE_ID));
                        break;
                    case CODE_1010: {
                        String renewContractId = otherData.get(KEY_MESSAGE_ID);
                        AppLogger.logInfo(String.format(" 租客待签署推送：%s", renewContractId));
                        // Opens the renew screen over the filtered contract list; see
                        // startRenewFlow.
                        startRenewFlow(context, renewContractId);
                        break;
                    }
                    case CODE_1012:
                        startDecorationRepayment(context);
                        break;
                    case CODE_1013:
                        startUnpaidBillList(context);
                        break;
                    case CODE_1014:
                        startHouseList(context);//跳转至待租房源
                        break;
                    case CODE_1015:
                        // 不做跳转
                        break;
                    case CODE_1016://房东委托书签署推送
                        startMeterSubscribeSign(context, otherData.get(KEY_MESSAGE_ID));
                        break;
                    case CODE_1017://交租申请状态变更
                    // 1017 and 2010 share one handler. The payload's type field selects the
                    // screen, and any other type opens nothing.
                    case CODE_2010:
                        startSubletActivity(context, otherData.get(KEY_MESSAGE_ID), otherData.get("type"));
                        break;
                    case CODE_1018://续签申请推送
                        AppLogger.logInfo("触发租客续租申请 ：");
                        String contractId = otherData.get(KEY_MESSAGE_ID);
                        startRenewApply(context, contractId);
                        break;
                    case CODE_1019: {//退款审批
                        Intent refundIntent = new Intent(context, RefundActivity.class);
                        refundIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        refundIntent.putExtra("entrance", 4);
                        context.startActivity(refundIntent);
                        break;
                    }
                    case CODE_1020://解约协议签署推送
                    // 1020 falls through to 1021, so both open CancelContractActivity with
                    // message_id as contractId.
                    case CODE_1021: {//租客合同作废
                        String cancelContractId = otherData.get(KEY_MESSAGE_ID);
                        Intent cancelIntent = new Intent(context, CancelContractActivity.class);
                        cancelIntent.putExtra("contractId", cancelContractId);
                        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(cancelIntent);
                    }
                    break;
                    case CODE_1022: {
                        // Opens contract detail for message_id, with a different entrance value
                        // than code 1006 passes through startContractDetail.
                        String id = otherData.get(KEY_MESSAGE_ID);
                        Intent detailIntent = new Intent(context, ContractDetailActivity.class);
                        detailIntent.putExtra("contractId", id);
                        detailIntent.putExtra("entrance", 17);
                        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(detailIntent);
                    }
                    break;
                    case CODE_1023: {//房屋整洁度评价推送
                        startEvaluateDetail(context, otherData.get(KEY_MESSAGE_ID));
                    }
                    break;
                    case CODE_1024: {//协议签署跳转
                        AppLogger.logInfo("友盟-协议签署跳转");
                        // The protocol id and the document URL both come from the payload, and
                        // either is null if its key is missing.
                        Intent signIntent = new Intent(context, MeterSignWebActivity.class);
                        signIntent.putExtra("typeFrom", "Type_multiple_protocol");
                        signIntent.putExtra("protocol_id", otherData.get(KEY_MESSAGE_ID));
                        signIntent.putExtra("mDocumentUrl", otherData.get(KEY_MESSAGE_PROTOCOL_URL));
                        signIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(signIntent);
                    }
                    break;
                    case CODE_1027: {
                        // Opens the monthly bill list only when the payload's co_id equals the
                        // stored coId; TextUtils.equals counts two nulls as equal. Otherwise a
                        // mismatch toast is shown and no company switch is attempted.
                        if (TextUtils.equals(otherData.get("co_id"), AppPreferences.getCoId())) {
                            MonthlyPaymentBillListActivity.Companion.start(context, 4);
                        } else {
                            AppUtils.showToastMessage("机构不匹配");
                        }
                    }
                    break;
                    case CODE_1028://续签签约
                        // Same contract list and filterType as the lower screen in startRenewFlow,
                        // but opened alone and with a different LListEntrance value.
                        Intent contractListIntent = new Intent(context, ContractListWithFilterActivity.class);
                        contractListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        contractListIntent.putExtra("showBack", true);
                        contractListIntent.putExtra("filterType", 4);
                        contractListIntent.putExtra("LListEntrance", 10);
                        context.startActivity(contractListIntent);
                        break;
                    case CODE_1033://电子签约通知转跳
                        // Same launch as startAgreementList, which code 1007 uses.
                        AgreementListActivity.start(context, 2);
                        break;
                    case CODE_1034:
                        // The page address comes from the payload's web_url key.
                        CommonWebViewActivity.startActivity(context, otherData.get("web_url"));
                        break;
                    default:
                        // Unknown codes restart the top activity's own class with CLEAR_TOP, so an
                        // existing instance of that class has the activities above it cleared.
                        // With no tracked top activity, nothing happens.
                        Activity activity = ActivityUtils.getTopActivity();
                        if (null != activity) {
                            Class<?> topClazz = activity.getClass();
                            Intent intent = new Intent(activity, topClazz);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 房东委托书签署
     *
     * @param sheetId
     */
    private static void startMeterSubscribeSign(Context context, String sheetId) {
        Intent intent = new Intent(context, MeterSubscribeSignActivity.class);
        intent.putExtra("sheetId", sheetId);
        intent.putExtra("signType", "getContractInfo");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 续签
     *
     * @param contractId
     */
    private static void startRenewFlow(Context context, String contractId) {
        // startActivities builds a two-screen stack in one call. The renew screen shows, and Back
        // leads to the filtered contract list.
        Intent contractListIntent = new Intent(context, ContractListWithFilterActivity.class);
        contractListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        contractListIntent.putExtra("showBack", true);
        contractListIntent.putExtra("filterType", 4);
        contractListIntent.putExtra("LListEntrance", 3);
        //续签页面
        Intent renewIntent = new Intent(context, RenewActivity.class);
        renewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        renewIntent.putExtra("contractId", contractId);
        renewIntent.putExtra("entrance", 9);

        context.startActivities(new Intent[]{contractListIntent, renewIntent});
    }

    private static void startRepairDetail(Context context, String repairId) {
        // Empty or null ids open nothing. A non-empty id must be a decimal long, because
        // Long.parseLong throws NumberFormatException otherwise; for example, "123" becomes 123L.
        if (!TextUtils.isEmpty(repairId)) {
            Intent intent = new Intent(context, RepairDetailActivity.class);
            intent.putExtra("repairId", Long.parseLong(repairId));
            intent.putExtra("RepairEntrance", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static void startPayee(Context context) {
        Intent intent = new Intent(context, PayeeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", 10);
        intent.putExtra("ma_entrance", 2);
        context.startActivity(intent);
    }

    /**
     * 待租约签署
     */
    private static void startContractDetail(Context context, String contractId) {
        // Used for code 1006 with message_id as contractId. Code 1022 opens the same activity
        // inline with another entrance value.
        Intent intent = new Intent(context, ContractDetailActivity.class);
        intent.putExtra("contractId", contractId);
        intent.putExtra("entrance", 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动 交租申请 通知
     */
    private static void startSubletActivity(Context context, String subletId, String type) {
        // Both subletId and type must pass AppUtils.isStringValid. Type "1" opens the revise
        // screen and "2" the checkout list; any other value returns before an activity starts.
        if (AppUtils.isStringValid(subletId) && AppUtils.isStringValid(type)) {
            Intent intent = new Intent();
            if ("1".equals(type)) {
                intent.setClass(context, ReviseSubletInfoActivity.class);
                intent.putExtra("SACEntrance", 1);
            } else if ("2".equals(type)) {
                intent.setClass(context, CheckoutListConfirmActivity.class);
                intent.putExtra("CLCEntrance", 2);
            } else {
                return;
            }
            intent.putExtra("subletId", subletId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 续签申请
     *
     * @param contractId
     */
    private static void startRenewApply(Context context, String contractId) {
        // Delegates to RenewApplyActivity's companion starter with the payload's message_id.
        RenewApplyActivity.Companion.startActivity(context, contractId);
    }

    /**
     * 租约到期
     */
    private static void startLeaseExpire(Context context) {
        Intent intent = new Intent(context, LeaseExpireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", 15);
        intent.putExtra("LeaseExpireEntrance", 2);
        intent.putExtra("landlord_entrance", 2);
        context.startActivity(intent);
    }

    private static void startEvaluateDetail(Context context, String id) {
        // The payload's message_id is passed as houseId here, with currentItem fixed at -1.
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("houseId", id);
        intent.putExtra("currentItem", -1);
        intent.putExtra("EvaluateDetailEntrance", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Linear scan that returns the first entry whose coId equals the given one under
     * TextUtils.equals, or null when none match. Duplicate coIds resolve to the first entry in
     * list order.
     */
    private static ComListEntity findCompany(String coId, CompanyData companyData) {
        List<ComListEntity> mList = companyData.getCompanyList();
        for (ComListEntity comListEntity : mList) {
            if (TextUtils.equals(coId, comListEntity.getCoId())) {
                return comListEntity;
            }
        }
        return null;
    }
}
