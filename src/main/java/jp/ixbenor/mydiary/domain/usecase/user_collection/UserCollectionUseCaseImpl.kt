/*
 * Fetches sync data by suspending on FirebaseStoreRepository with the given updateAt and returning
 * its QuerySnapshot unchanged, so repository exceptions reach the caller.
 */
package jp.ixbenor.mydiary.domain.usecase.user_collection

import com.google.firebase.firestore.QuerySnapshot

import javax.inject.Inject

import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepository

class UserCollectionUseCaseImpl @Inject constructor(
    private val firebaseStoreRepository: FirebaseStoreRepository
) : UserCollectionUseCase {
    override suspend fun getUserSyncData(updateAt: Long): QuerySnapshot =
        firebaseStoreRepository.getUserSyncData(updateAt)
}
