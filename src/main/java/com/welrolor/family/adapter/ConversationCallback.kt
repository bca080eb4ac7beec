package com.welrolor.family.adapter

/**
 * Reports an action on a care plan segment: approve passes the row position and the segment id,
 * send comments passes -1 and the segment name; both pass who last modified the segment.
 */
interface ConversationCallback {
    fun onMessageAction(position: Int, segment: String, modifiedBy: String)
}
