package jp.ixbenor.mydiary.domain.usecase.tracker

import android.os.Bundle

/**
 * Firebase Analytics関連のユースケース
 */
interface TrackerUseCase {
    /**
     * ログイベントの送信
     */
    fun firebaseAnalyticsTracker(eventTag: String, bundle: Bundle)
}
