/*
 * Contract for Firestore user data: creating, updating and reading a user record, and querying
 * sync data newer than a given timestamp.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.store

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

interface FirebaseStoreRepository {
    suspend fun setNewUserInfo(): Task<Void>

    suspend fun updateNewUserInfo(user: java.util.HashMap<String, Any>)

    suspend fun getNewUserInfo(): DocumentSnapshot

    suspend fun getUserSyncData(updateAt: Long): QuerySnapshot
}
