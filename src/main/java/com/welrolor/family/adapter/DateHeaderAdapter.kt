/*
 * Groups messages by day. Each outer row shows a day label and holds a nested vertical
 * RecyclerView, whose ConversationAdapter lists that day's messages and passes clicks to the
 * shared listener. The label is "Today", "Yesterday" or a formatted date. It is worked out at bind
 * time from the group's yyyy-MM-dd date, compared against the device clock. `addMessages` appends
 * more groups to the end of the mutable list and notifies only the inserted range.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrolor.family.R
import com.welrolor.family.model.MessagesResponse
import com.welrolor.family.model.MultiImageResponse
import java.text.SimpleDateFormat
import java.util.Calendar

class DateHeaderAdapter(
    val context: Context,
    val messageItems: MutableList<MessagesResponse>,
    val itemClick: ConversationClickListener
) : RecyclerView.Adapter<DateHeaderAdapter.DateViewHolder>() {

    interface ConversationClickListener {
        fun onConversationClick(photos: List<MultiImageResponse>, senderId: String)
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateText: TextView? = itemView.findViewById(R.id.tv_rowConversation_date)
        private val conversationRecycler: RecyclerView? = itemView.findViewById(R.id.recyclerView_Conversation)

        init {
            // The layout manager is set once per holder. Each bind only swaps in a new
            // ConversationAdapter for that group's messages.
            conversationRecycler!!.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        fun bind(position: Int) {
            dateText!!.text = getDateLabel(messageItems[position].date)
            conversationRecycler!!.adapter =ConversationAdapter(messageItems[position].messagesResponse, itemClick,context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.conversation_date_item, parent, false)
        return DateViewHolder(view)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = messageItems.size

    /**
     * Parses a yyyy-MM-dd string and re-formats it with the given pattern. For example, "MMM
     * dd,yyyy" gives a short month name, a two-digit day, a comma and then the year with no space.
     * Returns "" for null or empty input.
     */
    private fun formatDate(date: String?, formattype: String): String {
        return if (!date.isNullOrEmpty()) {
            val fmt = SimpleDateFormat("yyyy-MM-dd")
            val parsed = fmt.parse(date)
            val fmtOut = SimpleDateFormat(formattype)
            fmtOut.format(parsed)
        } else {
            ""
        }
    }

    // Labels the group as "Yesterday", "Today" or with its formatted date
    private fun getDateLabel(date: String?): String {
        return if (!date.isNullOrEmpty()) {
            // Both dates are compared as MM/dd/yyyy strings, so the time of day is ignored.
            val dateFormat = SimpleDateFormat("MM/dd/yyyy")
            val calendar = Calendar.getInstance()
            val today = dateFormat.format(calendar.time)

            val parsedDateTime = SimpleDateFormat("yyyy-MM-dd").parse(date)
            val dateTime = dateFormat.format(parsedDateTime)
            // The calendar is moved to the group's date plus one day. If that day equals today,
            // the group's date was yesterday. Only one of the two checks can match.
            calendar.time = parsedDateTime
            calendar.add(Calendar.DATE, 1)
            val yesterday = dateFormat.format(calendar.time)

            when {
                yesterday.compareTo(today) == 0 -> "Yesterday"
                dateTime.compareTo(today) == 0 -> "Today"
                else -> formatDate(date, "MMM dd,yyyy")
            }
        } else {
            ""
        }
    }

    /**
     * New groups are appended and never merged, so a day that is already listed appears again as a
     * separate row.
     */
    fun addMessages(messagesList: List<MessagesResponse>) {
        messageItems.addAll(messagesList)
        // The start index is the old size. For example, 5 groups plus 3 new ones make 8, so the
        // notified range starts at 5 with a count of 3.
        notifyItemRangeInserted(messageItems.size - messagesList.size, messagesList.size)
    }
}
