/*
 * Shows a debug screen that lists third-party service, version and domain settings as RecyclerView
 * rows and writes the user's choices to an AppEnvironment store. onCreate finds the list, and
 * initViews builds the rows from values already stored and wires the adapter's child-click
 * callback to onItemChildClick. That handler rejects button taps on read-only rows, opens a dialog
 * for the version and base-URL rows, and otherwise records the tapped button in the adapter and,
 * through switchEnvironment, in the store. The adapter finds rows by their ConfigItem type number,
 * and each type used here appears on one row only.
 */
package com.bradevik.componentservice.environment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
     * Builds the rows in display order, each header followed by its settings, and each setting
     * starts at the index read from configStore, so configStore must already be assigned. The type
     * numbers set here are the keys later passed to setSelectedIndexByType and setValueByType.
     */
    private List<MultiItemEntity> buildItems() {
        final List<String> titles = getEnvironmentNames();

        List<MultiItemEntity> configItems = new ArrayList<>();

        ConfigHeaderItem thirdPartyHeader = new ConfigHeaderItem();
        thirdPartyHeader.setTitle("三方配置服务");
        configItems.add(thirdPartyHeader);

        ConfigItem rongCloudItem = new ConfigItem();
        rongCloudItem.setType(0);
        rongCloudItem.setReadOnly(true);
        rongCloudItem.setName("融云（修改后重启并重新登录生效）");
        rongCloudItem.setSelectedIndex(configStore.getRc());
        rongCloudItem.setOptions(titles);
        configItems.add(rongCloudItem);

        ConfigItem sobotItem = new ConfigItem();
        sobotItem.setType(1);
        sobotItem.setReadOnly(false);
        sobotItem.setName("智齿（修改后重启生效）");
        sobotItem.setSelectedIndex(configStore.getSobot());
        sobotItem.setOptions(titles);
        configItems.add(sobotItem);

        ConfigItem jpushItem = new ConfigItem();
        jpushItem.setType(2);
        jpushItem.setReadOnly(true);
        jpushItem.setName("极光推送");
        jpushItem.setSelectedIndex(configStore.getJpushAppKeyStatus());
        jpushItem.setOptions(titles);
        configItems.add(jpushItem);

        ConfigItem sensorsItem = new ConfigItem();
        sensorsItem.setType(3);
        sensorsItem.setReadOnly(true);
        sensorsItem.setName("神策");
        sensorsItem.setSelectedIndex(configStore.getUrlMismatch());
        sensorsItem.setOptions(titles);
        configItems.add(sensorsItem);

        ConfigItem miniProgramItem = new ConfigItem();
        miniProgramItem.setType(5);
        miniProgramItem.setReadOnly(false);
        miniProgramItem.setName("微信小程序环境");
        miniProgramItem.setSelectedIndex(configStore.getWxxcxe());
        // Three options make the adapter show all three buttons; tapping the middle one stores
        // index 2 and the right one index 1.
        miniProgramItem.setOptions(Arrays.asList("正式", "体验", "测试"));
        configItems.add(miniProgramItem);

        ConfigHeaderItem forgeHeader = new ConfigHeaderItem();
        forgeHeader.setTitle("伪装配置");
        configItems.add(forgeHeader);

        ConfigItem configItemForge = new ConfigItem();
        configItemForge.setType(7);
        configItemForge.setReadOnly(false);
        configItemForge.setName("版本伪装");
        configItemForge.setName("当前版本：" + configStore.getVersionForUser());
        // With null options the adapter hides all three buttons, so this row only responds to taps
        // on its container.
        configItemForge.setOptions(null);
        configItems.add(configItemForge);

        ConfigHeaderItem domainHeader = new ConfigHeaderItem();
        domainHeader.setTitle("域名配置");
        configItems.add(domainHeader);

        ConfigItem baseUrlItem = new ConfigItem();
        baseUrlItem.setType(6);
        baseUrlItem.setReadOnly(false);
        baseUrlItem.setName("baseUrl = " + configStore.getBaseUrl());
        baseUrlItem.setOptions(null);
        configItems.add(baseUrlItem);

        // Has no settings under it; a tap on its container opens the privacy record screen,
        // matched by this exact title.
        ConfigHeaderItem privacyApiHeader = new ConfigHeaderItem();
        privacyApiHeader.setTitle("隐私API检测数据入口");
        configItems.add(privacyApiHeader);

        return configItems;
    }

    private AppEnvironment configStore;

    /**
     * Two names make the adapter show only the left and right buttons, which map to stored indexes
     * 0 and 1.
     */
    private List<String> getEnvironmentNames() {
        return Arrays.asList("正式", "测试");
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnvironmentConfigAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Must be created before buildItems is called below, since every row reads its starting
        // value from it.
        configStore = new AppEnvironment(this);
        adapter.setNewData(buildItems());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Runs as the callback of the base-URL picker. The rc value follows the URL: 0 when
     * configStore reports the default base URL, 1 otherwise, and it is saved, with the token reset
     * through AppPreferences, only when it differs from the stored one. For example, choosing a
     * non-default URL while rc is 0 sets rc to 1, resets the token, rewrites the type 6 label and
     * highlights the right-hand button on the rows of types 3 and 0.
     */
    private void applyBaseUrl(@NonNull String baseUrl) {
        int baseUrlSettingValue = configStore.isDefaultBaseUrl() ? 0 : 1;
        if (configStore.getRc() != baseUrlSettingValue) {
            configStore.setRc(baseUrlSettingValue);
            AppPreferences.setToken("");
        }
        adapter.setValueByType(6, "baseUrl = " + baseUrl);
        int selectedIndex = configStore.isDefaultBaseUrl() ? 0 : 1;

        adapter.setSelectedIndexByType(3, selectedIndex);
        adapter.setSelectedIndexByType(0, selectedIndex);
    }

    /**
     * Closes the dialog without saving; bound to the version dialog's positive button.
     */
    private static void dismissDialog(BltInputDialogParams.BltDialogInterface bdi, int which) {
        bdi.dismiss();
    }

    /**
     * An empty input shows a toast and leaves the dialog open; otherwise the text is stored as the
     * version, the type 7 label is rewritten and the dialog closes.
     */
    private void onVersionConfirmed(BltInputDialogParams.BltDialogInterface bdi, int which) {
        if (TextUtils.isEmpty(bdi.getInputContent())) {
            AppUtils.showToastMessage("您的输入为空");
        } else {
            String version = bdi.getInputContent().toString();
            configStore.setVersionForUser(version);
            adapter.setValueByType(7, "当前版本：" + version);
            bdi.dismiss();
        }
    }

    /**
     * The adapter parameter comes from the callback, so the field is reached through this.adapter.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = this.adapter.getItem(position);
        if (item instanceof ConfigItem) {
            ConfigItem configItem = (ConfigItem) item;
            // On a read-only row any button tap stops here with a toast; a container tap passes
            // through and, since these rows are not type 6 or 7, does nothing further.
            if (configItem.isReadOnly() && view.getId() != R.id.cl_container) {
                AppUtils.showToastMessage(configItem.getName() + "配置无法直接修改");
                return;
            }
        } else if (item instanceof ConfigHeaderItem) {
            // Only container taps on headers end here; taps on the quick-switch buttons fall
            // through to the branches below. The privacy screen's class is looked up by name at
            // run time, and any failure to find or start it is ignored.
            if (view.getId() == R.id.cl_container) {
                if (TextUtils.equals(((ConfigHeaderItem) item).getTitle(), "隐私API检测数据入口")) {
                    try {
                        Class privacyTestRecordActivityClass = Class.forName("com.elvalio.privacy.ui.PrivacyTestRecordActivity");
                        startActivity(new Intent(this, privacyTestRecordActivityClass));
                    } catch (Throwable e) {
                    }
                }
                return;
            }
        }

        // Buttons map to stored indexes as left 0, right 1 and middle 2, the same values
        // setButtonColors uses to pick the highlighted button.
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
                            .setInputType(InputType.TYPE_CLASS_PHONE)
                            .setMaxLength(1)
                            .setTitle(configStore.getVersionForUser())
                            .setPositiveButton(R.string.cancel, EnvironmentConfigActivity::dismissDialog)
                            .setNeutralButton(R.string.confirm, this::onVersionConfirmed)
                            .showAsFragment(getSupportFragmentManager());
                }
            }

        } else if (view.getId() == R.id.blt_tv_fast_to_test) {
            // Quick switch to index 1: redraws the rows of types 1 and 5 and stores 1 for rc,
            // sobot and the mini-program setting; the fast-to-product branch below does the same
            // with 0.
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

    /**
     * Stores the tapped index only for types 1 and 5; on other rows the adapter's display changes
     * but nothing is saved.
     */
    private void switchEnvironment(int position, int select) {
        MultiItemEntity item = adapter.getItem(position);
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
        // Must be found before initViews, which attaches the layout manager and adapter to it.
        recyclerView = findViewById(R.id.rv_configs);
        initViews();
    }
}
