/*
 * String helpers: lenient number parsing that yields 0 instead of failing, space and degree
 * suffixes, MMVK key-value access and time extraction.
 */
package com.tools.base.ex

import android.annotation.SuppressLint
import com.tools.base.utils.MMVK
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Truncates toward zero: "3.9" gives 3, while "abc" gives 0.
 */
fun String?.toIntViaDouble(): Int = try {
    if (this != null && this.isNotEmpty()) this.toDoubleOrNull()?.toInt() ?: 0 else 0
} catch (ex: Exception) {
    0
}

fun String.getMmvkString(): String? {
    return MMVK.getString(this)
}

/**
 * A null receiver gives "null ".
 */
fun String?.withTrailingSpace() = "$this "

fun String.plusSpace(other: Any?): String {
    return this.withTrailingSpace() + other
}

fun String?.appendDegree() = "${this}°"

fun String.putString(key: String) {
    MMVK.putString(key, this)
}

@SuppressLint("SimpleDateFormat")
fun String.to24Hour(): String {
    return try {
        // Keeps only hours and minutes of a "yyyy-MM-dd HH:mm" string; unparseable input yields
        // "00:00".
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(this)
        SimpleDateFormat("HH:mm").format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        "00:00"
    }
}

/**
 * Unlike toIntViaDouble, "3.9" gives 0 because parseInt rejects decimals.
 */
fun String?.toInt(): Int = try {
    if (this != null && this.isNotEmpty()) Integer.parseInt(this) else 0
} catch (ex: Exception) {
    0
}
