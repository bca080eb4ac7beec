/*
 * Lists the user's notification alerts from NotificationViewModel and lets the user resolve or
 * clear each one through a confirmation dialog. onCreate binds the views, asks the view model to
 * fetch, and observes its LiveData streams. The notifications stream refills the shared alerts
 * list and rebuilds the adapter, while the other streams drive toasts, the progress bar and the
 * activity result. The adapter calls back into onResolve and onClear with a list position, and
 * showCancelDialog turns that into a request to the view model plus an immediate local change to
 * alerts. While the activity is resumed, a local broadcast with action "New Notification" triggers
 * another fetch.
 */
package com.welrolor.family.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.NotificationAlert
import com.welrolor.family.model.NotificationResolvedRequest
import com.welrolor.family.model.NotificationsResponse
import com.welrolor.family.storage.Visibility
import com.welrolor.family.adapter.NotificationAdapter
import com.welrolor.family.adapter.NotificationAdapter.NotificationListener
import com.welrolor.family.viewmodel2.NotificationViewModel
import javax.inject.Inject

class NotificationsActivity : dagger.android.support.DaggerAppCompatActivity(), NotificationListener {

    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var backLayout:LinearLayout
    lateinit var swipeRefresh: SwipeRefreshLayout
    private val receiver: NotificationReceiver = NotificationReceiver()
    /**
     * Backing list for the RecyclerView. It is cleared and refilled on every notifications
     * emission and edited in place by the dialog's Yes handler, so the positions the adapter
     * reports index into it.
     */
    val alerts: MutableList<NotificationAlert> = ArrayList()
    lateinit var adapter: NotificationAdapter
    lateinit var tvProfileName:TextView
    lateinit var noDataText:TextView
    /**
     * Holds the most recently created dialog. Each showCancelDialog call replaces it, and the
     * click handlers dismiss whatever it holds at the moment of the click.
     */
    private var dialog: AlertDialog? = null

    /**
     * Obtained in onCreate before anything else uses it, and onResume and onPause rely on it being
     * set.
     */
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: NotificationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        initViews()
        // The injected factory is ready here because super.onCreate in DaggerAppCompatActivity
        // performs the injection before this line runs.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NotificationViewModel::class.java)
        viewModel.fetchNotifications()

        viewModel.message.observe(this, Observer { msg ->
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        })
        viewModel.networkAvailable.observe(this, Observer<Boolean> { isInternetAvailable ->
            if (!isInternetAvailable) {
                Toast.makeText(this, R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.visibility.observe(this, Observer<Visibility> { isVisible ->
            if (isVisible == Visibility.VISIBLE) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        })

        viewModel.notifications.observe(this, Observer<NotificationsResponse> { response ->
            alerts.clear()
            if (response != null && response.notificationAlert != null && response.notificationAlert.size > 0) {
                alerts.addAll(response.notificationAlert)
                // A new adapter and layout manager are installed for every non-empty response
                // rather than the previous adapter being reused.
                adapter = NotificationAdapter(this, alerts, this)
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
            }

            if (alerts.size <= 0) {
                noDataText.visibility = View.VISIBLE
                // Reached when nothing was added. The safe call skips the notify when no adapter
                // has been set yet, which is the case until a non-empty response arrives.
                recyclerView.adapter?.notifyDataSetChanged()
            }else{
                noDataText.visibility = View.GONE
            }
        })
        // resolveStatus reports a successful resolve. RESULT_OK tells the starting activity that
        // alerts changed.
        viewModel.resolveStatus.observe(this, Observer { status: Boolean? ->
            if (status != null && status) {
                Toast.makeText(
                    this,
                    getString(R.string.markResolveSuccessful),
                    Toast.LENGTH_LONG
                ).show()
                setResult(RESULT_OK)
            }
        })
        // markStatus reports a successful clear, and it also sets RESULT_OK.
        viewModel.markStatus.observe(this, Observer { status: Boolean? ->
            if (status != null && status) {
                Toast.makeText(
                    this,
                    getString(R.string.alertClearSuccessfully),
                    Toast.LENGTH_LONG
                ).show()
                setResult(RESULT_OK)
            }
        })
        swipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once, and loading progress is shown by progressBar
            // through the visibility observer instead.
            swipeRefresh.isRefreshing = false
            viewModel.fetchNotifications()
        }
    }

    private fun initViews() {
        swipeRefresh = findViewById<View>(R.id.swipeToRefresh_notifications) as SwipeRefreshLayout
        backLayout  = findViewById(R.id.llBack)
        recyclerView = findViewById<View>(R.id.rv_allNotifications) as RecyclerView
        progressBar = findViewById<View>(R.id.progress_allNotifications) as ProgressBar
        tvProfileName = findViewById(R.id.tvProfileNm)
        noDataText = findViewById(R.id.tvNodataNotifications)


        tvProfileName.text = resources.getString(R.string.notifications)

        backLayout.setOnClickListener {
            finish()
        }
    }

    override fun onResolve(position: Int) {
        // The position comes from the adapter and must be a valid index in alerts when the dialog
        // opens.
        showCancelDialog(position, "m")
    }

    override fun onClear(position: Int) {
        showCancelDialog(position, "c")
    }


    /**
     * Any action other than "m" is treated as a clear, for both the title and the request. The
     * alert's id is captured when the dialog opens, so Yes acts on that alert even if the list
     * was reloaded meanwhile.
     */
    private fun showCancelDialog(position: Int, action: String) {
        // Not cancelable, so back or an outside tap does not close it. Only the close icon, No or
        // Yes dismiss it.
        val b = AlertDialog.Builder(this)
        b.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.cancle_dialog, null, false)
        b.setView(view)
        dialog = b.create()
        val w = dialog!!.window
        // Colour 0 is fully transparent, so only the inflated layout's own drawing is visible.
        w!!.setBackgroundDrawable(ColorDrawable(0))
        val tvTitle = view.findViewById<TextView>(R.id.tv_exitDialog_title)
        val btnYes = view.findViewById<Button>(R.id.btn_exitDialog_yes)
        val btnNo = view.findViewById<Button>(R.id.btn_exitDialog_no)
        val imgClose = view.findViewById<ImageView>(R.id.img_cancelDialogClose)
        val alertId = alerts[position].AlertID
        imgClose.setOnClickListener{ dialog!!.dismiss() }
        if (action == "m") {
            tvTitle.text = getString(R.string.doYouWishToMarkResolve)
        } else {
            tvTitle.text = getString(R.string.doYouWishToClearAlert)
        }
        btnYes.setOnClickListener {
            if (action == "m") {
                viewModel.resolveNotification(
                    NotificationResolvedRequest(alertId, "m")
                )
                // The local list changes right away without waiting for resolveStatus, and a later
                // fetch replaces it with whatever the server returns.
                alerts.find { it.AlertID == alertId }?.IsResolved = true
                adapter.notifyDataSetChanged()
            } else {
                viewModel.dismissNotification(
                    NotificationResolvedRequest(alertId, "c")
                )
                // Removes by id rather than by position, so every entry with this AlertID goes,
                // even if the list order changed after the dialog opened.
                alerts.removeAll { it.AlertID == alertId }
                adapter.notifyDataSetChanged()
            }
            dialog!!.dismiss()
        }
        btnNo.setOnClickListener { dialog!!.dismiss() }
        dialog!!.show()
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so broadcasts sent while the activity is
        // in the background are not received and do not cause a refetch.
        localBroadcastManager.registerReceiver(
            receiver, IntentFilter("New Notification")
        )
    }

    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(receiver)
    }

    inner class NotificationReceiver : BroadcastReceiver() {
        /**
         * LocalBroadcastManager delivers on the main thread, so the fetch and any toast start from
         * there.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "New Notification" -> {
                    viewModel.fetchNotifications()
                }

                else -> Toast.makeText(context, "Action Not Found", Toast.LENGTH_LONG).show()
            }
        }
    }
}
