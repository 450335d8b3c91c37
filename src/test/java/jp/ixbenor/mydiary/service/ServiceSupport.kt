package jp.ixbenor.mydiary.service

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import jp.ixbenor.mydiary.TestHost
import java.io.File
import java.util.UUID

/** Shared steps of the service tests: a fresh signed-in account, photos, the stand-in store, the queued work. */
object ServiceSupport {
    /** Signs a new account in through the auth stand-in and returns its uid. */
    fun signUp(): String {
        val email = "svc-${UUID.randomUUID()}@example.com"
        check(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12").isSuccessful)
        return FirebaseAuth.getInstance().uid!!
    }

    /** Writes a small real PNG under the app's files dir, as the diary stores its photos. */
    fun photo(ctx: Context, name: String, dir: File = ctx.filesDir): File {
        val file = File(dir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun remoteDiary(uid: String, date: Long): Map<String, Any>? =
        FirebaseFirestore.getInstance().collection("DiaryDB").document("Users").collection(uid)
            .document(date.toString()).get().result!!.data

    fun putRemoteDiary(uid: String, entity: Any, date: Long) {
        FirebaseFirestore.getInstance().collection("DiaryDB").document("Users").collection(uid).document(date.toString()).set(entity)
    }

    fun storedPhoto(uid: String, name: String): Boolean =
        FirebaseStorage.getInstance().getReference("Photos/$uid/$name").downloadUrl.isSuccessful

    fun putStoredPhoto(uid: String, file: File) {
        check(FirebaseStorage.getInstance().getReference("Photos/$uid/${file.name}").putFile(Uri.fromFile(file)).isSuccessful)
    }

    fun work(ctx: Context, tag: String): List<WorkInfo> = WorkManager.getInstance(ctx).getWorkInfosByTag(tag).get()

    /** Lets the queued sync work run as on a connected device: meets the constraints of each waiting job until every job has finished. */
    fun runQueuedWork(ctx: Context) {
        val driver = WorkManagerTestInitHelper.getTestDriver(ctx)!!
        TestHost.waitUntil {
            val open = (work(ctx, "image_worker") + work(ctx, "diary_worker")).filter { !it.state.isFinished }
            open.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { driver.setAllConstraintsMet(it.id) }
            open.isEmpty()
        }
    }
}
