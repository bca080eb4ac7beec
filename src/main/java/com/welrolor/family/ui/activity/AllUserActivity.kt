/*
 * Lists every user fetched through the messages view model, lets the toolbar search box filter
 * them by name, and opens a messages screen for the chosen user. Each LiveData emission refills
 * users, and showUserList rebuilds the adapter from the list it is given and stores that list as
 * filteredUsers, so click positions always index the list on screen. An optional "Approvedby"
 * extra makes the first emission open that user's conversation at once. Whatever the messages
 * screen returns, this activity then finishes as well.
 */
package com.welrolor.family.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.welrolor.family.R
import com.welrolor.family.adapter.AllUsersAdapter
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.UsersResponse as User
import com.welrolor.family.model.AllUsersResponse
import com.welrolor.family.viewmodel2.MessagesViewModel
import dagger.android.support.DaggerAppCompatActivity
import java.util.Locale
import javax.inject.Inject

class AllUserActivity : DaggerAppCompatActivity(), AllUsersAdapter.UserClickListener,
    MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchView: MaterialSearchView
    /**
     * Full list, refilled in place on each emission; search results are derived from it and never
     * written back.
     */
    var users: MutableList<User> = mutableListOf()
    /**
     * Shared by both launches of MessagesActivity; onActivityResult does not check it.
     */
    val requestCode = 123
    /**
     * Always the list the current adapter shows, so onUserClick positions map to the right user.
     */
    private var filteredUsers: List<User> = listOf()
    lateinit var allUserAdapter: AllUsersAdapter
    lateinit var backLayout: LinearLayout
    lateinit var profileNameView: TextView
    lateinit var noDataView: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var messagesViewModel: MessagesViewModel
    /**
     * User ID taken from the "Approvedby" extra; while it is empty, emissions only refresh the
     * list.
     */
    var approvedBy:String? = ""
    lateinit var toolbar: Toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_users)
        // Must run before setSupportActionBar, because it is what assigns toolbar.
        initViews()
         if(intent.extras != null &&  intent.extras!!.containsKey("Approvedby")){
            approvedBy =  intent.extras!!.getString("Approvedby")!!
        }
        setSupportActionBar(toolbar)
        // Assigned before the observer is registered, since showUserList needs it.
        recyclerView = findViewById(R.id.recycler_view_AllUsers)
        messagesViewModel = ViewModelProvider(this, viewModelFactory)[MessagesViewModel::class.java]
        messagesViewModel.fetchUsers()
        messagesViewModel.getUsers().observe(
            this
        ) { usersResponse: AllUsersResponse ->
            users.clear()
            for (item in usersResponse.usersList)
                users.add(item)
            showUserList(users)
            // Open the conversation with the approving user directly, only once
            if (!approvedBy.isNullOrEmpty()) {
                // Exact, case-sensitive match on userID; users whose userID is null never match.
                val approverMatches = users!!.filter { user ->
                    if(user.userID != null && user.userID?.equals(approvedBy)!!){
                        true
                    }else{
                        false
                    }
                }
                if (approverMatches!!.size > 0) {
                    val intent = Intent(
                        this,
                        MessagesActivity::class.java
                    )
                    // Only the first match is opened: if two users in the response both have ID
                    // "7", the earlier one is used.
                    intent.putExtra("SelectedUser", approverMatches!![0])
                    intent.putExtra("MessageLinKId",-1)
                    startActivityForResult(intent, requestCode)
                }
                // Cleared after the first emission so later updates of the users refresh the
                // list without reopening the conversation.
                approvedBy = ""
            }
        }
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        backLayout = findViewById(R.id.llBack)
        profileNameView = findViewById(R.id.tvProfileNm)
        noDataView = findViewById(R.id.tvNodataContacts)
        searchView = findViewById(R.id.materialSearchView)
        backLayout.setOnClickListener(View.OnClickListener {
            finish()
        })
        profileNameView.text = "All Contacts"
    }

    /**
     * A new adapter and layout manager are created on every call, including each keystroke of a
     * search.
     */
    private fun showUserList(allUsersList: List<User>) {
        this.filteredUsers = allUsersList
        allUserAdapter = AllUsersAdapter(
            this@AllUserActivity,
            allUsersList,
            this
        )
        recyclerView.adapter = allUserAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this@AllUserActivity)
        // The empty-state text appears whenever the given list is empty, for example when a search
        // matches nobody.
        if (filteredUsers?.size!! > 0) {
            noDataView.visibility = View.GONE
        } else {
            noDataView.visibility = View.VISIBLE
        }
    }

    /**
     * Any result ends this screen too: RESULT_OK is passed on to the caller, and every other
     * result finishes without setting one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
        else{
            finish()
        }
    }

    override fun onUserClick(position: Int) {
        val intent = Intent(this, MessagesActivity::class.java)
        intent.putExtra("SelectedUser", filteredUsers!![position])
        intent.putExtra("MessageLinKId",-1)
        startActivityForResult(intent, requestCode)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_material_search, menu)
        val item = menu.findItem(R.id.actionSearch)
        item.isVisible = true
        // The search listeners are registered only here, so filtering starts once the options menu
        // has been created.
        searchView.setMenuItem(item)
        searchView.setOnSearchViewListener(this)
        searchView.setOnQueryTextListener(this)
        searchView.setHint("Search by name...")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onSearchViewShown() {

    }

    override fun onSearchViewClosed() {
        // Restores the full list; filteredUsers then refers to users itself.
        filteredUsers = users
        showUserList(filteredUsers)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Case-insensitive substring match in the default locale, so "ann" matches "Joanne";
        // unlike onQueryTextChange, the query is not trimmed. Every user needs a non-null
        // userName.
        filteredUsers = users.filter { user -> user.userName!!.lowercase(Locale.getDefault()).contains(query!!.lowercase(Locale.getDefault())) }
        showUserList(filteredUsers)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Runs on every text change, and the text is trimmed first, so " ann " filters the same as
        // "ann".
        filteredUsers = users.filter { user -> user.userName!!.lowercase(Locale.getDefault()).contains(newText!!.trim().lowercase(Locale.getDefault())) }
        showUserList(filteredUsers)
       return true
    }



}
