/*
 * Binds a list of chat messages to rows that each hold a left and a right bubble. A message whose
 * messageClass is "Send" shows only the right bubble, and any other message shows only the left.
 * Each bubble shows text and a time. When FK_LU_MessageType is 2, the bubble also shows the first
 * photo, loaded through Glide from baseUrl plus the tail of that photo's filePath, with a "+n"
 * badge for further images. Tapping either image hands the message's photo list and sender ID to
 * the ConversationClickListener passed in.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.adapter.DateHeaderAdapter.ConversationClickListener
import com.welrolor.family.model.MessagesData
import java.text.SimpleDateFormat

class ConversationAdapter(
    messagesData: List<MessagesData>,
    val itemClick: ConversationClickListener,
    private val context: Context
) : RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {
    /**
     * Same list object passed to the constructor; getItemCount and onBindViewHolder read it by
     * position.
     */
    private val messages: List<MessagesData>
    /**
     * Computed by the getter on each read; every image URL is this prefix followed by the path
     * tail taken in onBindViewHolder.
     */
    val baseUrl: String
        get() = "https://media-storage.example/fileimages/FamilyMessageMedia/"

    init {
        messages = messagesData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.conversation_item, parent, false)
        return ConversationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val messagesData = messages[position]
        val imageList = messagesData.photos
        var imageURL = ""
        // Path of the first photo relative to the media container
        val pathParts = imageList?.firstOrNull()?.filePath?.split("FamilyMessageMedia/")
        // The split is done at "FamilyMessageMedia/", so a filePath "x/FamilyMessageMedia/a.jpg"
        // gives ["x/", "a.jpg"] and imageURL becomes "a.jpg". Without the marker the split has one
        // part, imageURL stays empty and a load would use baseUrl alone.
        if (pathParts != null && pathParts.size > 1) {
            imageURL = pathParts[1]
        }
        Log.v("SenderID--", "" + imageURL)
        // Rows are recycled, so both badges are hidden first and only shown again below when
        // imageCount is over 1; otherwise an earlier message's badge could remain.
        holder.rightCount.visibility = GONE
        holder.leftCount.visibility = GONE
        // Only the exact string "Send" puts a message on the right; null or any other value takes
        // the left branch.
        if (messagesData.messageClass == "Send") {
            holder.leftLayout.visibility = GONE
            holder.rightLayout.visibility = VISIBLE
            holder.rightMessageText.text = messagesData.messageText
            holder.rightTime.text = formatTime(messagesData.messageTime, "HH:mm")

            // Type 2 shows the image frame; any other type hides both frame and image, so a
            // recycled row drops an earlier picture.
            if(messagesData.FK_LU_MessageType==2) {
                holder.rightFrame.visibility=VISIBLE
                holder.rightImage.visibility=VISIBLE

                // The image loads only when there is a sender ID and at least one photo. Otherwise
                // the frame stays visible and an earlier row's load is cleared.
                if(messagesData.FK_SenderID!=null && imageList != null && imageList.size>0){
                    Glide.with(context).load(baseUrl+imageURL).placeholder(R.drawable.ic_baseline_broken_image).into(holder.rightImage)
                    // The badge counts the images beyond the one shown, so imageCount 4 gives
                    // "+3".
                    if(messagesData.imageCount>1) {
                        holder.rightCount.visibility=VISIBLE
                        holder.rightCount.text = "+" + (messagesData.imageCount-1)
                    }

                } else Glide.with(context).clear(holder.rightImage)

            }else{
                holder.rightFrame.visibility=GONE
                holder.rightImage.visibility=GONE
            }
        } else {
            holder.leftLayout.visibility = VISIBLE
            holder.rightLayout.visibility = GONE
            holder.leftMessageText.text = messagesData.messageText
            holder.leftTime.text = formatTime(messagesData.messageTime, "HH:mm")
            if(messagesData.FK_LU_MessageType==2) {
                holder.leftFrame.visibility=VISIBLE
                holder.leftImage.visibility=VISIBLE

                if(messagesData.FK_SenderID!=null && imageList != null && imageList.size>0){
                    // Same steps as the right side, but with the profile drawable as placeholder.
                    Glide.with(context).load(baseUrl+imageURL).placeholder(R.drawable.ic_profile_large).into(holder.leftImage)
                    if(messagesData.imageCount>1) {
                        holder.leftCount.visibility=VISIBLE
                        holder.leftCount.text = "+" + (messagesData.imageCount-1)
                    }

                } else Glide.with(context).clear(holder.leftImage)

            } else{
                holder.leftFrame.visibility=GONE
                holder.leftImage.visibility=GONE
            }
        }
        // Listeners are set on both images for every row, though only one side is visible. Each
        // captures this row's imageList and does nothing when it is null or empty.
        holder.leftImage.setOnClickListener {
            if (imageList != null && imageList.size>0) {
                itemClick.onConversationClick(imageList,messagesData.FK_SenderID)
            }
        }
        holder.rightImage.setOnClickListener {
            if (imageList != null && imageList.size>0) {
                itemClick.onConversationClick(imageList,messagesData.FK_SenderID)
            }
        }
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind reuses the references.
     */
    class ConversationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rightMessageText: TextView = view.findViewById<TextView>(R.id.tv_conversationRight)
        val leftMessageText: TextView = view.findViewById<TextView>(R.id.tv_conversationLeft)

        val rightImage: ImageView = view.findViewById(R.id.img_conversationDisplayRight)
        val leftImage: ImageView = view.findViewById(R.id.img_conversationDisplayLeft)
        val rightLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.lay_conversationRight)
        val leftLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.lay_conversationLeft)
        val leftTime: TextView = view.findViewById<TextView>(R.id.tv_TimeconversationLeft)
        val rightTime: TextView = view.findViewById<TextView>(R.id.tv_TimeconversationRight)

        init {
            val leftImageList: RecyclerView =
                view.findViewById(R.id.listofImagesLeft)
            val rightImageList: RecyclerView =
                view.findViewById(R.id.listofImagesRight)
        }

        val leftFrame:FrameLayout=view.findViewById(R.id.layout_Left)
        val rightFrame:FrameLayout=view.findViewById(R.id.layout_Right)
        val rightCount:TextView=view.findViewById(R.id.text_Count_Right)
        val leftCount:TextView=view.findViewById(R.id.text_Count_Left)

    }

    /**
     * Returns empty text for a null or empty time. Otherwise it parses the string as "HH:mm" and
     * reformats it with formattype, so with "HH:mm" the value "09:05" comes back unchanged.
     * DateFormat.parse may stop before the end of the text, so "09:05:30" also yields "09:05".
     * Text that does not start with hours and minutes makes parse throw ParseException.
     */
    private fun formatTime(date: String?, formattype: String): String {
        return if (date == null || date.length == 0) {
            ""
        } else {
            val parsedTime = SimpleDateFormat("HH:mm").parse(date)
            SimpleDateFormat(formattype).format(parsedTime)
        }
    }
}
