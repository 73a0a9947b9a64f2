/*
 * Shows one room's photo counts and verification status, with the House and room alias passed as
 * the "data" and "alias" extras. onCreate titles the toolbar from the House and calls loadInfo.
 * Its response goes to updateInfo, which fills in the counts and status text and shows or hides
 * the upload button and checking tips according to the status code. The photo views open the
 * picture page. The upload button opens the certificate page and reloads the info when that page
 * returns.
 */
package com.bradevik.house.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.House;
import com.bradevik.house.R;
import com.bradevik.house.entity.ManageHouseInfoResp;

import kotlin.Unit;

/**
 * 管理房源-房源信息
 */
@Route(path = "/houseModule/perfectHouseInfoDetail")
public class ManageHouseInfoActivity extends BltBaseActivity {

    private static final int DEFAULT_CODE = 18;

    public BltToolbar toolbar;
    public TextView displayPhotoNumber;
    public TextView elvalioPhotoNumber;
    public TextView houseVerifyInfo;
    public ScrollView scrollContainer;
    public TextView uploadContractView;
    public View checkingTips;

    /**
     * The "data" and "alias" keys must stay equal to the extras written by start and read by the
     * bundle injector.
     */
    @Arg("data")
    public House house;
    @Arg("alias")
    public String roomAlias;

    /**
     * 打开房源信息页
     * @param house 房源基础信息，含 房源ID
     * @param roomAlias 房间别名
     */
    public static void start(Context context, House house, String roomAlias) {
        Intent intent = new Intent(context, ManageHouseInfoActivity.class);
        intent.putExtra("data", house);
        intent.putExtra("alias", roomAlias);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_house_info);
        ButterKnife.bind(this);

        BltStatusBarManager advancedStatusBarManager = new BltStatusBarManager(this);
        advancedStatusBarManager.setStatusBarTintColor(Color.WHITE);
        // Without a House nothing is titled, no retry is bound and no request is sent.
        if (house == null) {
            return;
        }
        // The title has the form name-detail, for example "A-101", and the subtitle is the alias.
        toolbar.setCustomTitle(String.format("%s-%s", house.getSubstrictName(), house.getRoomDetail()));
        toolbar.setCustomSubTitle(roomAlias);
        mLoadingStatusComponent.bindRetry(scrollContainer, this::retry);
        loadInfo();
    }

    private void loadInfo() {
        // Checked again because retry and the upload callback also call this.
        if (house == null) {
            return;
        }
        new BltRequest.RequestStarter(this)
                .get("Housemanage/getHouseOtherInfo")
                .putString("house_id", house.getHouseInfoId())
                .build()
                .execute(new LoadingHttpObserver<ManageHouseInfoResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(ManageHouseInfoResp result) {
                        super.onResultOk(result);
                        updateInfo(result);
                    }
                });
    }

    /**
     * Receives clicks from the three views wired in the view binding and branches on their id.
     */
    public void onClick(View v) {
        int id = v.getId();
        // Both photo views open the same page with the same bundle.
        if (id == R.id.viewDisplayHousePhotos || id == R.id.viewElvalioPhotos) {
            if (house == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("houseId", house.getHouseInfoId());
            bundle.putInt("hi_entrance", 3);
            Router.getInstance().navigateWithBundle("/houseModule/addPicture", bundle);
        } else if (id == R.id.tvUploadContract) {
            if (house == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The whole House is passed, not just its id.
            bundle.putParcelable("HouseData", house);
            Router.getInstance()
                    .navigateForCallback("/deviceModule/uploadCertificateOfHouse", bundle,
                            this::onUploadResult);
        }
    }

    /**
     * 上传证件页面回调
     * @param resultCode 返回码
     */
    private void onUploadResult(int resultCode, @Nullable Intent data) {
        // The result code is ignored, so the info is reloaded whether or not an upload happened.
        loadInfo();
    }

    private Unit retry() {
        loadInfo();
        return Unit.INSTANCE;
    }

    private void updateInfo(ManageHouseInfoResp info) {
        if (info == null) {
            return;
        }
        // Counts are formatted with %s, so a count of 5 shows as "5张".
        displayPhotoNumber.setText(String.format("%s张", info.getZhaozuCount()));
        elvalioPhotoNumber.setText(String.format("%s张", info.getElvalioCount()));
        houseVerifyInfo.setText(verifyStatusText(info));
        // Codes 0 and 3 share the visibility setup and differ only in the button text; any other
        // code leaves both views as they were.
        switch (info.getIsHouseInfoId()) {
            case 0: //未认证
            case 3: //认证失败
                checkingTips.setVisibility(View.GONE);
                uploadContractView.setVisibility(View.VISIBLE);
                if (info.getIsHouseInfoId() == 0) {
                    uploadContractView.setText("提交包租合同/房产证");
                }else{
                    uploadContractView.setText("重新提交包租合同/房产证");
                }
                break;
            case 1: //已认证
                checkingTips.setVisibility(View.GONE);
                uploadContractView.setVisibility(View.GONE);
                break;
            case 2: //认证中
                checkingTips.setVisibility(View.VISIBLE);
                uploadContractView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 认证状态
     * @param info 房源扩展信息
     */
    private String verifyStatusText(ManageHouseInfoResp info) {
        // Null input or an unknown code yields null, which a TextView shows as empty text.
        if (info == null) {
            return null;
        }
        switch (info.getIsHouseInfoId()) {
            case 0:
                return "未认证";
            case 1:
                return "已认证";
            case 2:
                return "认证中";
            case 3:
                return "认证失败";
        }
        return null;
    }
}
