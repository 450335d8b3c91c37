/*
 * Receives Firebase Cloud Messaging callbacks. When a message carries a data payload,
 * onMessageReceived reads body, title, advertApp and url from it. It forwards them, together with
 * the payload's message and useImage entries, as extras of an intent that starts FCMHandler, which
 * builds the notification off the main thread. A new registration token is passed to
 * sendRegistrationToServer.
 */
package jp.ixbenor.mydiary.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        super.onMessageReceived(remoteMessage);
        String from = remoteMessage.getFrom();
        Map<String, String> data = null;

        // Only data payloads start FCMHandler. The values are copied into extras under the same
        // key names, "message" and "useImage" included.
        if(remoteMessage.getData().size() > 0) {
            data = remoteMessage.getData();
            String body = data.get("body");
            // A missing key goes on as null. Without a title, advertApp or url FCMHandler posts
            // nothing.
            String title = data.get("title");
            String advertApp = data.get("advertApp");
            String url = data.get("url");
            startService(body,title,advertApp,url,data);
        }

        if(remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String title = notification.getTitle();
            String body = notification.getBody();
        }
    }

    @Override
    public void onNewToken(String s) {
        sendRegistrationToServer(s);
    }

    //この実装ではこの処理は使わなくていい
    private void sendRegistrationToServer(String token) {

    }

    //handlerの起動
    private void startService(String body, String title, String advertApp, String url, Map<String, String> data) {
        // Explicit intent to FCMHandler. As an IntentService it queues each started intent and
        // handles them one at a time on its worker thread.
        Intent intent = new Intent(this, FCMHandler.class);
        intent.putExtra("body", body);
        intent.putExtra("title", title);
        intent.putExtra("advertApp", advertApp);
        intent.putExtra("url", url);
        intent.putExtra("message", data.get("message"));
        intent.putExtra("useImage", data.get("useImage"));
        startService(intent);
    }

}
