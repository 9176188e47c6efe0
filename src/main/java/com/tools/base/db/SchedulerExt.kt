/*
 * Adds applyScheduler, which threads an Observable through SchedulerTransformer.
 */
package com.tools.base.db

import io.reactivex.Observable

fun <T> Observable<T>.applyScheduler(): Observable<T> = compose(SchedulerTransformer.create())
