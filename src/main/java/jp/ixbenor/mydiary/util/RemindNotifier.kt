/*
 * Broadcast receiver that posts a reminder notification whose tap opens SplashActivity with a
 * random line from the notify_text array. On API 26 and later it registers a high-importance
 * channel with a green light and no vibration before building the notification, and older versions
 * use the channel-less builder. The fixed id 999 makes each new reminder replace one that is still
 * shown.
 */
package jp.ixbenor.mydiary.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import java.util.Random

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity

class RemindNotifier : BroadcastReceiver() {

    private val channelId = "com.example.sample.notificationexample"
    private val description = "Test notification"

    /**
     * These fields are assigned again on every onReceive call and are read only within that call.
     */
    lateinit var notificationManager: NotificationManager
    lateinit var builder: Notification.Builder
    lateinit var notificationChannel: NotificationChannel

    override fun onReceive(context: Context, intent: Intent) {

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = SplashActivity.createIntent(context)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts and
        // updates its intent each time.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notifyTextArray = context.resources.getStringArray(R.array.notify_text)
        // nextInt(size) returns a value from 0 to size-1, so notify_text must not be empty,
        // because nextInt(0) throws.
        val randomValue = Random().nextInt(notifyTextArray.size)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationChannel = NotificationChannel(channelId, description, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(false)
            // Creating a channel that already exists on every broadcast is allowed, and the
            // existing channel keeps the importance the user set.
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(context, channelId)
                    .setTicker(context.getString(R.string.notify_barText))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notifyTextArray[randomValue])
                    .setSmallIcon(R.drawable.ic_notify_small)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
        } else {

            builder = Notification.Builder(context)
                    .setTicker(context.getString(R.string.notify_barText))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notifyTextArray[randomValue])
                    .setSmallIcon(R.drawable.ic_notify_small)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
        }
        // Reusing id 999 replaces any earlier reminder that is still shown instead of stacking a
        // new one.
        notificationManager.notify(999, builder.build())

    }
}
