/*
 * Null checks as extensions; ifNotNull runs the block only for a non-null receiver of type T.
 */
package com.tools.base.ex

inline fun <reified T> Any?.ifNotNull(block: (T) -> Unit) {
    if (this != null && this is T) {
        block.invoke(this)
    }
}

fun Any?.isNotNull(): Boolean {
    return this != null
}

fun Any?.isNull(): Boolean {
    return this == null
}
