/*
 * Reads facts about the running app and the device: the app's own version code and name, whether
 * any network offers internet, and whether a given package is installed. Every method is static
 * and keeps no state. A failed package lookup gives a fallback value instead of throwing.
 */
package jp.ixbenor.mydiary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class AppUtil {

    /**
     * バージョンコードを取得.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Stays 0 when the app's own package cannot be found.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * バージョン名を取得。
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Returned unchanged when the lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * ネットワークへの接続をチェックする. 接続されていない場合はfalseを返す.
     *
     * @param context Activity
     * @return 接続されていない場合はfalse
     */
    public static boolean checkInternet(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts true; only the checks below can turn it false.
        boolean isOnline = true;
        // Below API 29 only the active network counts. If there is none, or it is not connected,
        // the device counts as offline.
        if (Build.VERSION.SDK_INT < 29) {
            NetworkInfo nw = connMgr.getActiveNetworkInfo();
            if (nw == null || !nw.isConnected()) isOnline = false;
        } else {
            // From API 29, any network with internet capability means online. An empty network
            // list stays false, and a network that is gone before its capabilities are read
            // (null) does not count.
            isOnline = false;
            Network[] networks = connMgr.getAllNetworks();
            if (networks.length > 0) {
                // The loop keeps going after a match; the result is true if at least one network
                // has the capability.
                for (Network network : networks) {
                    NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
                    if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        isOnline = true;
                    }
                }
            }
        }
        return isOnline;
    }

    /**
     * True when the package is installed on this device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for basic package info only. The result is not used; only whether the
            // lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
