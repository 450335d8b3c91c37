/*
 * Turns one push message, delivered as Intent extras, into a system notification that opens the
 * message's url. onHandleIntent reads the extras and picks a large icon and a big picture by the
 * advertApp value. It drops the message when advertApp is not one of the six names it checks. It
 * then builds the notification, using a big-picture style only when useImage is "true", and posts
 * it under one fixed id. The Handler made in onCreate is tied to the main thread, so showToast can
 * show the stored mes text from off that thread.
 */
package jp.ixbenor.mydiary.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity;

public class FCMHandler extends IntentService {
    private Handler handler;
    /**
     * Set on the worker thread by onHandleIntent and read by the runnable that showToast posts to
     * the main thread.
     */
    String mes;

    public FCMHandler() {
        super("FCMHandler");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Made here because onCreate runs on the main thread, so the Handler binds to that
        // thread's looper and not to the worker thread of onHandleIntent.
        handler = new Handler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        String message = bundle.getString("body");
        String title = bundle.getString("title");
        String advertApp = bundle.getString("advertApp");
        String url = bundle.getString("url");

        // A message without a title, advertApp or url is dropped and no notification is shown.
        if(title == null || advertApp == null || url == null) {
            return;
        }

        Resources resources = getResources();
        Bitmap myNikki_icon_color = BitmapFactory.decodeResource(resources, R.drawable.mynikki_icon_color);
        Bitmap largeIcon = null;
        Bitmap notifyImg = null;
        // The match is exact and case-sensitive. For example, "myAlbum" selects the album icon and
        // picture, while "MyAlbum" falls through to the else branch and ends the call with no
        // notification.
        if(advertApp.equals("myNikki")) {
            largeIcon = BitmapFactory.decodeResource(resources, R.drawable.mynikki_icon_color);
            notifyImg = BitmapFactory.decodeResource(resources, R.drawable.notification_image_mynikki);
        }
        else if(advertApp.equals("myAlbum")) {
            largeIcon = BitmapFactory.decodeResource(resources, R.drawable.myalbum_icon_color);
            notifyImg = BitmapFactory.decodeResource(resources, R.drawable.notification_image_myalbum);
        }
        else if(advertApp.equals("myDiet")) {
            largeIcon = BitmapFactory.decodeResource(resources, R.drawable.mydiet_icon_color);
            notifyImg = BitmapFactory.decodeResource(resources, R.drawable.notification_image_mydiet);
        }
        else if(advertApp.equals("myMemo")) {
            largeIcon = BitmapFactory.decodeResource(resources, R.drawable.mymemo_icon_color);
            notifyImg = BitmapFactory.decodeResource(resources, R.drawable.notification_image_mymemo);
        }
        else if(advertApp.equals("myMusic")) {
            largeIcon = BitmapFactory.decodeResource(resources, R.drawable.mymusic_icon_color);
            notifyImg = BitmapFactory.decodeResource(resources, R.drawable.notification_image_mymusic);
        }
        else if(advertApp.equals("myKakeibo")) {
            largeIcon = BitmapFactory.decodeResource(resources, R.drawable.mykakeibo_icon_color);
            notifyImg = BitmapFactory.decodeResource(resources, R.drawable.notification_image_mykakeibo);
        }
        else{
            return;
        }

        // This text is only read back by showToast. The notification itself shows the "body"
        // extra.
        mes = bundle.getString("message");
        //通知作成
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notify_my_nikki_small)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setCategory(NotificationCompat.CATEGORY_PROMO)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOngoing(true)
                .setAutoCancel(true)
                .setVibrate(new long[]{ 1000, 1000 });

        // Only the exact string "true" turns on the big picture. A null, "TRUE" or any other value
        // leaves the plain notification with just the large icon.
        String useImage = bundle.getString("useImage");
        if("true".equals(useImage)) {

            //表示画像を設定
            NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle()
                    .bigPicture(notifyImg)
                    .setBigContentTitle(title)
                    .setSummaryText(message);
            builder.setStyle(bigStyle);
        }

        // ACTION_VIEW hands the url to whichever installed app handles its scheme when the user
        // taps the notification.
        Intent notifyIntent = new Intent(Intent.ACTION_VIEW);
        try {
            notifyIntent.setData(Uri.parse(url));
        } catch( ActivityNotFoundException e ) {
            return;
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Puts the parent activities declared for DiaryActivity ahead of the view intent, so back
        // navigation from the opened target runs through that chain.
        stackBuilder.addParentStack(DiaryActivity.class);
        stackBuilder.addNextIntent(notifyIntent);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later message updates the existing
        // PendingIntent with its new url rather than adding a second one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Because the id is constant, each new message replaces the notification already shown, so
        // at most one of these is visible at a time.
        int notificationId = 1;
        nm.notify(notificationId, builder.build());
    }

    public void showToast() {
        // Posting to the handler makes the Toast run on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), mes, Toast.LENGTH_LONG).show();
            }
        });
    }

}
