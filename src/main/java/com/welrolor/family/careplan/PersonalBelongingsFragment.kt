/*
 * Shows a resident's personal belongings from a DashboardViewModel shared across the host
 * activity, and turns the list adapter's callbacks into view model calls, file viewer intents and
 * navigation. onCreateView asks the view model to load, then rebuilds the list whenever itemCounts
 * emits. A non-empty greeting shows a toast, triggers a reload and is then cleared.
 * Swipe-to-refresh also reloads. Opening a file, approving an entry and sending comments all come
 * back from BelongingsAdapter through the PdfActionListener methods.
 */
package com.welrolor.family.careplan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrolor.family.R
import com.welrolor.family.interfaces.NavigateFragment
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.PersonalBelongings
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.adapter.BelongingsAdapter
import com.welrolor.family.viewmodel2.DashboardViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class PersonalBelongingsFragment:DaggerFragment(),BelongingsAdapter.PdfActionListener,NavigateFragment {

    companion object Factory {
        fun newInstance(): PersonalBelongingsFragment = PersonalBelongingsFragment()
    }

    lateinit var recyclerView: RecyclerView
    lateinit var homeViewModel: DashboardViewModel
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var navigateFragment:NavigateFragment
    @Inject
    lateinit var preferences: SessionPrefs

    @Inject
    lateinit var viewModelFactory: ViewModelFactory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_personalbelongings, container, false)
        // Scoped to the activity, so every fragment of the same activity gets this instance and
        // its LiveData; activity!! throws if the fragment is not attached.
        homeViewModel = ViewModelProvider(activity!!,viewModelFactory).get(DashboardViewModel::class.java)
        bindViews(view)
        // The host activity must implement NavigateFragment, or this cast throws while the
        // view is being created.
        navigateFragment = activity as NavigateFragment

        // Starts the first load; itemCounts is observed right after, and LiveData still delivers
        // any value set before the observer is added.
        homeViewModel.loadAlerts()

        homeViewModel.itemCounts?.observe(viewLifecycleOwner, Observer {data->

            // A missing response still resets the list to an empty adapter
            if (data != null && data.uploadDetails!=null){

                // A new adapter is built on each emission instead of updating the existing one, so
                // the list is fully replaced each time.
                val personalbelonigns=BelongingsAdapter(activity!!,
                    data.uploadDetails !!,this)
                recyclerView.adapter=personalbelonigns
            }else{

                val personalbelonigns=BelongingsAdapter(activity!!,
                   ArrayList<PersonalBelongings>(),this)
                recyclerView.adapter=personalbelonigns

            }

        })

        // A null or empty greeting is ignored; a non-empty one is shown once and then reset to
        // null, so re-observing after the view is recreated does not show it again.
        homeViewModel.greeting.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (it.isNotEmpty()) {
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    homeViewModel.loadAlerts()
                    homeViewModel.greeting.value = null
                }
            }

        })

        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is hidden at once rather than when the load finishes.
                swipeRefresh.isRefreshing=false
                homeViewModel.loadAlerts()
            }
        })
        return view
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.rv_allpersonalBelongings)
        val approveButton: Button = view.findViewById(R.id.btnApprove)
        swipeRefresh=view.findViewById(R.id.swipeToRefresh_displayMessages)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * An empty filename does nothing. Any other name is appended to a fixed base address and
     * opened with ACTION_VIEW.
     */
    override fun onPdfOpen(filename: String) {
        if(filename.isNotEmpty()){
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            if (filename.endsWith(".pdf")){
                intent.setDataAndType(Uri.parse("https://files.example/fileimages/PersonalBelongingUploads/"+filename),"application/pdf")
            }else{
                intent.setDataAndType(Uri.parse("https://files.example/fileimages/PersonalBelongingUploads/"+filename),"image/*")
            }
            // Exceptions from starting the viewer, such as no app handling the type, are only
            // printed, so the user sees nothing.
            try {
                requireContext().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Only forwards the id; any list refresh after approval has to come from the view model.
     */
    override fun onApprove(personalbelongingsID: Int) {

        homeViewModel.approveBelonging(personalbelongingsID)
    }

    override fun onSendComments(modifiedby: String) {
        // Writes the header text to preferences before navigating, so the screen opened next can
        // read it.
        preferences.carePlanDetails = ValueUtils.orDashes(preferences.residentName)+" - "+" Personal Belongings : "
        // modifiedby is passed on as the name argument to the host activity's navigation.
        navigateFragment.onItemSelected(4,modifiedby)
    }

    /**
     * Required by NavigateFragment but does nothing here, since this fragment only sends
     * navigation requests to its activity.
     */
    override fun onItemSelected(position: Int, name: String) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
