/*
 * Room generates this DAO, and Db.runSync hands an instance to caller blocks. Each table gets the
 * same operations: fetch one row by genId (null when none matches), list rows of a type with the
 * highest eid first, insert, and delete. Inserts use REPLACE, so a row conflicting on a key is
 * removed and the new one written in its place.
 */
package com.tools.base.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tools.base.bean.db.DownloadInfo
import com.tools.base.bean.db.FavoriteInfo
import com.tools.base.bean.db.SettingInfo
import com.tools.base.bean.db.WatchVideoInfo

@Dao
interface InfoDao {

    /************** FAVORITE *****************/
    @Query("SELECT * FROM favorite_info WHERE genId = :genId")
    fun queryFavoriteByGenId(genId: String): FavoriteInfo?

    @Query("SELECT * FROM favorite_info WHERE type= :type order by eid desc")
    fun queryFavoritesByType(type: Int): List<FavoriteInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(info: FavoriteInfo)

    /**
     * Matches rows by the entity's primary key; a row that is not stored deletes nothing.
     */
    @Delete
    fun deleteFavorite(info: FavoriteInfo)

    /************** DOWNLOAD OR CACHE *****************/
    @Query("SELECT * FROM download_info WHERE genId = :genId")
    fun queryDownloadByGenId(genId: String): DownloadInfo?

    @Query("SELECT * FROM download_info WHERE type= :type order by eid desc")
    fun queryDownloadsByType(type: Int): List<DownloadInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(info: DownloadInfo)

    @Delete
    fun deleteDownload(info: DownloadInfo)


    /**
     * Room deletes the whole list inside one transaction.
     */
    @Delete
    fun deleteDownloads(infoList: MutableList<DownloadInfo>)

    /************** SET *****************/
    @Query("SELECT * FROM setting_info WHERE genId = :genId")
    fun querySettingByGenId(genId: String): SettingInfo?

    @Query("SELECT * FROM setting_info WHERE type= :type order by eid desc")
    fun querySettingsByType(type: Int): List<SettingInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(info: SettingInfo)

    /**
     * Matches by primary key, like the other single-row deletes.
     */
    @Delete
    fun deleteSetting(info: SettingInfo)

    /**
     * The list is deleted in one transaction, so a failure leaves none of it removed.
     */
    @Delete
    fun deleteSettings(infoList: List<SettingInfo>)

    /************** WATCH VIDEO *****************/
    @Query("SELECT * FROM watch_video_info WHERE genId = :genId")
    fun queryWatchVideoByGenId(genId: String): WatchVideoInfo?

    @Query("SELECT * FROM watch_video_info WHERE type= :type order by eid desc")
    fun queryWatchVideosByType(type: Int): List<WatchVideoInfo>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWatchVideo(info: WatchVideoInfo)

    /**
     * Matches by primary key; an absent row is a no-op.
     */
    @Delete
    fun deleteWatchVideo(info: WatchVideoInfo)
}
