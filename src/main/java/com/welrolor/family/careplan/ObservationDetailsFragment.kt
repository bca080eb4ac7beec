/*
 * Shows the details of one observation: segment, carer, description, creation time and a profile
 * image. newInstance stores the model as a Serializable under "Key". onCreateView reads it back,
 * casts the host activity to MenusTransition, sends it "LOAD", and then fills the text and image
 * views. formatTime turns the model's creation timestamp into a short clock time.
 */
package com.welrolor.family.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welrolor.family.R
import com.welrolor.family.interfaces.MenusTransition
import com.welrolor.family.model.ObservationBindingModel
import dagger.android.support.DaggerFragment
import java.text.SimpleDateFormat

class ObservationDetailsFragment: DaggerFragment(), MenusTransition {

    private lateinit var ivProfile: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var description: TextView
    private lateinit var time: TextView


    companion object {
        fun newInstance(data: ObservationBindingModel) = ObservationDetailsFragment().apply { arguments = Bundle().apply { putSerializable("Key", data) } }
    }

    lateinit var data: ObservationBindingModel
    lateinit var chnageTool: MenusTransition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_observationdetails, container, false)
        // Relies on the fragment being created through newInstance, so that "Key" holds an
        // ObservationBindingModel.
        data = arguments?.getSerializable("Key") as ObservationBindingModel
        // The host activity must implement MenusTransition; otherwise this cast throws
        // ClassCastException.
        chnageTool = activity as MenusTransition
        bindViews(view = view)
        // The host is notified before the views are filled.
        chnageTool.onResultReceived(data = "LOAD")
        if (data != null) {
            bindData()
        }
        return view
    }
    private fun bindData() {

        title.text = data.segment
        subtitle.text = data.carer
        description.text = data.description
        time.text = formatTime(data.createdDate)
        // data.drawable is used as a drawable resource id.
        ivProfile.setImageDrawable(resources.getDrawable(data.drawable))

    }
    private fun bindViews(view: View?) {

        title = view!!.findViewById(R.id.subtvtitle)
        subtitle = view!!.findViewById(R.id.subtvsubtitle)
        description = view!!.findViewById(R.id.subtvdescription)
        time = view!!.findViewById(R.id.subtvtime)
        ivProfile = view!!.findViewById(R.id.subimgperson)
    }
    /**
     * Returns "" for null or empty input. It uses the default locale and time zone. The output
     * is a 12-hour time with an AM/PM marker, so "...T14:05:00" becomes "02:05 PM".
     */
    private fun formatTime(dateTimeStr: String?): String {
        if (dateTimeStr.isNullOrEmpty()) return ""
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // parse(String) ignores text after the seconds, such as fractions or a zone. It throws
        // ParseException when the start of the string does not match the pattern.
        val date = inputFormat.parse(dateTimeStr)
        val outputFormat = SimpleDateFormat("hh:mm aa")
        return outputFormat.format(date)
    }

    /**
     * Messages sent to this fragment through MenusTransition do nothing here.
     */
    override fun onResultReceived(data: String) {
    }
}
