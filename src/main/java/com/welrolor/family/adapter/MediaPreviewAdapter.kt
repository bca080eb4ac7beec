/*
 * Shows each MultiImageResponse as an image that Glide loads straight from its filePath, one row
 * per entry, using the row_item_media layout. A null list gives zero rows.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.MultiImageResponse

class MediaPreviewAdapter(
    context: Context,
    private val mediaList: List<MultiImageResponse>?,
    mediaAdapterInterface: MediaPreviewListener, UserID: Int
) : RecyclerView.Adapter<MediaPreviewAdapter.MediaPreviewViewHolder>() {

    /**
     * Set in the init block from the constructor argument and used for every Glide request.
     */
    val context: Context
    class MediaPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById<ImageView>(R.id.ivImage)

    }

    interface MediaPreviewListener {

    }

    //Inflating the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaPreviewViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_media, parent, false)
        return MediaPreviewViewHolder(itemView)
    }

    //Returns size of incoming list
    override fun getItemCount(): Int { return mediaList?.size ?: 0 }

    /**
     * The !! on mediaList holds here because getItemCount returns 0 for a null list, so no row is
     * bound. A tap loads the same filePath into the same ImageView again.
     */
    override fun onBindViewHolder(holder: MediaPreviewViewHolder, position: Int) {
        Glide.with(context).load(mediaList!![position].filePath).into(holder.image)
        holder.image.setOnClickListener(View.OnClickListener { view: View? ->
            Glide.with(context).load(mediaList!![position].filePath).into(holder.image)
        })
    }

    init {
        this.context = context
    }
}
