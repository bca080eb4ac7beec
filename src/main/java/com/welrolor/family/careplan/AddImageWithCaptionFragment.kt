/*
 * Lets the user pick up to five images, preview them, type a caption and upload them as one
 * multipart message to the user passed in the host activity's intent. onCreateView wires the
 * views, opens the picker at once and observes the shared MessagesViewModel for loading, error and
 * upload results. The picker callback rebuilds the images list and its ImagesAdapter. The caption
 * watcher and onPositionChanged keep captions in that list, and sendMessage turns the list into
 * form parts. A non-null upload result closes the fragment, refreshes the conversation and reports
 * RESULT_OK to the activity.
 */
package com.welrolor.family.careplan

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welrolor.family.R
import com.welrolor.family.callback.PositionListener
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.ImgCap
import com.welrolor.family.model.MessageResponse
import com.welrolor.family.model.MessagesRequest
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.Visibility
import com.welrolor.family.adapter.ImagesAdapter
import com.welrolor.family.viewmodel2.MessagesViewModel
import dagger.android.support.DaggerFragment
import gun0912.tedimagepicker.builder.TedImagePicker
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddImageWithCaptionFragment : DaggerFragment(), PositionListener {
    /**
     * Must be assigned before onCreateView, which uses it to get the view model; the same holds
     * for preferences.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var messagesViewModel: MessagesViewModel
    lateinit var preferences: SessionPrefs
    private var adapter: ImagesAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var sendButton: FloatingActionButton? = null
    private var selectedPhoto: ImageView? = null
    private var previewImage: ImageView? = null
    private var closeButton: ImageView? = null
    private var captionEditText : EditText? = null

    /**
     * Index last reported by the adapter through onPositionChanged; it picks which image's caption
     * fills the text box.
     */
    private var selectedPosition = 0
    var selectedUser: UsersResponse? = null
        private set
    /**
     * Built in onCreateView with page 1 and used to reload the conversation after a successful
     * upload.
     */
    lateinit var messagesRequest: MessagesRequest
    lateinit var progressBar: ProgressBar
    /**
     * Images with their captions in picker order; each one's index matches its position in the
     * picked uri list, and sendMessage reads them.
     */
    private val images = ArrayList<ImgCap>()
    /**
     * Passed back to the picker as its current selection and replaced wholesale by each picker
     * result.
     */
    private val selectedUris = ArrayList<Uri>()

    companion object {
        fun newInstance() =
                AddImageWithCaptionFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       val root = inflater.inflate(R.layout.fragment_add_image_with_caption, container, false)

        // Scoped to the activity, so the fragment shares this view model, its page state and its
        // LiveData with the activity's other users of it.
        messagesViewModel = ViewModelProvider(activity!!, viewModelFactory).get(MessagesViewModel::class.java)
        // The activity must carry a "SelectedUser" extra; the !! on selectedUser below throws when
        // it is absent.
        selectedUser = activity?.intent?.getParcelableExtra("SelectedUser")

        // The page number is reset to 1 before it is copied into messagesRequest, so the refresh
        // after an upload loads the first page.
        messagesViewModel.pageNumber = 1
        messagesRequest = MessagesRequest(
                selectedUser!!.userID.toInt(),
                messagesViewModel.userId.toInt(),
                true,
                messagesViewModel.pageSize,
                messagesViewModel.pageNumber
        )

        progressBar = root.findViewById(R.id.progress_messageConversation)
        recyclerView = root.findViewById<View>(R.id.recyclerView) as RecyclerView
        sendButton = root.findViewById(R.id.fab)
        selectedPhoto = root.findViewById<View>(R.id.selected_photo) as ImageView
        previewImage = root.findViewById<View>(R.id.currentStreamImage) as ImageView
        closeButton = root.findViewById<View>(R.id.img_addImageWithCaption_close) as ImageView
        captionEditText = root.findViewById<View>(R.id.caption) as EditText

        closeButton!!.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        selectedPhoto!!.setOnClickListener {

            TedImagePicker.with(requireActivity())
                .showCameraTile(false)
                .max(5,"Only 5 are allowed")
                .selectedUri(selectedUris)
                .startMultiImage { uri -> //here is selected image uri list
                    images.clear()
                    selectedUris.clear()
                    selectedUris.addAll(uri)
                    for ((i, s) in uri.withIndex())
                    {
                        val imageUrl = ImgCap(i, "", s)
                        images.add(imageUrl)
                    }
                    adapter = ImagesAdapter(requireActivity(), images, previewImage!!, this)
                    recyclerView!!.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                    recyclerView!!.adapter = adapter
                }

        }

        // The typed caption is applied to every selected image
        captionEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                for (image in images)
                    image.caption = s.toString()
            }

        })

        sendButton!!.setOnClickListener {
            // Only the text box is checked here; the caption actually sent is the one stored on
            // the first image.
            if (captionEditText!!.text.isNullOrEmpty())
            {
                Toast.makeText(context, getString(R.string.PleaseTypeYourMessage), Toast.LENGTH_LONG).show()
            }else{
                if (images.size > 0)
                {
                    // Disabled to stop repeat sends; a non-null upload result or an error enables
                    // it again.
                    sendButton!!.isEnabled = false
                    sendMessage(selectedUser!!.userID.toInt())
                } else {
                    Toast.makeText(context, "Please select image", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Shows the progress bar only while the view model reports VISIBLE; any other state hides
        // it.
        messagesViewModel.getLoadingState().observe(viewLifecycleOwner, Observer<Visibility> { t ->

            if (t == Visibility.VISIBLE)
                progressBar?.setVisibility(View.VISIBLE)
            else
                progressBar?.setVisibility(View.GONE)

        })

        // Any error message re-enables the send button so the user can retry.
        messagesViewModel.getErrorMessage().observe(viewLifecycleOwner, Observer<String> {
            sendButton!!.isEnabled = true
            Toast.makeText(context,it, Toast.LENGTH_LONG).show()
        })

        messagesViewModel.getUploadResult().observe(viewLifecycleOwner, Observer<MessageResponse?> {
            // Null is skipped because the last line of this block resets the value to null, which
            // notifies this observer again; the reset also keeps a later observer from replaying
            // an old result.
            if (it != null) {
                sendButton!!.isEnabled = true
                images.clear()
                Toast.makeText(context, it.message.toString(), Toast.LENGTH_LONG).show()
                messagesViewModel.fetchMessages(messagesRequest)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().supportFragmentManager.popBackStack()
                preferences.carePlanDetails = ""
                messagesViewModel.getUploadResult().value = null
            }
        })

        // Open the picker straight away, limited to five images
        TedImagePicker.with(requireActivity())
            .showCameraTile(false)
            .max(5,"Only 5 are allowed")
            .selectedUri(selectedUris)
            .startMultiImage { uri -> //here is selected image uri list
                images.clear()
                // Same handling as the picker opened from the selected-photo click above.
                selectedUris.clear()
                selectedUris.addAll(uri)
                for ((i, s) in uri.withIndex())
                {
                    val imageUrl = ImgCap(i, "", s)
                    images.add(imageUrl)
                }
                adapter = ImagesAdapter(requireActivity(), images, previewImage!!, this)
                recyclerView!!.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
                recyclerView!!.adapter = adapter
            }
        return root
    }


    /**
     * Needs at least one image, since the message text reads images[0]; the send button enforces
     * this. Each image becomes a part named "image" with file name Image_<index>.jpg, for example
     * Image_0.jpg and Image_1.jpg for two images, read from the uri's path.
     */
    fun sendMessage(receiverId : Int){
        var listOfImage = mutableListOf<MultipartBody.Part>()
        images.forEachIndexed { index, image ->
            val file = File(image.imagePath.getPath())
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            listOfImage.add(MultipartBody.Part.createFormData(
                "image",  "Image_"+ index + ".jpg",
                requestFile))
        }

        // Plain form fields sent beside the image parts; sender and logged-in user both come from
        // the stored user id.
        val UploadTypeId = RequestBody.create(MultipartBody.FORM, "11")
        val FK_SenderID = RequestBody.create(MultipartBody.FORM, preferences.userIdValue)
        val FK_ReceiverID = RequestBody.create(MultipartBody.FORM, receiverId.toString())
        val FK_LU_MessageType = RequestBody.create(MultipartBody.FORM, "2")
        // Stored care plan details are prefixed to the first image's caption with no separator, so
        // details "A" and caption "B" give "AB". Captions on the other images are not sent.
        val MessageText = RequestBody.create(MultipartBody.FORM, preferences.carePlanDetails + images.get(0).caption)
        val LoggedinUserId = RequestBody.create(MultipartBody.FORM, preferences.userIdValue)
        val IsManintainceJob = RequestBody.create(MultipartBody.FORM, "false")
        val IsMobile = RequestBody.create(MultipartBody.FORM, "true")
        val careHomeId = RequestBody.create(MultipartBody.FORM, preferences.careHomeId)

        // Results come back through getUploadResult and getErrorMessage, which onCreateView
        // observes.
        messagesViewModel?.uploadMessageFromStore(
                UploadTypeId,
                FK_SenderID,
                FK_ReceiverID,
                FK_LU_MessageType,
                MessageText,
                LoggedinUserId,
                IsManintainceJob,
                IsMobile,
                careHomeId,
                listOfImage
        )
    }

    /**
     * Called by the adapter when another image is chosen; setText fires the caption watcher, so
     * the shown caption is also written to every image.
     */
    override fun onPositionChanged(position: Int) {
        selectedPosition  = position
        captionEditText!!.setText(images.get(selectedPosition).caption)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
