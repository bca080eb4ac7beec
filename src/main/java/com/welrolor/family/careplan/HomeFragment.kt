/*
 * Shows a dashboard for one resident and keeps it in step with two view models: HomeViewModel
 * supplies dashboard data and belongings counts, and the activity-scoped MainViewModel supplies
 * module access. onCreateView binds every view before it registers any observer, so the observers
 * can always write to the views. Each dashboard result clears and refills four item lists, fills
 * the resident, care plan, observation, media and message sections, and lays out up to three
 * thumbnails once the media card has a width. Module access hides whole sections and sets
 * accessFlag, which the belongings observer reads. Click listeners read the same lists to decide
 * whether to ask the host activity, through NavigateFragment, to show a numbered target.
 */
package com.welrolor.family.careplan

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.interfaces.NavigateFragment
import com.welrolor.family.model.BelongingsResponse
import com.welrolor.family.model.CarePlanDashboardDetails
import com.welrolor.family.model.DashboardDetailsResponse
import com.welrolor.family.model.ImagesResponse
import com.welrolor.family.model.MessagesDetails
import com.welrolor.family.model.ModuleAccessObject
import com.welrolor.family.model.ObservationResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.viewmodel2.DashboardViewModel as HomeViewModel
import com.welrolor.family.viewmodel2.MainViewModel
import dagger.android.support.DaggerFragment
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlin.math.roundToInt

class HomeFragment : DaggerFragment(), NavigateFragment {

    /**
     * These four lists hold only the items from the most recent dashboard response, because the
     * observer clears them before refilling. bindLatestReview, bindObservations and the click
     * listeners read them. They are declared nullable, but this class never assigns null to them,
     * and every read uses !!.
     */
    var careplanItems: MutableList<CarePlanDashboardDetails>? = mutableListOf()
    var observationItems: MutableList<ObservationResponse>? = mutableListOf()
    var mediaItems: MutableList<ImagesResponse>? = mutableListOf()
    var messageItems: MutableList<MessagesDetails>? = mutableListOf()

    /**
     * Every lateinit view field is assigned in bindViews, except navigateFragment, which
     * onCreateView takes from the host activity. Reading any of them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutCareplan: CardView
    lateinit var navigateFragment: NavigateFragment
    lateinit var layoutPersonalBelongings: CardView
    lateinit var cardObservations: CardView
    lateinit var cardMedia: CardView
    lateinit var cardMessages: CardView
    lateinit var imgResident: CircleImageView
    lateinit var carehomeName: TextView
    lateinit var telephoneNo: TextView
    lateinit var residentName: TextView
    lateinit var tvAge: TextView
    lateinit var dateCreated: TextView
    lateinit var createdBy: TextView
    lateinit var roomNumber: TextView
    lateinit var btnApprove: AppCompatButton
    lateinit var layObservations: LinearLayout
    lateinit var layImagesOverall: LinearLayout
    lateinit var layOverallObservations: LinearLayout
    lateinit var tvContactName: TextView
    lateinit var tvUploaded: TextView
    lateinit var tvUploadedBy: TextView
    lateinit var btnPersonalApprove: AppCompatButton
    lateinit var tvMessages: TextView
    lateinit var tvTime: TextView
    lateinit var imgArrowForward: ImageView
    lateinit var btnObservations: AppCompatButton
    lateinit var btnFacebook: CardView
    lateinit var btnReview: CardView
    lateinit var btnAutumn: CardView
    lateinit var swipeToRefreshDashboard: SwipeRefreshLayout
    lateinit var imgOne: ImageView
    lateinit var imgTwo: ImageView
    lateinit var imgThree: ImageView
    /**
     * The module access observer sets this back to true on each update and sets it to false when
     * module 8 is denied. The itemCounts observer checks it, so the belongings card stays hidden.
     * If belongings data arrives before any module access update, the initial true applies.
     */
    var accessFlag: Boolean? = true

    /**
     * Dagger fills this field when DaggerFragment is attached, which happens before onCreateView
     * uses it to build both view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * homeViewModel is scoped to this fragment. mainViewModel is scoped to the activity, so its
     * module access is shared with anything else that gets MainViewModel from the same activity.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var preferences: SessionPrefs

    /**
     * The profile URL is this base followed directly by the resident's ProfilePic.
     */
    val residentProfileBaseUrl: String
        get() = "https://storage.example/fileimages/ResidentProfile/"
    /**
     * A media URL is this base, then FK_SenderID, a slash and FileName.
     */
    val mediaBaseUrl: String
        get() = "https://storage.example/fileimages/FamilyMessageMedia/"

    companion object {
        /**
         * Returns a new fragment with no arguments set.
         */
        fun newInstance() = HomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Each ViewModelProvider call returns the same instance for the same owner, so recreating
        // the view keeps the view models.
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(
            HomeViewModel::class.java
        )
        mainViewModel = ViewModelProvider(activity!!, viewModelFactory).get(
            MainViewModel::class.java
        )
        bindViews(view)
        // These start the first loads. Results arrive through the observers registered below, and
        // LiveData passes its current value to an observer once it becomes active.
        homeViewModel.loadDashboard()
        homeViewModel.loadAlerts()
        // The spinner is stopped at once rather than when the loads finish. A refresh also reloads
        // the activity-scoped module access and calls MainActivity.refreshData, which throws if the
        // host is not a MainActivity.
        swipeToRefreshDashboard.setOnRefreshListener {
            swipeToRefreshDashboard.isRefreshing = false
            homeViewModel.loadDashboard()
            homeViewModel.loadAlerts()
            mainViewModel.loadModuleAccess()
            (activity as MainActivity?)!!.refreshData()
        }
        // The host activity must implement NavigateFragment, or this cast throws a
        // ClassCastException.
        navigateFragment = activity as NavigateFragment
        // Each entry whose module is denied hides one section. This observer never shows a section
        // again. cardMessages can still be shown by the dashboard observer, and the belongings
        // card by the itemCounts observer when accessFlag is true.
        mainViewModel.moduleAccess.observe(
            viewLifecycleOwner
        ) { moduleAccessObj: List<ModuleAccessObject> ->
            accessFlag = true
            // hide the sections of modules the user has no access to
            for (data in moduleAccessObj) {
                // Because the test is isAccess != true, a null isAccess counts as denied, just as
                // false does.
                if (data.moduleId == 2 && data.isAccess != true) {
                    layoutCareplan.visibility = View.GONE
                } else if (data.moduleId == 3 && data.isAccess != true) {
                    layOverallObservations.visibility = View.GONE
                } else if (data.moduleId == 4 && data.isAccess != true) {
                    layImagesOverall.visibility = View.GONE
                } else if (data.moduleId == 5 && data.isAccess != true) {
                    cardMessages.visibility = View.GONE
                } else if (data.moduleId == 8 && data.isAccess != true) {
                    accessFlag = false
                    layoutPersonalBelongings.visibility = View.GONE
                }
            }
        }
        // A null response is ignored, so the screen keeps whatever the previous response showed.
        homeViewModel.dashboardData.observe(viewLifecycleOwner)
        { response: DashboardDetailsResponse? ->
            if (response != null) {
                // Clearing first stops repeated refreshes from piling up duplicate items.
                careplanItems!!.clear()
                observationItems!!.clear()
                mediaItems!!.clear()
                messageItems!!.clear()
                //images
                if (response.data.imagesList != null && response.data.imagesList
                        .size > 0
                ) {
                    cardMedia.visibility = View.VISIBLE
                    for (data in response.data.imagesList
                    ) mediaItems!!.add(data)
                } else {
                    cardMedia.visibility = View.GONE
                }
                //observations
                if (response.data.observationsList != null && response.data.observationsList.size > 0) {
                    cardObservations.visibility = View.VISIBLE
                    for (data in response.data.observationsList
                    ) observationItems!!.add(data)
                } else {
                    cardObservations.visibility = View.GONE
                }
                // The approve button's visibility depends only on the isPoa preference, not on the
                // response.
                if (preferences.isPoa) {
                    btnApprove.visibility = View.VISIBLE
                } else {
                    btnApprove.visibility = View.GONE
                }
                //care plan
                if (response.data.careplanList != null && response.data.careplanList
                        .size > 0
                ) {
                    for (data in response.data.careplanList
                    ) careplanItems!!.add(data)
                }
                //messages
                if (response.data.messagesList != null && response.data.messagesList
                        .size > 0
                ) {
                    // The messages card appears only when messages exist and the isMessages
                    // preference is true.
                    if (preferences.isMessages) {
                        cardMessages.visibility = View.VISIBLE
                    } else {
                        cardMessages.visibility = View.GONE
                    }
                    for (data in response.data.messagesList) messageItems!!.add(
                        data
                    )
                } else {
                    cardMessages.visibility = View.GONE
                }
                //Resident details
                if (response.data.residentList != null && response.data.residentList.size > 0) {
                    // Only the first resident in the list is shown and saved.
                    val residentDetails = response.data.residentList[0]
                    residentName.text = ValueUtils.orDashes(residentDetails.ResidentName)
                    tvAge.text = "Age " + ValueUtils.toIntOrZero(residentDetails.Age)
                    roomNumber.text = ValueUtils.orDashes(residentDetails.RoomNumber)
                    preferences.residentName = ValueUtils.orDashes(residentDetails.ResidentName)
                    // This saves the displayed text, so it includes the "Age " prefix.
                    preferences.residentAge = tvAge.text.toString()
                    preferences.profilePic = ValueUtils.orDashes(residentDetails.ProfilePic)
                    // context!! requires the fragment to still be attached when the response
                    // arrives. The placeholder shows while the image loads.
                    Glide.with(context!!).load(
                        residentProfileBaseUrl + residentDetails
                            .ProfilePic
                    )
                        .placeholder(R.drawable.ic_profile).into(imgResident)
                    carehomeName.text = ValueUtils.orDashes(residentDetails.CareHomeName)
                    telephoneNo.text = ValueUtils.orDashes(residentDetails.CareHomeTelephoneNumber)
                    // When IsView is greater than zero the label is "Approve ", otherwise "View ".
                    // Both labels lead to the same click, onItemSelected(1, "").
                    if (residentDetails.IsView > 0) {
                        btnApprove.text = "Approve "
                    } else {
                        btnApprove.text = "View "
                    }
                }
                // Both binders run after the lists are refilled, because they read the lists
                // rather than the response.
                bindLatestReview()
                bindObservations()
                // These listeners are set again on each response, and each replaces the previous
                // one. They navigate to target 3 only when media exist.
                imgOne.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mediaItems != null && mediaItems!!.size > 0) {
                            navigateFragment.onItemSelected(3, "")
                        }
                    }
                })
                imgTwo.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mediaItems != null && mediaItems!!.size > 0) {
                            navigateFragment.onItemSelected(3, "")
                        }
                    }
                })
                imgThree.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mediaItems != null && mediaItems!!.size > 0) {
                            navigateFragment.onItemSelected(3, "")
                        }
                    }
                })
                // Index 0 goes to imgOne, index 1 to imgThree and index 2 to imgTwo. Items after
                // the third are not shown. This loop only ever makes images visible, and the
                // posted block below hides imgTwo when there are fewer than three items.
                for ((i, data) in mediaItems!!.withIndex()) {
                    when (i) {
                        0 -> {
                            imgOne.visibility = View.VISIBLE
                            Glide.with(context!!).load(
                                mediaBaseUrl + mediaItems!![0].FK_SenderID + "/" +
                                        mediaItems!![0].FileName
                            )
                                .placeholder(R.drawable.ic_baseline_broken_image).into(
                                    imgOne
                                )
                        }
                        1 -> {
                            imgThree.visibility = View.VISIBLE
                            Glide.with(context!!).load(
                                mediaBaseUrl + mediaItems!![1].FK_SenderID + "/" +
                                        mediaItems!![1].FileName
                            )
                                .placeholder(R.drawable.ic_baseline_broken_image).into(
                                    imgThree
                                )
                        }
                        2 -> {
                            imgTwo.visibility = View.VISIBLE
                            Glide.with(context!!).load(
                                mediaBaseUrl + mediaItems!![2].FK_SenderID + "/" +
                                        mediaItems!![2].FileName
                            )
                                .placeholder(R.drawable.ic_baseline_broken_image).into(
                                    imgTwo
                                )
                        }
                    }
                }
                // Sizes come from cardMedia.width once the card is laid out. For a 600 px card, one
                // image is 600x600, two images are 300x300 each, and three or more give imgOne and
                // imgTwo 180x180 and imgThree 420x420. An empty list also falls into the last
                // branch.
                cardMedia.post {
                    if (mediaItems!!.size == 1) {
                        imgOne.layoutParams.width = cardMedia.width
                        imgOne.layoutParams.height = cardMedia.width
                        imgTwo.visibility = View.GONE
                    } else if (mediaItems!!.size == 2) {
                        imgOne.layoutParams.width = cardMedia.width / 2
                        imgOne.layoutParams.height = cardMedia.width / 2
                        imgThree.layoutParams.width = cardMedia.width / 2
                        imgThree.layoutParams.height = cardMedia.width / 2
                        imgTwo.visibility = View.GONE
                    } else {
                        imgOne.layoutParams.width = (cardMedia.width * 0.30).roundToInt()
                        imgOne.layoutParams.height = (cardMedia.width * 0.30).roundToInt()
                        imgTwo.layoutParams.width = (cardMedia.width * 0.30).roundToInt()
                        imgTwo.layoutParams.height = (cardMedia.width * 0.30).roundToInt()
                        imgThree.layoutParams.width = (cardMedia.width * 0.70).roundToInt()
                        imgThree.layoutParams.height = (cardMedia.width * 0.70).roundToInt()
                    }
                    // Changing layoutParams fields in place does not relayout the views by itself,
                    // so each image must be asked to relayout.
                    listOf(imgOne, imgTwo, imgThree).forEach { it.requestLayout() }
                }
            }
        }
        // Because of the safe call, nothing is observed if itemCounts is null. The card is shown
        // only when module 8 was not denied and there is at least one upload detail.
        homeViewModel.itemCounts?.observe(viewLifecycleOwner) { data: BelongingsResponse? ->
            if (accessFlag!! && data != null && data.uploadDetails != null && data.uploadDetails
                    .size > 0
            ) {
                layoutPersonalBelongings.visibility = View.VISIBLE
                // The date and uploader both come from the first upload detail. formatDate gives
                // an empty string for a missing or unparseable date.
                tvUploaded.text = formatDate(
                    data.uploadDetails[0].CreatedDate,
                    "dd/MM/yyyy"
                )
                tvUploadedBy.text = data.uploadDetails[0].UploadedBy
                // "Approve" requires at least one detail that is not deleted and has status type
                // 1, and also requires isWaitingForApproval to be 1. Otherwise the label is "View
                // File". Both labels open the same fragment.
                if (data.uploadDetails.filter {
                        it.IsDeleted == false && it.PersonalBelongingsStatusTypeID == 1
                    }.size > 0 && data.isWaitingForApproval == 1) {
                    btnPersonalApprove.text = "Approve"
                } else {
                    btnPersonalApprove.text = "View File"
                }
            } else {
                layoutPersonalBelongings.visibility = View.GONE
            }
        }
        btnApprove.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Asks the host to show target 1.
                navigateFragment.onItemSelected(1, "")
            }
        })
        btnPersonalApprove.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The belongings fragment is added, not replaced, into the frameLaayout container
                // on top of the current screen. Because it goes on the back stack, Back returns
                // here. If the fragment is detached, activity is null and the safe calls do
                // nothing.
                val fragment = PersonalBelongingsFragment.newInstance()
                val fragmentManager: FragmentManager? = activity?.supportFragmentManager
                val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                fragmentTransaction?.add(R.id.frameLaayout, fragment, "PersonalBelonging")
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }
        })
        btnObservations.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends target 2 with the first observation's date as dd/MM/yyyy, or an empty
                // string if that date can't be parsed. Nothing happens when there are no
                // observations.
                if (observationItems != null && observationItems!!.size > 0) {
                    val date = formatDate(observationItems!![0].createdDate, "dd/MM/yyyy")
                    navigateFragment.onItemSelected(2, date)
                }
            }
        })
        imgArrowForward.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Asks the host to show target 4, but only when there are messages.
                if (messageItems != null && messageItems!!.size > 0) {
                    navigateFragment.onItemSelected(4, "")
                }
            }
        })
        return view
    }

    /**
     * Finds every view once and wires the link buttons and the phone number. It must run before
     * any observer, because the observers write to these fields.
     */
    private fun bindViews(view: View) {
        layoutCareplan = view.findViewById(R.id.layout_careplan)
        cardObservations = view.findViewById(R.id.card_observations)
        cardMedia = view.findViewById(R.id.card_media)
        cardMessages = view.findViewById(R.id.card_messages)
        carehomeName = view.findViewById(R.id.carehomename)
        telephoneNo = view.findViewById(R.id.telephoneno)
        imgResident = view.findViewById(R.id.img_resident)
        residentName = view.findViewById(R.id.residantname)
        tvAge = view.findViewById(R.id.tvage)
        dateCreated = view.findViewById(R.id.tvdatecreated)
        createdBy = view.findViewById(R.id.tvcreatedby)
        roomNumber = view.findViewById(R.id.tvlastmodified)
        btnApprove = view.findViewById(R.id.btnapprove)
        layObservations = view.findViewById(R.id.lay_observations)
        layOverallObservations = view.findViewById(R.id.lay_overallObservations)
        layImagesOverall = view.findViewById(R.id.lay_imagesOverall)
        layoutPersonalBelongings = view.findViewById(R.id.layout_personalbelongings)
        btnObservations = view.findViewById(R.id.btnobservations)
        tvContactName = view.findViewById(R.id.tvcontacttname)
        tvUploaded = view.findViewById(R.id.tvuploaded)
        tvUploadedBy = view.findViewById(R.id.tvuploadedby)
        btnPersonalApprove = view.findViewById(R.id.btnpersonalapprove)
        tvMessages = view.findViewById(R.id.tvmessages)
        tvTime = view.findViewById(R.id.tvtime)
        val imgContact = view.findViewById<ImageView>(R.id.img_contact)
        imgArrowForward = view.findViewById(R.id.img_arrow_forward)
        btnFacebook = view.findViewById(R.id.btn_facebook)
        btnReview = view.findViewById(R.id.btn_review)
        btnAutumn = view.findViewById(R.id.btn_autumn)
        swipeToRefreshDashboard = view.findViewById(R.id.swipeToRefresh_Dashboard)
        imgOne = view.findViewById(R.id.img_one)
        imgTwo = view.findViewById(R.id.img_two)
        imgThree = view.findViewById(R.id.img_three)

        // Assigning paintFlags replaces any flags already set with underline alone.
        telephoneNo.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Each link card is hidden when its stored link is null or empty. This is checked only
        // when the views are bound, so a link saved later takes effect the next time the view is
        // created.
        if (preferences.fbLink.isNullOrEmpty()) {
            btnFacebook.visibility = View.GONE
        }
        if (preferences.reviewUsLink.isNullOrEmpty()) {
            btnReview.visibility = View.GONE
        }
        if (preferences.viewUsLink.isNullOrEmpty()) {
            btnAutumn.visibility = View.GONE
        }
        btnFacebook.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openFacebookLink()
            }
        })
        btnReview.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openReviewLink()
            }
        })
        btnAutumn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openAutumnLink()
            }
        })
        telephoneNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The number is dialled only when the trimmed text is longer than nine characters.
                // A ten-character number dials, and a nine-character one does nothing.
                if (telephoneNo.text.toString().trim() != null && telephoneNo.text.toString().trim().length > 9) {
                    dialNumber(telephoneNo.text.toString().trim())
                }
            }
        })
    }

    /**
     * Fills the latest care plan review from the first care plan item and the latest message from
     * the first message item. If a list is empty, its views keep their earlier text.
     */
    private fun bindLatestReview() {
        if (careplanItems!!.size > 0) {
            createdBy.text = ValueUtils.orDashes(careplanItems!![0].ReviewedBy ?: "")
            // The reviewer name is saved into preferences.lastModified, and an empty string is
            // saved when it is null.
            preferences.lastModified = careplanItems!![0].ReviewedBy ?: ""
            dateCreated.text = ValueUtils.orDashes(
                formatDate(
                    careplanItems!![0].ModifiedDate ?: "",
                    "dd/MM/yyyy"
                )
            )
        }
        if (messageItems!!.size > 0) {
            tvContactName.text = ValueUtils.orDashes(messageItems!![0].Username) + " - " +
                    ValueUtils.orDashes(
                messageItems!![0].RoleName
            )
            tvMessages.text = ValueUtils.orDashes(messageItems!![0].MessageText)
            // Only the time of day (HH:mm) is shown for the latest message.
            tvTime.text = ValueUtils.orDashes(formatDate(messageItems!![0].CreatedDate, "HH:mm"))
        }
    }

    /**
     * Clears the container first, so each call replaces the rows instead of adding to them. It
     * then adds one inflated row per observation, in list order.
     */
    private fun bindObservations() {
        layObservations.removeAllViews()
        for (i in observationItems!!.indices) {
            // With a null parent, the item layout's root layout attributes are not applied.
            // addView then gives the row the container's default layout params.
            val observationsView =
                LayoutInflater.from(activity!!).inflate(
                    R.layout.home_observation_item, null
                )
            val profile = observationsView.findViewById<ImageView>(R.id.imgperson)
            val segment = observationsView.findViewById<TextView>(R.id.tvtitle)
            val narrativestory = observationsView.findViewById<TextView>(R.id.tvdescription)
            val observeddate = observationsView.findViewById<TextView>(R.id.tvtime)
            profile.setImageResource(getObservationIcon(observationItems!![i].observationcategoryname))
            segment.text = ValueUtils.orDashes(observationItems!![i].observationcategoryname)
            // When resultValue is present, the text is resultValue, then the unit, then the
            // recording value, joined by single spaces, with the last two passed through
            // ValueUtils.orDashes. Otherwise the row shows only the recording value.
            if (!observationItems!![i].resultValue.isNullOrEmpty()) {
                narrativestory.text =
                    observationItems!![i].resultValue + " " + ValueUtils.orDashes(observationItems!![i].unitOfMeasure) +
                            " " + ValueUtils.orDashes(observationItems!![i].recordingValue)
            } else {
                narrativestory.text = ValueUtils.orDashes(observationItems!![i].recordingValue)
            }
            observeddate.text =
                ValueUtils.orDashes(formatDate(observationItems!![i].createdDate, "dd/MM/yyyy,HH:mm"))
            layObservations.addView(observationsView)
        }
    }

    /**
     * Nothing happens here. Navigation from this screen goes to the host through navigateFragment.
     */
    override fun onItemSelected(position: Int, name: String) {}
    /**
     * Parses the date with the pattern yyyy-MM-dd'T'HH:mm:ss and reformats it with the given
     * pattern, using the default locale and time zone for both. Null, empty or unparseable input
     * returns an empty string. Text after the seconds, such as a fractional part, is ignored,
     * because DateFormat.parse(String) does not need to consume the whole string.
     */
    private fun formatDate(date: String?, format: String): String {
        return try {
            if (date != null && date.isNotEmpty()) {
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val d = df.parse(date)
                SimpleDateFormat(format).format(d)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Each of the three link openers sends an ACTION_VIEW intent for its stored URL. The matching
     * button is only visible when that URL is non-empty.
     */
    private fun openFacebookLink() {
        val url: String? = preferences.fbLink
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun openReviewLink() {
        val url: String? = preferences.reviewUsLink
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun openAutumnLink() {
        val url: String? = preferences.viewUsLink
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * Matching is exact and case-sensitive. Several categories share an icon, and any name not
     * listed gets the same icon as "Emotional Wellbeing".
     */
    private fun getObservationIcon(name: String): Int {
        return when (name) {
            "Bladder and Bowels" -> {
                R.drawable.ic_bladder
            }
            "Other - Historical" -> {
                R.drawable.ic_hotel_bell
            }
            "Vitals" -> {
                R.drawable.ic_doctor_stroke_icon
            }
            "Eating and Drinking / Malnutrition" -> {
                R.drawable.ic_food_icon
            }
            "Elimination" -> {
                R.drawable.ic_bladder
            }
            "Welfare Check" -> {
                R.drawable.ic_hotel_bell
            }
            "Consent / Capacity" -> {
                R.drawable.ic_mask_group_134
            }
            "Behaviour / Mental Health" -> {
                R.drawable.ic_mask_group_135
            }
            "Mobility" -> {
                R.drawable.ic_warning_stroke_icon
            }
            "Skin Care" -> {
                R.drawable.ic_skin_stroke_icon
            }
            "Medication" -> {
                R.drawable.ic_medicine_stroke_icon
            }
            "Activities" -> {
                R.drawable.ic_activities
            }
            "Communication" -> {
                R.drawable.ic_communication
            }
            "Hydration & Nutrition" -> {
                R.drawable.ic_food_icon
            }
            "Pain" -> {
                R.drawable.ic_pain_stroke_icon
            }
            "Sleep" -> {
                R.drawable.ic_sleep_stroke_icon
            }
            "Breathing" -> {
                R.drawable.ic_doctor
            }
            "Mobility / Falls" -> {
                R.drawable.ic_warning_stroke_icon
            }
            "Personal Hygiene / Oral Health" -> {
                R.drawable.ic_personal_hygiene_stroke_icon
            }
            "Emotional Wellbeing" -> {
                R.drawable.ic_emotional_wellbeing
            }
            "Personal Care" -> {
                R.drawable.ic_personal_hygiene_stroke_icon
            }
            else -> {
                R.drawable.ic_emotional_wellbeing
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Null or
     * empty input does nothing.
     */
    private fun dialNumber(mobilenumber: String?) {
        if (mobilenumber != null && mobilenumber.isNotEmpty()) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel: $mobilenumber")
            startActivity(callIntent)
        }
    }
}
