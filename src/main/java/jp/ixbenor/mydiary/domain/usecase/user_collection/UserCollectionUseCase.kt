package jp.ixbenor.mydiary.domain.usecase.user_collection

import com.google.firebase.firestore.QuerySnapshot

/**
 * FirebaseStore関連のユースケース
 */
interface UserCollectionUseCase {
    /**
     * サーバーから同期データ取得
     */
    suspend fun getUserSyncData(updateAt: Long): QuerySnapshot
}
