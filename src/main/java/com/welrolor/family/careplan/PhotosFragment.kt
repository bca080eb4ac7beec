/*
 * Shows a gallery list from a PhotosViewModel scoped to this fragment, with a progress bar, toasts
 * for messages and lost connectivity, and a no-data label. onCreateView registers all observers
 * before calling fetchPhotos. Each photos emission is copied into the photos list, a new
 * PhotoAdapter is attached, and the label is toggled. Swipe-to-refresh fetches again. Tapping an
 * entry maps its photos to MultiImageResponse items and opens them in a MediaViewFragment2 dialog.
 */
package com.welrolor.family.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.GalleryPhotos
import com.welrolor.family.model.GalleryResponse
import com.welrolor.family.model.MultiImageResponse
import com.welrolor.family.storage.Visibility
import com.welrolor.family.adapter.PhotoAdapter
import com.welrolor.family.viewmodel2.PhotosViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class PhotosFragment : DaggerFragment(), PhotoAdapter.PhotoClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var photosViewModel: PhotosViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var photoAdapter: PhotoAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var noDataText:TextView

    /**
     * The only list handed to each new PhotoAdapter, so its contents must be changed in place,
     * never replaced with another list.
     */
    val photos: MutableList<GalleryResponse> =ArrayList()

    companion object Factory {
        fun newInstance(): PhotosFragment = PhotosFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_photos, container, false)
        // Scoped to this fragment rather than the activity, so the view model lives only as long
        // as this fragment.
        photosViewModel = ViewModelProvider(this, viewModelFactory).get(PhotosViewModel::class.java)
        bindViews(view)

        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                swipeRefresh.isRefreshing=false
                photosViewModel.fetchPhotos()
            }

        })

        // Every emitted message shows a long toast, so a repeated value shows it again.
        photosViewModel.message.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        })

        photosViewModel.networkAvailable.observe(viewLifecycleOwner, Observer { isInternetAvailable ->
            if (!isInternetAvailable) {
                Toast.makeText(activity, R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
            }
        })

        // Any value other than VISIBLE, including null, hides the progress bar.
        photosViewModel.visibility.observe(viewLifecycleOwner, Observer { isVisible ->
            if (isVisible == Visibility.VISIBLE) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        })

        photosViewModel.photos.observe(viewLifecycleOwner, Observer { photosList ->

            photosList?.let {

                // The list is cleared and refilled in place, so earlier entries never stay beside
                // new ones.
                photos.clear()
                photos.addAll(it)

                // A new adapter and layout manager are set on each emission, so scroll position
                // resets whenever the list reloads.
                photoAdapter = PhotoAdapter(activity!!,photos,this)
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = photoAdapter

            }

            // This runs even when photosList is null, so a null emission keeps the previous
            // entries and shows the label based on them.
            if (photos.size<=0) {
                noDataText.visibility=View.VISIBLE
            } else {
                noDataText.visibility=View.GONE
            }
        })

        // Called after the observers are registered, so the result reaches them however quickly it
        // arrives.
        photosViewModel.fetchPhotos()

        return view
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progrees_photos)
        recyclerView = view.findViewById(R.id.rv_photosRecycler)
        swipeRefresh=view.findViewById(R.id.swipeToRefresh_photos)
        noDataText=view.findViewById(R.id.tvNodataGallery)
    }

    override fun onPhotoClick(position: Int, photosList: List<GalleryPhotos>?) {
        // A null or empty list opens nothing.
        if (!photosList.isNullOrEmpty() && photosList.size>0) {

            val imageslist:ArrayList<MultiImageResponse> = ArrayList()
            photosList.forEach {gallery->
                imageslist.add(MultiImageResponse(gallery.fileName,gallery.filePath))
            }
            // The viewer always opens at the first image
            val dialog = MediaViewFragment2.newInstance(imageslist,0)
            // Added through a new transaction under the tag "dialog"; activity!! throws if the
            // fragment is detached when the entry is tapped.
            dialog.show(activity!!.supportFragmentManager.beginTransaction(), "dialog")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
