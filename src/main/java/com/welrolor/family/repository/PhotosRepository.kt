/*
 * Loads a user's photo gallery through FamilyApi and exposes it in photos. fetchPhotos sends the
 * request on the io scheduler, delivers on the main thread, shows loadingState on subscribe and
 * hides it in either handler, and registers with the caller's CompositeDisposable so disposing it
 * cancels the call.
 */
package com.welrolor.family.repository

import androidx.lifecycle.MutableLiveData
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.model.ApiResult
import com.welrolor.family.model.GalleryResponse
import com.welrolor.family.storage.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PhotosRepository internal constructor(private val apiService: FamilyApi) {

    val loadingState: MutableLiveData<Visibility> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val infoMessage: MutableLiveData<String>  = MutableLiveData()
    var photos: MutableLiveData<List<GalleryResponse>> = MutableLiveData()

    fun fetchPhotos(mCompositDisposible: CompositeDisposable, userId: Int) {
        mCompositDisposible.add(
            apiService.getResidentPhotoGallery(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.value = Visibility.VISIBLE
                }
                .subscribe({
                    handlePhotosResponse(it)
                }
                ) {
                    handleError(it)
                }
        )
    }

    /**
     * A rejected response or null data publishes an empty list, so observers always receive a
     * list. For example, a status of false sets photos to an empty ArrayList while errorMessage
     * stays unchanged, so the screen can show an empty gallery rather than an error.
     */
    private fun handlePhotosResponse(response: ApiResult<List<GalleryResponse>>) {
        loadingState.value = Visibility.GONE
        if (response.status && null != response.data)
            photos.value = response.data
        else photos.value = ArrayList()
    }

    /**
     * Stream errors leave photos untouched, so it keeps its previous list while the error is
     * posted.
     */
    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = e.localizedMessage
    }
}
