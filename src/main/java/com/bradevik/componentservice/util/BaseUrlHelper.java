/*
 * Debug tooling for switching the server base URL at runtime. showSwitchEntry adds a floating red
 * button to the activity's decor view that opens EnvironmentConfigActivity. showEnvironmentPicker
 * lists fixed environments plus two IP-entry options. Every choice ends in changeBaseUrl, which
 * uses reflection to rewrite the base URL of two Retrofit singletons, clears their cached service
 * methods, and records the choice in AppEnvironment. The SharedPreferences file "blt_baseUrl"
 * keeps the button's visibility and the last IP typed. init must run before any URL change.
 */
package com.bradevik.componentservice.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.bradevik.basic.net.BltRetrofit;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.environment.EnvironmentConfigActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class BaseUrlHelper {
    /**
     * Set only by init and read by changeBaseUrl, so init has to be called first.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppEnvironment urlConfig;

    /**
     * 显示切换BaseUrl的入口
     *
     * @param activity 被添加到界面的Activity
     * @param show     true 仅在入口未被隐藏时显示; false 恢复入口可见状态并显示
     */
    @SuppressLint("ResourceType")
    public static void showSwitchEntry(FragmentActivity activity, boolean show) {

        // With show true, a hidden entry stays hidden. With show false, the hidden flag is reset
        // to visible and the entry is shown.
        if (show) {
            //入口已被隐藏则不显示
            if (!isEntryVisible(activity)) {
                return;
            }
        } else {
            //恢复入口可见状态
            saveEntryVisible(activity, true);
        }
        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
        // View id 4132 marks the entry button. Finding it prevents a second button, and the hide
        // option uses the same id to remove it.
        View cut = rootView.findViewById(4132);
        if (null != cut) {
            return;
        }
        // A 50dp circle placed 20dp from the right edge.
        int entrySize = AppUtils.dp2px(activity, 50f);
        int margin = AppUtils.dp2px(activity, 20f);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(entrySize, entrySize);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.rightMargin = margin;
        // The bottom margin also adds one button height and the navigation bar height. At density
        // 3 with a 126px bar, that is 60 + 150 + 126 = 336px.
        layoutParams.bottomMargin = margin + entrySize + getNavigationBarHeight(activity);
        TextView cutTextView = new TextView(activity);
        GradientDrawable backgroundGradientDrawable = new GradientDrawable();
        backgroundGradientDrawable.setShape(GradientDrawable.OVAL);
        backgroundGradientDrawable.setColor(Color.RED);
        cutTextView.setBackground(backgroundGradientDrawable);
        cutTextView.setGravity(Gravity.CENTER);
        cutTextView.setTextColor(Color.WHITE);
        cutTextView.setText("切");
        cutTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cutTextView.setElevation(10);
        }
        cutTextView.setId(4132);
        rootView.addView(cutTextView, layoutParams);
        // A click opens EnvironmentConfigActivity, and the tracker call records the click for
        // analytics.
        cutTextView.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, EnvironmentConfigActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 修改BaseUrl
     *
     * @param context   context
     * @param url       baseUrl
     * @param callState 成功回调
     */
    public static void changeBaseUrl(Context context, String url, ChangeBaseUrlListener
            callState) {
        // Retrofit keeps its base URL in a private field, so it is overwritten through reflection
        // on both Retrofit singletons.
        try {
            Field field = Retrofit.class.getDeclaredField("baseUrl");
            field.setAccessible(true);
            //修改单例里面的baseUrl的值
            field.set(RetrofitUtil.getRetrofit(), HttpUrl.parse(url));
            field.set(BltRetrofit.getRetrofit(), HttpUrl.parse(url));

            // Clearing the service method cache makes Retrofit rebuild each service method on its
            // next call, so no cached method keeps the old base URL.
            field = Retrofit.class.getDeclaredField("serviceMethodCache");
            field.setAccessible(true);
            //修改单例里面的serviceMethodCache里面的内容，先清空
            Map serviceMethodCache = (Map) field.get(RetrofitUtil.getRetrofit());
            // The cache is cleared only when it exists and is non-empty.
            if (serviceMethodCache != null && serviceMethodCache.size() > 0)
                serviceMethodCache.clear();
            serviceMethodCache = (Map) field.get(BltRetrofit.getRetrofit());
            if (serviceMethodCache != null && serviceMethodCache.size() > 0)
                serviceMethodCache.clear();

            AppUtils.showToastMessage("BaseUrl更换完毕");
            // Persists the choice through AppEnvironment. setWxxcxe gets 0 for the default base
            // URL and 1 otherwise, and analytics is told whether a non-default server is in use.
            urlConfig.setBaseUrl(url);
            urlConfig.setWxxcxe(urlConfig.isDefaultBaseUrl() ? 0 : 1);
            SensorsTracker.switchServer(!urlConfig.isDefaultBaseUrl());
            if (null != callState) {
                callState.onChangeBaseUrl(url);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    /**
     * With no saved value, the entry counts as visible.
     */
    private static boolean isEntryVisible(Context activity) {
        return activity.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE).getBoolean("visible", true);
    }

    /**
     * Returns null until saveIp has stored a value.
     */
    private static String getSavedIp(Context activity) {
        return activity.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE).getString("ip", null);
    }

    /**
     * Loads the saved environment and seeds RetrofitUtil.baseUrl from it; must be called before
     * changeBaseUrl.
     */
    public static void init(Context baseContext) {
        urlConfig = new AppEnvironment(baseContext);
        RetrofitUtil.baseUrl = urlConfig.getBaseUrl();
    }

    /**
     * Looks up the system navigation bar dimension by name and returns 0 when the platform does
     * not define it.
     */
    private static int getNavigationBarHeight(Context activity) {

        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android"); // 根据名字拿到导航栏高度资源的id
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;

    }

    /**
     * Maps the current API base URL to the matching mobile web base by exact string match, so a
     * missing trailing slash falls through. Pre-production maps to pre-production. Both production
     * schemes map to the https production site. Anything else maps to the test site.
     */
    public static String getMobileBaseUrl() {
        if ("http://landlord.rental-pre.example/".equals(RetrofitUtil.baseUrl)) {
            //预生产
            return "http://m.rental-pre.example/";
        } else if ("http://landlord.rental.example/".equals(RetrofitUtil.baseUrl) || "https://landlord.rental.example/".equals(RetrofitUtil.baseUrl)) {
            //生产
            return "https://m.rental.example/";
        }
        //默认测试环境
        return "http://mtest.rental-test.example/";
    }

    private static void saveIp(Context activity, String ip) {
        activity.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE).edit().putString("ip", ip).apply();
    }

    private static void saveEntryVisible(Context activity, boolean visible) {
        activity.getSharedPreferences("blt_baseUrl", Context.MODE_PRIVATE).edit().putBoolean("visible", visible).apply();
    }


    /**
     * Reuses the password dialog layout, relabelling its buttons and title for entering an IP.
     */
    private static void showIpInputDialog(Activity activity, boolean isTest, final ChangeBaseUrlListener
            listener) {
        final AppCompatDialog ipDialog = new AppCompatDialog(activity);
        ipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ipDialog.setContentView(R.layout.view_input_verify_password_dialog);
        ((TextView) ipDialog.findViewById(R.id.tv_forget_password)).setText("取消");
        ((TextView) ipDialog.findViewById(R.id.tv_forget_password)).setOnClickListener(v -> {
            ipDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ipDialog.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            ipDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ((TextView) ipDialog.findViewById(R.id.tv_title)).setText("输入ip");
        final EditText ipEditText = ipDialog.findViewById(R.id.et_password);
        ipEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Only digits and dots can be typed.
        ipEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        String ip = getSavedIp(activity);
        // Prefills the last saved IP, or a partial default prefix, and puts the cursor at the end.
        ipEditText.setText(TextUtils.isEmpty(ip) ? "192.168.6" : ip);
        ipEditText.setSelection(ipEditText.getText().length());
        ((TextView) ipDialog.findViewById(R.id.tv_sure)).setOnClickListener(v -> {
            String editString = ipEditText.getText().toString().trim();
            if (TextUtils.isEmpty(editString)) {
                AppUtils.showToastMessage("啥都没有,拒绝");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The typed text becomes the start of the first path segment. Typing 7 gives a segment
            // beginning "7_landlordtest" for test, or "7_landlorddev" otherwise.
            if (isTest) {
                RetrofitUtil.baseUrl = String.format("http://203.0.113.10:5566/%s_landlordtest.rental-test.example/", editString);
            } else {
                RetrofitUtil.baseUrl = String.format("http://203.0.113.10:5566/%s_landlorddev.rental-test.example/", editString);
            }

            // The IP is saved only after it has passed the non-empty check.
            saveIp(activity, editString);
            changeBaseUrl(activity.getApplicationContext(), RetrofitUtil.baseUrl, listener);
            ipDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ipDialog.show();
    }

    /**
     * The item labels double as the case keys in bindItemClick, so changing a label means changing
     * its case too.
     */
    public static void showEnvironmentPicker(final FragmentActivity activity, final ChangeBaseUrlListener
            listener) {
        final BottomSheetListDialogFragment environmentDialog = new BottomSheetListDialogFragment();
        environmentDialog.setTitle("请选择");
        List<String> items = new ArrayList<>();
        items.add("生产环境http");
        items.add("生产环境https");
        items.add("预生产环境");
        items.add("测试环境");
        items.add("开发环境");
        items.add("外网测试环境指定ip(开发)");
        items.add("外网测试环境指定ip(测试)");
        items.add("我不想再看到你");
        environmentDialog.setItems(items);
        environmentDialog.show(activity.getSupportFragmentManager());
        bindItemClick(activity, environmentDialog, listener);

    }

    @SuppressLint("ResourceType")
    private static void bindItemClick(final FragmentActivity activity, final BottomSheetListDialogFragment
            dialog, final ChangeBaseUrlListener listener) {
        dialog.setOnItemClickListener((fragment, v, bean) -> {
            switch (bean.getData().toString()) {
                case "生产环境http":
                    // Each case sets RetrofitUtil.baseUrl before calling changeBaseUrl, so
                    // getMobileBaseUrl already sees the new value.
                    RetrofitUtil.baseUrl = "http://landlord.rental.example/";
                    changeBaseUrl(activity, "http://landlord.rental.example/", listener);
                    break;

                case "生产环境https":
                    RetrofitUtil.baseUrl = "https://landlord.rental.example/";
                    changeBaseUrl(activity, "https://landlord.rental.example/", listener);
                    break;
                case "预生产环境":
                    RetrofitUtil.baseUrl = "http://landlord.rental-pre.example/";
                    changeBaseUrl(activity, "http://landlord.rental-pre.example/", listener);
                    break;
                case "测试环境":
                    RetrofitUtil.baseUrl = "http://landlordtest.rental-test.example/";
                    changeBaseUrl(activity, "http://landlordtest.rental-test.example/", listener);
                    break;
                case "开发环境":
                    RetrofitUtil.baseUrl = "http://landlorddev.rental-test.example/";
                    changeBaseUrl(activity, "http://landlorddev.rental-test.example/", listener);
                    break;
                case "外网测试环境指定ip(开发)":
                    showIpInputDialog(activity, false, listener);
                    break;
                case "外网测试环境指定ip(测试)":
                    showIpInputDialog(activity, true, listener);
                    break;
                // Hides the entry by removing the button and saving visible=false. showSwitchEntry
                // with show true then adds nothing until it is called with show false.
                case "我不想再看到你":
                    AppUtils.showToastMessage("哼！你将永远失去我!!!");
                    View cut = activity.findViewById(4132);
                    if (null != cut) {
                        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
                        rootView.removeView(cut);
                    }
                    saveEntryVisible(activity, false);
                    break;
                default:
                    break;
            }
            // The sheet is dismissed after every item, including unmatched ones.
            fragment.dismiss();
        });
    }

    /**
     * Called with the new base URL only after the reflection update has succeeded.
     */
    public interface ChangeBaseUrlListener {
        /**
         * 返回baseUrl
         */
        void onChangeBaseUrl(String baseUrl);
    }

}
