/*
 * Asks the repository for a collection list with fixed arguments and publishes the result through
 * LiveData. On failure, observers get an empty list and the error text appears as a toast.
 */
package com.quavafen.wallpaper.module.realpage.ViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quavafen.wallpaper.module.realpage.bean.CollectionBean
import com.quavafen.wallpaper.utils.ToastUtils
import unnamed.RealPageCollectionModel

class LazyCollectionViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = RealPageCollectionModel(getApplication<Application>().applicationContext)
    private var collectionLiveData = MutableLiveData<List<CollectionBean>>()
    val collection: MutableLiveData<List<CollectionBean>> = collectionLiveData

    fun loadCollection() {
        repository.fetchCollections(3, 4, {
            // postValue may be called from any thread, and observers receive the list on the main
            // thread.
            collection.postValue(it)
        }, {
            collection.postValue(emptyList())
            ToastUtils.showPlainToast(it)
        })
    }
}
