/*
 * Turns a scheme string into a WeChat mini-program launch or an in-app route. For routes, the host
 * gives the module and the URI path the page, a few known pairs are rewritten, query parameters
 * become a Bundle, and a minimum-version gate runs. Without a stored user id, navigation goes to
 * the login route, which is handed the target.
 */
package com.bradevik.componentservice.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;

import java.util.Set;

import api.params.ChannelConfig;

/**
 * 描述：处理scheme
 */
public class UrlRouter {
    public static void handleUrlScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        scheme = scheme.trim();

        // Mini-program schemes are matched by prefix before Uri parsing, so they never reach the
        // router.
        if (scheme.startsWith("WXMiniProgram://miniProgram")) {
            openMiniProgram(scheme);
            return;
        }

        Uri uri = Uri.parse(scheme);
        String module = uri.getHost();
        String path = uri.getPath();
        // A string with no host cannot name a module and is rejected with a toast.
        if (module == null) {
            AppUtils.showToastMessage("urlScheme不合法");
            return;
        }
        // Each check maps one incoming module and path pair to the registered route used instead;
        // no rewritten pair matches a later check.
        if (TextUtils.equals("webModule", module) && TextUtils.equals("/webViewLoadUrl", path)) {
            module = "common";
            path = "/web";
        }
        if (TextUtils.equals("applicationModule", module) && TextUtils.equals("/tabbarSelectPage", path)) {
            module = "common1";
            path = "/main";
        }
        if (TextUtils.equals("contractModule", module) && TextUtils.equals("/signContractSuccessGoToRentAdvance", path)) {
            module = "financeModule";
            path = "/DECORATION_LOAN_GUIDE";
        }
        if (TextUtils.equals("contractModule", module) && TextUtils.equals("/signContractSuccessGoToOutOfScoreHouse", path)) {
            module = "financeModule";
            path = "/DECORATION_LOAN_GUIDE2";
        }

        Bundle args = null;
        Set<String> queryParameters = uri.getQueryParameterNames();
        // args stays null when there is no query, and null is then passed on to navigation.
        if (AppUtils.isCollectionNotEmpty(queryParameters)) {
            args = new Bundle();
            for (String key : queryParameters) {
                args.putString(key, uri.getQueryParameter(key));
            }
        }

        //版本判断
        if (args != null) {
            String version = args.getString("version");
            if (version != null && version.length() > 0) {
                int versionNumber;
                try {
                    // Dots are stripped and the digits read as one number, so "2.1.5" becomes 215
                    // before it is compared with VERSION_CODE; an unparsable value becomes 0 and
                    // never blocks.
                    versionNumber = Integer.parseInt(version.replace(".", ""));
                } catch (NumberFormatException e) {
                    versionNumber = 0;
                }
                if (versionNumber > ChannelConfig.VERSION_CODE) {
                    AppUtils.showToastMessage("请升级版本后再访问该页面");
                    return;
                }
            }
        }

        // For example, module "common" and path "/web" give "/common/web".
        String destination = String.format("/%s%s", module, path);
        // The login route receives the target under next_page_path and its arguments under
        // next_page_extras instead of the target being opened.
        if (!AppPreferences.hasUserId()) {
            Bundle extra = new Bundle();
            extra.putString("next_page_path", destination);
            extra.putParcelable("next_page_extras", args);
            Router.getInstance().navigateWithBundle("/common/login", extra);
            return;
        }
        Router.getInstance().navigateWithBundle(destination, args);
    }

    private static void openMiniProgram(String scheme) {
        Uri uri = Uri.parse(scheme);
        String userName = uri.getQueryParameter("miniProgramUserName");
        String path = uri.getQueryParameter("miniProgramPath");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
            // Only the text between the first "&params=" and any later one is appended raw as the
            // query, so path "pages/a" with "&params=id=5" gives "pages/a?id=5"; with no path,
            // params are ignored.
            if (scheme.contains("&params=")) {
                String[] arr = scheme.split("&params=");
                if (arr.length > 1) {
                    req.path = String.format("%s?%s", path, arr[1]);
                }
            }
        }
        // With no top activity the request is not sent.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            req.miniprogramType = WeChatShareHelper.getMiniProgramType(activity);
            WeChatShareHelper.launchMiniProgram(activity, req);
        }
    }
}
