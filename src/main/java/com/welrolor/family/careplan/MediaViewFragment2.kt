/*
 * Shows a list of media items in a full-screen dialog: one large image, a horizontal thumbnail
 * strip, and back and forward arrows to step through the list. newInstance packs the list and the
 * raisedBy value into the arguments. onCreateView reads them back, gives both to
 * MediaPreviewAdapter for the strip, and loads the current item's filePath into the large image
 * with Glide. currentIndex is the shared position: each arrow click changes it, and the arrow
 * visibility, the strip scroll and the image load all follow from it.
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
import com.welrolor.family.model.MultiImageResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.adapter.MediaPreviewAdapter
import dagger.android.support.DaggerDialogFragment

class MediaViewFragment2: DaggerDialogFragment(), MediaPreviewAdapter.MediaPreviewListener {

    companion object Factory {

        /**
         * The list is stored as a parcelable list under "Key" and raisedBy as an int under
         * "RaisedBy". onCreateView reads the same two keys, so the names must match.
         */
        fun newInstance(imageList: ArrayList<MultiImageResponse>,raisedBy: Int): MediaViewFragment2 {
            val fragment = MediaViewFragment2()
            val bundle = Bundle()
            bundle.putParcelableArrayList("Key", imageList)
            bundle.putInt("RaisedBy",raisedBy)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var imageList: List<MultiImageResponse>? = null
    /**
     * Stays -1 when the "RaisedBy" argument is absent, and is passed to the adapter unwrapped.
     */
    private var raisedBy:Int? = -1
    /**
     * Index into imageList of the item shown in the large image; each arrow click moves it by one.
     */
    var currentIndex = 0

    lateinit var preferences: SessionPrefs

    private lateinit var ivForward: ImageView
    private lateinit var ivBackWard: ImageView
    private lateinit var ivImage: ImageView
    private lateinit var img_FragmentMediaView_close: ImageView

    private lateinit var rvImages: RecyclerView
    private lateinit var imagePagerAdapter: MediaPreviewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_media_view, container, false)
        bindViews(view)

        if (arguments != null && arguments!!.containsKey("Key")) {
            imageList = arguments!!.getParcelableArrayList("Key")
        }

        if (arguments != null && arguments!!.containsKey("RaisedBy")) {
            raisedBy = arguments!!.getInt("RaisedBy")
        }

        imageList?.let {
            if (it.isNotEmpty()) {
                updateNavigationButtons()
                // The adapter is built only for a non-empty list, so null or empty input leaves
                // the strip without an adapter.
                imagePagerAdapter = MediaPreviewAdapter(context!!,imageList,this@MediaViewFragment2,raisedBy!!)
                rvImages.adapter = imagePagerAdapter
            }
        }

        ivBackWard.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // updateNavigationButtons hides the back arrow at index 0, so this click happens
                // only when the index is at least 1.
                currentIndex--
                updateNavigationButtons()
                rvImages.scrollToPosition(currentIndex)
                Glide.with(context!!).load(imageList!![currentIndex].filePath).into(ivImage)
            }
        })

        ivForward.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The forward arrow is hidden at the last index, so the index stays in range: with
                // 3 items it runs from 0 to 2.
                currentIndex++
                updateNavigationButtons()
                rvImages.scrollToPosition(currentIndex)
                Glide.with(context!!).load(imageList!![currentIndex].filePath)
                    .into(ivImage)
            }
        })

        // currentIndex starts at 0, so the first image is shown when the viewer opens; an empty
        // list shows none.
        if (!imageList.isNullOrEmpty()) Glide.with(context!!).load(imageList!![currentIndex].filePath).into(ivImage)

        return view
    }

    /**
     * With 3 items, index 0 hides back and shows forward, index 1 shows both, and index 2 shows
     * back and hides forward. A single item hides both arrows. INVISIBLE keeps each arrow's space,
     * so the layout does not shift.
     */
    private fun updateNavigationButtons() {
        if (currentIndex == 0) {
            ivBackWard.visibility = View.INVISIBLE
        } else {
            ivBackWard.visibility = View.VISIBLE
        }
        // The last valid index is size minus one.
        if (currentIndex == imageList?.size!!-1) {
            ivForward.visibility = View.INVISIBLE
        } else {
            ivForward.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a title-less dialog whose white window fills the screen. The fragment's view from
     * onCreateView is then shown inside this window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = RelativeLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    private fun bindViews(view: View) {

        ivForward = view.findViewById(R.id.ivForward)
        ivBackWard = view.findViewById(R.id.ivBackWard)
        ivImage = view.findViewById(R.id.ivImage)
        img_FragmentMediaView_close = view.findViewById(R.id.img_FragmentMediaView_close)

        rvImages = view.findViewById(R.id.rvImages)
        // The horizontal layout lets the thumbnails scroll sideways, which scrollToPosition relies
        // on for each arrow click.
        rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        img_FragmentMediaView_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

}
