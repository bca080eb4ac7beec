/*
 * Shows gallery messages as rows with the sender name, a formatted time, the message text and the
 * first attached photo. The photo is loaded with Glide from a URL built from the media base URL,
 * the sender ID and the file name. Tapping the picture hands the row position and the message's
 * whole photo list to PhotoClickListener, but only when that list holds at least one photo.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.GalleryPhotos
import com.welrolor.family.model.GalleryResponse
import com.welrolor.family.storage.ValueUtils

import java.text.SimpleDateFormat

class PhotoAdapter(
    private val context: Context,
    val photoItems: MutableList<GalleryResponse>,
    val listener: PhotoClickListener
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.photo_recycler_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        holder.titleOne.setText(photoItems.get(position).senderName)

        // A null createdDate leaves the time empty instead of going through formatDate.
        if(photoItems[position].createdDate != null) {
            holder.time.setText(ValueUtils.orDashes(formatDate(photoItems[position].createdDate,"dd/MM/yyyy HH:mm")))
        } else holder.time.text = ""

        // The second title is hidden on every row; only the first and third titles carry text.
        holder.titleTwo?.visibility = View.GONE
        holder.titleThree?.setText(photoItems.get(position).messageText)
        // Clearing first stops a recycled row from keeping the previous message's picture when
        // this message has no photos.
        Glide.with(context).clear(holder.picture)
        if(photoItems.get(position).galleryPhotos != null) {
            if (photoItems.get(position).galleryPhotos.size > 0) {
                // Only the first photo is shown, for example base + 42 + "/" + name for sender 42,
                // and a failed load shows the broken-image drawable.
                Glide.with(context)
                    .load(
                        ValueUtils.getMediaBaseUrl() +
                                photoItems.get(position).FK_SenderID.toString() + "/" +
                                photoItems.get(position).galleryPhotos[0].fileName
                    ).error(R.drawable.ic_baseline_broken_image)
                    .into(holder.picture)
            }
        }
        holder.picture.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The same null and size checks run again at tap time, so a message without photos
                // ignores taps.
                if(photoItems.get(position).galleryPhotos != null) {
                    if(photoItems.get(position).galleryPhotos.size>0) {
                        listener.onPhotoClick(position, photoItems.get(position).galleryPhotos)
                    }
                }
            }

        })

    }

    override fun getItemCount(): Int = photoItems.size

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleOne: TextView = itemView.findViewById(R.id.tv_photoItem_titleOne)
        val time: TextView = itemView.findViewById(R.id.tv_photoItem_time)
        val titleTwo: TextView = itemView.findViewById(R.id.tv_photoItem_titleTwo)
        val titleThree: TextView = itemView.findViewById(R.id.tv_photoItem_titleThree)
        val picture: ImageView = itemView.findViewById(R.id.img_photoItemPicture)
    }

    /**
     * Parses only up to minutes, so any seconds or more after that are ignored, and the output
     * pattern comes from the caller.
     */
    private fun formatDate(date: String?, formattype: String): String {
        var formattedDate = ""
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
        if (date != null && !date.isEmpty()) {
            val inputDate = inputFormat.parse(date)
            val outputFormat = SimpleDateFormat(formattype)
            formattedDate = outputFormat.format(inputDate)
        }
        return formattedDate
    }

    interface PhotoClickListener{
        fun onPhotoClick(position:Int, gallerylist:List<GalleryPhotos>?)
    }
}
