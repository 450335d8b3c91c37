/*
 * Event carrying the result of an update check, namely whether an update is available.
 */
package jp.ixbenor.mydiary.service.bus;

/**
 * アップデートイベント
 */
public class UpdateCheckEvent {

    public final boolean isUpdateAvailable;

    public UpdateCheckEvent(boolean isUpdateAvailable) {
        this.isUpdateAvailable = isUpdateAvailable;
    }
}
