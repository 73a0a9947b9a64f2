/*
 * Loads and shows one rent contract's details, and runs the screen's actions on that contract. The
 * constructor starts loadData at once: it reads the contract id from the activity intent when none
 * is set, posts "Contract/getDetail", caches the reply in contractDetail and passes it to the
 * view. The contract id is saved to and restored from instance state under "contractId", and the
 * delete request and getContractId use that field. The other actions are a permission-gated PDF
 * download written to the document directory, editing the number of tenants, deleting the contract
 * with an optional force flag, and dialing the renter.
 */
package com.bradevik.landlord.contract.detail.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.DownloadEContract;
import com.bradevik.basic.utils.FileUriUtils;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.componentservice.entity.ContractDetailEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailView;
import com.bradevik.landlord.net.ApiStores;

import app.callback.LoadingObserver;
import response.BltResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ContractDetailPresenterImpl extends BasePresenter<ContractDetailView> implements ContractDetailPresenter {

    private final int lastEntrance;

    private String contractId = null;
    /**
     * 租约详情缓存
     */
    private ContractDetailEntity contractDetail;


    /**
     * 下载文件
     */
    @SuppressLint("CheckResult")
    private void downloadFile3(String url, String fileName, String filePath, String detailViewId) {

        // Creates the document directory before anything is written; if creation fails, the
        // FileOutputStream in writeToFile throws and the error branch shows the retry message.
        File file = new File(ImageUtils.docDirPath);
        if (!file.exists()) {
            //尝试创建目录
            file.mkdirs();
        }
        view.showLoadingMsg("下载中...");

        // The name is a millisecond timestamp plus ".pdf", so each download writes a new file
        // rather than overwriting an earlier one.
        String saveFileName = ImageUtils.docDirPath + System.currentTimeMillis() + ".pdf";
        ApiStores apiStores = RetrofitUtil.getFallbackRetrofit().create(ApiStores.class);

        // The chain is response body, then byte stream, then a file on disk; ioToMainTransformer
        // from the base class sets the threads for these steps and for the two callbacks below.
        apiStores.downloadFile(url)
                .map(responseBody -> {
                    return responseBody.byteStream();
                })
                .map(stream -> {
                    // writeToFile returns the drained stream only so that map has a non-null value
                    // to emit; the subscriber ignores it and reopens the file by name.
                    return writeToFile(saveFileName, stream);
                })
                .compose(ioToMainTransformer())
                .subscribe(stream -> {
                    Uri uri = FileUriUtils.getUri(getActivity(), new File(saveFileName));
                    // From API 19 the media scanner is asked to scan just this file; older
                    // versions get a media-mounted broadcast instead.
                    if (Build.VERSION.SDK_INT >= 19) {
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    } else {
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
                    }
                    view.closeLoadingView();
                    // The activity must be a FragmentActivity or this cast throws inside the
                    // success callback.
                    new DownloadEContract((FragmentActivity) getActivity()).onSaveSuccess(new File(saveFileName));
                }, e -> {
                    //下载报错
                    view.closeLoadingView();
                    view.showCheckoutError(context.getString(R.string.net_err_and_retry));
                });
    }

    /**
     * Used as the second map step of downloadFile3, so any IOException here ends in that chain's
     * error callback.
     */
    @NonNull
    private InputStream writeToFile(String saveFileName, InputStream stream) throws
            IOException {
        // Try-with-resources closes the input stream and the output file. The input stream is
        // returned already read to its end and closed.
        try (InputStream input = stream; FileOutputStream fileOutputStream = new FileOutputStream(saveFileName);) {
            byte[] buffer = new byte[1024];
            int length = 0;
            // Only length bytes are written per read, so a short last chunk adds no stale buffer
            // bytes, e.g. 2500 bytes → 1024, 1024, 452.
            while ((length = stream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);

            }
        }
        return stream;
    }


    /**
     * loadData runs inside the constructor, so getActivity() must already return the host activity
     * with its "contractId" intent extra.
     */
    public ContractDetailPresenterImpl(@NonNull ContractDetailView view, int lastEntrance) {
        super(view);
        this.lastEntrance = lastEntrance;
        loadData();
    }


    @SuppressLint("CheckResult")
    @Override
    public void downloadContract(String url, String fileName, String filePath, String detailViewId) {

        // The filter keeps only the READ_EXTERNAL_STORAGE result, so the write permission's result
        // never starts a second download; if read is denied nothing happens and no message is
        // shown.
        new RxPermissions(this.getActivity())
                .p(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter((permission) -> permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE))//只筛选出READ_EXTERNAL_STORAGE
                .subscribe(permission -> {
                    if (permission.granted) {
                        downloadFile3(url, fileName, filePath, detailViewId);
                    }

                });
    }

    @Override
    public String getContractId() {
        return contractId;
    }

    @Override
    public String getHouseId() {
        // Gives "-1" until getDetail has answered, or when the reply lacks contract info or a
        // house id.
        return contractDetail == null || contractDetail.getContractInfo() == null || contractDetail.getContractInfo().getHouseId() == null ? "-1" : contractDetail.getContractInfo().getHouseId();
    }

    /**
     * 联系租客
     */
    @Override
    public void linkRenter(String phone) {
        // Returns quietly when the presenter has no activity; an empty phone number is also
        // ignored.
        if(getActivity() == null){
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            PhoneDialer.dialAndRecordCall(getActivity(), phone, "拨打电话-租约详情联系租客","租客");
        }
    }

    @Override
    public void loadData() {
        // An id that is already set, such as one restored from saved state, takes priority over
        // the intent extra.
        if (TextUtils.isEmpty(contractId)) {
            contractId = getActivity().getIntent().getStringExtra("contractId");
        }
        new BltRequest.RequestStarter(getActivity())
                .post("Contract/getDetail")
                .setEntrance(this.lastEntrance)
                .addParam("contract_id", contractId)
                .build()
                .execute(new LoadingHttpObserver<ContractDetailEntity>((LoadingHttpObserver.LoadingPageable) view) {

                    @Override
                    public void onResultOk(ContractDetailEntity o) {
                        super.onResultOk(o);
                        // The detail is cached before showData, so getHouseId already returns the
                        // new house id during that call.
                        contractDetail = o;
                        view.showData(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current id is the default, so a bundle without the key leaves contractId unchanged.
        contractId = savedInstanceState.getString("contractId", contractId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("contractId", contractId);
    }

    @Override
    public void setEditContractPeople(String contractId, int num) {
        // This request sends the contractId parameter, which shadows the field, not the cached id.
        new BltRequest.RequestStarter(getActivity())
                .post("Contract/editContractPeople")
                .addParam("contract_id", contractId)
                .addIntParam("people_num", num)
                .addIntParam("last_entrance", lastEntrance)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {

                    @Override
                    public void onResultOk(String s) {
                        // On success the view gets back the same number that was sent.
                        view.showEditPeopleSuc(num);
                    }

                });

    }

    @Override
    public void tryDeleteContract(boolean isForceDel) {
        new BltRequest.RequestStarter(getActivity())
                .post("Contract/delContract")
                .addParam("contract_id", contractId)
                .addIntParam("force_del", isForceDel ? 1 : 0)
                .addIntParam("last_entrance", lastEntrance)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {

                    @Override
                    public void onResultOk(String s) {
                        // An empty success body produces no callback to the view.
                        if (!TextUtils.isEmpty(s)) {
                            view.deleteContractSuccess(s);
                        }
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> baseResponse) {
                        super.onResultNotOk(baseResponse);
                        // The server message and the force flag that was sent go back to the view
                        // together.
                        view.deleteContractError(baseResponse.getMsg(), isForceDel);
                    }

                });

    }

}
