/*
 * Shows a resident's care plan segments in a vertical list, with header text taken from session
 * preferences and a profile picture loaded through Glide. onCreateView binds the views, gets the
 * view model from the factory, starts a load and observes two LiveData values: care items rebuild
 * the adapter and scroll to the segment named by selectedFilter, and an approval result shows a
 * toast, reloads with the approved segment as the filter and sends a message about it. Each
 * observer sets its LiveData back to null once handled, so a later delivery of the same value does
 * nothing. Adapter callbacks and activity results both end in either approveCategory or navigation
 * through onItemSelected(4, ...).
 */
package com.welrolor.family.careplan

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.welrolor.family.R
import com.welrolor.family.adapter.CarePlanAdapter
import com.welrolor.family.adapter.ConversationCallback
import com.welrolor.family.interfaces.NavigateFragment
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.NarrativeBindingItems
import com.welrolor.family.model.SendMessageModel
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.viewmodel2.CarePlanViewModel
import com.welrolor.family.ui.activity.MainActivity
import dagger.android.support.DaggerFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CarePlanFragment : DaggerFragment(), NavigateFragment, ConversationCallback {
    /**
     * viewModelFactory and preferences are never assigned in this class, so they must be set
     * before onCreateView runs; bindViews reads preferences at once and would throw
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var careplanViewModel: CarePlanViewModel
    lateinit var preferences: SessionPrefs
    lateinit var navigateFragment: NavigateFragment

    lateinit var swipeToRefresh_CarePlan : SwipeRefreshLayout
    lateinit var residant : TextView
    lateinit var tvage : TextView
    lateinit var createdby : TextView
    lateinit var img_profilePic_CarePlan: ImageView
    lateinit var recyclerview: RecyclerView
    /**
     * Created in bindViews; scrollToSelectedSegment dereferences it with !!, so it relies on
     * bindViews having run first.
     */
    private var layoutManager: LinearLayoutManager? = null
    var adapter: CarePlanAdapter? = null
    /**
     * Joined with preferences.profilePic in bindViews to form the image URL.
     */
    val profileImageBaseUrl: String
        get() = "https://files.example/fileimages/ResidentProfile/"


    /**
     * Replaced by each non-empty list from careItems; scrollToSelectedSegment uses !! and relies
     * on it never being set to null.
     */
    var segments: List<NarrativeBindingItems>? = ArrayList()


    companion object {
        fun newInstance(): CarePlanFragment =
            CarePlanFragment()


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_care_plan, container, false)

        bindViews(view)
        careplanViewModel = ViewModelProvider(this, viewModelFactory).get(CarePlanViewModel::class.java)
        // Throws ClassCastException if the host activity does not implement NavigateFragment.
        navigateFragment = activity as NavigateFragment
        careplanViewModel.loadCarePlans()



        careplanViewModel.careItems.observe(viewLifecycleOwner, Observer { segments ->
            if (segments != null && segments.size > 0) {
                this.segments = segments

                adapter = CarePlanAdapter(
                    requireActivity(), this.segments!!,
                    this,
                    this
                )

                recyclerview.adapter = adapter
                scrollToSelectedSegment()
                // Writing null here calls this observer again, and the null check skips it.
                careplanViewModel.careItems.value = null
            }
        })

        swipeToRefresh_CarePlan.setOnRefreshListener {
            // The spinner is hidden at once instead of when loading finishes, and the filter is
            // cleared so the reload does not scroll.
            swipeToRefresh_CarePlan.isRefreshing = false
            careplanViewModel.selectedFilter = ""
            careplanViewModel.loadCarePlans()
            (activity as MainActivity?)!!.refreshData()

        }

        careplanViewModel.approveResult.observe(viewLifecycleOwner, Observer { response ->
            if (response != null && response.status) {

                val approvedSegment = response.data
                Toast.makeText(
                    requireActivity(),
                    "${approvedSegment} care plan approved successfully",
                    Toast.LENGTH_LONG
                ).show()

                // Set before the reload so that when the new items arrive scrollToSelectedSegment
                // jumps to this segment; for example, approving "Nutrition" at index 3 scrolls
                // index 3 to the top.
                careplanViewModel.selectedFilter = approvedSegment
                careplanViewModel.loadCarePlans()

               // The text combines the resident name shown in the header, the segment, the current
               // user name and the current time in day/month/year 24-hour form.
               val sendMessageModel = SendMessageModel(preferences.userIdValue, 1, 2,preferences.userIdValue,true,false,false,"${residant.text} - ${approvedSegment} care plan has been approved by ${preferences.userName} on ${SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                   Date())}",
                   preferences.userIdValue,false,true,preferences.careHomeId

                )

                careplanViewModel.sendMessage(sendMessageModel)
                resetScrollPosition(-1)
                careplanViewModel.approveResult.value = null


            }
        })


        return view
    }

    /**
     * Checks every segment, and each match calls scrollToPositionWithOffset again, so when names
     * repeat the last match decides the position. A null segmentName throws here.
     */
    private fun scrollToSelectedSegment() {
        segments!!.forEachIndexed { index, segment ->
            if (segment.segmentName!! == careplanViewModel.selectedFilter) {
                layoutManager!!.scrollToPositionWithOffset(index, 0)
            }
        }
        // Cleared so that a later load without an explicit filter does not scroll again.
        careplanViewModel.selectedFilter = ""
    }


    private fun bindViews(view: View) {
        swipeToRefresh_CarePlan = view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh_CarePlan)
        var btnSearch = view.findViewById<AppCompatButton>(R.id.btnapprove)
        var imgMenuitems = view.findViewById<ImageView>(R.id.imgmenuitems)
        residant = view.findViewById<TextView>(R.id.residantname)
        var dateCreate = view.findViewById<TextView>(R.id.tvdatecreated)
        createdby = view.findViewById<TextView>(R.id.tvcreatedby)
        var tvLastModified = view.findViewById<TextView>(R.id.tvlastmodified)
        recyclerview = view.findViewById(R.id.recycler_view)
        tvage = view.findViewById<TextView>(R.id.tvage)
        img_profilePic_CarePlan = view.findViewById<ImageView>(R.id.img_profilePic_CarePlan)
        var tvNoCarePlans = view.findViewById<TextView>(R.id.tvnocareplanfound)

        // Header values come only from preferences, not from the loaded care items; createdby
        // shows the lastModified value.
        residant.text = preferences.residentName
        tvage.text = preferences.residentAge
        createdby.text = preferences.lastModified
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerview.layoutManager = layoutManager


        // The placeholder image is shown until the URL finishes loading.
        Glide.with(requireContext()).load(profileImageBaseUrl + preferences.profilePic)
            .placeholder(
                R.drawable.ic_profile
            ).into(img_profilePic_CarePlan)



    }

    override fun onItemSelected(position: Int, name: String) {

    }

    /**
     * A screenNo of -1 stores a summary in preferences.carePlanDetails before navigating, so the
     * next screen can read it; any other value approves the named segment.
     */
    override fun onMessageAction(screenNo: Int,segmentName:String,modifiedby:String) {
        if(screenNo == -1) {
            preferences.carePlanDetails = "${ValueUtils.orDashes(residant.text.toString())} - ${segmentName} care plan : "
            navigateFragment.onItemSelected(4,modifiedby)
        }else {
            careplanViewModel.approveCategory(segmentName)
        }
    }

    fun resetScrollPosition(position: Int) {

    }

    /**
     * Only request code 100 with result code 200 is handled. With no Intent, both extras become
     * null and neither branch runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.d("ActivityResult", requestCode.toString())
        Log.d("ActivityResult", resultCode.toString())

        // Only process if both match expected values
        if (requestCode == 100 && resultCode == 200) {
            val markClicked = data?.getIntExtra("clicked", -1)
            val position = data?.getIntExtra("clicked", -1)
            Log.d("ActivityResult", markClicked.toString())

            // Only proceed if markClicked matches expected value (1)
            if (markClicked == 1 && (position != -1)) {
                position?.let { }
                val segName = data?.getStringExtra("seg")

                if (segName != null) {
                    careplanViewModel.approveCategory(segName)
                }
            } else if (markClicked == 2) {

                preferences.carePlanDetails = "${ValueUtils.orDashes(residant.text.toString())} - ${data?.getStringExtra("segName")} care plan : "
                val modifiedBy = data?.getStringExtra("mod")

                if (modifiedBy != null) {
                    navigateFragment.onItemSelected(4,modifiedBy)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }




}
