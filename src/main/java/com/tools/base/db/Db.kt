/*
 * Defines the app's Room database over four entity tables, plus a companion that lazily opens one
 * shared instance and runs caller blocks against its DAO. execute and executeWithCallback wrap a
 * block in SyncCallable, run it through runSync on an io thread and deliver the result on the
 * Android main thread. runSync runs the block on the calling thread instead. runSync locks the
 * companion object, and ClearTask takes the same lock, so closing and reopening never interleave
 * with a running block.
 */
package com.tools.base.db

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.tools.base.bean.db.DownloadInfo
import com.tools.base.bean.db.FavoriteInfo
import com.tools.base.bean.db.SettingInfo
import com.tools.base.bean.db.WatchVideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import io.reactivex.schedulers.Schedulers

@Database(
    entities = [
        FavoriteInfo::class,
        DownloadInfo::class,
        WatchVideoInfo::class,
        SettingInfo::class,
    ],
    version = 4,
    exportSchema = false
)
abstract class Db : RoomDatabase() {
    abstract val dao: InfoDao

    companion object {
        /**
         * Cached instance: null until the first open and again after ClearTask closes it.
         */
        private var database: Db? = null
        private val databaseName: String get() = "db_wallpaper"

        private fun <R> fromBlock(block: (dao: InfoDao) -> R): Observable<R> {
            return Observable
                .fromCallable<R>(SyncCallable(block))
                .applyScheduler()
        }

        /**
         * Not locked itself; callers reach it through runSync or ClearTask, which already hold the
         * companion lock.
         */
        private fun openDatabase(): Db? {
            if (database == null) {
                database = buildDatabase()
            }
            return database
        }

        private fun buildDatabase(): Db {
            // allowMainThreadQueries lets runSync be called on the main thread. Upgrades with no
            // registered path (anything other than 3 to 4) drop and recreate the tables, losing
            // their rows.
            return Room
                .databaseBuilder(
                    Utils.getApp(),
                    Db::class.java,
                    databaseName
                )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(DbUpgradeManager.migration)
                .build()
        }

        fun <R> execute(
            block: (dao: InfoDao) -> R
        ) {
            // The result is discarded and the empty error handler swallows any exception thrown by
            // the block.
            fromBlock(block).subscribe({}, {})
        }

        @SuppressLint("CheckResult")
        fun <R> executeWithCallback(
            block: (dao: InfoDao) -> R,
            callback: ((result: R?) -> Unit)
        ) {
            // A block that throws, or returns null (which RxJava turns into an error), makes the
            // callback receive null.
            fromBlock(block).subscribe(ObserverCallback(callback))
        }

        /**
         * Returns at once; the close runs later on an io thread.
         */
        fun closeDatabase() {
            Observable
                .fromCallable<Unit>(ClearTask)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }

        @Synchronized
        fun <R> runSync(
            block: (dao: InfoDao) -> R
        ): R {
            return (openDatabase() ?: buildDatabase()).run {
                block(this.dao)
            }
        }

        private class SyncCallable<R>(
            private val block: (dao: InfoDao) -> R
        ) : Callable<R> {
            override fun call(): R = runSync(block)
        }

        private class ObserverCallback<T>(
            private val callback: (result: T?) -> Unit
        ) : Observer<T> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: T) {
                callback(t)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
                callback(null)
            }
        }

        private object ClearTask : Callable<Unit> {
            override fun call(): Unit = synchronized(Db.Companion) {
                // opening goes through openDatabase(), which builds the database when none exists yet
                val db = openDatabase()
                if (db != null && db.isOpen) {
                    openDatabase()?.close()
                    // Clearing the field makes the next runSync build a fresh instance.
                    database = null
                }
            }
        }
    }
}
