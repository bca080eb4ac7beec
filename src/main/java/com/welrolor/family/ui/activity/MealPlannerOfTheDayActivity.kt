/*
 * Shows the meal plan for one chosen date as a horizontal, snapping list of meal-type groups. The
 * view model loads meals, and the meal-list observer groups them by meal type into an ordered map
 * before attaching a new MealAdapter2 built over it. The date label holds dd/MM/yyyy text, which
 * is converted to MM/dd/yyyy before every fetch. Pull-to-refresh and the date picker both start a
 * fetch. Errors empty the map and show the no-data text. The adapter's left and right callbacks
 * move the list one item at a time.
 */
package com.welrolor.family.ui.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrolor.family.R
import com.welrolor.family.adapter.MealAdapter2
import com.welrolor.family.di.ViewModelFactory
import com.welrolor.family.model.GetMealPlannerResponse
import com.welrolor.family.storage.ValueUtils
import com.welrolor.family.viewmodel2.MealOfTheDayViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class MealPlannerOfTheDayActivity : BaseActivity(), MealAdapter2.MealActionListener {

    lateinit var backLayout: LinearLayout
    lateinit var profileNameText: TextView
    lateinit var noDataText: TextView
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mealPlannerViewModel: MealOfTheDayViewModel
    lateinit var rvMealSessions: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var dateFilter: TextView

    lateinit var swipeRefreshMeals: SwipeRefreshLayout
    /**
     * Insertion order keeps meal types in the order they first appear in the fetched list; for
     * types [Breakfast, Lunch, Breakfast] the keys are Breakfast then Lunch, with two entries
     * under Breakfast.
     */
    private val mealsByType: MutableMap<String, ArrayList<GetMealPlannerResponse>> =
        LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meal_planner_of_the_day)
        // viewModelFactory must be assigned before this line runs, since reading an unset lateinit
        // property throws.
        mealPlannerViewModel = ViewModelProvider(
            this,
            viewModelFactory!!
        )[MealOfTheDayViewModel::class.java]
        // Must run before the listeners and observers below, because they all read the lateinit
        // views it assigns.
        bindViews()

        profileNameText.text = resources.getString(R.string.mealOfTheDay);

        backLayout.setOnClickListener {
            onBackPressed()
        }
        mealPlannerViewModel.getLoadingState().observe(this, Observer { })
        // Stops the spinner, shows the no-data text, empties the map and refreshes whatever
        // adapter is attached; the list's visibility is left as it was.
        mealPlannerViewModel.getErrorMessage().observe(this, { error ->
            swipeRefreshMeals.isRefreshing = false
            noDataText.visibility = View.VISIBLE
            if (mealsByType.isNotEmpty()) mealsByType.clear()
            val adapter = rvMealSessions.adapter
            adapter?.notifyDataSetChanged()

        })

        // Every emission rebuilds the map from scratch and ends by attaching a new adapter, even
        // when the list is null or empty.
        mealPlannerViewModel.getMealList().observe(this) { mealList ->
            if (mealsByType.isNotEmpty()) {
                mealsByType.clear()
            }
            if (mealList != null && mealList.size > 0) {
                noDataText.visibility = View.GONE
                rvMealSessions.visibility = View.VISIBLE
                for (meal in mealList) {
                    // Each meal must have a non-null mealType; a null one finds no key here and
                    // then throws at the non-null assertion in the else branch.
                    if (mealsByType.containsKey(meal.mealType)) {
                        val mealsForType = mealsByType[meal.mealType]
                        mealsForType?.add(meal)
                        mealsByType[meal.mealType!!] = mealsForType ?: ArrayList()
                    } else {
                        val mealsForType = ArrayList<GetMealPlannerResponse>()
                        mealsForType.add(meal)
                        mealsByType[meal.mealType!!] = mealsForType
                    }
                }

            } else {
                noDataText.visibility = View.VISIBLE
                rvMealSessions.visibility = View.GONE
            }

            swipeRefreshMeals.isRefreshing = false
            rvMealSessions.adapter = MealAdapter2(this, mealsByType, this)
        }


        val locale = Locale.US
        val sdf = SimpleDateFormat(
            "dd/MM/yyyy",
            locale
        )
        val currentDate = Date()
        // Starts the label at today's date in the same dd/MM/yyyy pattern that parseAndFormatDate
        // expects to parse.
        dateFilter.text = sdf.format(currentDate)

        swipeRefreshMeals.setOnRefreshListener {
            // The map is emptied before the fetch and the list told so; the result redraws it.
            mealsByType.clear()
            rvMealSessions.adapter?.notifyDataSetChanged()
            // Swaps day and month for the request, so a label of 05/03/yyyy is sent as 03/05/yyyy.
            mealPlannerViewModel.fetchMealPlan(
                parseAndFormatDate(
                    dateFilter.text.toString(),
                    "MM/dd/yyyy"
                )
            )
        }

        dateFilter.setOnClickListener {
            // The picker always opens on today's date, not on the date the label currently shows.
            val c = Calendar.getInstance()
            val mYear = c[Calendar.YEAR]
            val mMonth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]
            DatePickerDialog(
                this,
                { _, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    val mn = monthOfYear + 1
                    if (dayOfMonth < 10) {
                        dateFilter.text =
                            "0" + dayOfMonth + "/" + ValueUtils.twoDigitMonth(mn) + "/" + year
                    } else {
                        dateFilter.text =
                            "" + dayOfMonth + "/" + ValueUtils.twoDigitMonth(mn) + "/" + year
                    }
                    mealPlannerViewModel.fetchMealPlan(
                        parseAndFormatDate(
                            dateFilter.text.toString(),
                            "MM/dd/yyyy"
                        )
                    )
                }, mYear, mMonth, mDay
            ).show()
        }
    }


    /**
     * A horizontal LinearLayoutManager paired with a LinearSnapHelper makes a fling settle on a
     * single meal-type column.
     */
    private fun bindViews() {
        backLayout = findViewById(R.id.llBack)
        profileNameText = findViewById(R.id.tvProfileNm)
        noDataText = findViewById(R.id.tvNoData)
        dateFilter = findViewById(R.id.tvDate)
        val leftArrow = findViewById<ImageView>(R.id.ivLeft)
        val rightArrow = findViewById<ImageView>(R.id.ivRight)
        swipeRefreshMeals = findViewById(R.id.swipeRefreshMeals)
        rvMealSessions = findViewById(R.id.rvMealSessions)
        linearLayoutManager =
            LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        rvMealSessions.layoutManager = linearLayoutManager
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(rvMealSessions)
    }

    // Converts a dd/MM/yyyy date into the given format; empty for a null or empty date.
    private fun parseAndFormatDate(date: String?, formattype: String): String {
        if (date != null) {
            if (date.isNotEmpty()) {
                // Throws ParseException if the label text does not match dd/MM/yyyy.
                val date1 = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date)
                return SimpleDateFormat(formattype, Locale.US).format(date1)
            }
        }
        return ""
    }

    override fun onLeftClick() {
        // Steps back one from the first visible item: if item 3 is first visible, the list goes to
        // 2. A result of 0 or NO_POSITION (-1) falls through to position 0.
        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
            rvMealSessions.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1)
        } else {
            rvMealSessions.scrollToPosition(0)
        }
    }


    override fun onRightClick() {
        // Moves to the item just past the last visible one, so if item 2 is last visible the list
        // goes to 3.
        rvMealSessions.scrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1)
    }


}
