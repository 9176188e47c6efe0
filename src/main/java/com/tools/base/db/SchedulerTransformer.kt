/*
 * Makes a stream subscribe and dispose on io threads while delivering items on the Android main
 * thread; instances come only from create.
 */
package com.tools.base.db

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SchedulerTransformer<T> private constructor() : ObservableTransformer<T, T> {

    companion object {

        @JvmStatic
        fun <T> create() = SchedulerTransformer<T>()
    }

    /**
     * observeOn comes last, so every downstream callback runs on the main thread.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
