/*
 * Wraps Android SharedPreferences in static getters and setters for app-wide values such as login
 * identity, company fields, update prompts and UI flags. setLbbft and getLbbft read through a
 * passed Context; every other accessor goes through getPrefs, which opens a private file by name
 * from the BaseApplication instance, so they need that instance to be available. Almost all keys
 * live in the file named by cachePrefsName, while the udid value has its own "udid" file. Writes
 * use apply, which persists asynchronously, except the Sync variants, setBaseUrl and setShowFb,
 * which use commit and block until written. Missing keys fall back to per-method defaults, mostly
 * null, false, 0 or an empty string.
 */
package com.bradevik.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bradevik.basic.application.BaseApplication;

public final class AppPreferences {

    /**
     * Public and not final, so reassigning it sends every later cache read, write and clearCache
     * to a different file, while values already written stay in the old one.
     */
    public static String cachePrefsName = "cache";
    public static String environmentPrefsName = "environment";
    public static String hotfixPrefsName = "hotfix";
    public static String udidPrefsName = "udid";
    public static String callEventPrefsName = "call_event";
    public static String advertisementPrefsName = "advertisement";
    public static String bltBaseUrlPrefsName = "blt_baseUrl";
    public static void recordWctTime() {
        // Stored as the decimal string of epoch milliseconds, so getWctTime returns text that
        // callers must parse, or null before the first call.
        putString("wct", System.currentTimeMillis()+"");
    }

    public static String getWctTime(){
        return getString("wct");
    }

    public static String getString(String name) {
        // Returns null when the key is absent, and SharedPreferences throws ClassCastException if
        // the key holds a non-string value.
        return getPrefs(cachePrefsName).getString(name, null);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String name) {
        return getPrefs(cachePrefsName).getBoolean(name, false);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory map immediately and writes the file in the background, so an
        // immediate read already sees the new value.
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString(key, value);
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void putStringSync(String key, String value) {
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString(key, value);
        // commit blocks the calling thread until the file is written.
        editor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void putBooleanSync(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static SharedPreferences getPrefs(String prefsName) {
        // MODE_PRIVATE limits the file to this app, and the platform keeps one instance per name,
        // so repeated calls reuse the loaded data.
        return BaseApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putInt(key, value);
        editor.apply();
    }


    public static void setBltUserId(String blt_userid){
		SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
		editor.putString("bltUserId", blt_userid);
		editor.apply();
	}

	public static void setUt(String ut){
        putString("ut", ut);
	}

    public static String getUt(){
        return getString("ut");
	}

	public static void setToken(String token){
        putString("token", token);
	}

	public static void setLandUserMobile(String landUserMobile){
        putString("land_user_mobile", landUserMobile);
	}

	public static void setNsmb(String nsmb){
		putString("nsmb", nsmb);
	}

	public static String getNsmb(){
        return getString("nsmb");
	}

	public static void setBillUrl(String billUrl){
		putString("billUrl", billUrl);
	}

	public static String getBillUrl(){
		return getString("billUrl");
	}

	public static void setLanCoName(String lanCoName){
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString("lanCoName", lanCoName);
        editor.apply();
	}

	public static void setLanCoGrade(String lanCoGrade){
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString("lanCoGrade", lanCoGrade);
        editor.apply();
	}

	public static void setLanPlateName(String lanPlateName){
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString("lanPlateName", lanPlateName);
        editor.apply();
	}

	public static void setUc(boolean uc){
		putBoolean("uc", uc);
	}

	public static boolean isUc(){
		return getBoolean("uc");
	}

	public static void setLanWorkstationName(String lanWorkstationName){
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString("lanWorkstationName", lanWorkstationName);
        editor.apply();
	}

	public static void setCityId(int cityId){
        putInt("cityId", cityId);
	}

	public static void setBaseUrl(Context context, String baseUrl){
        // Written with commit rather than apply, so the value is on disk when this returns.
        putStringSync("baseUrl", baseUrl);
	}

    public static String getBaseUrl(Context context) {
        return getString("baseUrl");
    }

    public static void setCustomer(String customer) {
        putString("customer", customer);
    }

    public static boolean isStaff() {
        return getBoolean("isStaff");
    }

    public static void setStaff(boolean staff) {
        putBoolean("isStaff", staff);
    }

    public static void setPreDialogDate(String dialogDate) {
        putString("preDialogDate", dialogDate);
    }

    public static void setCoId(String coId){
        putString("co_id", coId);
    }

    public static String getCoId(){
        return getString("co_id");
    }

    public static String getCoIdOrZero(){
        String coid = getCoId();
        // TextUtils.isEmpty treats both null and "" as empty, so an unset or blank co_id yields
        // "0".
        return TextUtils.isEmpty(coid)?"0":coid;
    }

    public static void setCoIdSync(String coId) {
        // Same co_id key as setCoId, so getCoId and getLanCoId see the value, but written with
        // commit instead of apply.
        putStringSync("co_id", coId);
    }

    public static void setUdid(String udid){
        // Kept in a separate file named "udid" rather than the cache file, so clearCache does not
        // remove it.
        SharedPreferences.Editor editor = getPrefs("udid").edit();
        editor.putString("udid", udid);
        editor.apply();
    }

    public static String getUdid() {
        return getPrefs("udid").getString("udid", null);
    }

    @SuppressLint("ApplySharedPref")
    public static void setUdidSync(String udid){
        SharedPreferences.Editor editor = getPrefs("udid").edit();
        editor.putString("udid", udid);
        editor.commit();
    }

    @Nullable
    public static String getPreDialogDate() {
        return getString("preDialogDate");
    }

    /**
     * These lan* name getters, like getBltUserId, default to "" when unset, whereas getLanCoType
     * and getLanCoStatus default to null.
     */
    public static String getLanCoGrade(){
        return getPrefs(cachePrefsName).getString("lanCoGrade", "");
    }

    public static String getLanCoName(){
        return getPrefs(cachePrefsName).getString("lanCoName", "");
    }

    public static String getLanCoType(){
        return getPrefs(cachePrefsName).getString("lanCoType", null);
    }

    public static void setLanCoType(String lanCoType){
        getPrefs(cachePrefsName).edit().putString("lanCoType", lanCoType).apply();
    }

    public static String getLanPlateName(){
        return getPrefs(cachePrefsName).getString("lanPlateName", "");
    }

    public static String getLanWorkstationName(){
        return getPrefs(cachePrefsName).getString("lanWorkstationName", "");
    }

    public static String 	getBltUserId(){
        return getPrefs(cachePrefsName).getString("bltUserId", "");
    }

    /**
     * The landlord user id that setBltUserId stores.
     */
    public static String getLanUserId() {
        return getBltUserId();
    }

    /**
     * Another alias of getBltUserId, so getUserId, getLanUserId and getBltUserId all read the same
     * bltUserId key.
     */
    public static String getUserId() {
        return getBltUserId();
    }

    public static String getLanCoId() {
        return getCoId();
    }

    /**
     * Delegates to hasLoggedIn, so it also reports true from a stored user_id when bltUserId is
     * empty.
     */
    public static boolean isLogin() {
        return hasLoggedIn();
    }

    /**
     * The IM (Rong Cloud) token saved at login under "token".
     */
    public static String getImToken() {
        return getToken();
    }

    public static boolean hasUserId() {
        // Checks only bltUserId, so it can be false while hasLoggedIn is true through the user_id
        // fallback.
        return !TextUtils.isEmpty(getBltUserId());
    }

    public static int getCityId(){
        // Returns 0 when setCityId has not run or after clearCache.
        return getPrefs(cachePrefsName).getInt("cityId", 0);
    }

    public static void setLandUserName(String landUserName) {
        putString("land_user_name", landUserName);
    }

    public static String getToken() {
        return getString("token");
    }


    public static String getLandUserMobile() {
        return getString("land_user_mobile");
    }


    public static String getLandUserName() {
        return getString("land_user_name");
    }


    public static String 	getLanCoStatus(){
        return getPrefs(cachePrefsName).getString("lanCoStatus", null);
    }

    public static void setLanCoStatus(String lanCoStatus){
        SharedPreferences.Editor editor = getPrefs(cachePrefsName).edit();
        editor.putString("lanCoStatus", lanCoStatus);
        editor.apply();
	}

    public static void saveSkillId(String skillId){
        getPrefs(cachePrefsName).edit().putString("skill_id", skillId).apply();
    }

    public static String getSkillId() {
        return getString("skill_id");
    }

    public static String getDecorationCheck() {
        return getString("decorationCheck");
    }

    public static void setDecorationCheck(String check){
        putString("decorationCheck", check);
    }

    public static String getCreditCheck() {
        return getString("creditCheck");
    }

    public static void setCreditCheck(String check){
        putString("creditCheck", check);
    }

    public static void resetFaDeposit() {
        getPrefs(cachePrefsName).edit().putBoolean("faDeposit", false).apply();
    }

    public static boolean getFaDeposit(){
        // Defaults to true while the key is absent; resetFaDeposit stores false, and clearCache
        // removes the key so the default returns.
        return getPrefs(cachePrefsName).getBoolean("faDeposit", true);
    }

    /**
     * 优先使用 bltUserId，为空时使用 user_id 判断
     */
    public static boolean hasLoggedIn() {
        String bltUserId = getBltUserId();
        // For example, bltUserId "" with user_id "42" gives true, while both empty or null gives
        // false.
        return !TextUtils.isEmpty(TextUtils.isEmpty(bltUserId) ? getString("user_id") : bltUserId);
    }

    public static String getCustomer(){
        // The fixed default "000-00000000" is returned when setCustomer has not been called or
        // after clearCache.
        return getPrefs(cachePrefsName).getString("customer", "000-00000000");
    }

    public static void setHeadPortrait(String head_portrait) {
        putString("head_portrait", head_portrait);
    }

    public static String getHeadPortrait(){
        return getString("head_portrait");
    }

    public static void setUpdateForce(int force) {
        // Stored as text, so setUpdateForce(1) makes getUpdateForce return "1".
        putString("update_force", force + "");
    }

    public static void setUpdateTips(String tips) {
        putString("update_tips", tips);
    }

    public static void setUpdateUrl(String url) {
        putString("update_url", url);
    }

    public static void setShowFb(boolean showFb) {
        // Written with commit, so the flag is on disk before this returns.
        putBooleanSync("showFB", showFb);
    }

    public static void setHomeGuide(boolean homeGuide) {
        putBoolean("home_is_guide", homeGuide);
    }

    public static void setUrgeRent(boolean urgeRent) {
        putBoolean("f_urge_rent", urgeRent);
    }

    public static boolean isUrgeRent() {
        // This flag, like showFB and home_is_guide below, defaults to true when unset, unlike
        // getBoolean, which defaults to false.
        return getPrefs(cachePrefsName).getBoolean("f_urge_rent", true);
    }

    public static boolean isShowFb() {
        return getPrefs(cachePrefsName).getBoolean("showFB", true);
    }

    public static boolean isHomeGuide() {
        return getPrefs(cachePrefsName).getBoolean("home_is_guide", true);
    }


    public static String getUpdateForce() {
        return getString("update_force");
    }

    public static String getUpdateTips() {
        return getString("update_tips");
    }

    public static String getUpdateUrl() {
        return getString("update_url");
    }

    public static void setVersionNumber(String version_number) {
        putString("version_number", version_number);
    }

    public static String getVersionNumber() {
        return getString("version_number");
    }


    public static void setBindUmeng(boolean bindUmeng) {
        putBoolean("bindUmeng", bindUmeng);
    }

    public static void setLbbft(Context context, long lbbft) {
        // Uses the given Context instead of getPrefs but the same cache file, so clearCache also
        // removes lbbft, and getLbbft then returns 0.
        context.getSharedPreferences(cachePrefsName, Context.MODE_PRIVATE).edit().putLong("lbbft", lbbft).apply();
    }

    public static long getLbbft(Context ctx) {
        return ctx.getSharedPreferences(cachePrefsName, Context.MODE_PRIVATE).getLong("lbbft", 0L);
    }

    public static void clearCache() {
        // Removes every key in the cache file, including login identity, co_id and flags, which
        // then read as their defaults, while the "udid" file keeps its value.
        getPrefs(cachePrefsName).edit().clear().apply();
    }

    /**
     * 以逗号分隔的 "key_value" 列表保存，已存在的 key 会被替换
     */
    public static void setOneKeyRefreshTime(String key, String value) {
        // Null or empty storage starts the list with one entry, so key "a" with value "1" stores
        // "a_1".
        String oldValue = getString("one_key_refresh_time");
        if (oldValue == null || oldValue.isEmpty()) {
            putString("one_key_refresh_time", key + "_" + value);
            return;
        }
        String[] array = oldValue.split(",");
        String normalKey = key + "_";
        String targetValue = "";
        for (String entry : array) {
            // Entries match on the prefix key plus underscore, and the first matching entry wins.
            if (entry.startsWith(normalKey)) {
                targetValue = entry;
                break;
            }
        }
        if (TextUtils.isEmpty(targetValue)) {
            // A new key is prepended: with "a_1" stored, key "b" with value "2" gives "b_2,a_1".
            putString("one_key_refresh_time", key + "_" + value + "," + oldValue);
        } else {
            // Replaces the matched entry in place and keeps the order, so "b_2,a_1" with key "a"
            // and value "9" becomes "b_2,a_9".
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(targetValue)) {
                    array[i] = key + "_" + value;
                    break;
                }
            }
            putString("one_key_refresh_time", TextUtils.join(",", array));
        }
    }

    public static String getOneKeyRefreshTime(String key) {
        String oldValue = getString("one_key_refresh_time");
        if (oldValue == null || oldValue.isEmpty()) {
            return "";
        }
        String[] array = oldValue.split(",");
        String normalKey = key + "_";
        for (String entry : array) {
            if (entry.startsWith(normalKey)) {
                // Returns the text after the first matching prefix, so key "a" on "b_2,a_9" gives
                // "9", and an absent list or key gives "".
                return entry.substring(normalKey.length());
            }
        }
        return "";
    }
}
