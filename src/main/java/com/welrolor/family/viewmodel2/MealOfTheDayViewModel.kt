/*
 * Loads the meal plan for one date through MealOfTheDayRepository and exposes the repository's
 * loading, error and meal-list LiveData for a screen to observe. Building the ViewModel starts a
 * fetch for today's date, so observers only need to attach. Later calls to fetchMealPlan request
 * other dates into the same mealList stream. Every network call is tied to one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.welrolor.family.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrolor.family.model.GetMealPlannerRequest
import com.welrolor.family.model.GetMealPlannerResponse
import com.welrolor.family.preferences.SessionPrefs
import com.welrolor.family.storage.ConnectivityUtils
import com.welrolor.family.storage.SessionManager
import com.welrolor.family.storage.Visibility
import com.welrolor.family.repository.MealOfTheDayRepository
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MealOfTheDayViewModel(application: Application,private val mealOfTheDayRepo: MealOfTheDayRepository,
                            private val preferences: SessionPrefs
) :
    AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    private var loadingState = MutableLiveData<Visibility>()
    private var errorMessage = MutableLiveData<String>()
    private var mealList = MutableLiveData<List<GetMealPlannerResponse>>()
    /**
     * Must stay above the init block. Kotlin runs property initializers and init blocks in source
     * order, and fetchMealPlan writes this field from init, so moving it below init would leave it
     * null at that call.
     */
    private val loadingStatus = MutableLiveData<Boolean>()

    /**
     * Each field is replaced by the repository's LiveData before the first fetch, so the
     * placeholder instances above are dropped.
     */
    init {
        loadingState = mealOfTheDayRepo.loadingState
        errorMessage = mealOfTheDayRepo.errorMessage
        mealList = mealOfTheDayRepo.mealPlans
        // Month/day/year with zero-padded month and day; Locale.US keeps the digits ASCII
        // whatever the device locale.
        val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())
        fetchMealPlan(currentDate)
    }

   fun getErrorMessage():MutableLiveData<String>{
       return errorMessage
   }
    fun getLoadingState():MutableLiveData<Visibility>{
        return loadingState
    }
    fun getMealList():MutableLiveData<List<GetMealPlannerResponse>>{
        return mealList
    }

    fun fetchMealPlan(date:String) {  //Calling the api to load meal plan data
        val getMealPlannerRequest=GetMealPlannerRequest(date, preferences.careHomeId, 0,
            false,
            true)
        // Runs before the connectivity check, so it happens even when the device is offline and no
        // request is sent.
        SessionManager.scheduleSessionExpiry(getApplication<Application>().applicationContext)
        if (ConnectivityUtils.hasInternetConnection(getApplication<Application>().applicationContext)) {
            // Assigning value rather than using postValue means fetchMealPlan must run on the main
            // thread, because LiveData throws on any other thread.
            loadingStatus.value = true

            mealOfTheDayRepo.loadMealPlans(getMealPlannerRequest, disposables)
        }
        else{
            loadingStatus.value = false
        }
    }

    override fun onCleared() {   //on view model destroy disposing the disposable
        super.onCleared()
        // Once disposed, the CompositeDisposable immediately disposes anything added later, so a
        // repository call started after clearing would not stay subscribed.
        disposables.dispose()
    }
}
