package com.bradevik.landlord.contract.renew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DownloadEContract;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.componentservice.entity.DelayDetailEntity;
import com.bradevik.componentservice.util.ContractSignHelper;
import com.bradevik.componentservice.util.ContractSignType;
import com.bradevik.landlord.R;
import com.bradevik.landlord.app.contract.LeaseContract;
import com.bradevik.landlord.contract.sign.SignContractActivity;
import com.bradevik.landlord.main.fragment.contract.NotifyListContractChangeListener;
import com.bradevik.landlord.net.ApiStores;

import app.callback.LoadingObserver;
import api.params.RxLifecycleUtils;
import contract.request.ContractRequestBuilder;
import event.RenewEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import response.BltResponse;

/**
 * Reached by route path or through start(). Either way the extras "contractId" and "entrance" must
 * be present, because initArguments reads them by those keys.
 */
@Route(path = "/contractModule/renewContractDetail")
public class RenewActivity extends BltBaseActivity implements LeaseContract.RenewPresenter {
    /**
     * Written back in onSaveInstanceState and read from the saved bundle on recreation. entrance
     * is not saved and is always re-read from the intent.
     */
    private String contractId;
    private int entrance;
    /**
     * Both signing paths in signContract and signDelayContract use this code. onActivityResult
     * only reacts when RESULT_OK comes back with it.
     */
    private static final int REQUEST_CODE_SIGN = 0x111;
    /**
     * contractModel and view are never assigned in this file. onCreate uses view right after
     * RenewActivityInitializer.INSTANCE.initActivity(this), so that call must set both before
     * anything else runs.
     */
    public ContractRequestBuilder contractModel;
    public LeaseContract.RenewView view;

    /**
     * entrance decides which detail request loadData sends: 26 loads postponement detail, anything
     * else loads the contract detail.
     */
    public static void start(@NonNull final Activity activity, @NonNull String param_contract_id, int entrance) {
        Intent intent = new Intent(activity, RenewActivity.class);
        intent.putExtra("contractId", param_contract_id);
        intent.putExtra("entrance", entrance);
        activity.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    public void downloadEContract(String eContractUrl) {
        // Two permissions are requested, but only results named READ_EXTERNAL_STORAGE pass the
        // filter, so the write permission alone never starts downloadPdf.
        new RxPermissions(this)
                .p(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(permission -> permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe(permission -> downloadPdf(eContractUrl));
    }

    @Override
    public void httpCancelRenew() {
        // The activity only finishes once the request succeeds. The result body is ignored.
        new BltRequest.RequestStarter(this)
                .post("Contract/confirmContractRenewApply")
                .setRequestType(3)
                .addParam("contract_id", contractId)
                .addIntParam("is_refuse", 2)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("取消续租成功！");
                        finish();
                    }
                });
    }

    @Override
    public void httpRefuseRenew() {
        // Same request shape as httpCancelRenew but sent to the postponement endpoint, with its
        // own success toast.
        new BltRequest.RequestStarter(this)
                .post("Selfapartmentcontract/refusePostpone")
                .setRequestType(3)
                .addParam("contract_id", contractId)
                .addIntParam("is_refuse", 2)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        AppUtils.showToastMessage("取消延期成功！");
                        finish();
                    }
                });
    }

    /**
     * entrance 26 is the only value that selects DelayDetailEntity; every other value, including
     * the default 1, loads ContractDetailEntity.
     */
    @Override
    public void loadData() {
        if (entrance == 26) {
            contractModel.buildPostponeDetailRequest(this, contractId, entrance).execute(new LoadingHttpObserver<DelayDetailEntity>(view) {
                @Override
                public void onResultOk(DelayDetailEntity result) {
                    super.onResultOk(result);
                    // The result is stamped with this screen's contractId before display, so the
                    // view shows the id the screen was opened with.
                    result.setContractId(contractId);
                    view.showDelayDetail(result);
                }

                @Override
                public void onResultNotOk(BltResponse<DelayDetailEntity> response) {
                    super.onResultNotOk(response);
                    // Runs after the base observer handling and also shows the server's message
                    // text.
                    view.toast(response.getMessage());
                }
            });
        } else {
            contractModel.buildDetailRequest(this, contractId, entrance).execute(new LoadingHttpObserver<ContractDetailEntity>(view) {
                @Override
                public void onResultOk(ContractDetailEntity result) {
                    super.onResultOk(result);
                    result.setContractId(contractId);
                    view.showContractDetail(result);
                }

                @Override
                public void onResultNotOk(BltResponse<ContractDetailEntity> response) {
                    super.onResultNotOk(response);
                    view.toast(response.getMessage());
                }
            });
        }
    }

    private void initArguments(Bundle savedInstanceState){
        if(savedInstanceState==null){
            contractId = getIntent().getStringExtra("contractId");
        }else{
            // The fallback is the current field, which is null on a fresh instance, so a missing
            // key leaves contractId null.
            contractId = savedInstanceState.getString("contractId",contractId);
        }

        // The intent survives recreation, so entrance is read from it in both cases and falls back
        // to 1 when absent.
        entrance = getIntent().getIntExtra("entrance",1);

        // Locale.CHINA pins the formatting of %d regardless of device locale.
        AppLogger.logInfo(String.format(Locale.CHINA,"租约id：%s，续租上一个入口：%d",contractId,entrance));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("contractId", contractId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed signing result, or any other request code, leaves the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SIGN) {
            view.showRenewCancelled();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RenewActivityInitializer.INSTANCE.initActivity(this);
        setContentView(view.getContentViewId());
        AppLogger.logInfo(" 续租详情：");
        view.init();
        initArguments(savedInstanceState);
        view.showRenewStatus(entrance);
        view.showLoadingView();
        loadData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any RenewEvent reloads the whole detail on the main thread; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRenewEvent(RenewEvent event) {
        view.showLoadingView();
        loadData();
    }

    @Override
    public void refuseSignContract() {
        view.showRefuseDialog(getSupportFragmentManager());
    }

    @Override
    public void refuseSignContract(String reason) {
        // On success the view shows the refused state, but the activity stays open.
        new BltRequest.RequestStarter(this)
                .post("Contract/refuseContract")
                .addParam("contract_id", contractId)
                .addParam("refusel_reason", reason)
                .addIntParam("last_entrance", entrance)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String result) {
                        view.showRefuseSuccess();
                    }
                });
    }

    @Override
    public void signContract(boolean confirmed, String eContractUrl, String downloadUrl, String contractDetailViewId) {
        if (!TextUtils.isEmpty(eContractUrl)) {
            AppLogger.logInfo(String.format(" 续租租约跳转contractDetailViewId：%s", contractDetailViewId));
            Map<String, Object> params = new ArrayMap<String, Object>();
            params.put("contract_id", contractId);
            // These fixed values (entrance 3, last_entrance 1) do not follow this screen's
            // entrance field. Only the lambda below passes entrance.
            params.put("entrance", 3);
            params.put("last_entrance", 1);
            ContractSignHelper.goSignPage(this, params, ContractSignType.RENEW, REQUEST_CODE_SIGN,
                    () -> {
                        SignContractActivity.startSignContract(this, REQUEST_CODE_SIGN, contractId, 2, entrance, eContractUrl, downloadUrl, "", SignContractActivity.SIGN_TYPE_RENEW);
                        return Unit.INSTANCE;
                    });
        } else {
            if (!confirmed) {
                view.showSignDialog(getSupportFragmentManager(), eContractUrl, downloadUrl, contractDetailViewId);
            } else {
                new BltRequest.RequestStarter(this)
                        .post("Contract/confirmContract")
                        .addParam("contract_id", contractId)
                        .addIntParam("last_entrance", entrance)
                        .build()
                        .execute(new LoadingObserver<String>(this) {
                            @Override
                            public void onResultOk(String result) {
                                view.showRenewCancelled();
                                // Only the direct-confirm path notifies the contract lists. The
                                // SignContractActivity paths only refresh this view through
                                // onActivityResult.
                                notifyContractListChanged();
                            }
                        });
            }
        }
    }

    @Override
    public void signDelayContract(boolean signImageFlag, String eContractUrl, String unusedUrl) {
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("contract_id", contractId);
        params.put("entrance", 3);
        params.put("last_entrance", 1);
        // Passes a null download URL. A successful sign reaches onActivityResult through
        // REQUEST_CODE_SIGN.
        SignContractActivity.startSignContract(this, REQUEST_CODE_SIGN, contractId, 2, entrance, eContractUrl, null, "", SignContractActivity.SIGN_TYPE_RENEW);
    }

    @SuppressLint("CheckResult")
    private void downloadPdf(final String eContractUrl) {
        // The directory is created on demand. docDirPath is concatenated without a separator
        // below, so it must end with one.
        File file = new File(ImageUtils.docDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        view.showLoadingDialog("下载中...");
        // Named by current time in milliseconds, e.g. 1234567890123.pdf, so repeated downloads
        // keep separate files.
        final String saveFile = ImageUtils.docDirPath + System.currentTimeMillis() + ".pdf";
        RetrofitUtil.getFallbackRetrofit()
                .create(ApiStores.class)
                .downloadFile(eContractUrl)
                .map(ResponseBody::byteStream)
                .map(inputStream -> saveStream(saveFile, inputStream))
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(it -> onPdfDownloaded(saveFile, it),
                        e -> onDownloadFailed(e));
    }

    private InputStream saveStream(String saveFile, InputStream inputStream) throws Exception {
        return writeStreamToFile(saveFile, inputStream);
    }

    /**
     * The stream argument is already closed by writeStreamToFile; only saveFile is used.
     */
    private void onPdfDownloaded(String saveFile, InputStream inputStream) throws Exception {
        view.dismissLoadingDialog();
        new DownloadEContract(this).onSaveSuccess(new File(saveFile));
    }

    /**
     * Every failure gets the same generic retry message; the throwable is not inspected.
     */
    private void onDownloadFailed(Throwable e) throws Exception {
        view.dismissLoadingDialog();
        view.toast(getString(R.string.net_err_and_retry));
    }

    @NonNull
    private InputStream writeStreamToFile(String saveFile, InputStream inputStream) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(saveFile);
            byte[] chunk = new byte[1024];
            int length;
            while ((length = inputStream.read(chunk)) != -1) {
                // A read can fill less than 1024 bytes, e.g. 300 on the last chunk, so only length
                // bytes are written.
                outputStream.write(chunk, 0, length);
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            throw e;
        }
        inputStream.close();
        outputStream.close();
        return inputStream;
    }

    /**
     * Either registry entry may be absent, so each one is null-checked on its own and both lists
     * are told when present.
     */
    private void notifyContractListChanged() {
        NotifyListContractChangeListener uiChangeListener = (NotifyListContractChangeListener) ObjectRegistry.getInstance().get("contract_list_in_main");
        if (uiChangeListener != null) {
            uiChangeListener.onRenewContractSignComplete(contractId);
        }
        uiChangeListener = (NotifyListContractChangeListener) ObjectRegistry.getInstance().get("contract_list_alone");
        if (uiChangeListener != null) {
            uiChangeListener.onRenewContractSignComplete(contractId);
        }
    }
}
