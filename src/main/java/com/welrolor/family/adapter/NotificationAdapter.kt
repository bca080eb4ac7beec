/*
 * Binds NotificationAlert items into notification cards, each with a formatted creation date,
 * title, text, an optional escalation notice, a resolved badge and resolve and clear icons. Taps
 * on those icons go to a NotificationListener with the row's position, and the owner updates the
 * list. The private formatDate helper reformats the date on each bind.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.welrolor.family.R
import com.welrolor.family.model.NotificationAlert
import com.welrolor.family.storage.ValueUtils
import java.text.SimpleDateFormat

class NotificationAdapter(context: Context, private val notificationItems: List<NotificationAlert>,
                          val listener: NotificationListener):
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    interface NotificationListener{
        fun onResolve(position: Int)
        fun onClear(position: Int)
    }

    inner class NotificationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val dateView:   TextView    = itemView.findViewById(R.id.tv_notificationItem_Date)
        val nameView:   TextView    = itemView.findViewById(R.id.tv_notificationItem_Name)
        val messageView:TextView    = itemView.findViewById(R.id.tv_notificationItem_msg)
        val timeToRespondView:TextView    = itemView.findViewById(R.id.tv_notificationItem_timeToRespond)
        val resolvedCard: CardView  = itemView.findViewById(R.id.card_notificationItem_resolved)
        val clearImage: ImageView   = itemView.findViewById(R.id.img_clearNotification)
        val resolveImage:   ImageView   = itemView.findViewById(R.id.img_resolveNotification)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val notificationItemView = inflater.inflate(R.layout.notifications_item, parent, false)
        return NotificationViewHolder(notificationItemView)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

        // formatDate turns the stored timestamp into day-first form. A null or empty date gives an
        // empty string, which is still passed to ValueUtils.orDashes.
        holder.dateView.text = ValueUtils.orDashes(
            formatDate(notificationItems[position].CreatedDate, "dd/MM/yyyy HH:mm") )
        holder.nameView.text = ValueUtils.orDashes(notificationItems[position].AlertTitle )
        holder.messageView.text = ValueUtils.orDashes(notificationItems[position].AlertText )
        val actionTimeLimit = notificationItems[position].ActionTimeLimit
        // With no time limit the escalation line is hidden. Otherwise it is rebuilt on every bind,
        // because a recycled holder still shows the previous item's text.
        if( actionTimeLimit.isNullOrEmpty() ){
            holder.timeToRespondView.visibility = View.GONE
        }else{
            holder.timeToRespondView.visibility = View.VISIBLE
            val builder = SpannableStringBuilder()

            // Bold label followed by the plain-text instruction
            builder.append("Time till escalation :",
                StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Only the label carries the bold span, and the time limit is appended exactly as
            // stored.
            builder.append(" Please respond to this alert in the next " +ValueUtils.orDashes(notificationItems[position].ActionTimeLimit))
            holder.timeToRespondView.text = builder
        }
        if( notificationItems[position].IsCleared ){
            holder.clearImage.visibility = View.GONE
        }else{
            holder.clearImage.visibility = View.VISIBLE
        }
        // This check runs after the IsCleared check and sets the clear icon again in both
        // branches. As a result, the clear icon is visible exactly when the alert is resolved,
        // whatever IsCleared holds.
        if( notificationItems[position].IsResolved ){
            holder.resolvedCard.visibility = View.VISIBLE
            holder.resolveImage.visibility = View.GONE
            holder.clearImage.visibility = View.VISIBLE
        }
        else{
            holder.resolvedCard.visibility = View.GONE
            holder.resolveImage.visibility = View.VISIBLE
            holder.clearImage.visibility = View.GONE
        }
        // Listeners are replaced on every bind and capture this bind's position, so a recycled
        // holder reports the row it now shows.
        holder.resolveImage.setOnClickListener{
            listener.onResolve(position)
        }
        holder.clearImage.setOnClickListener {
            listener.onClear(position)
        }
    }

    override fun getItemCount(): Int {
        return notificationItems.size
    }

    /**
     * Parses the input with a fixed pattern and reprints it with formatType, using the default
     * locale and time zone. DateFormat.parse reads from the start and ignores trailing text, so a
     * value that also has seconds still parses. Input that does not match the pattern throws
     * ParseException. For example, a time part of T14:05 prints as 14:05 under dd/MM/yyyy HH:mm,
     * with the date fields reordered day first.
     */
    private fun formatDate(date: String?, formatType: String): String {
        var formattedDate = ""

        if (date != null && date.isNotEmpty()) {
            val commonDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
            val parsedDate = commonDateFormat.parse(date)
            val formatter = SimpleDateFormat(formatType)
            formattedDate = formatter.format(parsedDate)
        }
        return formattedDate
    }
}
