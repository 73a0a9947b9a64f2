/*
 * Checks whether a package can be launched and starts it from any Context; each wrapper passes one
 * of four fixed package names to isAppInstalled or launchApp, and both of those rest on
 * PackageManager.getLaunchIntentForPackage.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * 微信、支付宝、qq、钉钉的打开
 */
public final class AppLauncher {

    /**
     * Package names used only by the wrappers below; launchApp and isAppInstalled accept any
     * package name.
     */
    private static final String wechatPackage = "com.tencent.mm", qqPackage = "com.tencent.mobileqq",
                                dingtalkPackage = "com.alibaba.android.rimet",
                                alipayPackage = "com.eg.android.AlipayGphone";

    /**
     * 打开指定包名 - 应用
     *
     * @param pkg 包名
     * @return true 活动已找到并启动; 否则返回false
     */
    public static boolean launchApp(@NonNull Context context, @NonNull String pkg) {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; the null then fails on addFlags, ends in the catch and yields
            // false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such as
            // the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // intent = null的情况，也通过该catch处理
        }
        return false;
    }

    /**
     * 微信是否已安装
     */
    public static boolean isWeChatInstalled(@NonNull Context context) {
        return isAppInstalled(context, wechatPackage);
    }

    /**
     * qq是否已安装
     */
    public static boolean isQqInstalled(@NonNull Context context) {
        return isAppInstalled(context, qqPackage);
    }

    /**
     * 支付宝是否已安装
     */
    public static boolean isAlipayInstalled(@NonNull Context context) {
        return isAppInstalled(context, alipayPackage);
    }

    /**
     * 钉钉是否已安装
     */
    public static boolean isDingTalkInstalled(@NonNull Context context) {
        return isAppInstalled(context, dingtalkPackage);
    }

    /**
     * 应用是否已安装
     */
    public static boolean isAppInstalled(@NonNull Context context, @NonNull String pkg) {
        // Uses the same launch-intent lookup as launchApp, so an installed package without a
        // launcher activity counts as not installed.
        return context.getPackageManager().getLaunchIntentForPackage(pkg) != null;
    }

    // 打开应用 -- -- //

    /**
     * 打开微信
     */
    public static boolean launchWeChat(@NonNull Context context) {
        return launchApp(context, wechatPackage);
    }

    /**
     * 打开qq
     */
    public static boolean launchQq(@NonNull Context context) {
        return launchApp(context, qqPackage);
    }

    /**
     * 打开钉钉
     */
    public static boolean launchDingTalk(@NonNull Context context) {
        return launchApp(context, dingtalkPackage);
    }

}
