/*
 * Stores the app's purchase state in a private SharedPreferences file named after the package's
 * first install time. It holds ad-block and subscription flags, premium and ad-block expiry times,
 * and a new-user flag. Each setter writes one key, and each getter returns false or 0 when that
 * key was never set. Every other method depends on the constructor having found the package.
 */
package jp.ixbenor.mydiary.service.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 課金状態を管理するクラス
 */
public class AccountingStateManager {

    /**
     * Stays null if the package lookup fails, and every accessor then throws NullPointerException.
     */
    SharedPreferences mPref;

    public AccountingStateManager(Context context) {

        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The file name is the first-install timestamp in milliseconds written as a decimal
        // string, so each launch finds the same file as long as that time is unchanged.
        mPref = context.getSharedPreferences(String.valueOf(packageInfo.firstInstallTime), Context.MODE_PRIVATE);
    }

    /**
     * アドブロック課金状態設定する
     *
     * @param state boolean
     */
    public void setAdBlockAccountingState(boolean state) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("adBlock", state);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply();
    }

    /**
     * アドブロック状態を返す
     *
     * @return boolean
     */
    public boolean getAdBlockAccountingState() {
        return mPref.getBoolean("adBlock", false);
    }

    /**
     * プレミアムが切れる時を設定する
     *
     * @param time long
     */
    public void setPremiumExpireTime(long time) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong("premium_expire_time", time);
        editor.apply();
    }

    /**
     * プレミアムが切れる時を返す
     */
    public long getPremiumExpireTime() {
        // A return of 0 means either that no expiry time was stored or that 0 was stored.
        return mPref.getLong("premium_expire_time", 0);
    }

    /**
     * アドブロックが切れる時を設定する
     *
     * @param time long
     */
    public void setAdBlockExpireTime(long time) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong("adblock_expire_time", time);
        editor.apply();
    }

    /**
     * アドブロックが切れる時を返す
     */
    public long getAdBlockExpireTime() {
        // Same default as the premium time: 0 when nothing was stored.
        return mPref.getLong("adblock_expire_time", 0);
    }


    /**
     * サブスクリプション状態を設定する
     *
     * @param state boolean
     */
    public void setSubscriptionAccountingState(boolean state) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("subs", state);
        editor.apply();
    }

    /**
     * サブスクリプション状態を返す
     *
     * @return boolean
     */
    public boolean getSubscriptionAccountingState() {
        return mPref.getBoolean("subs", false);
    }

    /**
     * 新規ユーザーかどうかを設定する
     *
     * @param isNewUser boolean
     */
    public void setNewUserState(boolean isNewUser) {

        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("is_new_user", isNewUser);
        editor.apply();
    }

    /**
     * 新規ユーザーかどうかの状態を返す
     *
     * @return boolean
     */
    public boolean getNewUserState() {
        // Defaults to false, so a user counts as new only after true has been written.
        return mPref.getBoolean("is_new_user", false);
    }
}
