/*
 * Robolectric tests that drive the observations tab, its detail screen, both media viewers and the
 * photo gallery against the test server's current state, plus one test that binds the gallery
 * adapter directly. The helpers find the fragment shown in the main container and read observation
 * rows out of its grid. Only children the grid has laid out are counted, which is why the screen
 * is made tall. Most tests start from observationsTab, which logs in, opens the tab and returns
 * once a row has appeared. Expected texts depend on that state and on today's date, because days
 * are chosen relative to it.
 */
package com.welrolor.family

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welrolor.family.adapter.PhotoAdapter
import com.welrolor.family.model.GalleryPhotos
import com.welrolor.family.model.GalleryResponse
import com.welrolor.family.careplan.MediaViewFragment
import com.welrolor.family.careplan.MediaViewFragment2
import com.welrolor.family.careplan.ObservationDetailsFragment
import com.welrolor.family.careplan.ObservationsFragment
import com.welrolor.family.ui.activity.ObservationActivity
import com.welrolor.family.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/** A tall screen, so every row of a day is laid out. */
@Config(qualifiers = "h2000dp")
class ObservationsTest : AppTest() {
    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)

    /**
     * requireView throws while the fragment has no view, so this is only used after a wait that
     * saw rows or a view.
     */
    private fun grid(main: MainActivity): GridView = shown(main)!!.requireView().findViewById(R.id.recycler_view)

    /** The texts of the observation rows the grid shows. */
    private fun rows(main: MainActivity): List<String> = grid(main).let { g ->
        (0 until g.childCount).map { g.getChildAt(it).findViewById<TextView>(R.id.tvtitle).text.toString() }
    }

    private fun observationsTab(): MainActivity {
        val main = login()
        tap(main, R.id.observations)
        waitFor("observations") { rows(main).isNotEmpty() }
        return main
    }

    private fun pickDate(main: MainActivity, daysAgo: Int) {
        tap(main, R.id.tvselectdate)
        // Calendar.add with a negative count rolls across month and year ends: daysAgo 1 on 1
        // January gives 31 December of the year before.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // Only the positive button hands the date on to the screen; updateDate alone just moves
        // the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun noData(main: MainActivity) = shown(main)!!.requireView().findViewById<View>(R.id.tvNodataObservations).visibility

    @Test
    fun showsTheDaysObservationsAndReloadsForAnotherDate() {
        val main = observationsTab()
        assertEquals(listOf("Walked to the lounge with her frame", "250 ml - Tea with milk", "128/82 mmHg - Blood pressure"), rows(main))
        pickDate(main, 1)
        // 508 has neither a result nor a recording, so it is left out
        waitFor("yesterday") { rows(main) == listOf("2 /10 - Mild knee pain", "7 hours - Slept well") }
        assertEquals(View.GONE, noData(main))
        // An afternoon time reads in 12 hours, in the row and in its detail
        assertEquals("David Brown , 02:20 PM", grid(main).getChildAt(0).findViewById<TextView>(R.id.tvtime).text.toString())
        // performClick returns true only when a click listener ran, so check also fails if the row
        // is not clickable.
        check(grid(main).getChildAt(0).performClick())
        // Both conditions are needed: the fragment can be attached before its view is created, and
        // the next line reads that view.
        waitFor("detail") { shown(main) is ObservationDetailsFragment && shown(main)!!.view != null }
        assertEquals("02:20 PM", shown(main)!!.requireView().findViewById<TextView>(R.id.subtvtime).text.toString())
    }

    @Test
    fun aDayWithoutObservationsShowsTheNoDataText() {
        val main = login()
        // Formatted as dd/MM/yyyy, the form the date field shows, so the assertion below compares
        // the same string.
        val twoDaysAgo = SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time)
        // Calls the activity's selection callback directly with the date string instead of using
        // the picker; the test expects the observations screen for that day to follow.
        main.onItemSelected(2, twoDaysAgo)
        waitFor("no data") { shown(main)?.view != null && noData(main) == View.VISIBLE }
        assertEquals(twoDaysAgo, shown(main)!!.requireView().findViewById<TextView>(R.id.tvselectdate).text.toString())
        assertEquals(0, rows(main).size)
    }

    @Test
    fun theMediaIconOpensTheViewerWhoseArrowsAndThumbnailsMove() {
        val main = observationsTab()
        assertEquals(View.GONE, grid(main).getChildAt(1).findViewById<View>(R.id.img_Media).visibility)
        check(grid(main).getChildAt(0).findViewById<View>(R.id.img_Media).performClick())
        waitFor("viewer") { main.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val viewer = main.supportFragmentManager.findFragmentByTag("dialog") as MediaViewFragment
        val v = viewer.requireView()
        val thumbs = v.findViewById<RecyclerView>(R.id.rvImages)
        assertEquals(2, thumbs.adapter!!.itemCount)
        // At position 0 there is nothing before, so the back arrow is INVISIBLE, keeping its space
        // rather than being GONE.
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.ivBackWard).visibility)
        check(v.findViewById<View>(R.id.ivForward).performClick())
        // Forward moves from 0 to 1, the last of two items, which is why the forward arrow is
        // hidden next.
        assertEquals(1, viewer.currentPosition)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.ivForward).visibility)
        // Thumbnails are laid out after the adapter is set, so both children are awaited before
        // one is tapped.
        waitFor("thumbnails") { thumbs.childCount == 2 }
        check(thumbs.getChildAt(0).findViewById<View>(R.id.ivImage).performClick())
        assertEquals(0, viewer.currentPosition)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.ivForward).visibility)
    }

    @Test
    fun aRecordingWithoutMediaSaysSo() {
        val main = observationsTab()
        synchronized(server) {
            // Empties recording 501's Media after the grid has loaded, so the third row, which the
            // test takes to be 501, still shows its icon while the media fetched on tap is empty.
            server.state().getAsJsonArray("observations").map { it.asJsonObject }
                .first { it["RecordingID"].asInt == 501 }.add("Media", com.google.gson.JsonArray())
        }
        check(grid(main).getChildAt(2).findViewById<View>(R.id.img_Media).performClick())
        waitFor("toast") { lastToast() == "No images found" }
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun observationActivityShowsTheObservationItIsGiven() {
        val main = observationsTab()
        val observation = (shown(main) as ObservationsFragment).observations.first { it.recordingValue != null }
        // Starts the activity on its own, with the observation in the Key extra, rather than
        // through the main screen.
        val screen = start(ObservationActivity::class.java,
            android.content.Intent(app, ObservationActivity::class.java).putExtra("Key", observation))
        assertEquals(observation.observationcategoryname, screen.findViewById<TextView>(R.id.subtvtitle).text.toString())
        assertEquals(observation.recordingValue, screen.findViewById<TextView>(R.id.subtvdescription).text.toString())
    }

    @Test
    fun aRowOpensTheObservationDetail() {
        val main = observationsTab()
        check(grid(main).getChildAt(2).performClick())
        waitFor("detail") { shown(main) is ObservationDetailsFragment && shown(main)!!.view != null }
        val v = shown(main)!!.requireView()
        assertEquals("Vitals", v.findViewById<TextView>(R.id.subtvtitle).text.toString())
        assertEquals("128/82 mmHg - Blood pressure", v.findViewById<TextView>(R.id.subtvdescription).text.toString())
        assertEquals("David Brown", v.findViewById<TextView>(R.id.subtvsubtitle).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.icback).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvobservation).visibility)
    }

    @Test
    fun thePhotosTabListsTheGalleryAndAPhotoOpensTheViewer() {
        val main = login()
        tap(main, R.id.photos)
        val list = { shown(main)?.view?.findViewById<RecyclerView>(R.id.rv_photosRecycler) }
        waitFor("gallery") { (list()?.childCount ?: 0) == 3 }
        val row = list()!!.getChildAt(1)
        assertEquals("Afternoon tea in the garden", row.findViewById<TextView>(R.id.tv_photoItem_titleThree).text.toString())
        assertEquals("Sarah Jones", row.findViewById<TextView>(R.id.tv_photoItem_titleOne).text.toString())
        check(row.findViewById<View>(R.id.img_photoItemPicture).performClick())
        waitFor("viewer") { main.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val viewer = main.supportFragmentManager.findFragmentByTag("dialog") as MediaViewFragment2
        // The expected count is read from message 8 under the server's lock, so the test follows
        // the state rather than a fixed number.
        val photos = synchronized(server) {
            server.state().getAsJsonArray("messages").map { it.asJsonObject }.first { it["MessageID"].asInt == 8 }.getAsJsonArray("Photos").size()
        }
        assertEquals(photos, viewer.requireView().findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount)
    }

    @Test
    fun aRecycledGalleryRowKeepsNoPhotoOrTimeOfTheRowBefore() {
        // The first row has a date and one photo and the second has neither, so binding the second
        // into the same holder shows what a recycled holder keeps.
        val rows = listOf("""{"FK_SenderID":2,"SenderName":"Sarah","MessageText":"a","CreatedDate":"2026-01-02T15:04","Photos":[{"FileName":"a.jpg"}]}""",
            """{"FK_SenderID":2,"SenderName":"Sarah","MessageText":"b"}""").map { Gson().fromJson(it, GalleryResponse::class.java) }
        val adapter = PhotoAdapter(app, rows.toMutableList(), object : PhotoAdapter.PhotoClickListener {
            override fun onPhotoClick(position: Int, gallerylist: List<GalleryPhotos>?) {}
        })
        val holder = adapter.onCreateViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0)
        adapter.onBindViewHolder(holder, 0)
        // The stored 2026-01-02T15:04 is shown day first, as 02/01/2026 15:04.
        assertEquals("02/01/2026 15:04", holder.time.text.toString())
        assertNotNull(holder.picture.getTag(R.id.glide_custom_view_target_tag))
        adapter.onBindViewHolder(holder, 1)
        // Row 1 has no CreatedDate, so the text must be empty, not 02/01/2026 15:04 left over from
        // row 0; the next line likewise needs Glide's target tag, set while a request is attached,
        // to be cleared.
        assertEquals("", holder.time.text.toString())
        assertNull(holder.picture.getTag(R.id.glide_custom_view_target_tag))
    }

    @Test
    fun theViewersOpenWithNoPictures() {
        val main = login()
        // The two tags differ, so both dialogs stay in the fragment manager at once; an empty list
        // must not stop either viewer from creating its view.
        MediaViewFragment.newInstance(ArrayList()).show(main.supportFragmentManager, "empty")
        MediaViewFragment2.newInstance(ArrayList(), 0).show(main.supportFragmentManager, "empty2")
        waitFor("both open") { listOf("empty", "empty2").all { main.supportFragmentManager.findFragmentByTag(it)?.view != null } }
    }
}
