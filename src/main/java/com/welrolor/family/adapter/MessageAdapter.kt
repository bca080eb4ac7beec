/*
 * Lists conversation summaries. Each row shows the contact name, the last message (prefixed "You:
 * " when its class is "Send"), a time or date, a profile picture and an unread count. Rows with
 * unread messages use bold and semibold fonts and show the counter; other rows hide the counter
 * and use medium and regular fonts. The timestamp is parsed as yyyy-MM-dd'T'HH:mm and shown as a
 * time if it is from today, or as a date otherwise. A tap anywhere on the row reports its bound
 * position to the listener.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.MessagesSummaryData
import com.welrolor.family.storage.AppConfig
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MessageAdapter(
    private val context: Context,
    private val messageItems: List<MessagesSummaryData>,
    val listener: MessageClickListener
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    interface MessageClickListener {
        fun onItemClick(position: Int)
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageText: TextView = itemView.findViewById(R.id.tv_message_messageItem)
        val nameText: TextView = itemView.findViewById(R.id.tv_name_messageItem)
        val dateText: TextView = itemView.findViewById(R.id.tv_date_messageItem)
        val profileImage: CircleImageView = itemView.findViewById(R.id.img_profile_messageItem)
        val unreadCountText: TextView = itemView.findViewById(R.id.tv_count_unread)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.all_messages_item, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.nameText.text = messageItems[position].username
        val str =
            if (messageItems[position].messageClass == "Send") {
                "You: " + messageItems[position].messageText
            } else {
                messageItems[position].messageText
            }
        holder.messageText.text = str

        // All four typefaces are created from asset files on every bind. `createFromAsset` throws
        // if a font file cannot be loaded.
        val font_bold: Typeface =
            Typeface.createFromAsset(context.assets, "montserrat_bold.ttf")
        val font_Semibold: Typeface =
            Typeface.createFromAsset(context.assets, "montserrat_semibold.ttf")
        val font_regular: Typeface =
            Typeface.createFromAsset(context.assets, "montserrat_regular.ttf")
        val font_medium: Typeface =
            Typeface.createFromAsset(context.assets, "montserrat_medium.ttf")

        // Unread conversations are shown in bold with a counter
        if (messageItems[position].unreadMessageCount > 0) {
            holder.unreadCountText.visibility = View.VISIBLE
            // The count is converted to a string before it is set as the text.
            holder.unreadCountText.text = "" + messageItems[position].unreadMessageCount
            holder.nameText.typeface = font_bold
            holder.messageText.typeface = font_Semibold
            holder.dateText.typeface = font_Semibold
        } else {
            // Both branches set the counter and every typeface because holders are reused. Leaving
            // one out would carry a previous row's bold style or count into this row.
            holder.unreadCountText.visibility = View.GONE
            holder.unreadCountText.text = ""
            holder.nameText.typeface = font_medium
            holder.messageText.typeface = font_regular
            holder.dateText.typeface = font_regular
        }
        holder.dateText.text = formatDate(messageItems[position].messageDateTime)
        // Spaces in the upload path are encoded as %20. A null path requests only the base URL,
        // and failures fall back to ic_profile.
        Glide.with(context)
            .load(
                AppConfig.profileImageBaseUrl + (
                    messageItems[position]
                        .uploadPath?.replace(
                            " ",
                            "%20"
                        ) ?: "")
            )
            .error(R.drawable.ic_profile)
            .into(holder.profileImage)

        // The position is captured at bind time, so it reflects the row's index when it was last
        // bound.
        holder.itemView.setOnClickListener { listener.onItemClick(position) }
    }

    override fun getItemCount(): Int = messageItems.size

    // Shows only the time for messages sent today, the date otherwise
    private fun formatDate(date: String?): String {
        return if (!date.isNullOrEmpty()) {
            val df: DateFormat = SimpleDateFormat("MM/dd/yyyy")
            val df2: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
            val cal: Calendar = Calendar.getInstance()
            val currentDate: String = df.format(cal.time)
            // `parse` reads from the start of the string and ignores any trailing text, such as
            // seconds. A string that does not match throws ParseException.
            val parsedDate: Date = df2.parse(date)
            val selectedDate: String = df.format(parsedDate)
            // Only the calendar day is compared. For example, a message from today at 09:05 shows
            // "09:05", while an earlier message shows its dd/MM/yyyy date.
            if (selectedDate.compareTo(currentDate) == 0) {
                formatDateWithPattern(date, "HH:mm")
            } else {
                formatDateWithPattern(date, "dd/MM/yyyy")
            }
        } else {
            ""
        }
    }

    /**
     * The string is parsed again with the same minute-level pattern and formatted with the given
     * pattern. Returns "" for null or empty input.
     */
    private fun formatDateWithPattern(date: String?, formattype: String): String {
        return if (!date.isNullOrEmpty()) {
            val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
            val parsedDate: Date = fmt.parse(date)
            val fmtOut: DateFormat = SimpleDateFormat(formattype)
            fmtOut.format(parsedDate)
        } else {
            ""
        }
    }
}
