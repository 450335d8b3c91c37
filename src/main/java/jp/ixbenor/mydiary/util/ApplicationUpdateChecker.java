/*
 * Asks the update-checker library whether a newer store version exists and reports the answer on
 * the app's event bus. updateCheck starts the check with this object as the result receiver, and
 * the library then calls one of the callbacks below. A found update posts UpdateCheckEvent(true),
 * and up-to-date and unpublished both post false. The other outcomes post nothing, so a subscriber
 * gets no event for them. showUpdateDialog is a separate call that shows a dialog which can send
 * the user to the store listing.
 */
package jp.ixbenor.mydiary.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.rampo.updatechecker.UpdateChecker;
import com.rampo.updatechecker.UpdateCheckerResult;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.service.bus.BusHolder;
import jp.ixbenor.mydiary.service.bus.UpdateCheckEvent;

/**
 * チェックアップデート.
 */
public class ApplicationUpdateChecker implements UpdateCheckerResult {

    /**
     * Passed to the library as the number of successful checks it requires.
     */
    private final int CONSTANTLY_CHECK = 1;
    private final int ONCE_CHECK_TO_2_TIMES = 2;

    public void updateCheck(Activity activity) {
        // Construction comes first and gives the library the activity and this callback; the
        // static calls that follow configure and start that check.
        new UpdateChecker(activity, this);
        UpdateChecker.setSuccessfulChecksRequired(CONSTANTLY_CHECK);
        UpdateChecker.start();
    }

    @Override
    public void foundUpdateAndShowIt(String str) {
        // The string passed in is not used; the event carries only whether an update exists.
        final UpdateCheckEvent updateCheckEvent = new UpdateCheckEvent(true);
        BusHolder.BUS.post(updateCheckEvent);
    }

    @Override
    public void foundUpdateAndDontShowIt(String str) {
    }

    // 最新バージョンのときは更新なしを通知する
    @Override
    public void returnUpToDate(String str) {
        // The same event type as for a found update, but with false, so a subscriber tells the two
        // apart by the flag alone.
        final UpdateCheckEvent updateCheckEvent = new UpdateCheckEvent(false);
        BusHolder.BUS.post(updateCheckEvent);
    }

    // マーケットに公開されていない場合は更新なしを通知する
    @Override
    public void returnAppUnpublished() {
        final UpdateCheckEvent updateCheckEvent = new UpdateCheckEvent(false);
        BusHolder.BUS.post(updateCheckEvent);
    }

    // 複数apk
    @Override
    public void returnMultipleApksPublished() {
    }

    // ネットワークエラー時は出さない
    @Override
    public void returnNetworkError() {
    }

    // ストアエラー時は出さない
    @Override
    public void returnStoreError() {
    }

    /**
     * アップデート表示.
     */
    public void showUpdateDialog(Activity activity) {
        // Built fresh on each call from the given activity's string resources. It can only be
        // closed with one of its two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.store_update_title))
                .setMessage(activity.getString(R.string.store_update_message))
                .setPositiveButton(activity.getString(R.string.store_update_positive), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // アップデートを促す
                        String appPackageName = activity.getPackageName();
                        // debugのパッケージ名はreleaseと同じにする
                        if (appPackageName.endsWith(".debug"))
                            appPackageName = appPackageName.replace(".debug", "");
                        // The market scheme needs a store app to handle it. Without one,
                        // the store's web page is opened instead.
                        Uri uri = Uri.parse("market://details?id=" + appPackageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // The same package id goes into the web listing, which opens in
                            // whatever app handles https links.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.store_update_negative), (dialog, which) -> {
                    // 何もしない（ダイアログを消すだけ）
                })
                .setCancelable(false)
                .setIcon(R.drawable.ic_launcher)
                .create()
                .show();
    }
}
