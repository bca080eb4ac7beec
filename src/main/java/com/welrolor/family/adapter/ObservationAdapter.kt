/*
 * Supplies observation records to a list through BaseAdapter. Each row shows an icon, a
 * description, the carer and time, and a media icon when images exist. Tapping a row passes the
 * whole record to NavigateListener. Tapping the media icon passes the record's recording id, as a
 * string, to ImagesDisplayListener. formatTime shortens timestamps to hour and minute.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.welrolor.family.R
import com.welrolor.family.model.ObservationBindingModel
import com.welrolor.family.storage.ValueUtils
import java.text.SimpleDateFormat

class ObservationAdapter(private var context: Context,
                         observationList: List<ObservationBindingModel>?,
                         private val navigateToDetails: NavigateListener,
                         private val imagesDisplayView: ImagesDisplayListener) : BaseAdapter(){
    private var observations = observationList

    /**
     * A new row is inflated on every call and convertView is not used, so every lookup and
     * listener below applies to a fresh view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.observable_item, parent, false)

        val profile     = view.findViewById<View>(R.id.imgperson) as ImageView
        val subProfile  = view.findViewById<View>(R.id.subimgperson) as ImageView
        val title       = view.findViewById<View>(R.id.tvtitle) as TextView
        val imgMedia=view.findViewById<View>(R.id.img_Media) as ImageView
        val subtitle    = view.findViewById<View>(R.id.tvsubtitle) as TextView
        val description = view.findViewById<View>(R.id.tvdescription) as TextView
        val time        = view.findViewById<View>(R.id.tvtime) as TextView

        val layout      = view.findViewById<View>(R.id.headlayout) as RelativeLayout
        val subLayout   = view.findViewById<View>(R.id.sublayout) as RelativeLayout

        val subTitle        = view.findViewById<View>(R.id.subtvtitle) as TextView
        val subSubtitle     = view.findViewById<View>(R.id.subtvsubtitle) as TextView
        val subDescription  = view.findViewById<View>(R.id.subtvdescription) as TextView
        val subTime         = view.findViewById<View>(R.id.subtvtime) as TextView


        val observationData = observations!![position]
        // observationData.drawable is used as a drawable resource id and resolved through the
        // adapter's context.
        profile.setImageDrawable(context.resources.getDrawable(observationData.drawable))
        title.text      = observationData.description
        // The footer reads carer, comma, time. For example, a record created at 14:05:30 shows
        // 02:05 PM in an English locale.
        time.text       = "${ValueUtils.orDashes(observationData.carer)} , ${formatTime(observationData.createdDate)}"

        // Only the value 1 counts as having images; any other value hides the media icon.
        if(observationData.isImagesAvailable == 1) {
            imgMedia.visibility = View.VISIBLE
        }else {
            imgMedia.visibility=View.GONE
        }

        view.setOnClickListener { navigateToDetails.onObservationSelected(observationData) }
        imgMedia.setOnClickListener {
            // The same test is repeated on tap, so the listener is called only for records flagged
            // with 1.
            if(observationData.isImagesAvailable == 1){
                imagesDisplayView.onRecordingIdSelected(observationData.recordingId.toString())
            }
        }

        return view
    }

    override fun getItem(position: Int): Any {
        return observations!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return observations!!.size
    }

    interface NavigateListener { fun onObservationSelected(observation: ObservationBindingModel) }

    /**
     * Parses a timestamp that includes seconds and reprints it on a 12-hour clock with an AM/PM
     * marker, using the default locale and time zone. Null or empty input gives an empty string,
     * and text that does not match the pattern throws ParseException.
     */
    private fun formatTime(date: String?): String {
        var formattedDate = ""
        if (date != null && date.isNotEmpty()) {
            val commonDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val parsedDate = commonDateFormat.parse(date)
            val formatter = SimpleDateFormat("hh:mm aa")
            formattedDate = formatter.format(parsedDate)
        }
        return formattedDate
    }

    interface ImagesDisplayListener{
        fun onRecordingIdSelected(recordingId: String)
    }

}
