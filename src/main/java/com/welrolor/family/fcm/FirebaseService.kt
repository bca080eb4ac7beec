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

        // A type of "message" broadcasts "New Message" in-process, one of "notification" broadcasts
        // "New Notification"; any other type triggers nothing.
        if (type == "message") {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("New Message"))
        } else if (type == "notification") {
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("New Notification"))
        }
    }
}
