/*
 * Shows the user's message conversations as a searchable, refreshable list and opens a
 * conversation screen or a user picker, either on tap, from the floating button, or automatically
 * for an id passed in the arguments. onCreateView binds the views, gets MessagesViewModel and
 * observes its error, loading and summary LiveData; each summary emission refreshes messagesData
 * and filteredMessages and rebuilds the adapter. The search box derives filteredMessages from
 * messagesData, and onItemClick indexes into filteredMessages, so that list must always be the one
 * the adapter shows. A local broadcast receiver, registered only between onResume and onPause,
 * refetches on "New Message", and an OK result from any launched activity also refetches.
 */
package com.welrolor.family.careplan

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welrolor.family.R
import com.welrolor.family.adapter.MessageAdapter
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.MessagesSummaryData
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.storage.Visibility
import com.welrolor.family.ui.activity.AllUserActivity
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MessagesActivity
import com.welrolor.family.viewmodel2.MessagesViewModel
import dagger.android.support.DaggerFragment
import java.util.Locale
import javax.inject.Inject

/**
 * Implements MessageClickListener so the adapter can report a tapped row position back through
 * onItemClick.
 */
class MessagesFragment : DaggerFragment(), MessageAdapter.MessageClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var messagesViewModel: MessagesViewModel
    /**
     * Holds the user id from the "Key" argument; it is set in onCreateView and emptied once the
     * first summary emission has acted on it.
     */
    lateinit var approvedby: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_messages, container, false)
        bindViews(view)
        // manager must be assigned here, before onResume uses it to register messageReceiver.
        manager = LocalBroadcastManager.getInstance(context!!)
        // Keyed to this fragment, so the same MessagesViewModel and its LiveData are returned when
        // the view is recreated.
        messagesViewModel = ViewModelProvider(this, viewModelFactory)[
                (MessagesViewModel::class.java)]
        if (arguments != null) {
            if (arguments!!.containsKey("Key"))
                approvedby = arguments!!.getString("Key")!!
        }
        // Observers use viewLifecycleOwner so they stop when the view is destroyed and never touch
        // views from an older inflation.
        messagesViewModel.getErrorMessage().observe(viewLifecycleOwner, Observer {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
        })
        // A false value from isLoading is shown as a no-internet toast.
        messagesViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (!it) {
                Toast.makeText(activity, R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
            }
        })
        messagesViewModel.getLoadingState().observe(viewLifecycleOwner, Observer {
            if (it == Visibility.VISIBLE) {
                progress_allMessages.setVisibility(View.VISIBLE)
            } else {
                progress_allMessages.setVisibility(View.GONE)
            }
        })
        // The fetch can start before the observer below is attached, because LiveData hands its
        // latest value to an observer when it becomes active.
        messagesViewModel.fetchMessagesSummary(false)
        messagesViewModel.getMessagesSummary().observe(viewLifecycleOwner, Observer {
            // A null emission or null messagesData keeps the previous lists, which are then shown
            // again unchanged.
            if (it != null && it.messagesData != null) {
                messagesData = it.messagesData
                filteredMessages = messagesData
            }
            populateRecyclerView(filteredMessages)
            (activity as MainActivity).refreshData()
            // Opens the conversation with the user passed as argument, or the user list if there is none yet
            if (approvedby != null && approvedby.isNotEmpty()) {
                // Matches by the string form of userId, so userId 42 matches an argument of "42".
                val filterednavigator = filteredMessages.filter { navigator ->
                    navigator.userId.toString() == approvedby
                }
                if (filterednavigator.size > 0) {
                    // Built with the same positional values as in onItemClick, so both paths open
                    // MessagesActivity with the same extras.
                    val selecteduser = UsersResponse(
                        filterednavigator[0].userId.toString(),
                        filterednavigator[0].username ?: "",
                        filterednavigator[0].FK_MessageLinkID.toString(),
                        "",
                        "",
                        filterednavigator[0].FK_RoleID,
                        "true",
                        filterednavigator[0].uploadPath?.toString() ?: "",
                        ""
                    )
                    // Request code 123 is used for a conversation and 124 for the user picker;
                    // onActivityResult checks only resultCode, not which one returned.
                    startActivityForResult(
                        Intent(activity, MessagesActivity::class.java).apply {
                            putExtra("SelectedUser", selecteduser)
                            putExtra("MessageLinKId", filterednavigator[0].FK_MessageLinkID)
                        }, requestCode
                    )
                } else {
                    // No conversation exists yet with that user, so the picker is opened and given
                    // the id under "Approvedby".
                    startActivityForResult(Intent(activity!!, AllUserActivity::class.java).apply { putExtra("Approvedby", approvedby)}, 124)
                }
                // Clearing the id makes the automatic navigation happen once. Later emissions of
                // messagesSummary, from refreshes or broadcasts, then only repopulate the list.
                approvedby = ""
            }
        })

        swipeToRefresh_displayMessages.setOnRefreshListener {
            // The swipe spinner stops at once; progress_allMessages shows loading through
            // loadingState instead.
            swipeToRefresh_displayMessages.isRefreshing = false
            messagesViewModel.fetchMessagesSummary(false)
            (activity as MainActivity).refreshData()
        }
        return view
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old adapter;
     * the no-data text follows the list size.
     */
    private fun populateRecyclerView(msgsList: List<MessagesSummaryData>) {
        if (msgsList != null) {
            adapter = MessageAdapter(activity!!, msgsList, this)
            rv_allMessages.setHasFixedSize(true)
            rv_allMessages.setLayoutManager(LinearLayoutManager(activity))
            rv_allMessages.setAdapter(adapter)
        }
        // An empty list, such as a search that matches nothing, shows tvNodataMessages.
        if (msgsList.size <= 0) {
            tvNodataMessages.setVisibility(View.VISIBLE)
        } else if (msgsList == null) {
            tvNodataMessages.setVisibility(View.GONE)
        } else {
            tvNodataMessages.setVisibility(View.GONE)
        }
    }

    lateinit var swipeToRefresh_displayMessages: SwipeRefreshLayout
    lateinit var btn_CreateNew: FloatingActionButton
    lateinit var rv_allMessages: RecyclerView
    lateinit var progress_allMessages: ProgressBar
    private var adapter: MessageAdapter? = null
    lateinit var tvNodataMessages: TextView
    lateinit var searchview_messages: SearchView
    /**
     * Must run before any observer or listener uses these lateinit views, which is why
     * onCreateView calls it first.
     */
    fun bindViews(view: View) {
        swipeToRefresh_displayMessages = view.findViewById(R.id.swipeToRefresh_displayMessages)
        btn_CreateNew = view.findViewById(R.id.fab_createNew)
        rv_allMessages = view.findViewById(R.id.rv_allMessages)
        progress_allMessages = view.findViewById(R.id.progress_allMessages)
        tvNodataMessages = view.findViewById(R.id.tvNodataMessages)
        searchview_messages = view.findViewById(R.id.searchview_messages)
        // Opens the user picker with no preselected id, under request code 124.
        btn_CreateNew.setOnClickListener {
            startActivityForResult(Intent(activity!!, AllUserActivity::class.java), 124)
        }
        searchview_messages.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView; filtering happens on every
            // text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Always filters the full messagesData, not the previous result, so deleting
                // characters widens the list again. For example, the query " An " becomes "an" and
                // matches the username "Joanne".
                filteredMessages = messagesData
                    .filter {
                        ValueUtils.orDashes(it.username).lowercase(Locale.getDefault())
                            .contains(newText!!.trim().lowercase(Locale.getDefault()))
                    }
                populateRecyclerView(filteredMessages)
                return false
            }
        })
    }


    val requestCode = 123
    var filteredMessages: List<MessagesSummaryData> = ArrayList()
    /**
     * position refers to filteredMessages, the list last given to the adapter, so it stays right
     * while a search is active.
     */
    override fun onItemClick(position: Int) {
        val selecteduser = UsersResponse(
            filteredMessages[position].userId.toString(),
            filteredMessages[position].username ?: "",
            filteredMessages[position].FK_MessageLinkID.toString(),
            "",
            "",
            filteredMessages[position].FK_RoleID,
            "true",
            filteredMessages[position].uploadPath?.toString() ?: "",
            ""
        )
        startActivityForResult(
            Intent(activity, MessagesActivity::class.java).apply {
                putExtra("SelectedUser", selecteduser)
                putExtra("MessageLinKId", filteredMessages[position].FK_MessageLinkID)
            }, requestCode
        )
    }

    @Inject
    lateinit var preferences: SessionPrefs
    /**
     * The search text is cleared on every return, whatever the result, before the list may be
     * refetched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (searchview_messages != null) {
            searchview_messages.setQuery("", false);
        }
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK, carePlanDetails in preferences is emptied and the summary and the
        // activity's data are refetched.
        if (resultCode == Activity.RESULT_OK) {
            preferences.carePlanDetails = ""
            messagesViewModel.fetchMessagesSummary(false)
            (activity as MainActivity).refreshData()
        }
    }
    /**
     * Full list from the last non-null summary; search filters always start from it.
     */
    var messagesData: List<MessagesSummaryData> = ArrayList()
    private val messageReceiver = MessageReceiver()
    lateinit var manager: LocalBroadcastManager

    /**
     * Inner so it can reach messagesViewModel of the enclosing fragment.
     */
    inner class MessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "New Message" -> {
                    messagesViewModel.fetchMessagesSummary(true)
                }
                else -> {
                    // Only "New Message" is in the IntentFilter registered in onResume, so other
                    // actions reach here only if the filter changes.
                    Toast.makeText(context, "Action Not Found", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so "New Message" broadcasts sent while the fragment is
        // paused are not received; onPause undoes this.
        manager.registerReceiver(messageReceiver, IntentFilter("New Message"))
    }

    override fun onPause() {
        super.onPause()
        manager.unregisterReceiver(messageReceiver)
    }

    companion object {
        /**
         * Stores the id under "Key", the argument onCreateView reads into approvedby.
         */
        fun newInstance(approvedby: String): MessagesFragment {
            return MessagesFragment().apply {
                arguments = Bundle().apply {
                    putString("Key", approvedby)
                }
            }
        }
    }
}
