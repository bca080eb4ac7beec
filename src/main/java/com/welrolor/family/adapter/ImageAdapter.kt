/*
 * Shows a list of image files in a RecyclerView, loading each file into its row with Glide and
 * passing taps on a row's close icon to an ImageListener by position. The adapter only reads the
 * list; removing an item and refreshing the adapter are left to the listener's owner.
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
import java.io.File

class ImageAdapter(val context: Context,
                   val imageItems: List<File>?,
                   val listener: ImageListener):
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>(){


    /**
     * Receives the adapter position of the row whose close icon was tapped.
     */
    interface ImageListener{
        fun onImageRemove(position : Int)
    }

    inner class ImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val imageView   :   ImageView? = itemView.findViewById(R.id.imageItem_Image)
        private val closeView   :   ImageView? = itemView.findViewById(R.id.imageItem_close)

        fun bind(position: Int)
        {
            // The position is captured at bind time, so the listener gets the index this row had
            // when it was last bound.
            closeView!!.setOnClickListener {
                listener.onImageRemove(position)
            }

            Glide.with(context)
                .load(imageItems!![position])
                .into(imageView!!)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val imageItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.observation_image_item, parent, false)

        return ImageViewHolder(imageItemView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return imageItems!!.size
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder built for one position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
