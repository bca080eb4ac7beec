/*
 * Shows one day's observations for a resident in a grid, with a date picker and swipe-to-refresh
 * to change or reload the day. A date string in dd/MM/yyyy form goes into selectDate, and
 * filterByDate reorders it to yyyy-MM-dd for ObservationViewModel.fetchObservations. The
 * observation LiveData fills observations, and setupObservationReports turns these into
 * ObservationBindingModel rows for a new ObservationAdapter. The adapter calls back into this
 * fragment through two listeners: an item opens a details fragment through MainActivity, and a
 * recording id loads media that the recordingMedia observer shows in a MediaViewFragment dialog.
 * viewModelFactory and preferences are lateinit, so both must be set before onCreateView runs, or
 * the first access throws.
 */
package com.welrolor.family.careplan

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.ObservationBindingModel
import com.welrolor.family.model.ObservationResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ValueUtils.orDashes
import com.welrolor.family.storage.ValueUtils.twoDigitMonth
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.adapter.ObservationAdapter
import com.welrolor.family.viewmodel2.ObservationViewModel
import dagger.android.support.DaggerFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ObservationsFragment : DaggerFragment(), ObservationAdapter.NavigateListener, ObservationAdapter.ImagesDisplayListener {

    companion object {
        /**
         * The date is stored under "Key", which onCreateView reads back; a null or empty value
         * there makes the fragment fall back to today's date.
         */
        fun newInstance(date: String): ObservationsFragment {
            val fragment = ObservationsFragment()
            val bundle = Bundle()
            bundle.putString("Key", date)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var selectDate: TextView
    private lateinit var tvNodataObservations: TextView
    private lateinit var recyclerView: GridView
    /**
     * Stays null until the first non-empty result creates an adapter, which is why the date picker
     * checks it before notifying.
     */
    private var observationAdapter: BaseAdapter? = null
    private var swipeToRefreshObservations: SwipeRefreshLayout? = null

    var observations: MutableList<ObservationResponse> = ArrayList()
    /**
     * Rebuilt from observations by setupObservationReports, which skips entries that have neither
     * a result value nor a recording value.
     */
    val observationItems: MutableList<ObservationBindingModel>? = ArrayList()

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var preferences: SessionPrefs
    lateinit var observationViewModel: ObservationViewModel

    private val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_observations, container, false)
        initViews(view)

        // Scoped to this fragment, so the LiveData survives view recreation while the fragment
        // lives; viewModelFactory must already be assigned.
        observationViewModel = ViewModelProvider(this, viewModelFactory)[ObservationViewModel::class.java]

//Get Date here
        val key = arguments
        // If there are no arguments or no "Key" entry, nothing is fetched here and selectDate
        // keeps its layout text until the user picks a date or refreshes.
        if (key != null) {
            if (key.containsKey("Key")) {
                val lastRecordedDate: String? = key.getString("Key")
                if (lastRecordedDate.isNullOrEmpty()) {
                    val c1 = Calendar.getInstance()
                    val locale = Locale.US
                    // Built in dd/MM/yyyy so that it matches the format filterByDate splits on
                    // "/".
                    val df = SimpleDateFormat("dd/MM/yyyy", locale)
                    val formattedDate = df.format(c1.time)
                    selectDate.text = formattedDate
                    filterByDate(formattedDate)
                } else {
                    selectDate.text = lastRecordedDate
                    filterByDate(lastRecordedDate)
                }


            }
        }

        //MediaViewer
        observationViewModel.recordingMedia.observe( viewLifecycleOwner, Observer { response ->
            response?.let {
                // A non-empty list opens the media dialog; an empty one resets the LiveData to
                // null, and the null that this emits is skipped by response?.let, so the toast
                // shows once per request.
                val list = it.data
                if (!list.isNullOrEmpty()){
                    val dialog =  MediaViewFragment.newInstance(list)
                    dialog.show(activity!!.supportFragmentManager.beginTransaction(), "dialog")
                }else {
                    observationViewModel.recordingMedia.value = null
                    Toast.makeText(context, "No images found", Toast.LENGTH_SHORT).show()
                }

            }
        })



        // Each emission replaces observations completely; an empty or null response only shows the
        // no-data label and does not rebuild or replace the adapter.
        observationViewModel.observation.observe(viewLifecycleOwner, Observer { observationResponse ->
            observations.clear()
            if (!observationResponse?.observationList.isNullOrEmpty()) {
                observations.addAll(observationResponse.observationList)
                setupObservationReports()
                tvNodataObservations.visibility = View.GONE
            } else {
                tvNodataObservations.visibility = View.VISIBLE
            }
        })

        // The spinner is stopped at once rather than when loading ends; the reload uses whatever
        // date selectDate currently shows, and the cast requires the host activity to be
        // MainActivity.
        swipeToRefreshObservations!!.setOnRefreshListener {
            swipeToRefreshObservations!!.isRefreshing = false
            filterByDate(selectDate.text.toString())
            val mainActivity = activity as MainActivity?
            mainActivity!!.refreshData()
        }

        // The picker opens on today's date.
        selectDate.setOnClickListener(View.OnClickListener {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            val dpd = DatePickerDialog(
                activity!!, { _, year, monthOfYear, dayOfMonth ->
                    if (dayOfMonth < 10) {
                        selectDate.text = "0" + dayOfMonth + "/" +
                                twoDigitMonth(monthOfYear + 1) + "/" + year
                    } else {
                        selectDate.text =
                            dayOfMonth.toString() + "/" + twoDigitMonth(monthOfYear + 1) + "/" + year
                    }
                    filterByDate(selectDate.text.toString())
                    // Clears the old day's rows while the new fetch is pending; the observation
                    // observer rebuilds them when data arrives.
                    observationItems!!.clear()
                    if (observationAdapter != null) {
                        observationAdapter!!.notifyDataSetChanged()
                    }


                }, year, month, day
            )
            // Stops the user from picking a day after today.
            dpd.datePicker.maxDate = System.currentTimeMillis()
            dpd.show()
        })


        return view

    }

    /**
     * Joins the measured result and the recording text, for example result "120", unit "mmHg" and
     * recording "ok" give "120 mmHg - ok". With only a result it gives "120 mmHg", and with only a
     * recording it gives "ok". The unit goes through orDashes, so a missing unit is still passed
     * to it rather than dropped.
     */
    private fun formatResultText(resultValue: String?, recordingValue: String?, unitOfMeasure: String?): String {
        var resultText = ""

        // Part A: Process resultValue and unitOfMeasure if resultValue is not empty or null
        val part1 = if (!resultValue.isNullOrEmpty()) {
            // Use orDashes to handle unitOfMeasure
            "$resultValue ${orDashes(unitOfMeasure)}"
        } else {
            ""
        }

        // Part B: Process recordingValue if it is not empty or null
        val part2 = if (!recordingValue.isNullOrEmpty()) {
            recordingValue
        } else {
            ""
        }

        // Combine Part A and Part B
        resultText = when {
            part1.isNotEmpty() && part2.isNotEmpty() -> "$part1 - $part2" // Both are not empty, combine with "-"
            part1.isNotEmpty() -> part1 // Only Part A is not empty
            part2.isNotEmpty() -> part2 // Only Part B is not empty
            else -> "" // Both are empty, final result is an empty string
        }

        return resultText
    }

    /**
     * Clears and refills observationItems from observations, then builds a fresh adapter on each
     * call and passes this fragment as both the navigate and the images listener.
     */
    private fun setupObservationReports() {
        observationItems!!.clear()
        observations.forEach {
            val resultValue = it.resultValue
            val recordingValue = it.recordingValue
            // Skip this item if both resultValue and recordingValue are empty or null
            if (resultValue.isNullOrEmpty() && recordingValue.isNullOrEmpty()) {
                return@forEach
            }

            // Get the category icon and other data for the item
            val icon = getCategoryIcon(it.observationcategoryname)
            val category = it.observationcategoryname
            val reviewedBy = it.reviewedby
            val value = formatResultText(
                it.resultValue,
                it.recordingValue,
                it.unitOfMeasure
            ) // Get the formatted value
            val date = it.createdDate
            val images = it.isImagesAvailable
            val recordingId = it.recordingID

            // Add the formatted ObservationBindingModel only for items with non-null/non-empty values
            observationItems?.add(ObservationBindingModel(icon, category, reviewedBy, value, date, images, recordingId))
        }
        // Adapter for observation section
        observationAdapter = ObservationAdapter(
            activity!!,
            observationItems!!,
            this,
            this
        )
        recyclerView.adapter = observationAdapter

        // When every entry was skipped for having no values, the grid gets an empty adapter and
        // the no-data label is shown; otherwise the label is hidden.
        if (observationItems != null && observationItems!!.size <= 0) {
            tvNodataObservations.visibility = View.VISIBLE
            return
        }
        if (observationItems == null) {
            tvNodataObservations.visibility = View.VISIBLE
        } else {
            tvNodataObservations.visibility = View.GONE
        }
    }

    private fun initViews(view: View) {
        // Must run before anything touches these lateinit views, which is why onCreateView calls
        // it first.
        selectDate = view.findViewById(R.id.tvselectdate)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeToRefreshObservations = view.findViewById(R.id.swipeToRefresh_Observations)
        tvNodataObservations = view.findViewById(R.id.tvNodataObservations)
    }


    /**
     * Matches exact, case-sensitive category names; several categories share one icon, and any
     * name not listed falls back to the emotional wellbeing icon.
     */
    private fun getCategoryIcon(categoryName: String): Int {
        return when (categoryName) {
            "Bladder and Bowels" -> R.drawable.ic_bladder
            "Other - Historical" -> R.drawable.ic_hotel_bell
            "Vitals" -> R.drawable.ic_doctor_stroke_icon
            "Eating and Drinking / Malnutrition" -> R.drawable.ic_food_icon
            "Elimination" -> R.drawable.ic_bladder
            "Welfare Check" -> R.drawable.ic_hotel_bell
            "Consent / Capacity" -> R.drawable.ic_mask_group_134
            "Behaviour / Mental Health" -> R.drawable.ic_mask_group_135
            "Mobility" -> R.drawable.ic_warning_stroke_icon
            "Skin Care" -> R.drawable.ic_skin_stroke_icon
            "Medication" -> R.drawable.ic_medicine_stroke_icon
            "Activities" -> R.drawable.ic_activities
            "Communication" -> R.drawable.ic_communication
            "Hydration & Nutrition" -> R.drawable.ic_food_icon
            "Pain" -> R.drawable.ic_pain_stroke_icon
            "Sleep" -> R.drawable.ic_sleep_stroke_icon
            "Breathing" -> R.drawable.ic_doctor
            "Mobility / Falls" -> R.drawable.ic_warning_stroke_icon
            "Personal Hygiene / Oral Health" -> R.drawable.ic_personal_hygiene_stroke_icon
            "Emotional Wellbeing" -> R.drawable.ic_emotional_wellbeing
            "Personal Care" -> R.drawable.ic_personal_hygiene_stroke_icon
            else -> R.drawable.ic_emotional_wellbeing
        }
    }

    /**
     * Assumes the host is MainActivity; the cast throws for any other activity.
     */
    override fun onObservationSelected(observation: ObservationBindingModel) {
        (activity as MainActivity).showFragment(ObservationDetailsFragment.newInstance(observation), "ObservationDetailsFragment")
    }

    /**
     * The media result does not come back here but through the recordingMedia observer set up in
     * onCreateView.
     */
    override fun onRecordingIdSelected(recordingID: String) {
        // Loads the recording's media for the resident whose id is stored in the session.
        observationViewModel.fetchRecordingMedia(preferences.residentId, recordingID)

    }

    // Converts a dd/MM/yyyy date into yyyy-MM-dd before loading observations
    private fun filterByDate(currentDate: String){
        try {
            Log.v("Date--", "Date--$currentDate")
            // Input "dd/MM/yyyy" splits into day, month and year, which are joined in reverse
            // order as yyyy-MM-dd. Fewer than three parts throws an index exception, which the
            // catch swallows, so no fetch happens. Any parts beyond the third are ignored, and the
            // digits themselves are not checked.
            val split = currentDate.split("/")
            val dateSelected = split[2]+"-"+split[1]+"-"+split[0]
            observationViewModel.fetchObservations(dateSelected)
        } catch (e: Exception) {
            // Dates that cannot be parsed are ignored
        }

    }
}
