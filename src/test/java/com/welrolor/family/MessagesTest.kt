/*
 * Tests the messaging flows under Robolectric: conversation summaries in the main screen's
 * messages tab, the contacts list, one conversation with its date headers and paging, sending text
 * and pictures, and two units checked directly (row recycling in ConversationAdapter and parceling
 * of UsersResponse). messages and message read the server's JSON state under its lock, so
 * assertions check what the app actually sent. summaries, conversation and contacts each start
 * from the main screen and wait for rows before they return, and conversation and contacts build
 * on summaries. The picture tests go through pickImages and picker, which follow the permission
 * activity and the picker's proxy activity, then feed a picker result back. The h2000dp qualifier
 * makes the screen tall enough for the text helpers to see every row.
 */
package com.welrolor.family

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gun0912.tedonactivityresult.ProxyActivity
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder
import com.welrolor.family.adapter.ConversationAdapter
import com.welrolor.family.adapter.DateHeaderAdapter
import com.welrolor.family.careplan.AddImageWithCaptionFragment
import com.welrolor.family.model.MessagesData
import com.welrolor.family.model.MultiImageResponse
import com.welrolor.family.model.UsersResponse
import com.welrolor.family.ui.activity.AllUserActivity
import com.welrolor.family.ui.activity.MainActivity
import com.welrolor.family.ui.activity.MessagesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import javax.imageio.ImageIO

/** A tall screen, so every conversation and contact row is laid out. */
@Config(qualifiers = "h2000dp")
class MessagesTest : AppTest() {
    /**
     * The state is read while holding the server's monitor, the same lock the tests take when they
     * change it, so no half-made change is seen.
     */
    private fun messages(): List<JsonObject> = synchronized(server) { server.state().getAsJsonArray("messages").map { it.asJsonObject } }

    /**
     * first throws when no message has that id, which fails the test.
     */
    private fun message(id: Int) = messages().first { it["MessageID"].asInt == id }

    /**
     * Only laid-out children are read, not every adapter item, so rows off screen are missing; a
     * null list gives an empty result.
     */
    private fun texts(rv: RecyclerView?, id: Int): List<String> =
        (0 until (rv?.childCount ?: 0)).map { rv!!.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Every text the view shows, depth first. */
    private fun shown(v: View): List<String> = when {
        // A hidden view is skipped with all its children, so text inside a hidden part never
        // counts as shown.
        v.visibility != View.VISIBLE -> listOf()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun summaries(main: MainActivity): RecyclerView {
        // The lambda looks the list up on every poll because the tab's fragment and its view may
        // appear only after the tap is processed.
        tap(main, R.id.messages)
        val list = { main.supportFragmentManager.findFragmentById(R.id.frameLaayout)?.view?.findViewById<RecyclerView>(R.id.rv_allMessages) }
        waitFor("summaries") { (list()?.childCount ?: 0) > 0 }
        return list()!!
    }

    /** Sarah's conversation opened from the messages tab, once the answer to marking it read (which reloads page 1 and sets RESULT_OK) is in. */
    private fun conversation(main: MainActivity): MessagesActivity {
        check(summaries(main).getChildAt(0).performClick())
        val conv = next(main, MessagesActivity::class.java)
        waitFor("marked read") { shadowOf(conv).resultCode == Activity.RESULT_OK && conv.progressBar.visibility == View.GONE }
        return conv
    }

    private fun contacts(main: MainActivity): AllUserActivity {
        summaries(main)
        // summaries runs first so the messages tab, and with it the new-conversation button, is
        // shown and loaded before the tap.
        tap(main, R.id.fab_createNew)
        val all = next(main, AllUserActivity::class.java)
        waitFor("contacts") { all.findViewById<RecyclerView>(R.id.recycler_view_AllUsers).childCount > 0 }
        return all
    }

    @Test
    fun listsOneRowPerConversationAndSearchesByName() {
        val list = summaries(login())
        // One row per conversation in this order; all four are read because the tall screen lays
        // every row out.
        assertEquals(listOf("Sarah Jones", "David Brown", "Emma Wilson", "Priya Patel"), texts(list, R.id.tv_name_messageItem))
        assertEquals(listOf("Morning exercise class", "Blood pressure has been stable all week.", "Margaret's painting from the craft club",
            "You: Perfect, see you then."), texts(list, R.id.tv_message_messageItem))
        // Only rows with unread messages show a count: in this data two rows, holding 2 and 1, in
        // list order.
        assertEquals(listOf("2", "1"), (0 until 4).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_count_unread) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        val main = list.context as MainActivity
        // The query has spaces around it and is upper case, so the filter is checked to trim and
        // ignore case; it matches one name only.
        main.findViewById<SearchView>(R.id.searchview_messages).setQuery(" JONES ", false)
        val filtered = main.findViewById<RecyclerView>(R.id.rv_allMessages)
        waitFor("filtered") { texts(filtered, R.id.tv_name_messageItem) == listOf("Sarah Jones") }
    }

    @Test
    fun openedWithAStaffIdItGoesToThatConversationOrToTheContacts() {
        val main = login()
        // Message 7 is removed under the lock before the lookups; the assertions below then expect
        // staff id 5 to have no conversation left.
        synchronized(server) { server.state().getAsJsonArray("messages").remove(server.state().getAsJsonArray("messages").first { it.asJsonObject["MessageID"].asInt == 7 }) }
        // The main screen answers with an activity start; peekNextStartedActivity waits for it
        // without taking it off the queue.
        main.onItemSelected(4, "3")
        waitFor("conversation") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getParcelableExtra<UsersResponse>("SelectedUser")!!.userID)
        // The expected link id is read from message 9 in the server state rather than written as a
        // constant.
        assertEquals(message(9)["FK_MessageLinkID"].asInt, intent.getIntExtra("MessageLinKId", 0))
        // Emma has no conversation left: the contacts open, and open hers at once
        main.onItemSelected(4, "5")
        waitFor("contacts") { shadowOf(main).peekNextStartedActivity() != null }
        val all = next(main, AllUserActivity::class.java)
        // For a staff id with no conversation, the contacts screen starts that conversation by
        // itself with MessageLinKId -1; the default of 0 in getIntExtra keeps a missing extra
        // apart from -1.
        waitFor("Emma's conversation") { shadowOf(all).peekNextStartedActivity() != null }
        val open = shadowOf(all).nextStartedActivity
        assertEquals("5", open.getParcelableExtra<UsersResponse>("SelectedUser")!!.userID)
        assertEquals(-1, open.getIntExtra("MessageLinKId", 0))
    }

    @Test
    fun theContactsListTheStaffFilterAndOpenAConversation() {
        val all = contacts(login())
        val list = all.findViewById<RecyclerView>(R.id.recycler_view_AllUsers)
        // Each contact shows its name with its role in brackets, in alphabetical order.
        assertEquals(listOf("David Brown (Nurse)", "Emma Wilson (Activities Coordinator)", "Priya Patel (Care Home Manager)",
            "Sarah Jones (Senior Carer)"), texts(list, R.id.text_carername))
        // The search menu item opens the material search view, whose only EditText takes the
        // query; the leading space checks that the filter trims it and ignores case.
        assertTrue(all.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionSearch, 0))
        all.findViewById<View>(R.id.materialSearchView).getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>().single().setText(" em")
        waitFor("filtered") { texts(all.findViewById(R.id.recycler_view_AllUsers), R.id.text_carername) == listOf("Emma Wilson (Activities Coordinator)") }
        // The click goes to the row's card layout, not to the row's root view.
        check(all.findViewById<RecyclerView>(R.id.recycler_view_AllUsers).getChildAt(0).findViewById<View>(R.id.cardlayout).performClick())
        val conv = next(all, MessagesActivity::class.java)
        // The conversation header shows the contact's name without the role.
        assertEquals("Emma Wilson", conv.findViewById<TextView>(R.id.tvProfileNm).text.toString())
    }

    @Test
    fun openingAConversationShowsItsDaysInOrderAndMarksItRead() {
        val conv = conversation(login())
        // Days before yesterday are headed by a "MMM dd,yyyy" date in the default locale; the two
        // latest days read Yesterday and Today, oldest first.
        val twoDaysAgo = SimpleDateFormat("MMM dd,yyyy").format(Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time)
        assertEquals(listOf(twoDaysAgo, "Yesterday", "Today"), texts(conv.inboxRecycler, R.id.tv_rowConversation_date))
        // containsAll is used because the row also shows times and other texts.
        assertTrue(shown(conv.inboxRecycler.getChildAt(0)).containsAll(listOf("Good morning Jane, your mum enjoyed the garden today.", "Lovely, thank you!")))
        // Sarah's messages to Jane are read now
        assertTrue(message(10)["IsRead"].asBoolean && message(11)["IsRead"].asBoolean)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // 5000 older notes from Sarah fill the first page (a page holds 5000), one day each
        val link = message(5)["FK_MessageLinkID"].asInt
        // Each note is linked to message 5's conversation, sent from id 2 to id 101 as read, with
        // ids from 1001 up and dated from 11 to 5010 days back at 09:00, so each falls on its own
        // day.
        synchronized(server) {
            val all = server.state().getAsJsonArray("messages")
            for (i in 1..5000) all.add(JsonObject().apply {
                addProperty("MessageID", 1000 + i); addProperty("FK_MessageLinkID", link); addProperty("FK_SenderID", 2)
                addProperty("FK_ReceiverID", 101); addProperty("FK_LU_MessageType", 1); addProperty("MessageText", "Note $i")
                addProperty("CreatedDate", "${LocalDate.now().minusDays(10L + i)}T09:00:00"); addProperty("IsRead", true)
                add("Photos", JsonArray()); addProperty("IsMaintenanceJob", false)
            })
        }
        val all = contacts(login())
        // The fourth contact row opens the conversation the notes were added to.
        check(all.findViewById<RecyclerView>(R.id.recycler_view_AllUsers).getChildAt(3).findViewById<View>(R.id.cardlayout).performClick())
        val conv = next(all, MessagesActivity::class.java)
        // The first page is complete once the adapter holds exactly 5000 items.
        waitFor("first page") { conv.messagesAdapter?.itemCount == 5000 }
        // The fling moves toward the end of the loaded list, which makes the screen request the
        // next page; the count then grows from 5000 to 5003.
        assertTrue(conv.inboxRecycler.fling(0, 5000))
        waitFor("second page") { conv.messagesAdapter?.itemCount == 5003 }
        // Position 5002 is the last item; once it is laid out, the last date header read must be
        // Today.
        conv.inboxRecycler.scrollToPosition(5002)
        waitFor("the end") { texts(conv.inboxRecycler, R.id.tv_rowConversation_date).lastOrNull() == "Today" }
        assertEquals(listOf("Yesterday", "Today"), texts(conv.inboxRecycler, R.id.tv_rowConversation_date).takeLast(2))
        // Note 1, the newest of the added notes, is among the rows laid out near the end.
        assertTrue("Note 1" in shown(conv.inboxRecycler))
    }

    @Test
    fun sendsATextAndRefusesABlankOne() {
        val conv = conversation(login())
        val count = messages().size
        // Only spaces: the send is refused with a toast and nothing goes to the server.
        type(conv, R.id.et_sendMessage, "   ")
        tap(conv, R.id.img_sendMessage)
        assertEquals(conv.getString(R.string.PleaseTypeYourMessage), lastToast())
        type(conv, R.id.et_sendMessage, "See you on Sunday")
        tap(conv, R.id.img_sendMessage)
        waitFor("shown") { "See you on Sunday" in shown(conv.inboxRecycler) }
        // single checks that the blank attempt added nothing and the real send added exactly one
        // message.
        val sent = messages().drop(count).single()
        // Sender 101, receiver 2 and message type 1 for a text; the picture test expects type 2.
        assertEquals(listOf(101, 2, 1), listOf("FK_SenderID", "FK_ReceiverID", "FK_LU_MessageType").map { sent[it].asInt })
        assertEquals("See you on Sunday", sent["MessageText"].asString)
        // The input is emptied after a successful send.
        assertEquals("", conv.messageInput.text.toString())
    }

    /** Opens the picker from the conversation and finishes it, as the user does, with the given files (none: cancelled). */
    private fun pickImages(conv: MessagesActivity, vararg files: File): AddImageWithCaptionFragment {
        // The system creates the manifest's providers before the app starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        // With the camera and storage permissions granted up front, the permission check passes
        // without an answer from a user.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        tap(conv, R.id.img_Messages_uploadImage)
        // picker gives back the proxy activity and the intent it started for the picker.
        val (proxy, picker) = picker(conv)
        // The chosen files travel as file URIs in a list extra; with no files the same intent is
        // sent back as a cancellation.
        val result = Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", ArrayList(files.map { Uri.fromFile(it) }))
        shadowOf(proxy).receiveResult(picker, if (files.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        // Idling the main looper delivers the result, so the caption fragment is added before the
        // lookup; single fails on none or on more than one.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return conv.supportFragmentManager.fragments.filterIsInstance<AddImageWithCaptionFragment>().single()
    }

    /** Follows a picker opened from [conv] through the permission check; returns its proxy and the picker's intent. */
    private fun picker(conv: MessagesActivity): Pair<ProxyActivity, Intent> {
        // The permission activity starts first and the proxy only after it, so the two waits must
        // run in this order.
        waitFor("permission check") { shadowOf(conv).peekNextStartedActivity() != null }
        next(conv, TedPermissionActivity::class.java)
        waitFor("picker") { shadowOf(conv).peekNextStartedActivity() != null }
        val proxy = next(conv, ProxyActivity::class.java)
        // nextStartedActivity takes the intent the proxy started off the queue.
        return proxy to shadowOf(proxy).nextStartedActivity
    }

    /**
     * The builder rides in the picker intent as a parcelable and its maxCount field is private, so
     * reflection reads it.
     */
    private fun maxCount(picker: Intent) = picker.getParcelableExtra<android.os.Parcelable>("EXTRA_BUILDER")!!.let { b ->
        TedImagePickerBaseBuilder::class.java.getDeclaredField("maxCount").apply { isAccessible = true }.getInt(b)
    }

    @Test
    fun sendsPickedImagesWithACaption() {
        val main = login()
        val conv = conversation(main)
        val count = messages().size
        // Two PNG files of 40×30 and 40×60 pixels (height 30 times the index) in the cache dir.
        val files = (1..2).map { File(app.cacheDir, "pick$it.png").apply { ImageIO.write(BufferedImage(40, 30 * it, BufferedImage.TYPE_INT_RGB), "png", this) } }
        val picked = pickImages(conv, *files.toTypedArray())
        val thumbnails = picked.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, thumbnails.adapter!!.itemCount)
        // The preview and the thumbnails show the picked pictures (the first one in the preview)
        val preview = picked.requireView().findViewById<ImageView>(R.id.currentStreamImage)
        val bitmap = { v: View? -> ((v as? ImageView)?.drawable as? BitmapDrawable)?.bitmap }
        // The pictures load asynchronously, so the wait covers the preview and both thumbnails.
        waitFor("preview and thumbnails") { bitmap(preview) != null && (0..1).all { bitmap(thumbnails.findViewHolderForAdapterPosition(it)?.itemView) != null } }
        // The preview shows the first picture, 40×30: 3·40 = 4·30 = 120, so the 4:3 ratio holds at
        // whatever size is displayed.
        assertEquals(3 * bitmap(preview)!!.width, 4 * bitmap(preview)!!.height)
        picked.requireView().findViewById<EditText>(R.id.caption).setText("Our trip to the seaside")
        check(picked.requireView().findViewById<View>(R.id.fab).performClick())
        // The toast counts the pictures, and the caption fragment removes itself after the send.
        waitFor("sent and closed") { lastToast() == "2 images sent" && !picked.isAdded }
        val sent = messages().drop(count).single()
        // Type 2 marks a picture message, with the same sender and receiver as a text.
        assertEquals(listOf(101, 2, 2), listOf("FK_SenderID", "FK_ReceiverID", "FK_LU_MessageType").map { sent[it].asInt })
        assertEquals("Our trip to the seaside", sent["MessageText"].asString)
        // Both pictures go as photos of one message, with the caption as its text.
        assertEquals(2, sent.getAsJsonArray("Photos").size())
        waitFor("in the conversation") { "Our trip to the seaside" in shown(conv.inboxRecycler) }
        // After the picker screen has closed itself, Back leaves the conversation
        conv.onBackPressed()
        // With the fragment gone, Back finishes the conversation.
        assertTrue(conv.isFinishing)
        // The main screen's photos tab lists the sent pictures, with the caption on the first row.
        tap(main, R.id.photos)
        waitFor("in the gallery") {
            main.supportFragmentManager.findFragmentById(R.id.frameLaayout)?.view?.findViewById<RecyclerView>(R.id.rv_photosRecycler)
                ?.let { texts(it, R.id.tv_photoItem_titleThree).firstOrNull() } == "Our trip to the seaside"
        }
    }

    @Test
    fun imagesNeedACaptionAndAnImage() {
        val conv = conversation(login())
        val count = messages().size
        // A cancelled picker still opens the caption screen, with no pictures.
        val picked = pickImages(conv)
        // Picking again from the screen keeps the limit of five
        check(picked.requireView().findViewById<View>(R.id.selected_photo).performClick())
        // picker follows the new pick through the permission check; the builder still allows 5
        // pictures.
        assertEquals(5, maxCount(picker(conv).second))
        val fab = picked.requireView().findViewById<View>(R.id.fab)
        // The caption is checked before the pictures: with no caption, the type-your-message toast
        // shows.
        check(fab.performClick())
        assertEquals(conv.getString(R.string.PleaseTypeYourMessage), lastToast())
        picked.requireView().findViewById<EditText>(R.id.caption).setText("Caption only")
        check(fab.performClick())
        assertEquals("Please select image", lastToast())
        // Idling lets any send that had started reach the server before the count is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(count, messages().size)
        // Back closes the picker screen first, then the conversation
        conv.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The first Back only closes the caption screen, leaving the conversation open.
        assertFalse(picked.isAdded || conv.isFinishing)
        conv.onBackPressed()
        assertTrue(conv.isFinishing)
    }

    @Test
    fun aRecycledRowDropsTheImageCountOfTheMessageItShowedBefore() {
        // Two picture messages (type 2) share one holder: the first has three photos, the second
        // none.
        val photo = MultiImageResponse("a.jpg", "http://h/fileimages/FamilyMessageMedia/2/a.jpg")
        fun msg(type: Int, photos: List<MultiImageResponse>) =
            MessagesData(1, "text", type, "", "10:00", "Send", "", "", "2", true, photos.size, photos)
        val click = object : DateHeaderAdapter.ConversationClickListener {
            override fun onConversationClick(photos: List<MultiImageResponse>, senderId: String) {}
        }
        val adapter = ConversationAdapter(listOf(msg(2, listOf(photo, photo, photo)), msg(2, listOf())), click, app)
        val parent = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        // The row shows one picture and "+2" for the other two of the three.
        assertEquals("+2", holder.rightCount.text.toString())
        assertEquals(View.VISIBLE, holder.rightCount.visibility)
        // A tag on the picture view shows that a load into it was started.
        assertTrue(holder.rightImage.getTag(R.id.glide_custom_view_target_tag) != null)
        // An image message without photos keeps neither the count nor the picture load of the row before
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.rightCount.visibility)
        // The tag is gone, so the earlier load no longer targets the reused view.
        assertEquals(null, holder.rightImage.getTag(R.id.glide_custom_view_target_tag))
    }

    @Test
    fun aContactWithoutAUserNameIsPassedOnWhole() {
        // The user name is null; setDataPosition(0) rewinds the parcel so the read starts where
        // the write began, and the result must equal the original.
        val user = UsersResponse("3", null, "e@example.com", "0770", "Nurse", 6, "true", "", "")
        val parcel = android.os.Parcel.obtain().apply { user.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(user, UsersResponse.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun anImageTheConversationHoldsGoesOutAsAMaintenanceJobWhenMarked() {
        val conv = conversation(login())
        val count = messages().size
        // addSelectedImage adds the file directly, without the picker.
        conv.addSelectedImage(File(app.cacheDir, "job.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) })
        // The checked box sends the text with its picture as a maintenance job.
        conv.markJobCheckBox.isChecked = true
        type(conv, R.id.et_sendMessage, "The window latch is broken")
        tap(conv, R.id.img_sendMessage)
        // The wait watches the server's message count, since the send has no toast to watch here.
        waitFor("sent") { messages().size == count + 1 }
        val sent = messages().last()
        assertEquals(1, sent.getAsJsonArray("Photos").size())
        assertTrue(sent["IsMaintenanceJob"].asBoolean)
    }

    @Test
    fun aRefusedImageUploadLetsTheUserSendAgain() {
        val conv = conversation(login())
        val picked = pickImages(conv, File(app.cacheDir, "pick.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) })
        // Removing user 2, the receiver in these tests, makes the server refuse the upload.
        synchronized(server) { server.state().getAsJsonArray("users").removeAll { it.asJsonObject["UserID"].asInt == 2 } }
        picked.requireView().findViewById<EditText>(R.id.caption).setText("Lunch")
        val fab = picked.requireView().findViewById<View>(R.id.fab)
        check(fab.performClick())
        waitFor("refusal") { lastToast()?.startsWith("Images not sent") == true }
        // After the refusal the send button is enabled again, so the user can send once more.
        assertTrue(fab.isEnabled)
    }
}
