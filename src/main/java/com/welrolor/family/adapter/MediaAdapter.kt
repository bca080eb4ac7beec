/*
 * Shows shift observation media as images, one per entry, and reports taps to a listener. Each
 * image URL is MediaViewFragment.getBaseUrl() plus recordingID, a slash and fileName. The same
 * string is loaded with Glide and passed with the row position to
 * MediaItemClickListener.onItemClick.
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
import com.welrolor.family.careplan.MediaViewFragment
import com.welrolor.family.model.ShiftObservationMediaResponse

class MediaAdapter(
    private val context: Context,
    private val mediaList: List<ShiftObservationMediaResponse>?,
    mediaAdapterInterface: MediaItemClickListener
) :
    RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
    val listener: MediaItemClickListener

    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView

        init {
            image = itemView.findViewById<ImageView>(R.id.ivImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_media, parent, false)
        return MediaViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it and its !!
        // does not fire.
        return mediaList?.size ?: 0
    }

    /**
     * With recordingID 12 and fileName "a.jpg", the URL is the base URL followed by "12/a.jpg".
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        Glide.with(context).load(
            (MediaViewFragment.getBaseUrl() + mediaList!!.get(position).recordingID) + "/" + mediaList!!.get(
                position
            ).fileName
        ).into(holder.image)
        // The click rebuilds the URL from the captured position with the same formula as the load,
        // so the listener gets the string that was shown.
        holder.image.setOnClickListener(View.OnClickListener {
            listener.onItemClick(
                (MediaViewFragment.getBaseUrl()
                        + mediaList!!.get(position).recordingID) + "/" + mediaList!!.get(
                    position
                ).fileName,
                position
            )
        })
    }

    interface MediaItemClickListener {
        fun onItemClick(url: String, position: Int)
    }

    /**
     * Runs after the property initializers in declaration order, storing the listener the
     * constructor received.
     */
    init {
        listener = mediaAdapterInterface
    }
}
