package com.tools.base.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The app's key-value store, one SharedPreferences file. Java reaches it as MMVK.INSTANCE,
 * MMVK.instance, MMVK.Companion and MMVK.cache; Kotlin as MMVK and MMVK.instance.
 */
object MMVK {
    @JvmField
    val instance: MMVK = this

    @JvmField
    val Companion: MMVK = this

    @JvmField
    val cache: MMVK = this

    private val prefs get() = Utils.getApp().getSharedPreferences("mmvk", Context.MODE_PRIVATE)

    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, default: Long): Long? = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
