/*
 * Null-safe View helpers; each visibility setter writes only when the state differs.
 */
@file:JvmName("ViewKt")

package com.tools.base.ex

import android.view.View

fun View?.gone() {
    if (this != null && this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View?.invisible() {
    if (this != null && this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/**
 * Replaces any click listener already set; a null receiver does nothing.
 */
fun <T : View> T?.setOnClickAction(block: () -> Unit) {
    this?.setOnClickListener {
        block()
    }
}

fun View?.visible() {
    if (this != null && this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}
