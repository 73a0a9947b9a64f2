/*
 * Persists the signed-in user's profile fields as strings in the private "user" SharedPreferences
 * file. It also provides helpers for pay-method lookups, daily flags, number and date conversion,
 * and cursor placement. Most accessors that get a null Context fall back to the application
 * context from BaseApplication. Writes use apply, so they return before the value reaches disk,
 * yet later reads in the same process already see it. The pay-method helpers scan the shared
 * ChannelConfig.payMethods list in order and use the first match.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.entity.PayMethod;
import com.bradevik.basic.widgets.DeviceIdUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api.params.ChannelConfig;

public class UserPrefs {

    public static void setUserId(String userId, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        // The "user" file and the "user_id" key are shared with getUserId and getUserOrTempId, so
        // renaming either one hides the stored id from both.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user_id", userId).apply();
    }

    public static String getUserId(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        // Returns "" when no id has been stored, which getDeviceId treats as having no user.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_id", "");
    }

    public static String getTags(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("tags", "");
    }

    public static void setTags(String tags, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        // The value is trimmed before storing, so tags must not be null.
        tags = tags.trim();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("tags", tags).apply();
    }

    public static String getCustomTags(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("customTags", "");
    }

    public static void setCustomTags(String customTags, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        // The value is also trimmed here, so customTags must not be null.
        customTags = customTags.trim();
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("customTags", customTags).apply();
    }

    public static String getPhone(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", "");
    }

    public static void setPhone(String phone, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("phone", phone).apply();
    }

    public static String getName(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("name", "");
    }


    public static void setName(String userName, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("name", userName).apply();
    }

    public static boolean hasValidContract() {
        // Unlike the other flags, this reads CacheUtils rather than the "user" preferences, and it
        // is true only for the exact string "1".
        return "1".equals(CacheUtils.getCacheValue("has_valid_contract", ""));
    }

    public static void setNickname(String nickname, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            }
        });
        sp.edit().putString("nickname", nickname).apply();
    }

    public static void setSkillId(String skillId, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("skill_id", skillId).apply();
    }

    public static String getSkillId(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        // Defaults to null rather than "", so callers must null-check a missing skill id.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("skill_id", null);
    }

    public static void setHeadUrl(String headUrl, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("headUrl", headUrl).apply();
    }

    public static void setCheckAuth(Context ctx, String authState) {
        if (ctx == null) {
            ctx = BaseApplication.getInstance().getApplicationContext();
        }
        ctx.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("check_auth", authState).apply();
    }

    /**
     * Moves the cursor to the end of the text.
     */
    public static void moveCursorToEnd(EditText editText) {
        Editable editable = editText.getText();
        // Calling setSelection with one index collapses the selection to a caret, so no text is
        // left highlighted.
        Selection.setSelection(editable, editable.length());
    }

    public static String getCheckAuth(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        SharedPreferences pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing auth state reads as "0".
        return pref.getString("check_auth", "0");
    }

    public static void setHasPwd(String hasPwd, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("has_pwd", hasPwd).apply();
    }

    public static String getHasPwd(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("has_pwd", "");
    }

    public static String getHeadUrl(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }

        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("headUrl", "");
    }

    /**
     * Returns the user id, or the device id when no user id is stored.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }

        String userId = getUserId(context);
        String deviceId;
        if (TextUtils.isEmpty(userId)) {
            // Only a null or empty stored user id leads to DeviceIdUtils.
            deviceId = DeviceIdUtils.getDeviceId(context);
        } else {
            deviceId = userId;
        }
        return deviceId;
    }

    public static String getNickname(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("nickname", "");
    }

    public static String getPayMethodNameById(String payMethodId) {
        // Returns null for an invalid id, a null or empty list, or no matching entry.
        if (!AppUtils.isStringValid(payMethodId)) {
            return null;
        }
        List<PayMethod> payMethodList = ChannelConfig.payMethods;
        if (payMethodList != null && payMethodList.size() > 0) {
            for (int i = 0; i < ChannelConfig.payMethods.size(); i++) {
                // Returns the first matching entry's name, so duplicate ids resolve to the one
                // earliest in the list.
                if (payMethodId.equals(ChannelConfig.payMethods.get(i).getId())) {
                    return ChannelConfig.payMethods.get(i).getName();
                }
            }
        }
        return null;
    }

    public static PayMethod getPayMethodByRentMonths(String rentMonths) {
        if (!AppUtils.isStringValid(rentMonths)) {
            return null;
        }
        List<PayMethod> payMethodList = ChannelConfig.payMethods;
        if (payMethodList != null && payMethodList.size() > 0) {
            for (int i = 0; i < ChannelConfig.payMethods.size(); i++) {
                // rent_months is compared as a string, so "3" and "03" do not match.
                if (rentMonths.equals(ChannelConfig.payMethods.get(i).getRent_months())) {
                    return ChannelConfig.payMethods.get(i);
                }
            }
        }
        return null;
    }

    public static int calcDeposit(float resAMonth, String payMethodName) {
        if (!AppUtils.isStringValid(payMethodName)) {
            // Returns 0 when the name is invalid, the list is empty, or no entry with that name
            // supplies a numeric deposit.
            return 0;
        }
        List<PayMethod> payMethodList = ChannelConfig.payMethods;
        if (payMethodList != null && payMethodList.size() > 0) {
            for (int i = 0; i < ChannelConfig.payMethods.size(); i++) {
                if (payMethodName.equals(ChannelConfig.payMethods.get(i).getName())) {
                    // A name match whose deposit_months is empty or not numeric does not end the
                    // search, so a later entry with the same name can still supply the deposit.
                    String depositStr = ChannelConfig.payMethods.get(i).getDeposit_months();
                    if (AppUtils.isStringValid(depositStr) && TextUtils.isDigitsOnly(depositStr)) {
                        // The cast applies before the multiplication, so the monthly rent is
                        // truncated first. For example, 1500.7 with deposit "2" gives 1500 * 2 =
                        // 3000.
                        return (int) resAMonth * Integer.parseInt(depositStr);
                    }
                }
            }
        }
        return 0;
    }

    public static String getWechat(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("wechat", "");
    }

    public static void setWechat(Context context, String wechat) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("wechat", wechat).apply();
    }

    public static void setSinaId(String sinaId, Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("sina_id", sinaId).apply();
    }

    public static String getSinaId(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("sina_id", "");
    }

    public static boolean hasPermission(Context context, String permission) {
        // Unlike the profile accessors, there is no fallback here, so context must be non-null.
        int state = context.checkCallingOrSelfPermission(permission);
        return PackageManager.PERMISSION_GRANTED == state;
    }

    /**
     * Converts a string of digits to Chinese numerals.
     */
    public static String toChineseNumber(String digits) {
        // Each non-zero digit is written with the unit for its position, counted from the right. A
        // zero is written once and skipped when the digit before it was also zero. For "205" this
        // gives 二百, then 零 because '2' comes before the zero, then 五 with the empty unit,
        // producing 二百零五. "12" gives 一十二. The units array covers at most 13 digits, and any
        // non-digit character makes Integer.parseInt throw.
        String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
        char[] numArray = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
        char[] val = String.valueOf(digits).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            String m = val[i] + "";
            int n = Integer.parseInt(m);
            boolean isZero = n == 0;
            String unit = units[(len - 1) - i];
            if (isZero) {
                if ('0' != val[i - 1]) {
                    sb.append(numArray[n]);
                }
            } else {
                sb.append(numArray[n]);
                sb.append(unit);
            }
        }
        return sb.toString();
    }

    public static boolean hasDailyFlag(Context context, String flagKey) {
        Calendar calendar = Calendar.getInstance();
        // The key joins the year, the zero-based month, the day and flagKey with no separators
        // between the numbers. Each calendar day therefore gets its own key, and a flag cleared
        // yesterday is not seen today.
        String shc = String.format(Locale.CHINESE, "shc_%d%d%d_%s", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), flagKey);
        // A missing key reads as true, so a flag counts as set each day until clearDailyFlag
        // writes false under that day's key.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean(shc, true);
    }

    public static void clearDailyFlag(Context context, String flagKey) {
        Calendar calendar = Calendar.getInstance();
        String shc = String.format(Locale.CHINESE, "shc_%d%d%d_%s", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), flagKey);
        SharedPreferences shp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        shp.edit().putBoolean(shc, false).apply();
    }

    public static String dateToUnixSeconds(String date) {
        Date dd = null;
        // Uses the default locale and time zone, so the parsed time is local midnight of the given
        // day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            dd = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            // An unparseable date falls back to the current time instead of failing.
            dd = new Date();
            e.printStackTrace();
        }
        String mills = "" + dd.getTime();
        if (!AppUtils.isStringValid(mills) || !TextUtils.isDigitsOnly(mills)) {
            return "";
        }

        // Only 13-digit millisecond values are accepted, and their first 10 digits are the whole
        // seconds. For example, 1700000000123 ms becomes "1700000000". Negative times fail the
        // digits check and return "".
        if (mills.length() != 13) {
            return "";
        }
        return mills.substring(0, 10);
    }

    public static void setBlacklist(Context context, String isBlacklist) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        String b_list = "1";
        // Any value other than "1", including null, is stored as "0", so this setter writes only
        // "1" or "0".
        if (!b_list.equals(isBlacklist)) {
            isBlacklist = "0";
        }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("is_blacklist", isBlacklist).apply();
    }

    public static boolean isBlacklist(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }

        // A missing value defaults to "0", so a user counts as not blacklisted until "1" is
        // stored.
        String isBlacklist = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("is_blacklist", "0");
        if ("1".equals(isBlacklist)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the user id, else the temporary user id, else null.
     */
    public static String getUserOrTempId(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        SharedPreferences shp = context.getSharedPreferences("user", Context.MODE_PRIVATE);

        String userId = shp.getString("user_id", "");
        String tempId = shp.getString("temp_user_id", "");
        // The user id takes priority over the temporary id. When both are missing the result is
        // null, not "" as getUserId returns.
        if (AppUtils.isStringValid(userId)) {
            return userId;
        }
        if (AppUtils.isStringValid(tempId)) {
            return tempId;
        }
        return null;
    }
}
