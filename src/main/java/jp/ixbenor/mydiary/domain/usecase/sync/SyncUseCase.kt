/*
 * Declares the single call that triggers a sync check.
 */
package jp.ixbenor.mydiary.domain.usecase.sync

/**
 * サーバーにアクセスするためのビジネスロジックを担う役割
 */
interface SyncUseCase {
    fun fetchLocalSyncData(updateAt: Long)
}
