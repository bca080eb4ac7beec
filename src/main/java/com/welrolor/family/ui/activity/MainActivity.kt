/*
 * Runs the app's main screen: a toolbar, a left drawer and a bottom navigation bar whose tabs swap
 * fragments into one container. onCreate builds the views, gets MainViewModel through the injected
 * factory and observes its LiveData. Module access hides tabs and one drawer item, the messages
 * summary and notification alerts drive two badges, and logout results send the user to
 * LoginActivity. Fragments call back through onItemSelected and onResultReceived to switch tabs or
 * to flip the toolbar between logo and back modes. Local broadcasts, received only between
 * onResume and onPause, reload notifications, messages, or the profile picture and name.
 */
package com.welrolor.family.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.welrolor.family.R
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.MessagesSummaryModel
import com.welrolor.family.model.ModuleAccessObject
import com.welrolor.family.model.NotificationsResponse
import com.welrolor.family.careplan.ObservationsFragment
import com.welrolor.family.careplan.PhotosFragment
import com.welrolor.family.careplan.CarePlanFragment
import com.welrolor.family.careplan.HomeFragment
import com.welrolor.family.careplan.MessagesFragment
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.AppConfig
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.storage.Visibility
import com.welrolor.family.viewmodel2.MainViewModel
import com.welrolor.family.interfaces.NavigateFragment
import com.welrolor.family.interfaces.MenusTransition
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * Implements NavigateFragment through onItemSelected and MenusTransition through onResultReceived,
 * so hosted fragments can switch tabs and toolbar modes.
 */
class MainActivity : DaggerAppCompatActivity(), NavigateFragment, MenusTransition {

    /**
     * Toolbar views that are public lateinit; initToolbarViews assigns them, and every toolbar
     * mode switch toggles them together.
     */
    lateinit var menuLogo: ImageView
    lateinit var mainLogo: ImageView
    lateinit var backLogo: ImageView
    lateinit var observationsView: TextView
    lateinit var progressMain: ProgressBar
    private lateinit var usernameView: TextView
    private lateinit var appVersionView: TextView
    private lateinit var hamburgerView: ImageView
    /**
     * Nullable with a private setter; initDrawerViews sets it, and every later use unwraps it with
     * !!, so it must run first.
     */
    var drawerLayout: DrawerLayout? = null
        private set
    private var drawerToggle: ActionBarDrawerToggle? = null
    private lateinit var unreadCountView: TextView
    /**
     * Holds the last messages summary delivered by the view model, or null before the first one
     * arrives.
     */
    var dashboardData: MessagesSummaryModel? = null
    private var userName  : String = ""
    /**
     * Request codes compared in onActivityResult; profileRequest is public and is used by the
     * drawer's profile item.
     */
    private val notificationRequest: Int = 1125
    private val messageRequest     : Int = 123
    val profileRequest     : Int = 1123
    /**
     * One receiver instance is registered for four actions in onResume, so the single unregister
     * call in onPause removes all four.
     */
    private val updateReceiver: UpdateReceiver  = UpdateReceiver()
    lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var appPreferences: SessionPrefs
    private lateinit var mainViewModel: MainViewModel
    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * called when the activity is first created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The token is copied from saved preferences before any view-model load below starts.
        AppConfig.authToken = appPreferences.authToken

        bottomNavigationView = findViewById(R.id.bottom_navigation)
        progressMain         = findViewById(R.id.progress_main)

        // Both init calls must come before the observers and listeners below, because those use
        // usernameView, unreadCountView, drawerLayout and hamburgerView.
        initToolbarViews()
        initDrawerViews()

        localBroadcastManager = LocalBroadcastManager.getInstance(this)

        // ViewModelProvider keeps the same MainViewModel across configuration changes; `this.let`
        // just passes the activity as the owner.
        mainViewModel = this.let { ViewModelProvider(it, viewModelFactory).get(MainViewModel::class.java) }
        userName  = mainViewModel.getUserName()

        // The load can start before observing, because LiveData hands its latest value to the
        // observer once it becomes active.
        mainViewModel.loadModuleAccess()

        mainViewModel.moduleAccess.observe(this, object : Observer<List<ModuleAccessObject>> {
            // First shows all five gated items and sets isMessages to true, then hides each one
            // whose module entry lacks access. For example, an entry with moduleId 4 and isAccess
            // null hides the photos tab. The home tab is never hidden.
            override fun onChanged(demoData: List<ModuleAccessObject>) {
                /* set Drawer Menu */
                val navigationView  = findViewById<NavigationView>(R.id.nav_view_left)
                val drawerMenu      = navigationView.menu
                val careplanMenu     = bottomNavigationView.menu.findItem(R.id.careplan)
                careplanMenu.isVisible = true
                bottomNavigationView.menu.findItem(R.id.observations).isVisible = true
                bottomNavigationView.menu.findItem(R.id.photos).isVisible       = true
                bottomNavigationView.menu.findItem(R.id.messages).isVisible     = true
                drawerMenu.findItem(R.id.menu_meal_of_the_day).isVisible        = true
                appPreferences.isMessages = true

                // Any entry whose isAccess is not true hides its item, so one denying duplicate
                // hides it. Unknown ids and module 6 change nothing.
                for (demoItem in demoData) {
                    when {
                        (demoItem.moduleId == 2 && demoItem.isAccess != true) -> {
                            bottomNavigationView.menu.findItem(R.id.careplan).isVisible = false
                        }
                        (demoItem.moduleId == 3 && demoItem.isAccess != true) -> {
                            bottomNavigationView.menu.findItem(R.id.observations).isVisible = false
                        }
                        (demoItem.moduleId == 4 && demoItem.isAccess != true) -> {
                            bottomNavigationView.menu.findItem(R.id.photos).isVisible = false
                        }
                        (demoItem.moduleId == 5 && demoItem.isAccess != true) -> {
                            // This branch runs only when isAccess is false or null, so it always
                            // stores false.
                            appPreferences.isMessages = demoItem.isAccess ?: false
                            bottomNavigationView.menu.findItem(R.id.messages).isVisible = false
                        }
                        (demoItem.moduleId == 6 && demoItem.isAccess != true) -> {
                        }
                        (demoItem.moduleId == 7 && demoItem.isAccess != true) -> {
                            drawerMenu.findItem(R.id.menu_meal_of_the_day).isVisible = false
                        }
                    }//ifends
                }//loop end
            }//demoDataEnds
        })

        // Shows the raw stored name here, while onActivityResult passes it through orDashes.
        usernameView.text = userName
        appVersionView.text = "Version 1.1.0"

        // Resets the shared event to false after logging out, so a true value delivered again to a
        // new observer does not start a second logout.
        AppConfig.logoutEvent.observe(this, object : Observer<Boolean> {
            override fun onChanged(status: Boolean) {
                if (status) {
                    mainViewModel.logout()
                    AppConfig.logoutEvent.value = false
                }
            }
        })

        mainViewModel.errorMessage.observe(this, object: Observer<String> {
            override fun onChanged(result: String) {
                Toast.makeText(this@MainActivity, result, Toast.LENGTH_LONG).show()
            }
        })

        mainViewModel.loading.observe(this, object: Observer<Boolean> {
            override fun onChanged(isInternetAvailable: Boolean) {
                // A false value from `loading` is read as having no connection and shows a short
                // toast; true shows nothing.
                if (!isInternetAvailable) {
                    Toast.makeText(this@MainActivity, R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
                }
            }
        })

        mainViewModel.loadingState.observe(this, object: Observer<Visibility?> {
            override fun onChanged(result: Visibility?) {
                // Only VISIBLE shows the spinner; null and any other value hide it.
                if (result==Visibility.VISIBLE)
                    progressMain.visibility = View.VISIBLE
                else
                    progressMain.visibility = View.GONE
            }
        })

        mainViewModel.refreshMessages(false)

        mainViewModel.loadNotifications()

        mainViewModel.messagesSummary.observe(this, object: Observer<MessagesSummaryModel> {
            override fun onChanged(result: MessagesSummaryModel) {
                dashboardData = result
                if (dashboardData != null) {
                    // Takes the count from the first element of totalMessageCount, so the summary
                    // must hold at least one entry.
                    updateMessageBadge(result.totalMessageCount[0].totalMessageCount)
                } else {
                    updateMessageBadge(0)
                }
            }
        })

        mainViewModel.loggedOut.observe(this, object: Observer<Boolean?> {
            override fun onChanged(result: Boolean?) {
                // Both a completed and a failed logout clear the session and open login in a fresh
                // task, so Back cannot return here.
                mainViewModel.clearSession()
                val login = Intent(this@MainActivity, LoginActivity::class.java)
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(login)
                finish()
            }
        })

        mainViewModel.logoutFailed.observe(this, object: Observer<Boolean?> {
            override fun onChanged(result: Boolean?) {
                mainViewModel.clearSession()
                val login = Intent(this@MainActivity, LoginActivity::class.java)
                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(login)
                finish()
            }
        })

        mainViewModel.notificationAlerts.observe(this, object : Observer<NotificationsResponse?> {
            override fun onChanged(result: NotificationsResponse?) {
                // The badge count is the size of the alert list; a null response, a null list or
                // an empty list hides the badge.
                if (result != null) {
                    val notificationList = result.notificationAlert
                    if (notificationList != null && notificationList.size > 0) {
                        updateNotificationBadge(notificationList.size)
                    } else {
                        unreadCountView.visibility = View.GONE
                    }
                } else {
                    unreadCountView.visibility = View.GONE
                }
            }
        })

        // The overrides only call super, so the toggle is registered as a drawer listener with no
        // extra behaviour.
        drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }
        }
        drawerLayout!!.addDrawerListener(drawerToggle!!)

        hamburgerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens or closes the left drawer depending on its current state.
                if (drawerLayout!!.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout!!.closeDrawer(Gravity.LEFT)
                } else {
                    drawerLayout!!.openDrawer(Gravity.LEFT)
                }
            }
        })

        val drawerOnItemClickListener : NavigationView.OnNavigationItemSelectedListener =
            NavigationView.OnNavigationItemSelectedListener { item ->
                drawerLayout!!.closeDrawer(Gravity.LEFT)
                when (item.itemId) {
                    //Menu-Click
                    R.id.menu_myprofile -> {
                        val myProfile = Intent(this@MainActivity, MyProfileActivty::class.java)
                        startActivityForResult(myProfile, profileRequest)
                    }

                    //Menu-Click
                    R.id.menu_changepassword -> {
                        val changePassword = Intent(this@MainActivity, ChangePasswordActivity::class.java)
                        startActivity(changePassword)
                    }

                    //Menu-Click
                    R.id.menu_meal_of_the_day -> {
                        val mealOfTheDayIntent = Intent(this@MainActivity, MealPlannerOfTheDayActivity::class.java)
                        startActivity(mealOfTheDayIntent)
                    }

                    //Menu-Click
                    R.id.menu_logout -> {
                        mainViewModel.logout()
                    }
                }
                true
            }
        val navigationView = findViewById<NavigationView>(R.id.nav_view_left)
        navigationView.setNavigationItemSelectedListener(drawerOnItemClickListener)

        bottomNavigationView.setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    // Each tab switch first restores logo mode, undoing the back mode that
                    // onResultReceived("LOAD") sets. All tabs except care plan also hide the
                    // progress bar.
                    menuLogo.visibility          = View.VISIBLE
                    mainLogo.visibility          = View.VISIBLE
                    backLogo.visibility          = View.GONE
                    observationsView.visibility  = View.GONE

                    when (item.itemId) {
                        //Navigation-Click
                           R.id.home -> {
                            progressMain.visibility = View.GONE
                            val homeFragment = HomeFragment.newInstance()
                            showFragment(homeFragment, "HomeFragment")
                        }
                          R.id.careplan -> {
                            val carePlanFragment = CarePlanFragment.newInstance()
                            showFragment(carePlanFragment, "CarePlanFragment")
                        }
                           R.id.observations -> {
                            progressMain.visibility = View.GONE
                            val observationFragment = ObservationsFragment.newInstance("")
                            showFragment(observationFragment, "ObservationsFragment")
                        }
                           R.id.photos -> {
                            progressMain.visibility = View.GONE
                            val photoFragment = PhotosFragment.newInstance()
                            showFragment(photoFragment, "PhotosFragment")
                        }
                           R.id.messages -> {
                            progressMain.visibility = View.GONE
                            val messageFragment = MessagesFragment.newInstance("")
                            showFragment(messageFragment, "MessagesFragment")
                        }//Bottom-Navigation
                    }
                    // Returns true for every id, so any item becomes the selected one.
                    return true
                }
            })

        // Setting the id runs the listener above, which commits HomeFragment as the first screen;
        // this also runs when the activity is recreated.
        bottomNavigationView.selectedItemId = R.id.home

    }//onCreateEnds

    /**
     * Runs in onCreate and again after a profile change. Each run looks up the header views again,
     * sets usernameView and hamburgerView, reloads the profile picture and attaches a new close
     * listener.
     */
    private fun initDrawerViews() {
        drawerLayout = findViewById(R.id.drawerLayout)

        hamburgerView = findViewById(R.id.img_hamburger)

        var navigationView = findViewById<NavigationView>(R.id.nav_view_left)
        // Header 0 is the drawer header that holds the user name, picture and close button.
        val drawerHeaderView = navigationView.getHeaderView(0)

        val drawerUserNameView = drawerHeaderView.findViewById<TextView>(R.id.tv_loginuser)

        usernameView = drawerUserNameView

        var drawerNavigationView = findViewById<NavigationView>(R.id.nav_view_left)

        appVersionView = drawerNavigationView .findViewById<TextView>(R.id.tvVersionNumber)

        val drawerProfilePictureView = drawerHeaderView.findViewById<CircleImageView>(R.id.imgloginuser)

        val drawerProfilePictureViewResponse = Glide.with(this)
            .load(appPreferences.userProfilePic)

        // Shows ic_profile while loading and on failure, so a missing or broken URL still leaves
        // an image.
        drawerProfilePictureViewResponse.placeholder(R.drawable.ic_profile).centerCrop()
            .error(R.drawable.ic_profile)
            .into(drawerProfilePictureView)

        val drawerCloseView = drawerHeaderView.findViewById<ImageView>(R.id.img_closeDrawer)

        drawerCloseView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes the drawer only if it is open; otherwise the tap does nothing.
                if (drawerLayout!!.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout!!.closeDrawer(Gravity.LEFT)
                }
            }
        })
    }

    /**
     * Runs in onCreate and again after a profile change. It sets the toolbar as the action bar
     * with no title, reloads the toolbar picture and sets the toolbar view fields.
     */
    private fun initToolbarViews() {
        // Initialize Topbar view
        val topBarView = findViewById<View>(R.id.topAppBar) as Toolbar
        // setSupportActionBar must come before getSupportActionBar, which otherwise returns no bar
        // for these display flags.
        setSupportActionBar(topBarView)

        val supportActionBar = getSupportActionBar()
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val toolBarProfileView = topBarView.findViewById<ImageView>(R.id.ivProfile)

        val notificationsView = topBarView.findViewById<ImageView>(R.id.img_notifications)

        // Shown or hidden by updateNotificationBadge and the notificationAlerts observer.
        unreadCountView = topBarView.findViewById<TextView>(R.id.tv_notifications_UnreadCount)

        notificationsView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openNotificationsActivity()
            }
        })

        Glide.with(this)
            .load(appPreferences.userProfilePic)
            .placeholder(R.drawable.ic_profile).centerCrop()
            .error(R.drawable.ic_profile)
            .into(toolBarProfileView)

        // left to right menu image
        menuLogo = topBarView.findViewById<ImageView>(R.id.img_hamburger)

        // main logo image
        mainLogo = topBarView.findViewById<ImageView>(R.id.applogo)

        // Back logo image
        backLogo = topBarView.findViewById<ImageView>(R.id.icback)

        //Observations TextView
        observationsView = topBarView.findViewById<TextView>(R.id.tvobservation)
    }


    /**
     * Uses notificationRequest so that a RESULT_OK return reloads the notifications in
     * onActivityResult.
     */
    private fun openNotificationsActivity() {
        val notificationsIntent = Intent(this@MainActivity, NotificationsActivity::class.java)
        startActivityForResult(notificationsIntent, notificationRequest)
    }

    /**
     * Positions 1 to 4 map to care plan, observations, photos and messages; any other position
     * does nothing. Setting selectedItemId runs the bottom listener, which commits a fragment with
     * an empty argument. The showFragment call then replaces it with one built from name, and both
     * entries stay on the back stack.
     */
    override fun onItemSelected(position: Int, name: String) {


        Log.v("Interface","Interface")

        if(position==1){
            bottomNavigationView.selectedItemId = R.id.careplan
            val carePlanFragment = CarePlanFragment.newInstance()
            showFragment(carePlanFragment, "CarePlanFragment")
        }
        else if(position==2){
            bottomNavigationView.selectedItemId = R.id.observations
            val observationFragment = ObservationsFragment.newInstance(name)
            showFragment(observationFragment, "ObservationsFragment")
        }
        else if(position==3){
            bottomNavigationView.selectedItemId = R.id.photos
            val photoFragment = PhotosFragment.newInstance()
            showFragment(photoFragment, "PhotosFragment")
        }
        else if(position==4){
            bottomNavigationView.selectedItemId = R.id.messages
            val messageFragment = MessagesFragment.newInstance(name)
            showFragment(messageFragment, "MessagesFragment")
        }

    }

    /**
     * An exact "LOAD" switches the toolbar to back mode with the observations title; any other
     * string restores logo mode.
     */
    override fun onResultReceived(data: String) {

        if(data.equals("LOAD")){
            menuLogo.visibility          = View.GONE
            mainLogo.visibility          = View.GONE
            backLogo.visibility          = View.VISIBLE
            observationsView.visibility  = View.VISIBLE
        }
        else{
            menuLogo.visibility          = View.VISIBLE
            mainLogo.visibility          = View.VISIBLE
            backLogo.visibility          = View.GONE
            observationsView.visibility  = View.GONE
        }

        // The back button's listener is replaced on every call; a tap restores logo mode and then
        // runs this activity's onBackPressed.
        backLogo.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    menuLogo.visibility          = View.VISIBLE
                    mainLogo.visibility          = View.VISIBLE
                    backLogo.visibility          = View.GONE
                    observationsView.visibility  = View.GONE
                    onBackPressed()
                }
            })

    }

    /**
     * Replaces the container's fragment and pushes a back-stack entry named after the fragment
     * class, so every tab switch adds one entry. The commit is asynchronous and throws
     * IllegalStateException if the activity has already saved its state.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.replace(R.id.frameLaayout, fragment, tag)
        ft.addToBackStack(fragment.javaClass.name)
        ft.commit()
    }

    /**
     * Never calls super, so Back does not finish the activity here. If a fragment tagged
     * "PersonalBelonging" exists, it pops one entry. Otherwise it switches to the care plan tab,
     * and does nothing when that tab is already selected.
     */
    override fun onBackPressed() {

        var belongingFragment = supportFragmentManager
            .findFragmentByTag("PersonalBelonging")

        if(belongingFragment != null){
            supportFragmentManager.popBackStack()
        }else{
            if(bottomNavigationView.selectedItemId != R.id.careplan){
                bottomNavigationView.selectedItemId = R.id.careplan
            }
        }

    }

    private fun updateMessageBadge(totalMessageCount: Int) {
        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val messagesItemView = menuView.getChildAt(4) as BottomNavigationItemView

        // The inflated layout is not attached to the menu view
        LayoutInflater.from(this)
            .inflate(R.layout.layout_unread_count, menuView, false)

        // The badge is reused across calls. With a maximum of 3 characters, counts above 99 show
        // as "99+", so 150 shows "99+". Zero or a negative count hides it.
        val badge = bottomNavigationView.getOrCreateBadge(R.id.messages)
        badge.setBackgroundColor(Color.RED)
        badge.setBadgeTextColor(Color.WHITE)
        badge.setMaxCharacterCount(3)
        badge.setNumber(totalMessageCount)
        badge.setVisible(totalMessageCount > 0)
    }

    private fun updateNotificationBadge(totalNotificationsCount: Int) {
        // 99 shows "99", while 100 and above show "99+", matching the message badge limit; zero or
        // a negative count hides the view.
        if (totalNotificationsCount > 0) {
            unreadCountView.visibility = View.VISIBLE

            if (totalNotificationsCount < 100) {
                unreadCountView.text = totalNotificationsCount.toString()
            } else {
                unreadCountView.text = "99+"
            }
        } else {
            unreadCountView.visibility = View.GONE
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a profile edit returns OK, the name is reloaded and both init methods run again,
        // so the new picture is loaded into the drawer and the toolbar.
        if (requestCode == profileRequest &&
            resultCode   == Activity.RESULT_OK) {

            // After a profile edit the name is passed through orDashes, while onCreate shows the
            // raw value.
            userName = ValueUtils.orDashes(mainViewModel.getUserName())
            // initDrawerViews then sets usernameView to the same header TextView again, so this
            // text stays.
            usernameView.text = userName

            initDrawerViews()
            initToolbarViews()
        }

        if (requestCode == messageRequest &&
            resultCode   == Activity.RESULT_OK) {

            mainViewModel.refreshMessages(false)
        }
        // Reloads notifications only when NotificationsActivity returns RESULT_OK; other results
        // keep the badge as it is.
        if (requestCode == notificationRequest &&
            resultCode   == Activity.RESULT_OK) {

            mainViewModel.loadNotifications()
        }

    }//onActvityResult

    /**
     * Reloads both the messages summary that drives the messages badge and the module access.
     */
    fun refreshData() {
        // Needs onCreate to have run first; otherwise reading the lateinit mainViewModel throws
        // UninitializedPropertyAccessException.
        mainViewModel.refreshMessages(false)
        mainViewModel.loadModuleAccess()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so broadcasts sent while the screen is
        // paused are not received.
        localBroadcastManager.registerReceiver(updateReceiver,
            IntentFilter("New Message"))
        localBroadcastManager.registerReceiver(updateReceiver,
            IntentFilter("New Notification"))
        localBroadcastManager.registerReceiver(updateReceiver,
            IntentFilter("Profile"))
        localBroadcastManager.registerReceiver(updateReceiver,
            IntentFilter("ProfileName"))
    }//onResumeEnds

    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(updateReceiver)
    }//onPause

    //=== BroadcastReceiver ===

    inner class UpdateReceiver : BroadcastReceiver() {
        /**
         * Runs on the main thread for the four actions registered in onResume and reads the outer
         * activity's view model, preferences and views. A new message reloads the summary with
         * true, whereas onCreate and onActivityResult pass false.
         */
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {
                "New Notification" -> {
                    mainViewModel.loadNotifications()
                }
                "New Message" -> {
                    mainViewModel.refreshMessages(true)
                }
                "Profile" -> {
                    // String concatenation turns a missing IMAGE_PATH extra into the text "null"
                    // at the end of the URL. Spaces are encoded as %20 before the URL is stored,
                    // and the rebuild then loads the new picture into both views.
                    var imageUrl = "https://storage.example/fileimages/FamilyUserProfile/" +
                        intent.getStringExtra("IMAGE_PATH")
                    appPreferences.userProfilePic = imageUrl.replace(" ", "%20")
                    initDrawerViews()
                    initToolbarViews()

                }
                "ProfileName" -> {
                    // A missing USER_NAME extra is stored and shown as an empty name.
                    var NAME = intent.getStringExtra("USER_NAME") ?: ""
                    appPreferences.userName = NAME

                    usernameView.text = appPreferences.userName

                }
                else -> Toast.makeText(context, "Action Not Found", Toast.LENGTH_LONG).show()
            }
        }
    }
}//class
