/*
 * Reads and writes the signed-in user's Firestore data, keyed by the uid from the auth repository.
 * Users/{uid} holds the profile that setNewUserInfo creates, updateNewUserInfo changes and
 * getNewUserInfo reads. getUserSyncData queries entries changed after a timestamp.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.store

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository
import jp.ixbenor.mydiary.utils.Logger
import kotlinx.coroutines.tasks.await
import java.util.Date
import javax.inject.Inject

class FirebaseStoreRepositoryImpl @Inject constructor(
    private val firebaseAuthRepository: FirebaseAuthRepository,
) : FirebaseStoreRepository {
    /**
     * Every access calls getInstance, and no reference is stored.
     */
    private val firestore: FirebaseFirestore
        get() = FirebaseFirestore.getInstance()

    /** 新規ユーザー Firebase Store 保存 */
    override suspend fun setNewUserInfo(): Task<Void> {
        // Firebase Auth の UserInfo 取得
        val currentUser = firebaseAuthRepository.getUserInfo()
        // Having no signed-in user throws NullPointerException, and the other three methods repeat
        // this guard.
        val uid = currentUser?.uid ?: throw NullPointerException("Firebase Auth User Null")
        val user = hashMapOf<String, Any>()
        user["uid"] = uid
        user["versionName"] = "3.6.68"
        // Two separate Date() calls are made, so createdAt and updatedAt can differ slightly.
        user["createdAt"] = Date()
        user["updatedAt"] = Date()
        user["os"] = "android"
        user["membershipType"] = "free"
        user["membershipExpireDate"] = 0L
        Logger.d("### user:[$user] ###")
        /** Document ID = user uid に設定 */
        return firestore.collection("Users").document(uid).set(user)
    }

    /** ユーザー情報を更新 */
    override suspend fun updateNewUserInfo(user: java.util.HashMap<String, Any>) {
        val currentUser = firebaseAuthRepository.getUserInfo()
        val uid = currentUser?.uid ?: throw NullPointerException("Firebase Auth User Null")
        Logger.d("### user:[$user] ###")
        // update fails on a missing document, so setNewUserInfo must run first; the Task is not
        // awaited.
        firestore.collection("Users")
            .document(uid)
            .update(user)
    }

    /** 登録済みユーザー情報を Firestore から取得 */
    override suspend fun getNewUserInfo(): DocumentSnapshot {
        // Firebase Auth の UserInfo 取得
        val currentUser = firebaseAuthRepository.getUserInfo()
        val uid = currentUser?.uid ?: throw NullPointerException("Firebase Auth User Null")
        // A missing record yields a snapshot whose exists() is false.
        return firestore.collection("Users").document(uid).get().await()
    }

    override suspend fun getUserSyncData(updateAt: Long): QuerySnapshot {
        // Firebase Auth の UserInfo 取得
        val currentUser = firebaseAuthRepository.getUserInfo()
        val uid = currentUser?.uid ?: throw NullPointerException("Firebase Auth User Null")
        // The filter is strictly greater: with updateAt 1000, an entry stamped 1000 is skipped and
        // one stamped 1001 comes first.
        return firestore.collection("DiaryDB")
            .document("Users")
            .collection(uid)
            .whereGreaterThan("updatedAt", updateAt)
            .orderBy("updatedAt", Query.Direction.ASCENDING)
            .get()
            .await()
    }
}
