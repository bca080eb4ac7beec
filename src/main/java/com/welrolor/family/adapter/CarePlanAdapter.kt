/*
 * Shows care plan segments, one row per segment, with the segment name, a next review date and the
 * simple narrative rendered as HTML. Each bind builds two buffers. The full narrative is sent to
 * WebViewActivity2 when the row's button is tapped, and that button exists only when the segment
 * has additional comments. The simple narrative is shown inline. The approve and send-comments
 * buttons appear only when there is full narrative text, the status is "2" and there are no
 * additional comments. Both buttons report through the ConversationCallback, and the opened
 * activity returns its result to the fragment under request code 100.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.welrolor.family.R
import com.welrolor.family.model.NarrativeBindingItems
import com.welrolor.family.careplan.CarePlanFragment
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.ui.activity.WebViewActivity2
import java.text.SimpleDateFormat

class CarePlanAdapter(
    val context: Context,
    private val carePlanItems: List<NarrativeBindingItems>,
    val navigateListener: ConversationCallback,
    val fragment: CarePlanFragment
) : RecyclerView.Adapter<CarePlanAdapter.CarePlanViewHolder>() {

    inner class CarePlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryText: TextView = view.findViewById(R.id.tvcategory)
        val nextReviewText: TextView = view.findViewById(R.id.tv_nextReviewDate)
        val storyText: TextView = view.findViewById(R.id.tvstory)
        val clickLayout: AppCompatButton = view.findViewById(R.id.layoutClick)
        val noDataText: TextView = view.findViewById(R.id.tvstoryNoDataFound)
        val sendCommentsButton: AppCompatButton = view.findViewById(R.id.btn_carePlanItem_sendComments)
        val approveButton: AppCompatButton = view.findViewById(R.id.btn_carePlanItem_approve)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarePlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.careplan_items, parent, false)
        return CarePlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarePlanViewHolder, position: Int) {
        val observation = carePlanItems[position]

        holder.categoryText.text = ValueUtils.orDashes(observation.segmentName)
        // With a date present, `formatDate` rewrites a yyyy-MM-dd'T'HH:mm:ss value as dd/MM/yyyy.
        // A value that does not match the pattern makes `parse` throw ParseException during bind.
        if (observation.nextReviewedAt != null){
            holder.nextReviewText.text =
                "Next Review Date: " + formatDate(ValueUtils.orDashes(observation.nextReviewedAt))
        } else {
            holder.nextReviewText.text =
                "Next Review Date: --"
        }
        // `stringBuffer` holds the full narrative, which is used for the no-data check and the web
        // view. The second buffer holds the simple narrative shown in the row. Appending "" leaves
        // both empty.
        val stringBuffer = StringBuffer()
        val simpleNarratieStringBuffer = StringBuffer()
        stringBuffer.append("")
        simpleNarratieStringBuffer.append("")

        // Escaped line breaks from the server are turned into HTML breaks
        if (!observation.narrativeText.isNullOrEmpty()) {
            stringBuffer.append(
                ValueUtils.orDashes(observation.narrativeText!!
                    .replace("\\n", "<br/>"))
            )
        }

        if (!observation.simpleNarrativeText.isNullOrEmpty()) {
            simpleNarratieStringBuffer.append(
                ValueUtils.orDashes(observation.simpleNarrativeText!!
                    .replace("\\n", "<br/>")
                )
            )
        }

        // The text is rendered as HTML so the inserted br tags become line breaks. An empty simple
        // narrative leaves the story text blank.
        holder.storyText.text = Html.fromHtml(simpleNarratieStringBuffer.toString())

        // The extras carry the full narrative HTML, the segment name, status, ID, modifier and
        // this row's bound position.
        if (!observation.additionalComments.isNullOrEmpty()) {
            holder.clickLayout.visibility = View.VISIBLE
            holder.clickLayout.setOnClickListener {
                val intent = Intent(context, WebViewActivity2::class.java)
                intent.putExtra("carePlan", stringBuffer.toString())
                intent.putExtra("carePlanName", observation.segmentName)
                intent.putExtra("status", observation.status)
                intent.putExtra("segmentID", observation.segmentID)
                intent.putExtra("modified", observation.modifiedBy)
                intent.putExtra("segName", "" + observation.segmentName)
                intent.putExtra("position", position)
                // Because the activity is started from the fragment, the result with request code
                // 100 is delivered to the fragment's onActivityResult.
                fragment.startActivityForResult(intent, 100)
            }
        } else {
            holder.clickLayout.visibility = View.GONE
        }
        // Visibility depends on the full narrative, not the simple one. A segment with only simple
        // narrative text shows the no-data label and hides the story text.
        if (stringBuffer.isNotEmpty()) {
            holder.noDataText.visibility = View.GONE
            holder.storyText.visibility = View.VISIBLE
            // The buttons appear only for status "2". Any other status, or none, hides them.
            if (!observation.status.isNullOrEmpty()&&observation.status=="2") {
                holder.approveButton.visibility = View.VISIBLE
                holder.sendCommentsButton.visibility = View.VISIBLE
            } else {
                holder.approveButton.visibility = View.GONE
                holder.sendCommentsButton.visibility = View.GONE
            }
        } else {
            holder.noDataText.visibility = View.VISIBLE
            holder.storyText.visibility = View.GONE
            holder.approveButton.visibility = View.GONE
            holder.sendCommentsButton.visibility = View.GONE
        }

        // This check runs after the status check, so additional comments override it and hide both
        // buttons.
        if (!observation.additionalComments.isNullOrEmpty()) {
            holder.approveButton.visibility = View.GONE
            holder.sendCommentsButton.visibility = View.GONE
        }

        holder.approveButton.setOnClickListener {
            // Approve passes the row position and the segment ID. segmentID!! throws if the
            // segment has no ID.
            navigateListener.onMessageAction(position, observation.segmentID!!,observation.modifiedBy)
        }

        holder.sendCommentsButton.setOnClickListener {
            // Send-comments passes -1 and the segment name instead of a position and ID, which
            // sets it apart from approve, whose position is never negative.
            navigateListener.onMessageAction(-1, "" + observation.segmentName,observation.modifiedBy)
        }
    }

    override fun getItemCount(): Int = carePlanItems.size

    /**
     * Returns "" for null or empty input. Each call makes new SimpleDateFormat instances using the
     * device's default locale and time zone.
     */
    private fun formatDate(date: String?): String {
        return if (!date.isNullOrEmpty()) {
            val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val d = fmt.parse(date)
            val fmtOut = SimpleDateFormat("dd/MM/yyyy")
            fmtOut.format(d)
        } else {
            ""
        }
    }
}
