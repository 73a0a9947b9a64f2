package com.bradevik.componentservice.environment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.environment.adapter.EnvironmentConfigAdapter;
import com.bradevik.componentservice.util.BaseUrlHelper;

import envconfig.ConfigHeaderItem;
import envconfig.ConfigItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 环境配置页
 *
 */
public class EnvironmentConfigActivity extends BltBaseActivity {

    private EnvironmentConfigAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Each ConfigItem type must be unique. The adapter's setSelectedIndexByType and setValueByType
     * stop at the first matching type. The header "三方配置服务" must stay first, because the adapter
     * shows the fast-switch buttons only on the header at position 0.
     */
    private List<MultiItemEntity> buildItems() {
        final List<String> titles = getEnvironmentNames();

        List<MultiItemEntity> configItems = new ArrayList<>();

        ConfigHeaderItem header1 = new ConfigHeaderItem();
        header1.setTitle("三方配置服务");
        configItems.add(header1);

        ConfigItem configItem1 = new ConfigItem();
        // Type 0 (RC) and type 3 are read-only here. Their selection is derived in applyBaseUrl
        // from whether the base URL is the default.
        configItem1.setType(0);
        configItem1.setReadOnly(true);
        configItem1.setName("融云（修改后重启并重新登录生效）");
        configItem1.setSelectedIndex(configStore.getRc());
        configItem1.setOptions(titles);
        configItems.add(configItem1);

        ConfigItem configItem2 = new ConfigItem();
        configItem2.setType(1);
        configItem2.setReadOnly(false);
        configItem2.setName("智齿（修改后重启生效）");
        configItem2.setSelectedIndex(configStore.getSobot());
        configItem2.setOptions(titles);
        configItems.add(configItem2);

        ConfigItem configItem3 = new ConfigItem();
        configItem3.setType(2);
        configItem3.setReadOnly(true);
        configItem3.setName("极光推送");
        configItem3.setSelectedIndex(configStore.getJpushAppKeyStatus());
        configItem3.setOptions(titles);
        configItems.add(configItem3);

        ConfigItem configItem6 = new ConfigItem();
        configItem6.setType(3);
        configItem6.setReadOnly(true);
        configItem6.setName("神策");
        configItem6.setSelectedIndex(configStore.getUrlMismatch());
        configItem6.setOptions(titles);
        configItems.add(configItem6);

        ConfigItem configItem7 = new ConfigItem();
        configItem7.setType(5);
        configItem7.setReadOnly(false);
        configItem7.setName("微信小程序环境");
        configItem7.setSelectedIndex(configStore.getWxxcxe());
        // With three options all three buttons show. The middle button sets index 2 and the test
        // button sets index 1.
        configItem7.setOptions(Arrays.asList("正式", "体验", "测试"));
        configItems.add(configItem7);

        ConfigHeaderItem header3 = new ConfigHeaderItem();
        header3.setTitle("伪装配置");
        configItems.add(header3);

        ConfigItem configItemForge = new ConfigItem();
        configItemForge.setType(7);
        configItemForge.setReadOnly(false);
        configItemForge.setName("版本伪装");
        // This second setName replaces "版本伪装", so the row shows the current version.
        // setValueByType(7, ...) later rewrites it in the same format.
        configItemForge.setName("当前版本：" + configStore.getVersionForUser());
        configItemForge.setOptions(null);
        configItems.add(configItemForge);

        ConfigHeaderItem header2 = new ConfigHeaderItem();
        header2.setTitle("域名配置");
        configItems.add(header2);

        ConfigItem configItem0 = new ConfigItem();
        configItem0.setType(6);
        configItem0.setReadOnly(false);
        configItem0.setName("baseUrl = " + configStore.getBaseUrl());
        configItem0.setOptions(null);
        configItems.add(configItem0);

        // The title text is also the match key in onItemChildClick, so both strings must stay
        // identical.
        ConfigHeaderItem header4 = new ConfigHeaderItem();
        header4.setTitle("隐私API检测数据入口");
        configItems.add(header4);

        return configItems;
    }

    private AppEnvironment configStore;

    /**
     * Two names give the two-button layout: index 0 is the product button and index 1 is the test
     * button.
     */
    private List<String> getEnvironmentNames() {
        return Arrays.asList("正式", "测试");
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnvironmentConfigAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // configStore must exist before buildItems, which reads every stored selection from it.
        configStore = new AppEnvironment(this);
        adapter.setNewData(buildItems());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void applyBaseUrl(@NonNull String baseUrl) {
        // 0 when the default base URL is in use, otherwise 1. If the RC setting is changed, the
        // token is also cleared, which forces a new login.
        int baseUrlSettingValue = configStore.isDefaultBaseUrl() ? 0 : 1;
        if (configStore.getRc() != baseUrlSettingValue) {
            configStore.setRc(baseUrlSettingValue);
            AppPreferences.setToken("");
        }
        adapter.setValueByType(6, "baseUrl = " + baseUrl);
        int selectedIndex = configStore.isDefaultBaseUrl() ? 0 : 1;

        // Types 3 and 0 only mirror the base URL choice, so they are refreshed here instead of
        // being clicked.
        adapter.setSelectedIndexByType(3, selectedIndex);
        adapter.setSelectedIndexByType(0, selectedIndex);
    }

    private static void dismissDialog(BltInputDialogParams.BltDialogInterface bdi, int which) {
        bdi.dismiss();
    }

    private void onVersionConfirmed(BltInputDialogParams.BltDialogInterface bdi, int which) {
        // On empty input the dialog stays open and nothing is stored.
        if (TextUtils.isEmpty(bdi.getInputContent())) {
            AppUtils.showToastMessage("您的输入为空");
        } else {
            String version = bdi.getInputContent().toString();
            configStore.setVersionForUser(version);
            adapter.setValueByType(7, "当前版本：" + version);
            bdi.dismiss();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = this.adapter.getItem(position);
        if (item instanceof ConfigItem) {
            ConfigItem configItem = (ConfigItem) item;
            // Read-only rows reject the environment buttons but still let container clicks
            // through, e.g. opening the base URL picker.
            if (configItem.isReadOnly() && view.getId() != R.id.cl_container) {
                AppUtils.showToastMessage(configItem.getName() + "配置无法直接修改");
                return;
            }
        } else if (item instanceof ConfigHeaderItem) {
            // A container click on a header is consumed here. Only the privacy header opens a
            // screen. Other header clicks, such as the fast-switch buttons, fall through to the
            // checks below.
            if (view.getId() == R.id.cl_container) {
                if (TextUtils.equals(((ConfigHeaderItem) item).getTitle(), "隐私API检测数据入口")) {
                    try {
                        // The class is looked up by name, so this build can run without it. Any
                        // failure to load or start it is ignored.
                        Class privacyTestRecordActivityClass = Class.forName("com.elvalio.privacy.ui.PrivacyTestRecordActivity");
                        startActivity(new Intent(this, privacyTestRecordActivityClass));
                    } catch (Throwable e) {
                    }
                }
                return;
            }
        }

        // Button-to-index mapping is product → 0, middle → 2, test → 1. This matches the adapter's
        // colour cases.
        if (view.getId() == R.id.blt_tv_product) {
            this.adapter.setSelectedIndexAt(position, 0);
            switchEnvironment(position, 0);
        } else if (view.getId() == R.id.blt_tv_middle) {
            this.adapter.setSelectedIndexAt(position, 2);
            switchEnvironment(position, 2);
        } else if (view.getId() == R.id.blt_tv_test) {
            this.adapter.setSelectedIndexAt(position, 1);
            switchEnvironment(position, 1);
        } else if (view.getId() == R.id.cl_container) {
            if (item instanceof ConfigItem) {
                ConfigItem configItem = (ConfigItem) item;
                if (configItem.getType() == 6) {
                    BaseUrlHelper.showEnvironmentPicker(this, this::applyBaseUrl);
                } else if (configItem.getType() == 7) {
                    new InputDialogBuilder(this)
                            .setDescription("版本号")
                            .setMessage("请输入伪装的版本号")
                            .setInputType(3)
                            .setMaxLength(1)
                            .setTitle(configStore.getVersionForUser())
                            .setPositiveButton(R.string.cancel, EnvironmentConfigActivity::dismissDialog)
                            .setNeutralButton(R.string.confirm, this::onVersionConfirmed)
                            .showAsFragment(getSupportFragmentManager());
                }
            }

        } else if (view.getId() == R.id.blt_tv_fast_to_test) {
            // Only types 1 and 5 are refreshed on screen, while RC, Sobot and the mini-program
            // setting are all stored.
            this.adapter.setSelectedIndexByType(1, 1);
            this.adapter.setSelectedIndexByType(5, 1);
            configStore.setRc(1);
            configStore.setSobot(1);
            configStore.setWxxcxe(1);
        } else if (view.getId() == R.id.blt_tv_fast_to_product) {
            this.adapter.setSelectedIndexByType(1, 0);
            this.adapter.setSelectedIndexByType(5, 0);
            configStore.setRc(0);
            configStore.setSobot(0);
            configStore.setWxxcxe(0);
        }
    }

    private void switchEnvironment(int position, int select) {
        MultiItemEntity item = adapter.getItem(position);
        // Headers carry no setting. Only types 1 and 5 are persisted, and other types change only
        // the display.
        if (!(item instanceof ConfigItem)) return;

        ConfigItem configItem = (ConfigItem) item;
        switch (configItem.getType()) {
            case 1: {
                configStore.setSobot(select);
                break;
            }
            case 5: {
                configStore.setWxxcxe(select);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_config);
        // recyclerView must be set before initViews, which attaches the layout manager and adapter
        // to it.
        recyclerView = findViewById(R.id.rv_configs);
        initViews();
    }
}
