/*
 * Firebase messaging service subclass whose onMessageReceived override discards each message, so
 * no payload from a received push is handled here.
 */
package com.zenrarel.SlotMachine.util.Notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Incoming FCM messages are intentionally ignored.
    }

}
