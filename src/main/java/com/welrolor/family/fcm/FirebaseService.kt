package com.welrolor.family.fcm

import android.content.Intent
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FirebaseService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // The token itself is a credential and is not written to the log
        Log.d("FirebaseMessaging", "Refreshed token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Any missing data key yields null, which is logged as the text null.
        val type = message.data["type"]
        val messageText = message.data["messageText"]
        val sender = message.data["sender"]
        Log.d("FirebaseMessaging", "Type: $type")
        Log.d("FirebaseMessaging", "Message: $messageText")
        Log.d("FirebaseMessaging", "Sender: $sender")

        // Only a type of exactly "message" triggers the in-process broadcast; receivers must
        // filter on the action "New Message".
        if (type == "message") {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("New Message"))
        }
    }
}
