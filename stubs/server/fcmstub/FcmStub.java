// A plain stand-in for Google's Firebase Cloud Messaging servers (and the Play services that carry their answers into the app): it hands the app a device token and push messages as they do, through the served Firebase SDK.
package fcmstub;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import java.security.SecureRandom;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Robolectric;

/**
 * Only what the app needs of Google's side: {@link #issueToken} (what the servers do when they register the app:
 * Firebase keeps the token in its store, which FirebaseMessaging.getToken() answers from, and hands it to the
 * app's messaging service, whose onNewToken runs) and {@link #send} (a notification message, delivered as Firebase
 * delivers it: a c2dm RECEIVE intent handled by the app's messaging service).
 */
public final class FcmStub {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicInteger MESSAGE_IDS = new AtomicInteger();

    private FcmStub() {
    }

    /** Issues a new device token for the app's default FirebaseApp and hands it to the app; returns it. */
    public static String issueToken(Context context) throws PackageManager.NameNotFoundException, JSONException {
        // The token is invented locally from random bytes behind a fixed prefix, whereas real
        // tokens come from the messaging servers' registration.
        byte[] bytes = new byte[96];
        RANDOM.nextBytes(bytes);
        String token = "fcm-stub:APA91b" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        String appVersion = String.valueOf(
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        // Firebase's token store (its class Store): the default app's subtype "", the token authorized for the
        // project's sender id with scope "*", kept with the app version and the time it was issued.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*", new JSONObject()
                        .put("token", token).put("appVersion", appVersion).put("timestamp", System.currentTimeMillis())
                        .toString())
                .commit();
        deliver(context, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        return token;
    }

    /** Sends a notification message (title and body) to the app. */
    public static void send(Context context, String title, String body) {
        deliver(context, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", FirebaseApp.getInstance().getOptions().getGcmSenderId())
                .putExtra("google.message_id", "0:stub" + MESSAGE_IDS.incrementAndGet())
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body));
    }

    /** Hands the intent to the service the app's manifest registers for messaging events, as Firebase does. */
    private static void deliver(Context context, Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        if (info == null) throw new IllegalStateException("the app declares no messaging service");
        try {
            Class<? extends FirebaseMessagingService> service =
                    Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class);
            // A fresh service is built, and handleIntent runs on the caller's thread before send
            // returns. On a device, Firebase hands these intents to the app's service, which
            // handles them on a background thread.
            Robolectric.buildService(service, intent).create().get().handleIntent(intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
