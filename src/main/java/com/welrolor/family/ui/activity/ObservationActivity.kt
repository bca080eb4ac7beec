/*
 * Displays a single observation handed over in the intent's "Key" extra as a serialized
 * ObservationResponse. onCreate first looks up the header views and the toolbar, then reads the
 * extra and writes its fields into those views. That order matters, because the lookups must come
 * before bindData and before the back-button listener is set. The bottom navigation only marks the
 * observations item as selected.
 */
package com.welrolor.family.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.ObservationResponse
import dagger.android.support.DaggerAppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class ObservationActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var profileImage: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var description: TextView
    private lateinit var time: TextView
    lateinit var observationData: ObservationResponse
    lateinit var backButton:ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_observation)
        bottomNavigation = findViewById(R.id.bottom_navigation)

        // Must run before bindData, which writes into the views looked up here.
        initHeader() // Init header UI elements

        // Assigns backButton, which the listener below needs. Calling it any later would throw on
        // the uninitialized lateinit.
        setupToolbar()
        // The cast throws if the extra is missing or is not an ObservationResponse, which ends
        // onCreate before any data is bound.
        observationData = intent.getSerializableExtra("Key") as ObservationResponse
        bindData() // Bind observation data to views
        backButton.setOnClickListener {
            finish()
        }

        bottomNavigation.selectedItemId = R.id.observations
        bottomNavigation.isEnabled = false
        bottomNavigation.isClickable = false

    }


    private fun bindData() {
        // Bind observation data to views
        title.text = observationData.observationcategoryname
        subtitle.text = observationData.residantname
        description.text = observationData.recordingValue
        // A null or empty time shows as an empty string.
        time.text = formatTime(observationData.lastobservationrecorded)
    }

    private fun initHeader() {
        profileImage = findViewById(R.id.subimgperson)
        title = findViewById(R.id.subtvtitle)
        subtitle = findViewById(R.id.subtvsubtitle)
        description = findViewById(R.id.subtvdescription)
        time = findViewById(R.id.subtvtime)
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
            .load("****")
            .placeholder(R.drawable.ic_profile)
        // centerCrop scales the image to fill profileImage and trims the overflow, and the
        // placeholder shows until the load finishes.
        val circleCrop = requestBuilder.centerCrop()
        circleCrop.into(profileImage)
    }

    private fun setupToolbar() {
        val tb = findViewById<View>(R.id.topAppBar) as Toolbar
        setSupportActionBar(tb)
        // The title is hidden and custom display is on, so the toolbar shows only its own child
        // views, such as ivProfile and icback.
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true)
        }
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false)
        };if (ab != null) {
            ab.setDisplayShowCustomEnabled(true)
        };if (ab != null) {
            ab.setDisplayShowTitleEnabled(false)
        }

        val ivProfile = tb.findViewById<ImageView>(R.id.ivProfile)
        backButton = tb.findViewById<ImageView>(R.id.icback)
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
            .load("****")
            .placeholder(R.drawable.ic_profile)
        val circleCrop = requestBuilder.centerCrop()
        circleCrop.into(ivProfile)
    }

    /**
     * Null or empty input gives "". parse throws on text that doesn't match the pattern and
     * ignores anything after the seconds. For example, a value at 14:07:00 gives "02:07 PM".
     */
    private fun formatTime(date: String?): String {
        if (date == null || date.length == 0) return ""
        // Both formats use the device's default time zone and locale, so the clock time is kept as
        // written and only changed to a 12-hour form with an AM/PM marker.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val dte: Date = inputFormat.parse(date)!!
        val outputFormat = SimpleDateFormat("hh:mm aa")
        return outputFormat.format(dte)
    }

}
