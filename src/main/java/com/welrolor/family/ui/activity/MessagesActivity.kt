/*
 * Shows one conversation with a selected user, loading its messages page by page from
 * MessagesViewModel and sending text or text-with-image replies. onCreate reads the user and an
 * optional link id from the intent, attaches observers to the view model's LiveData and requests
 * page 1. The scroll listener then asks for later pages, and the messages observer either rebuilds
 * the adapter for page 1 or appends to it. Images picked or captured go through the crop screen
 * and collect in selectedImages until a send uploads them as multipart parts. When a send result
 * arrives, the draft is cleared, page 1 is fetched again and RESULT_OK is set for the caller.
 */
package com.welrolor.family.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.MessagesRequest
import com.welrolor.family.model.MessagesResponse
import com.welrolor.family.model.MultiImageResponse
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.model.UnreadMessageModel
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.adapter.DateHeaderAdapter
import com.welrolor.family.adapter.ImageAdapter
import com.welrolor.family.careplan.AddImageWithCaptionFragment
import com.welrolor.family.careplan.MediaViewFragment2
import com.welrolor.family.viewmodel2.MessagesViewModel
import com.welrolor.family.storage.AppConfig
import com.welrolor.family.storage.ImageFileUtils
import com.welrolor.family.storage.PermissionChecker
import com.welrolor.family.storage.StorageUtils
import com.welrolor.family.storage.Visibility
import com.theartofdev.edmodo.cropper.CropImage
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the listener for both adapters: ImageAdapter reports image removals here, and
 * DateHeaderAdapter reports taps on a message's photos here.
 */
@Suppress("DEPRECATION")
class MessagesActivity : DaggerAppCompatActivity(), ImageAdapter.ImageListener,
    DateHeaderAdapter.ConversationClickListener{
    @Inject
    lateinit var preferences: SessionPrefs
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var messagesViewModel: MessagesViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    var selectedUser: UsersResponse?=null
    /**
     * -1 means the intent carried no link id; onCreate marks the conversation read only when this
     * differs from -1.
     */
    private var messageLinkId:Int = -1;

    /**
     * Request codes matched in onActivityResult to tell camera results from gallery results.
     */
    private val REQUEST_CAMERA = 1
    private val REQUEST_GALLERY = 2
    /**
     * The camera branch of onActivityResult crops only when this is non-null; the gallery branch
     * sets it to a timestamped name.
     */
    private var imageFileName: String? = null

    /**
     * Used as the crop source when a camera result arrives.
     */
    private var cameraUri: Uri? = null
    /**
     * Set when the image picker fragment is added, so that Back pops the fragment instead of
     * leaving the screen.
     */
    var isImagePickerOpen = false

    /**
     * Backing list handed to DateHeaderAdapter; page 1 and pull-to-refresh clear it in place, so
     * the adapter keeps the same list object.
     */
    var messages: MutableList<MessagesResponse>? = ArrayList()
    var messagesAdapter:DateHeaderAdapter? = null

    private var imagesAdapter: ImageAdapter? = null
    /**
     * Shared with ImageAdapter, so every add, remove or clear is followed by notifyDataSetChanged
     * to keep the strip in step.
     */
    val selectedImages = ArrayList<File>()

    lateinit var toolbar:Toolbar
    lateinit var backLayout:LinearLayout
    lateinit var profileImage: CircleImageView
    lateinit var profileName: TextView
    lateinit var inboxRecycler: RecyclerView
    lateinit var markJobCheckBox:CheckBox
    lateinit var messageInput:EditText
    lateinit var sendImageView:ImageView
    lateinit var progressBar: ProgressBar
    lateinit var uploadImageButton: ImageView
    lateinit var imagesRecycler: RecyclerView
    lateinit var swipeRefresh:SwipeRefreshLayout

    /**
     * The order of steps matters here: views are bound before listeners use them, the view model
     * exists before the first fetch, and imagesAdapter is created before any send result can clear
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so that the layout inflates with the conversation
        // theme.
        setTheme(R.style.ConversationTheme)
        setContentView(R.layout.activity_messages)

        initViews()
        messagesViewModel = ViewModelProvider(this, viewModelFactory).get(MessagesViewModel::class.java)

        // Requires the launching intent to carry extras and a SelectedUser parcelable, because
        // both are dereferenced with !!.
        if (intent.extras!!.containsKey("MessageLinKId")) {
            messageLinkId = intent.getIntExtra("MessageLinKId",-1)
        }
        selectedUser = intent.getParcelableExtra("SelectedUser")
        messagesViewModel.pageNumber =1
        // The first request is for page 1, using the selected user's id, the view model's userId,
        // a true flag and the view model's page size.
        val messagesRequest = MessagesRequest(selectedUser!!.userID.toInt(),messagesViewModel.userId.toInt(),true,messagesViewModel.pageSize,messagesViewModel.pageNumber)
        // A pull-to-refresh empties the shown list and asks for page 1 again; the messages
        // observer then rebuilds the adapter because pageNumber is 1.
        swipeRefresh.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh(){
                // The spinner is stopped at once; progressBar shows the loading state instead.
                swipeRefresh.isRefreshing = false
                if(messagesAdapter != null){
                    messages!!.clear()
                    messagesAdapter!!.notifyDataSetChanged()
                }
                // Reload from the first page
                messagesViewModel.pageNumber =1
                val messagesRequest = MessagesRequest(selectedUser!!.userID.toInt(),messagesViewModel.userId.toInt(),true,messagesViewModel.pageSize,messagesViewModel.pageNumber)
                messagesViewModel.fetchMessages(messagesRequest)
            }
        })
        if (selectedUser != null) {
            profileName.text= selectedUser!!.userName
            // Spaces in uploadPath are encoded as %20 for the URL. A null path loads the base URL
            // alone, and the placeholder covers a failed load.
            Glide.with(this) .load(AppConfig.profileImageBaseUrl + if (null != selectedUser!!.uploadPath)selectedUser!!.uploadPath!!.replace(" ", "%20") else "")
                .placeholder(R.drawable.ic_profile)
               .into(profileImage)
        }


        setSupportActionBar(toolbar)

        // Runs after a send reports back. It re-enables the send button, clears the draft, the
        // picked images and the job checkbox, and reloads page 1 so that the new message appears.
        messagesViewModel.getSendMsgResult().observe(this, Observer {
            if (it != null) {
                Toast.makeText(this@MessagesActivity,it.message.toString(),Toast.LENGTH_LONG).show()
            }
            sendImageView.isEnabled = true
            messageInput.setText("")
            selectedImages.clear()
            // imagesAdapter is assigned later in onCreate, before the user can send, so it is set
            // by the time this observer fires.
            imagesAdapter!!.notifyDataSetChanged()

            messagesViewModel.pageNumber =1
            val messagesRequest = MessagesRequest(selectedUser!!.userID.toInt(),messagesViewModel.userId.toInt(),true,messagesViewModel.pageSize,messagesViewModel.pageNumber)
            messagesViewModel.fetchMessages(messagesRequest)
            markJobCheckBox.isChecked = false
            setResult(RESULT_OK)
        })
        // Handles the other send outcome in the same way, except that it leaves the picked images
        // and the checkbox as they are.
        messagesViewModel.getMessageSubject().observe(this, Observer {
            sendImageView.isEnabled = true
            messageInput.setText("")
            messagesViewModel.pageNumber =1
            val messagesRequest = MessagesRequest(selectedUser!!.userID.toInt(),messagesViewModel.userId.toInt(),true,messagesViewModel.pageSize,messagesViewModel.pageNumber)
            messagesViewModel.fetchMessages(messagesRequest)
            setResult(RESULT_OK)
        })
        messagesViewModel.getLoadingState().observe(this, Observer { visibility ->
            if (visibility == Visibility.VISIBLE) {
                progressBar.visibility = View.VISIBLE
            } else
                progressBar.visibility = View.GONE
        })
        messagesViewModel.getErrorMessage().observe(this, Observer {
            Toast.makeText(this@MessagesActivity, it, Toast.LENGTH_LONG).show()
        })
        // A false value is treated as lost connectivity and only triggers a short toast.
        messagesViewModel.isLoading.observe(this, Observer {
            if(!it){
                Toast.makeText(this@MessagesActivity,R.string.NoInternetConnection,Toast.LENGTH_SHORT).show()
            }
        })

        // The fetch starts before the observer below is attached. LiveData passes its latest value
        // to a new observer, so the result is still delivered.
        messagesViewModel.fetchMessages(messagesRequest)
        messagesViewModel.getMessages().observe(this, Observer {
            // Clearing this flag lets the scroll listener ask for the next page again.
            messagesViewModel.isLoadingPage = false
            if (it != null) {

                // Page 1 replaces the list and builds a fresh adapter and layout manager;
                // stackFromEnd makes the list open at its bottom.
                if(messagesViewModel.pageNumber == 1) {
                    messages!!.clear()
                    messages!!.addAll(it)
                      messagesAdapter = DateHeaderAdapter(this@MessagesActivity,messages!!,this@MessagesActivity)
                    inboxRecycler.setHasFixedSize(true)

                    // This is the first assignment of linearLayoutManager, which the scroll
                    // listener reads; it is replaced on every page-1 load.
                    linearLayoutManager = LinearLayoutManager(this@MessagesActivity)
                    linearLayoutManager.stackFromEnd = true
                    inboxRecycler.layoutManager = linearLayoutManager
                    inboxRecycler.adapter =messagesAdapter
                }
                else {
                    // Pages after the first are appended through the adapter's addMessages instead
                    // of replacing the list.
                    messagesAdapter!!.addMessages(it.toMutableList())
                }
            }
        })

        // Built from the stored user id and the link id, but only sent when a link id came with
        // the intent.
        val readUnreadMessage = UnreadMessageModel(preferences.userId,messageLinkId)

        if (messageLinkId != -1) {
            messagesViewModel.updateUnreadMessage(readUnreadMessage)

        }

        imagesAdapter = ImageAdapter(this,selectedImages,this)
        imagesRecycler.adapter = imagesAdapter
        imagesRecycler.setHasFixedSize(true)
        // The picked images are shown in a horizontal strip.
        imagesRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this,androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,false)

    }
    /**
     * Binds the views and attaches all input listeners. The listeners read messagesViewModel and
     * linearLayoutManager only when they fire, after onCreate has set them.
     */
    private fun initViews(){
        swipeRefresh = findViewById(R.id.swipeToRefresh_COnversation)
        toolbar = findViewById(R.id.toolbar)
        backLayout = findViewById(R.id.llBack)
        profileImage = findViewById(R.id.ivProfile)
        profileName = findViewById(R.id.tvProfileNm)
        inboxRecycler = findViewById(R.id.rvInboxConv)
        messageInput = findViewById(R.id.et_sendMessage)
        sendImageView = findViewById(R.id.img_sendMessage)
        progressBar = findViewById(R.id.progress_messageConversation)
        uploadImageButton = findViewById(R.id.img_Messages_uploadImage)
        imagesRecycler = findViewById(R.id.rv_messages_images)
        markJobCheckBox = findViewById(R.id.check_Markthisjob)

        inboxRecycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
           override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
               // Load the next page once the last item is visible
               if (!messagesViewModel.isLoadingPage && linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                   messagesViewModel.pageNumber = messagesViewModel.pageNumber + 1

                   messagesViewModel.isLoadingPage = true
                   val messagesRequest = MessagesRequest(selectedUser!!.userID.toInt(),preferences.userId.toInt(),true,messagesViewModel.pageSize,messagesViewModel.pageNumber)
                   messagesViewModel.fetchMessages(messagesRequest)
               }
            }

        })

        uploadImageButton.setOnClickListener {
            val permissions= PermissionChecker(this)
            // The picker opens only when requestPermissionsIfNeeded returns true; otherwise a
            // toast asks for storage permission.
            if(permissions.requestPermissionsIfNeeded()) {
                isImagePickerOpen = true
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                val fragment = AddImageWithCaptionFragment.newInstance()
                // The fragment is added over the whole content area and put on the back stack, so
                // that onBackPressed can pop it.
                fragmentTransaction.add(android.R.id.content,fragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()

            }else{
                Toast.makeText(this@MessagesActivity, this@MessagesActivity.resources.getString(R.string.allow_premission_to_store_data), Toast.LENGTH_LONG).show()
            }

        }
        backLayout.setOnClickListener {
            onBackPressed()
        }
        sendImageView.setOnClickListener {
            val messageText = messageInput.text.toString()
            // Blank or whitespace-only text is rejected even when images are attached.
            if(messageText.trim().isEmpty()){

                Toast.makeText(this@MessagesActivity,
                    this@MessagesActivity.getString(R.string.PleaseTypeYourMessage),
                    Toast.LENGTH_LONG)
                    .show()
            } else {
                // With images attached, the message goes out as a multipart upload; otherwise a
                // SendMessageModel is posted. In both cases the button stays disabled until a
                // result observer enables it again.
                if (selectedImages.size > 0) {
                    sendImageView.isEnabled = false

                     sendMessageWithImages(selectedUser!!.userID.toInt(),
                        preferences.carePlanDetails + messageInput.text.toString(),
                        markJobCheckBox.isChecked)
                } else {
                    sendImageView.isEnabled = false

                    // Arguments are positional: the view model's userId fills three slots,
                    // selectedUser.isActive is parsed as a Boolean, and the checkbox state marks a
                    // job.
                    val sendMessageModel = SendMessageModel(
                         messagesViewModel.userId,
                           1,
                            selectedUser!!.userID.toInt(),
                          messagesViewModel.userId,
                         selectedUser!!.isActive.toBoolean(),
                            false,
                            false,
                            preferences.carePlanDetails + messageInput.text.toString(),
                            messagesViewModel.userId,
                            markJobCheckBox.isChecked,
                            true,
                            preferences.careHomeId
                    )
                    messagesViewModel.sendMessage(sendMessageModel)
                }
                // Cleared after every send so that the same care plan details are not put in front
                // of the next message.
                preferences.carePlanDetails = ""
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Appends one file to the strip; the crop result handler calls it with the cropped file.
     */
    fun addSelectedImage(imageFile:File) {
        selectedImages.add(imageFile)
        imagesAdapter!!.notifyDataSetChanged()

    }

    /**
     * Handles three results: camera and gallery images each lead to the crop screen, and the crop
     * screen's result adds the finished file to selectedImages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            if(imageFileName !=null ){
                // The camera image at cameraUri is the crop source; the cropped result goes to a
                // new timestamped file.
                // Locale.US keeps the digits ASCII whatever the device locale; names take the form
                // yyyyMMdd_HHmmss_.png.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                val editedImageFileName = "${timeStamp}_.png"
                val editedFilePath = StorageUtils.getFilePath(this, editedImageFileName)
                val destinationUri = Uri.fromFile(File(editedFilePath))

                startImageCrop(cameraUri,destinationUri)
            }
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK&& data != null ) {
            try {
                val imageUri = data.data
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                imageUri?.scheme
                imageFileName = "${timeStamp}_.png"

                // The picked image is copied to a File so that Compressor can work on it.
                val imageFile= ImageFileUtils.fileFromUri(this,imageUri)
                // Compressor.compress is a suspend function, so it runs in a coroutine, off the
                // main thread; its failures are shown by the handler. The crop starts only once the
                // compressed file exists, reads the original uri and writes its output over the
                // compressed file.
                GlobalScope.launch(CoroutineExceptionHandler { _, e -> runOnUiThread { Toast.makeText(this@MessagesActivity, e.localizedMessage, Toast.LENGTH_LONG).show() } }) {
                    val compressedImageFile = Compressor.compress(this@MessagesActivity,imageFile,Dispatchers.IO)
                    val destinationUri = Uri.fromFile(compressedImageFile)
                    startImageCrop(imageUri,destinationUri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
        else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
            // Result of the crop screen
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val resultUri = result.uri
                  val imagePath = resultUri.path
                    addSelectedImage(File(imagePath))
                }catch (e :Exception){
                    e.printStackTrace()
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                error.printStackTrace()
            }

        }

    }
/**
 * Opens the crop screen with a fixed aspect ratio, an empty title, a "Done" button and full output
 * quality. Its result returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
private fun startImageCrop(sourceUri:Uri?,destinationUri:Uri?){
    CropImage
    .activity(sourceUri)
    .setActivityTitle("")
    .setCropMenuCropButtonTitle("Done")
    .setOutputCompressQuality(100)
    .setFixAspectRatio(true)
    .start(this)
}

    /**
     * Builds one multipart part named "image" per selected file, plus plain form fields. The
     * upload type and message type are fixed at 11 and 2, the sender and logged-in ids both come
     * from preferences.userId, and IsMobile is always true.
     */
    fun sendMessageWithImages(FK_ReceiverID:Int, MessageText: String, IsManintainceJob:Boolean){

        val files = ArrayList<MultipartBody.Part>()

        for (imageFile in selectedImages){
            val reqFile: RequestBody =
                RequestBody.create("image/*".toMediaTypeOrNull(), imageFile)
            val body = MultipartBody.Part.createFormData("image", imageFile.name, reqFile)
            files.add(body)
        }
        val UploadType_id= RequestBody.create(MultipartBody.FORM, 11.toString())
        val k_SenderID= RequestBody.create(MultipartBody.FORM, preferences.userId)
        val k_RecieverUserID= RequestBody.create(MultipartBody.FORM, FK_ReceiverID.toString())
        val MessageTypeID= RequestBody.create(MultipartBody.FORM, 2.toString())
        val MessText= RequestBody.create(MultipartBody.FORM, MessageText)
        val LoggedInID= RequestBody.create(MultipartBody.FORM, preferences.userId)
        val MaintainanceJob= RequestBody.create(MultipartBody.FORM, IsManintainceJob.toString())
        val IsMobile= RequestBody.create(MultipartBody.FORM, true.toString())
        val CareHomeID= RequestBody.create(MultipartBody.FORM, preferences.careHomeId)

        messagesViewModel.uploadMessage(UploadType_id,k_SenderID,k_RecieverUserID,MessageTypeID,MessText, LoggedInID,MaintainanceJob,IsMobile,CareHomeID,
            files)
    }

    /**
     * A position that is out of range makes removeAt throw, and the catch ignores it, leaving the
     * strip unchanged.
     */
    override fun onImageRemove(position: Int) {
        try{
            selectedImages.removeAt(position)
            imagesAdapter!!.notifyDataSetChanged()
        }catch (e :Exception){
            // position no longer valid
        }
    }

    /**
     * For example, with the picker open and one back stack entry, Back pops the picker and clears
     * the flag; with the picker closed or an empty back stack, the activity handles Back as usual.
     * Both paths clear carePlanDetails.
     */
    override fun onBackPressed() {
        preferences.carePlanDetails = ""
        if (!isImagePickerOpen || supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        }
        else {
            supportFragmentManager.popBackStack();
            isImagePickerOpen = false
        }
    }

    /**
     * A dialog opens only for a non-empty list. The cast needs photosList to be a
     * java.util.ArrayList at runtime, and senderId must parse as an Int.
     */
    override fun onConversationClick(photosList: List<MultiImageResponse>, senderId: String) {
        if (photosList.isNotEmpty()){
            if(photosList.size >0){
                val dialog =
                    MediaViewFragment2.newInstance(
                        photosList as java.util.ArrayList<MultiImageResponse>,
                        senderId.toInt()
                    )
                dialog.show(supportFragmentManager.beginTransaction(), "dialog")
            }
        }
    }
}
