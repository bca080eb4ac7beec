/*
 * Shows thumbnails of a list of images in a RecyclerView using Glide, and keeps one shared
 * ImageView as a larger preview. The constructor fills the preview with the first image. Each
 * bound row loads its own thumbnail, and a tap on it loads the same path into the preview and
 * passes the row's index to the listener.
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
import com.welrolor.family.callback.PositionListener
import com.welrolor.family.model.ImgCap

/**
 * Thumbnails of the picked images. A tap shows that image in previewImage and reports its position.
 */
class ImagesAdapter(
    private val context: Context,
    private val images: List<ImgCap>,
    private val previewImage: ImageView,
    private val listener: PositionListener
) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.ivImage)
    }

    /**
     * Without this the preview stays blank until the first tap. An empty list skips it, because
     * images[0] would throw.
     */
    init {
        if (images.isNotEmpty()) Glide.with(context).load(images[0].imagePath).into(previewImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_item_media, parent, false)
        return ImageViewHolder(itemView)
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(context).load(images[position].imagePath).into(holder.image)
        // position is captured when the row is bound, so a tap reports the index this row was last
        // bound to.
        holder.image.setOnClickListener {
            Glide.with(context).load(images[position].imagePath).into(previewImage)
            listener.onPositionChanged(position)
        }
    }
}
