package jp.ixbenor.mydiary.service.model;

/**
 * 設定値
 */
public interface AppPref {

    /**
     * Backup先アカウント
     */
    String backupAccountName();

    /**
     * アクセストークン
     */
    String token();

    /**
     * アクセストークン秘密鍵
     */
    String tokenSecret();

    /**
     * バックアップ設定
     */
    boolean isBackup();

    /**
     * 初期バックアップ設定
     */
    boolean isBackupInit();

    /**
     * リマインダー設定
     */
    boolean isRemindNotify();

    /**
     * パスワードロック設定
     */
    boolean isEnablePassword();

    /**
     * 古いバージョン
     */
    int oldVersion();


    /**
     * アプリ起動回数
     */
    int launchCountUp();


    /**
     * 通知時間
     */
    int notificationTime_hour();

    /**
     * 通知時間
     */
    int notificationTime_minute();
}
