/*
 * Shows a list of personal belongings as rows, each with a file name, a type icon and either an
 * approval line or comment and approve buttons, depending on the item's status and deleted flag.
 * Each call to bind reads the item at the given position and sets every view property it touches
 * on both branches, so a recycled row never keeps what it showed for an earlier item. Opening a
 * file, sending comments and approving are handed out through PdfActionListener. A deleted item's
 * icon instead opens a local dialog showing the deletion notes, user and date, with the date
 * formatted by formatDate.
 */
package com.welrolor.family.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.model.PersonalBelongings
import com.welrolor.family.storage.ValueUtils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * displayPDF receives every row action, not only file opening: open, send comments and approve all
 * go to it.
 */
class BelongingsAdapter(
    val context: Context,
    val belongingsList: List<PersonalBelongings>,
    val displayPDF: PdfActionListener
) : RecyclerView.Adapter<BelongingsAdapter.BelongingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelongingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_belongings, parent, false)
        return BelongingViewHolder(view)
    }

    override fun getItemCount(): Int = belongingsList.size

    /**
     * Builds and shows a one-off dialog each time the deleted-comments icon is tapped, filling it
     * from the row's DeletedNotes, DeletedUserName and DeletedDate.
     */
    private fun showDeletedDialog(deletedNotes: String, deletedUserName: String, modifiedDate: String) {
        val builderDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        // Back presses and taps outside do nothing, so the close icon and btnYes are the only ways
        // out, and both simply dismiss.
        builderDialog.setCancelable(false)
        val v: View = LayoutInflater.from(context).inflate(R.layout.dialog_deletedcomments, null, false)
        builderDialog.setView(v)
        val dialog: AlertDialog = builderDialog.create()
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val close: ImageView = v.findViewById(R.id.img_CancelChangesDialog_close)
        val tvReasonTitle: TextView = v.findViewById(R.id.tvReasonTitle)
        val text_dialog_name: TextView = v.findViewById(R.id.text_dialog_name)
        val text_modified: TextView = v.findViewById(R.id.text_modified)
        val btnYes: Button = v.findViewById(R.id.btnYes)
        text_dialog_name.setText(ValueUtils.orDashes(deletedNotes))
        // The deleted_by string takes two arguments, the user name and the formatted date, so both
        // are passed in that order.
        text_modified.setText(
            context.getString(
                R.string.deleted_by,
                ValueUtils.orDashes(deletedUserName),
                formatDate(modifiedDate, "dd/MM/yyyy HH:mm")
            )
        )
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        btnYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Turns a server timestamp such as yyyy-MM-dd'T'HH:mm:ss into the requested pattern, for
     * example 14:30:00 becomes 14:30 under dd/MM/yyyy HH:mm; null, empty or unparseable input
     * gives an empty string.
     */
    fun formatDate(date: String?, format: String?): String {
        try {
            if (date != null && !date.isEmpty()) {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                // parse(String) reads from the start and does not need to consume the whole text,
                // so a trailing fraction of seconds after the seconds field is ignored.
                val datett = inputFormat.parse(date)
                val outputFormat = SimpleDateFormat(format, Locale.ENGLISH)
                return outputFormat.format(datett)
            }
            return ""
        } catch (e: Exception) {
            return ""
        }
    }

    override fun onBindViewHolder(holder: BelongingViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Inner so that bind can read the adapter's belongingsList, context and displayPDF directly.
     */
    inner class BelongingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The lookups are nullable, and the safe calls below let a layout without one of these ids
         * still bind.
         */
        private val pdfIcon: ImageView? = itemView.findViewById(R.id.img_Pdf)
        private val pdfName: TextView? = itemView.findViewById(R.id.text_pdf)
        private val approvedByText: TextView? = itemView.findViewById(R.id.tvapprovedby)
        private val pdfContainer: LinearLayout? = itemView.findViewById(R.id.llpdf)
        private val itemsContainer: LinearLayout? = itemView.findViewById(R.id.llitems)
        private val deleteCommentsIcon: ImageView? = itemView.findViewById(R.id.img_deletecomments)
        private val sendCommentsButton: AppCompatButton? = itemView.findViewById(R.id.btn_carePlanItem_sendComments)
        private val approveButton: AppCompatButton? = itemView.findViewById(R.id.btn_carePlanItem_approve)

        fun bind(position: Int) {

            pdfName?.setText(belongingsList[position].originalFileName)
            // Status 3 shows the care home user and the creation date; every other status shows
            // the family approver and the approval date.
            if (belongingsList[position].PersonalBelongingsStatusTypeID == 3) {
                approvedByText?.setText("Approved by " + ValueUtils.orDashes(belongingsList[position].CareHomeUserName) + " on " + formatDate(belongingsList[position].CreatedDate, "dd/MM/yyyy HH:mm"))
            } else {
                approvedByText?.setText("Approved by " + ValueUtils.orDashes(belongingsList[position].FamilyApprovedUserName) + " on " + formatDate(belongingsList[position].PersonalBelongingApprovedDate, "dd/MM/yyyy HH:mm"))
            }
            // Pending items that are not deleted show the comment/approve buttons instead of the approval line
            if (belongingsList[position].PersonalBelongingsStatusTypeID == 1 && !belongingsList[position].IsDeleted) {
                itemsContainer!!.visibility = View.VISIBLE
                approvedByText!!.visibility = View.GONE
            } else {
                itemsContainer!!.visibility = View.GONE
                // A deleted item hides the approval line as well, so only the file name,
                // strike-through and delete-comments icon remain.
                if (belongingsList[position].IsDeleted) {
                    approvedByText!!.visibility = View.GONE
                } else {
                    approvedByText!!.visibility = View.VISIBLE
                }
            }
            if (belongingsList[position].IsDeleted) {
                if (deleteCommentsIcon != null) {
                    deleteCommentsIcon.visibility = View.VISIBLE
                }
                if (pdfName != null) {
                    // Adds the strike-through flag with or, keeping the other paint flags the text
                    // view already has.
                    pdfName.setPaintFlags(pdfName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                }
            } else {
                deleteCommentsIcon?.visibility = View.GONE
                // Clears only the strike-through bit, which is needed because a recycled view may
                // have been struck through for a deleted item.
                pdfName?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            }
            // The check is case-sensitive, so a name ending in .PDF gets the generic belonging
            // icon.
            if (belongingsList[position].originalFileName.endsWith(".pdf")) {
                Glide.with(context)
                    .load(R.drawable.ic_pdf)
                    .into(pdfIcon!!)
            } else {
                Glide.with(context)
                    .load(R.drawable.ic_personal_belonging)
                    .into(pdfIcon!!)
            }
            pdfContainer?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Passes actualFileName, not the originalFileName shown in the row, so the
                    // listener gets the stored file name.
                    displayPDF.onPdfOpen(belongingsList[position].actualFileName)
                }
            })
            sendCommentsButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // CreatedBy is sent as text, so the listener receives a string form of
                    // whatever type that field has.
                    displayPDF.onSendComments(belongingsList[position].CreatedBy.toString())
                }
            })
            approveButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    displayPDF.onApprove(belongingsList[position].PersonalbelogingsID)
                }
            })
            deleteCommentsIcon?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showDeletedDialog(
                        belongingsList[position].DeletedNotes,
                        belongingsList[position].DeletedUserName, belongingsList[position].DeletedDate
                    )
                }
            })
        }
    }

    /**
     * Implemented by the screen that owns the list; the adapter only reports which item or file
     * was chosen.
     */
    interface PdfActionListener {
        fun onPdfOpen(fileName: String)
        fun onSendComments(commentBy: String)
        fun onApprove(personalBelongingsID: Int)
    }
}
