/*
 * Fetches meal plans from FamilyApi on an io thread and handles the reply on the main thread.
 * loadingState turns VISIBLE when the request is subscribed and GONE in whichever handler ends it.
 * A successful reply goes to mealPlans, while a false status or a stream error goes to
 * errorMessage.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.GetMealPlannerRequest
import com.welrolor.family.model.GetMealPlannerResponse
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MealOfTheDayRepository(apiInterface: FamilyApi) {
    private val apiService = apiInterface
    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val mealPlans= MutableLiveData<List<GetMealPlannerResponse>>()

    /**
     * Call this on the main thread, because doOnSubscribe sets loadingState on the calling thread.
     */
    fun loadMealPlans(getMealPlannerRequest: GetMealPlannerRequest, mCompositDisposible: CompositeDisposable) {
        // The subscription joins the caller's CompositeDisposable, so clearing it cancels the
        // request and skips both handlers.
        mCompositDisposible.add(apiService.getMealPlanner(getMealPlannerRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{ loadingState.value = Visibility.VISIBLE }
            .subscribe({response-> onMealPlans(response)}, {error-> onError(error)}))
    }

    private fun onMealPlans(response: ApiResult<List<GetMealPlannerResponse>>) {
        loadingState.value= Visibility.GONE
        // With a false status, mealPlans keeps its previous value and the server's message is
        // posted instead.
        if (response.status){
            mealPlans.value= response.data
        } else {
            errorMessage.value= response.message
        }
    }

    private fun onError(error: Throwable) {
        loadingState.value= Visibility.GONE
        // localizedMessage can be null, so observers may receive a null error.
        errorMessage.value= error.localizedMessage
    }

}
