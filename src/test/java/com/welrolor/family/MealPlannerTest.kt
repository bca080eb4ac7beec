/*
 * Drives the meal-planner-of-the-day screen under Robolectric and checks what its horizontally
 * paged list of meal sessions shows. Each test logs in and reaches the screen through the main
 * screen's left drawer. Small helpers find the pages list, a bound page by adapter position, the
 * first visible page and a text inside a page, and pick chooses a day through the date label's
 * picker. The pages fill only after loading, so every test waits for the expected adapter count
 * before it reads a view. The last test changes the JVM-wide default locale and puts it back in a
 * finally block.
 */
package com.welrolor.family

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.welrolor.family.ui.activity.MealPlannerOfTheDayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The meal planner of the day, from MainActivity's drawer. */
class MealPlannerTest : AppTest() {
    private fun open(): MealPlannerOfTheDayActivity {
        val main = login()
        // performIdentifierAction runs the drawer item's selection as a tap would, without opening
        // the drawer; next is then given the class of the activity the main screen is expected to
        // start.
        main.findViewById<NavigationView>(R.id.nav_view_left).menu.performIdentifierAction(R.id.menu_meal_of_the_day, 0)
        return next(main, MealPlannerOfTheDayActivity::class.java)
    }

    private fun pages(a: MealPlannerOfTheDayActivity) = a.findViewById<RecyclerView>(R.id.rvMealSessions)
    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the !!
     * fails the test when a page is read before it is bound; callers wait for the item count
     * first.
     */
    private fun page(a: MealPlannerOfTheDayActivity, pos: Int): View = pages(a).findViewHolderForAdapterPosition(pos)!!.itemView
    /**
     * The page on screen is taken as the first visible position; the cast holds only while the
     * pages list keeps a LinearLayoutManager.
     */
    private fun shownPage(a: MealPlannerOfTheDayActivity) = (pages(a).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Picks a day in the date picker the date label opens. */
    private fun pick(a: MealPlannerOfTheDayActivity, day: LocalDate) {
        check(a.findViewById<View>(R.id.tvDate).performClick())
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker counts months from zero while monthValue runs from 1 to 12, so month 3 is
        // passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The date reaches the dialog's listener only through the positive button; updateDate
        // alone just moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun showsTodaysMealsPageByPageAndAnotherDay() {
        val meals = open()
        // The label starts on today with zero-padded day and month, so day 5 of month 3 reads
        // "05/03/" followed by the four-digit year.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), meals.findViewById<TextView>(R.id.tvDate).text.toString())
        // Today's plan in the test data has four sessions.
        waitFor("meal pages") { pages(meals).adapter?.itemCount == 4 }
        val breakfast = page(meals, 0)
        assertEquals("Breakfast", text(breakfast, R.id.tvMealCategory))
        val dishes = breakfast.findViewById<RecyclerView>(R.id.rvMeals)
        assertEquals(2, dishes.adapter!!.itemCount)
        val porridge = dishes.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Porridge with berries", text(porridge, R.id.tvMealTitle))
        assertEquals("250 kcal", text(porridge, R.id.tvMealCal))
        assertEquals("Oats in whole milk, topped with berries.", text(porridge, R.id.tvMealDesc))
        // The first page hides its left arrow with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, breakfast.findViewById<View>(R.id.ivLeft).visibility)

        // The right arrow scrolls to the next page, which the wait sees as first visible position
        // 1.
        check(breakfast.findViewById<View>(R.id.ivRight).performClick())
        waitFor("lunch page") { shownPage(meals) == 1 }
        assertEquals("Lunch", text(page(meals, 1), R.id.tvMealCategory))
        check(page(meals, 1).findViewById<View>(R.id.ivLeft).performClick())
        waitFor("breakfast page") { shownPage(meals) == 0 }

        pick(meals, LocalDate.now().plusDays(1))
        // The next day has a single session, so its only page is also the last and hides the right
        // arrow.
        waitFor("tomorrow's plan") { pages(meals).adapter?.itemCount == 1 }
        assertEquals("Lunch", text(page(meals, 0), R.id.tvMealCategory))
        assertEquals(View.INVISIBLE, page(meals, 0).findViewById<View>(R.id.ivRight).visibility)
    }

    @Test
    fun aDayWithNoPlanShowsTheNoDataText() {
        val meals = open()
        waitFor("meal pages") { pages(meals).adapter?.itemCount == 4 }
        // The test data has no plan for two days ahead.
        pick(meals, LocalDate.now().plusDays(2))
        waitFor("no data text") { meals.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        // With no plan the pages list is taken out of the layout (GONE) while the no-data text
        // shows.
        assertEquals(View.GONE, pages(meals).visibility)
    }

    @Test
    fun aDeviceWithOtherDigitsGetsTodaysMealsAndARefresh() {
        val main = login()
        val locale = java.util.Locale.getDefault()
        // Under this default locale, locale-aware number and date formatting can use other digits;
        // the test checks that today's four pages still load and refresh.
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
        try {
            // The drawer tap comes after the locale change, so the screen is created under the new
            // locale, while login ran under the old one.
            main.findViewById<NavigationView>(R.id.nav_view_left).menu.performIdentifierAction(R.id.menu_meal_of_the_day, 0)
            val meals = next(main, MealPlannerOfTheDayActivity::class.java)
            waitFor("meal pages") { pages(meals).adapter?.itemCount == 4 }
            // A pull empties the pages at once, then the answer fills them again
            pull(meals, R.id.swipeRefreshMeals)
            // Scrolling to the last page and waiting for childCount > 0 checks that the refilled
            // pages are laid out, not only counted by the adapter.
            pages(meals).scrollToPosition(3)
            waitFor("refreshed") { pages(meals).adapter?.itemCount == 4 && pages(meals).childCount > 0 }
        } finally {
            // The default locale is JVM-wide, so it is restored even when a wait fails.
            java.util.Locale.setDefault(locale)
        }
    }
}
