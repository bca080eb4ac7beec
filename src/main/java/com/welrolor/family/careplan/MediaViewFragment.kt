/*
 * Shows a full-screen dialog that pages through a list of observation media images, with one large
 * image and a horizontal thumbnail strip. The list arrives through the fragment arguments set by
 * newInstance, is read back in onCreateView, and drives both the strip's adapter and the large
 * image. currentPosition is the shared state: the back and forward buttons step it and thumbnail
 * clicks set it. After each change, updateNavigationButtons hides whichever arrow would lead past
 * either end of the list. Large images load through Glide from a URL built from the base address,
 * the item's recordingID and its fileName.
 */
package com.welrolor.family.careplan

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.ShiftObservationMediaResponse
import com.welrolor.family.adapter.MediaAdapter
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * Acts as its own MediaAdapter click listener, so thumbnail taps come back to onItemClick.
 */
class MediaViewFragment : DaggerDialogFragment(), MediaAdapter.MediaItemClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var closeButton: ImageView
    private lateinit var imageView: ImageView
    private lateinit var backwardButton: ImageView
    private lateinit var forwardButton: ImageView
    private lateinit var imagesRecyclerView: RecyclerView
    private var imageAdapter: MediaAdapter? = null
    private var imageList: List<ShiftObservationMediaResponse>? = ArrayList()
    /**
     * Index into imageList of the image shown large; it starts at 0, so the first item is shown on
     * open.
     */
    var currentPosition = 0

    companion object {

        /**
         * Stores the list under the "imageList" key as a parcelable array list, and onCreateView
         * reads that same key back, so the two keys must stay equal.
         */
        fun newInstance(listOfImages: List<ShiftObservationMediaResponse>): MediaViewFragment {
            val mediaViewFragment = MediaViewFragment()
            // Create a new Bundle to hold the arguments
            val args = Bundle()
            // Add the images list to the Bundle as an extra
            args.putParcelableArrayList(
                "imageList", listOfImages as ArrayList<ShiftObservationMediaResponse>?
            )
            // Set the arguments for the fragment
            mediaViewFragment.arguments = args
            return mediaViewFragment
        }

        /**
         * Each large-image URL is this prefix followed by recordingID, a slash and fileName.
         */
        fun getBaseUrl(): String =
            "https://media-storage.example/fileimages/ObservationRecording/"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_media_view, container, false)
        bindViews(view)
        // Without the key, imageList keeps its initial empty list.
        arguments?.let {
            if (it.containsKey("imageList")) {
                imageList = it.getParcelableArrayList("imageList")
            }
        }
        // The arrows and the adapter are set up only for a non-empty list; with an empty list both
        // arrows keep their layout visibility.
        imageList?.let { imagesDataList ->
            if (imagesDataList.isNotEmpty()) {
                updateNavigationButtons()
                imageAdapter = MediaAdapter(
                    context!!, imagesDataList, this
                )
                imagesRecyclerView.adapter = imageAdapter
            }
        }
        backwardButton.setOnClickListener {
            // Example: with three images at position 2, a tap sets it to 1, which shows both
            // arrows and loads item 1.
            currentPosition--
            updateNavigationButtons()
            // Keeps the thumbnail strip in step with the large image.
            imagesRecyclerView.scrollToPosition(currentPosition)
            Glide.with(context!!)
                .load(getBaseUrl() + imageList!![currentPosition].recordingID + "/" + imageList!![currentPosition].fileName)
                .into(imageView)
        }

        forwardButton.setOnClickListener {
            currentPosition++
            updateNavigationButtons()
            imagesRecyclerView.scrollToPosition(currentPosition)

            Glide.with(context!!)
                .load(getBaseUrl() + imageList!![currentPosition].recordingID + "/" + imageList!![currentPosition].fileName)
                .into(imageView)
        }
        // Loads the first image when the view is created, using the same URL form as the
        // navigation buttons; an empty list loads nothing.
        if (!imageList.isNullOrEmpty()) Glide.with(context!!)
            .load(getBaseUrl() + imageList!![currentPosition].recordingID + "/" + imageList!![currentPosition].fileName)
            .into(imageView)
        return view
    }


    /**
     * Example: with three images, position 0 hides only back and position 2 hides only forward,
     * while a single image hides both. INVISIBLE keeps the arrows' space in the layout.
     */
    private fun updateNavigationButtons() {
        // Show/hide the backward button based on the current position
        if (currentPosition == 0) {
            backwardButton.visibility = View.INVISIBLE
        } else {
            backwardButton.visibility = View.VISIBLE
        }

        // Show/hide the forward button based on the current position
        if (currentPosition == imageList!!.size - 1) {
            forwardButton.visibility = View.INVISIBLE
        } else {
            forwardButton.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a bare dialog with no title, a white background and a window stretched to full
     * screen, and DialogFragment places the view from onCreateView into it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    /**
     * Must run before the listener and adapter setup in onCreateView, because those use the
     * lateinit views assigned here. The horizontal layout manager lays the thumbnails out in a
     * single scrolling row.
     */
    private fun bindViews(view: View) = with(view) {
        forwardButton = findViewById(R.id.ivForward)
        backwardButton = findViewById(R.id.ivBackWard)
        imageView = findViewById(R.id.ivImage)
        closeButton = findViewById(R.id.img_FragmentMediaView_close)
        imagesRecyclerView = findViewById(R.id.rvImages)
        imagesRecyclerView.layoutManager = LinearLayoutManager(this@MediaViewFragment.context, RecyclerView.HORIZONTAL, false)
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Unlike the arrows, this handler takes the URL from the adapter, and it does not scroll the
     * strip.
     */
    override fun onItemClick(imageUrl: String, position: Int) {
        currentPosition = position
        updateNavigationButtons()
        Glide.with(context!!).load(imageUrl).into(imageView)
    }
}
