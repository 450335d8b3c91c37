package jp.ixbenor.mydiary.domain.usecase.remote

/**
 * RemoteConfig関連のユースケース
 */
interface RemoteUseCase {
    /**
     * String型のRemoteConfig値を取得するメソッド
     */
    suspend fun getFetchStringValue(key: String): String?
}
