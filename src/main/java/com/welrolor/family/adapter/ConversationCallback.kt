package com.welrolor.family.adapter

/**
 * Reports an action on one message, identified by sender ID, receiver ID and message time.
 */
interface ConversationCallback {
    fun onMessageAction(FK_SenderID: Int, FK_ReceiverID: String, messageTime: String)
}
