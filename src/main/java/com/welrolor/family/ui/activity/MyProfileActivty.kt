/*
 * Shows the signed-in user's profile, lets the user edit and save their name and mobile number,
 * and lets them view, replace or delete their profile picture. onCreate binds the views first,
 * then starts two loads on the view model and observes its LiveData results, which write into
 * those views and into SessionPrefs. A new picture comes from the camera or the gallery, goes
 * through the cropper, and is then sent as a multipart upload. hasChanges records unsaved text
 * edits and decides whether going back asks for confirmation. Every successful save, upload or
 * delete calls setResult(RESULT_OK) for the caller.
 */
package com.welrolor.family.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.viewmodel2.MyProfileViewModel
import com.welrolor.family.model.MyProfileUpdateRequest
import com.welrolor.family.model.ProfileDetailsRequest
import com.welrolor.family.model.ResidentUpload
import com.welrolor.family.model.UserDetailsResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.PermissionChecker
import com.welrolor.family.storage.StorageUtils
import com.welrolor.family.storage.UriFileHelper
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.storage.Visibility
import dagger.android.support.DaggerAppCompatActivity

import id.zelory.compressor.Compressor

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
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
 * The injected fields (preferences, viewModelFactory) are filled by DaggerAppCompatActivity inside
 * super.onCreate, so they must not be read before that call.
 */
class MyProfileActivty : DaggerAppCompatActivity() {

    /**
     * The lateinit view fields are assigned in bindViews and read by the observers set up in
     * onCreate, so bindViews must run before any observer can deliver a value.
     */
    lateinit var profilePicView: ImageView
    lateinit var backLayout: LinearLayout
    lateinit var profileNameText: TextView
    lateinit var changeProfileText: TextView
    lateinit var removeProfilePicView: ImageView

    /**
     * Holds the camera/gallery chooser. Its button listeners are built before builder.create()
     * runs, but they read this field only when clicked, by which time it is set.
     */
    private var cameraDialog: AlertDialog? = null
    /**
     * Set by launchCamera and by the gallery branch. The camera result is handled only when this
     * is non-null, so a camera result arriving in an instance that never launched the camera is
     * ignored.
     */
    private var imageFileName: String? = null
    /**
     * FileProvider content URI of the empty file the camera writes into. It is later passed to the
     * cropper as its source.
     */
    private var cameraImageUri: Uri? = null
    private var cancelDialog: AlertDialog? = null
    private var deleteDialog: AlertDialog? = null

    lateinit var swipeRefresh: SwipeRefreshLayout
    @Inject
    lateinit var preferences: SessionPrefs
    /**
     * Last value delivered by getUserDetails. It stays null until the first delivery, and the
     * observer uses that to tell the first load from a later refill.
     */
    var profileDetails: UserDetailsResponse? = null
    /**
     * Set true by any of the four text watchers. It is cleared by a profile refill and by a save
     * message, and read by onBackPressed.
     */
    var hasChanges = false

    private var profilePicDialog: AlertDialog? = null

    /**
     * Request codes for the camera and gallery results handled in onActivityResult. Results with
     * other request codes fall through to the crop branch.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2

    lateinit var firstNameView : TextView
    lateinit var lastNameView : TextView
    lateinit var emailView : TextView
    lateinit var mobileNumberView : TextView
    lateinit var jobTitleView : TextView

    lateinit var mobileNumberLayout : TextInputLayout
    lateinit var jobTitleLayout : TextInputLayout

    lateinit var saveButton : Button

    /**
     * Created in onCreate through the injected factory. ViewModelProvider returns the same
     * instance to this activity across configuration changes.
     */
    lateinit var viewModel: MyProfileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    /**
     * The order matters: layout, then view model, then bindViews, then the loads and observers.
     * The observers write into views that bindViews assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MyProfileViewModel::class.java)
        bindViews()
        viewModel.fetchProfile()
        // The fixed value 29 is sent together with the user id. The same pair is sent again by the
        // swipe refresh and by deleteProfilePic. userIdValue must hold a decimal integer, because
        // toInt throws otherwise.
        val moduleId = 29
        val ownerID: Int = preferences.userIdValue.toInt()
        viewModel.loadProfileDetails(ProfileDetailsRequest(moduleId,ownerID))

        // Only the first entry of userDetails is displayed. A null or empty list leaves the fields
        // as they were, but on the first delivery the watchers are still attached. On that first
        // delivery the texts are set before any watcher exists, so filling them does not count as
        // an edit.
        viewModel.getUserDetails().observe(this,Observer {
            val watching = profileDetails != null
            profileDetails = it
            val userDetails = profileDetails?.userDetails
            // Each value passes through ValueUtils.orDashes before it is displayed. The email
            // field gets its text from userName.
            if(userDetails!=null && (userDetails.size >0)){
                firstNameView.text = ValueUtils.orDashes(userDetails[0].firstName)
                lastNameView.text = ValueUtils.orDashes(userDetails[0].lastName)
                emailView.text = ValueUtils.orDashes(userDetails[0].userName)
                mobileNumberView.text = ValueUtils.orDashes(userDetails[0].mobileNumber)
                jobTitleView.text = ValueUtils.orDashes(userDetails[0].userRole)
                // A refill fires the watchers added by the first load; it is not an edit.
                hasChanges = false
            }
            // The watchers are attached on the first load only; a refill reuses them.
            if (watching) return@Observer


            // Each watcher revalidates its own field after every change and marks the form as
            // edited. emailView has no watcher, so changing it never sets hasChanges.
            firstNameView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateFirstName()
                    hasChanges = true
                }
            })

            lastNameView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateLastName()
                    hasChanges = true
                }
            })

            mobileNumberView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateMobileNumber()
                    hasChanges = true
                }
            })

            jobTitleView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateJobTitle()
                    hasChanges = true
                }
            })
        })

        // A save message toasts the text and stores the display name as first + " " + last; for
        // example "First" and "Last" are stored as "First Last". It then clears hasChanges, so the
        // next back press finishes without asking.
        viewModel.getProfileUpdateMessage().observe(this, Observer {
            Toast.makeText(this,it,Toast.LENGTH_LONG).show()
            preferences.userName = firstNameView.text.toString() + " " +lastNameView.text.toString()

            hasChanges = false
            this.setResult(Activity.RESULT_OK)
        })

        // A non-null result builds the stored picture address from a fixed prefix plus the
        // returned path, with each space replaced by %20. For example, the path "my pic.png" ends
        // in "my%20pic.png". A null result keeps the stored address. In both cases the picture is
        // reloaded from preferences.
        viewModel.getPicUploadResult().observe(this, Observer {
            if(it!=null){
                Toast.makeText(this,it.message,Toast.LENGTH_LONG).show()
                val values = it.path
                val profileURL: String = "https://images.example/fileimages/FamilyUserProfile/" + values
                preferences.userProfilePic = profileURL.replace(" ", "%20")
            }

            com.bumptech.glide.Glide.with(this).load(preferences.userProfilePic)
                .placeholder(R.drawable.ic_profile)
                .centerCrop()
                .error(R.drawable.ic_profile)
                .into(profilePicView)
            this.setResult(Activity.RESULT_OK)

        })

        viewModel.getErrorMessage().observe(this,Observer {
            Toast.makeText(this, it,Toast.LENGTH_LONG).show()
        })

        // Only a false value has an effect: it shows the no-connection toast. A true value is
        // ignored.
        viewModel.isLoading.observe(this, Observer {
            if (!it) {
                Toast.makeText(this,resources.getString(R.string.NoInternetConnection) , Toast.LENGTH_LONG).show()
            }
        })

        // Only Visibility.VISIBLE and Visibility.GONE change the progress bar. Any other value
        // leaves it as it is.
        viewModel.getLoadingState().observe(this, Observer {
            if (it == Visibility.VISIBLE) {
                findViewById<ProgressBar>(R.id.progress_myProfile).visibility = View.VISIBLE
            } else if (it == Visibility.GONE) {
                findViewById<ProgressBar>(R.id.progress_myProfile).visibility = View.GONE
            }
        })

        // When upload details exist, the first entry's actualFileName gives the picture address in
        // the same way as the upload result. With none, the stored address is cleared and the
        // default icon is shown. Both paths report RESULT_OK.
        viewModel.getProfilePicResult().observe(this, Observer {
            if ((it!=null) && (it.uploadDetails!= null) && (it.uploadDetails!!.size >0)) {
                val values = it.uploadDetails!![0]!!.actualFileName
                val profileURL: String =
                    "https://images.example/fileimages/FamilyUserProfile/" + values
                preferences.userProfilePic = profileURL.replace(" ", "%20")
                com.bumptech.glide.Glide.with(this).load(preferences.userProfilePic)
                    .placeholder(R.drawable.ic_profile)
                    .centerCrop()
                    .error(R.drawable.ic_profile)
                    .into(profilePicView)
                this.setResult(Activity.RESULT_OK)
            }else {
                preferences.userProfilePic = ""
                profilePicView.setImageDrawable(resources.getDrawable(R.drawable.ic_profile))
                this.setResult(Activity.RESULT_OK)
            }
        })

    }


    /**
     * Finds the views, wires the click, refresh and save listeners, and loads the stored picture.
     * Several layout lookups in here are kept only as locals.
     */
    private fun bindViews() {
        profilePicView = findViewById(R.id.img_myprofile)
        backLayout = findViewById(R.id.llBack)
        profileNameText = findViewById(R.id.tvProfileNm)
        val profilePicLayout = findViewById<LinearLayout>(R.id.lay_profilePic)
        changeProfileText = findViewById(R.id.tv_changeProfile)
        removeProfilePicView = findViewById(R.id.img_removeProfilePic)
        swipeRefresh = findViewById(R.id.swipeToRefresh_myprofile)
        profileNameText.text = resources.getString(R.string.updateProfile)

        backLayout.setOnClickListener {
            onBackPressed()
        }
        removeProfilePicView.setOnClickListener {
            showDeleteConfirmDialog()
        }
        profilePicView.setOnClickListener {
            showProfilePicDialog()
        }

        firstNameView = findViewById(R.id.text_firstname)
        lastNameView = findViewById(R.id.text_lastname)
        emailView = findViewById(R.id.text_email)
        mobileNumberView = findViewById(R.id.text_mobilenumber)
        jobTitleView = findViewById(R.id.text_jobTitle)

        val typeOfUserLayoutView = findViewById<EditText>(R.id.spinner_myprofileRole)

        // input layout fields
        val firstNameLayoutView  = findViewById<TextInputLayout>(R.id.lltext_firstname)
        val lastNameLayoutView = findViewById<TextInputLayout>(R.id.lltext_lastname)
        val emailLayoutView = findViewById<TextInputLayout>(R.id.lltext_email)
        mobileNumberLayout = findViewById<TextInputLayout>(R.id.lltext_mobilenumber)
        val userRoleLayoutView = findViewById<TextInputLayout>(R.id.lltext_userRole)
        jobTitleLayout = findViewById<TextInputLayout>(R.id.lltext_jobTitle)

        saveButton = findViewById<Button>(R.id.btn_save)

        //filter for spaces
        jobTitleView.filters = arrayOf(JobTitleInputFilter())

        saveButton.setOnClickListener {
            validateAndSubmit()
        }
        // Loads the stored picture address. The error drawable keeps the default icon shown when
        // the address is empty or the load fails.
        val requestManager = com.bumptech.glide.Glide.with(this)
        val requestBuilder =
            requestManager.load(preferences.userProfilePic).placeholder(R.drawable.ic_profile).centerCrop()
                .error(R.drawable.ic_profile)
        requestBuilder.into(profilePicView)

        // The chooser opens only when PermissionChecker.requestPermissionsIfNeeded returns true.
        // Otherwise a toast asks the user to allow the permission.
        changeProfileText.setOnClickListener {

            val permissions =  PermissionChecker(this)
            if (permissions.requestPermissionsIfNeeded()) {
                showChooseImageDialog()
            } else {
                Toast.makeText(
                    this@MyProfileActivty,
                    resources.getString(R.string.allow_premission_to_store_data), Toast.LENGTH_LONG
                ).show()
            }

        }

        swipeRefresh.setOnRefreshListener {
            // The refresh spinner is stopped at once. Progress is shown by the progress bar driven
            // by viewModel.loadingState.
            swipeRefresh.setRefreshing(false)
            // Repeats both loads from onCreate. The user-details observer then refills the fields
            // and clears hasChanges.
            viewModel.fetchProfile()
            val moduleId = 29
            val ownerID: Int = preferences.userIdValue.toInt()
            viewModel.loadProfileDetails(ProfileDetailsRequest(moduleId,ownerID))
        }
    }

    /**
     * Deleting takes two steps. First the upload details are fetched. If they have an entry, the
     * first entry's masterUploadID is sent to deleteProfilePic, and its message clears the stored
     * address and shows the default icon. If there is no entry, the picture is cleared locally
     * right away.
     */
    private fun deleteProfilePic() {
        val moduleId = 29
        val ownerID: Int = preferences.userIdValue.toInt()
        viewModel.fetchProfileDetails(ProfileDetailsRequest(moduleId,ownerID))
        // These observers are attached after the first request starts. LiveData passes its latest
        // value to a newly added observer, so a result that arrives first is still seen. Later
        // calls reuse them, so an earlier result is not replayed.
        if (viewModel.getDeletePicMessage().hasObservers()) return
        viewModel.getProfileDetailsResult().observe(this, Observer {
            if ((it!=null) && (it.uploadDetails!= null) && (it.uploadDetails!!.size >0)) {
                viewModel.deleteProfilePic(
                    ResidentUpload(
                        preferences.userIdValue,
                        it.uploadDetails!![0]!!.masterUploadID
                    )
                )
            }else {
                preferences.userProfilePic = ""
                profilePicView.setImageDrawable(resources.getDrawable(R.drawable.ic_profile))
                this.setResult(Activity.RESULT_OK)
            }
        })

        viewModel.getDeletePicMessage().observe(this, Observer {
            Toast.makeText(
                this@MyProfileActivty,
                getString(R.string.profilePic_deleted_successfully),
                Toast.LENGTH_LONG
            ).show()
            preferences.userProfilePic = ""
            profilePicView.setImageDrawable(resources.getDrawable(R.drawable.ic_profile))
            this.setResult(Activity.RESULT_OK)
        })
    }


    /**
     * Opens a non-cancelable dialog that shows the picture at a large size, so only the close icon
     * dismisses it. Each tap builds a new dialog and replaces the field.
     */
    private fun showProfilePicDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.display_profilepic_dialog, null, false)
        builder.setView(view)
        profilePicDialog = builder.create()
        val window: Window? = profilePicDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val img_profilePicDialog_close =
            view.findViewById<ImageView>(R.id.img_profilePicDialog_close)
        val img_profilePicDialog_pic =
            view.findViewById<ImageView>(R.id.img_profilePicDialog_pic)
        img_profilePicDialog_close.setOnClickListener { profilePicDialog!!.dismiss() }
        val requestManager = com.bumptech.glide.Glide.with(this)
        val requestBuilder =
            requestManager.load(preferences.userProfilePic).placeholder(R.drawable.ic_profile_large).centerCrop()
                .error(R.drawable.ic_profile_large)
        requestBuilder.into(img_profilePicDialog_pic)
        profilePicDialog!!.show()

    }

    /**
     * Checks the fields in order and stops at the first one that fails, showing only that field's
     * error. For example, an empty first name together with a 5-digit number shows only the
     * first-name error. The checks here trim the text, so "   " counts as empty. The job title is
     * neither checked nor sent.
     */
    private fun validateAndSubmit(){
        if (TextUtils.isEmpty(firstNameView!!.text.trim())) {
            validateFirstName()
        }  else
            if (TextUtils.isEmpty(lastNameView!!.text.trim())) {
            validateLastName()
            } else
                if ((mobileNumberView.text.trim().length < 11) || (mobileNumberView.text.trim().length > 16)) {
            validateMobileNumber()
            } else {

                val userID = preferences.userIdValue.toInt()
                val fname = firstNameView.text.toString()
                val lname = lastNameView.text.toString()
                val mobile = mobileNumberView.text.toString()
                val altID = preferences.userIdValue
                // The user id goes into the request twice: once parsed to Int and once as the
                // stored string.
                val myProfileUpdateRequest = MyProfileUpdateRequest(
                    userID, fname, lname, mobile, altID)
            viewModel.updateProfile(myProfileUpdateRequest)
        }


    }

    /**
     * A cancelable dialog offering camera or gallery. Each button dismisses the dialog through the
     * field before starting its intent.
     */
    fun showChooseImageDialog() {
        val inflater = this.layoutInflater
        val convertView: View = inflater.inflate(R.layout.dialog_choose_camera_galley, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(convertView)
        builder.setCancelable(true)

        val btnCamera = convertView.findViewById<Button>(R.id.btnCamera)
        val btnGallery = convertView.findViewById<Button>(R.id.btnGallery)
        val cameraGalleryCloseImg =
            convertView.findViewById<ImageView>(R.id.img_chooseCameraGallery_close)
        cameraGalleryCloseImg.setOnClickListener { cameraDialog!!.dismiss() }
        btnCamera.setOnClickListener {
            cameraDialog!!.dismiss()
            launchCamera()
        }

        btnGallery.setOnClickListener {
            cameraDialog!!.dismiss()
            launchGallery()
        }

        cameraDialog = builder.create()
        val window: Window? = cameraDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cameraDialog!!.show()
    }

    /**
     * The 14-digit timestamp name ("yyyyMMddHHmmss" plus ".png") only marks that a camera capture
     * is pending. The camera writes into the file created by createImageUri.
     */
    private fun launchCamera() {
        val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        val dateWiseName = df.format(Date())
        imageFileName = "$dateWiseName.png"
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraImageUri = createImageUri()
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(cameraIntent, cameraRequestCode)

    }

    /**
     * Creates a fresh empty file in the app's DCIM folder under getExternalFilesDir. The file is
     * named "Image-" plus Date.toString() plus ".jpg"; any existing file with that name is deleted
     * first. FileProvider.getUriForFile throws unless a provider with this authority (package
     * prefix plus file_provider_name) covers that folder.
     */
    private fun createImageUri(): Uri {
        val imagesFolder =
            File(this.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        imagesFolder.mkdirs()
        imagesFolder.run {
            val date = Calendar.getInstance()
            val random = ("Image-" + date.time).toString() + ".jpg"
            val tempFile = File(imagesFolder, random)
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.createNewFile()

            return FileProvider.getUriForFile(this@MyProfileActivty, "com.welrolor.family"+getString(R.string.file_provider_name), tempFile)!!

        }

    }

    private fun launchGallery() {
        val takePictureIntent = Intent()
        takePictureIntent.type = "image/*"
        takePictureIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(takePictureIntent, "Select Picture"),
            galleryRequestCode
        )

    }

    /**
     * Builds three parts: the fixed upload type "29", the user id as form text, and the file under
     * the form field "image" with its own file name. They are passed to the view model in that
     * order.
     */
    fun uploadProfilePic(imageUri: File) {
        val imageSelected =
            RequestBody.create("image/*".toMediaTypeOrNull(), imageUri)
        val requestUserId = RequestBody.create(MultipartBody.FORM, preferences.userIdValue)
        val requestUploadTypeId = RequestBody.create(MultipartBody.FORM, "29")
        val multipartBody = MultipartBody.Part.createFormData("image", imageUri.name, imageSelected)
        viewModel.uploadProfilePic(requestUploadTypeId, requestUserId, multipartBody)
    }


    /**
     * Routes the results. A successful camera result is sent to the cropper from cameraImageUri. A
     * successful gallery result is copied to a local file, compressed, and then cropped. A crop
     * result is uploaded, and a crop error is printed. A camera or gallery result that is not OK
     * matches neither check, so it does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == cameraRequestCode) && (resultCode == Activity.RESULT_OK)) {
            if (imageFileName != null) {
                val sourceUri = cameraImageUri
                val df = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                val dateWiseName = df.format(Date())
                val editedimageFileName = "${dateWiseName}_.png"
                val path = StorageUtils.getFilePath(this, editedimageFileName)
                val destinationUri: Uri?
                destinationUri = Uri.fromFile(File(path))
                startCrop(sourceUri, destinationUri)
            }
        } else {
            if ((requestCode == galleryRequestCode) && (resultCode == Activity.RESULT_OK) && (data != null)) {
                try {
                    val imageUri: Uri? = data.data
                    val df = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                    val dateWiseName = df.format(Date())
                    val extension = imageUri?.scheme
                    imageFileName = "${dateWiseName}_.png"
                    // Resolves the picked URI to a File, which Compressor needs as its input.
                    val localFile = UriFileHelper.getFileFromUri(this, imageUri)
                    // Compressor.compress is a suspend function, so it runs in a coroutine, off the
                    // main thread. Exceptions thrown inside this launched block are shown by its
                    // handler, not by the surrounding try.
                    GlobalScope.launch(CoroutineExceptionHandler { _, e -> runOnUiThread { Toast.makeText(this@MyProfileActivty, e.localizedMessage, Toast.LENGTH_LONG).show() } }) {
                        val compressedImageFile = Compressor.compress(this@MyProfileActivty, localFile, Dispatchers.IO)
                        val destinationUri = Uri.fromFile(compressedImageFile)

                        startCrop(imageUri, destinationUri)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, e.localizedMessage, Toast.LENGTH_LONG).show()
                }
            } else if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && data != null) {
                val result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(data)
                if (resultCode == RESULT_OK) {
                    try {
                        // The cropper's output URI is treated as a local file path, and that file
                        // is uploaded.
                        val resultUri: Uri = result.getUri()
                        var imageUrl: String? = resultUri.path
                        uploadProfilePic(File(imageUrl))
                    } catch (e: Exception) {
                        // handle error
                        e.printStackTrace()
                    }
                } else if (resultCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error: Exception = result.getError()
                    error.printStackTrace()
                }
            }
        }
    }

    /**
     * Starts the cropper from sourceUri with an empty title, a "Done" button, full output quality
     * and a fixed aspect ratio. Its result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop(sourceUri: Uri?, destinationUri: Uri?) {
        val cropBuilder = com.theartofdev.edmodo.cropper.CropImage.activity(sourceUri)
        cropBuilder.setActivityTitle("")
        cropBuilder.setCropMenuCropButtonTitle("Done")
        cropBuilder.setOutputCompressQuality(100)
        cropBuilder.setFixAspectRatio(true)
        cropBuilder.start(this)
    }

    /**
     * Looks both views up by id on every call. The empty check here does not trim, so
     * whitespace-only text clears the error, while validateAndSubmit treats the same text as
     * empty.
     */
    fun validateFirstName() {
        if (findViewById<TextInputEditText>(R.id.text_firstname).text.isNullOrEmpty()) {
            findViewById<TextInputLayout>(R.id.lltext_firstname).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.lltext_firstname).error =
                resources.getString(R.string.enter_fname)
        }else {
            findViewById<TextInputLayout>(R.id.lltext_firstname).error = null
            findViewById<TextInputLayout>(R.id.lltext_firstname).isErrorEnabled = false
        }
    }

    fun validateLastName() {
        if (findViewById<TextInputEditText>(R.id.text_lastname).text.isNullOrEmpty()) {
            findViewById<TextInputLayout>(R.id.lltext_lastname).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.lltext_lastname).error =
                resources.getString(R.string.enter_lname)
        }else {
            findViewById<TextInputLayout>(R.id.lltext_lastname).error = null
            findViewById<TextInputLayout>(R.id.lltext_lastname).isErrorEnabled = false
        }
    }

    /**
     * Uses the same 11-to-16 trimmed range as validateAndSubmit, so this error shows exactly when
     * the save would stop at the mobile number.
     */
    fun validateMobileNumber(){
        if ((mobileNumberView.text.trim().length < 11) || (mobileNumberView.text.trim().length > 16)) {
            mobileNumberLayout!!.isErrorEnabled = true
            mobileNumberLayout!!.setError(resources.getString(R.string.enter_mobilenum))
        }
        else {
            mobileNumberLayout!!.setError(null)
            mobileNumberLayout!!.isErrorEnabled = false
        }
    }

    /**
     * Only emptiness is checked: a single character clears the error.
     */
    fun validateJobTitle() {
        if (jobTitleView.text.isNullOrEmpty()) {
            jobTitleLayout!!.isErrorEnabled = true
            jobTitleLayout!!.error = resources.getString(R.string.enter_jobtitle)
        }else {
            jobTitleLayout!!.error = null
            jobTitleLayout!!.isErrorEnabled = false
        }

    }




    /**
     * Both the system back button and backLayout come here. Unsaved edits raise a confirmation
     * dialog; otherwise the activity finishes at once.
     */
    override fun onBackPressed() {
        if(hasChanges){
            showCancelChangesDialog()
        }else{
            finish()
        }

    }

    /**
     * "Yes" dismisses the dialog and finishes the activity, dropping the edits. "No" and the close
     * icon only dismiss it. The listeners are attached after show(), which still comes before any
     * click.
     */
    fun showCancelChangesDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_cancel_changes, null, false)
        builder.setView(view)
        cancelDialog = builder.create()
        val window: Window? = cancelDialog!!.getWindow()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelDialog!!.show()
        val img_CancelChangesDialog_close =
            view.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val btnYes = view.findViewById<AppCompatButton>(R.id.btnYes)
        val btnNo = view.findViewById<AppCompatButton>(R.id.btnNo)
        btnNo.setOnClickListener { cancelDialog!!.dismiss() }
        img_CancelChangesDialog_close.setOnClickListener { cancelDialog!!.dismiss() }
        btnYes.setOnClickListener {
            cancelDialog!!.dismiss()
            finish()
        }
    }

    /**
     * Reuses the cancel-changes layout and replaces its text with the delete question. "Yes"
     * starts deleteProfilePic.
     */
    fun showDeleteConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_cancel_changes, null, false)
        builder.setView(view)
        deleteDialog = builder.create()
        val window: Window? = deleteDialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        deleteDialog!!.show()
        val nameText_dialog =
            view.findViewById<TextView>(R.id.text_dialog_name)
        val img_CancelChangesDialog_close = view.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val btnYes = view.findViewById<AppCompatButton>(R.id.btnYes)
        val btnNo = view.findViewById<AppCompatButton>(R.id.btnNo)
        nameText_dialog.setText(R.string.areYouSureToDelete)
        btnNo.setOnClickListener { deleteDialog!!.dismiss() }
        img_CancelChangesDialog_close.setOnClickListener { deleteDialog!!.dismiss() }
        btnYes.setOnClickListener {
            deleteDialog!!.dismiss()
            deleteProfilePic()
        }
    }

    /**
     * Returning "" replaces the inserted text with nothing, while null keeps it. For example,
     * typing " " into an empty field is dropped, typing " " after "Nurse" is kept, and typing "a"
     * at the start is kept.
     */
    private class JobTitleInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?, start: Int, end: Int,
            dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // a blank input at the start of the field is dropped
            if (dstart == 0 && source != null && source.isNotEmpty() && source.isBlank()) {
                return ""
            }
            return null
        }
    }


}
