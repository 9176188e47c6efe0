/*
 * Supplies the only migration registered with the database, taking schema 3 to VERSION 4 by adding
 * a categoryName text column to each of the four tables.
 */
package com.tools.base.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库升级管理类
 * */
object DbUpgradeManager {

    const val VERSION = 4

    val migration = object : Migration(3, VERSION) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL needs the default so existing rows get an empty string.
            database.execSQL("alter table download_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table favorite_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table setting_info add column categoryName TEXT NOT NULL default ''")
            database.execSQL("alter table watch_video_info add column categoryName TEXT NOT NULL default ''")
        }
    }
}
