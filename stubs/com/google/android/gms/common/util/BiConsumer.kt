// Stand-in for Play services' BiConsumer: takes two values.
package com.google.android.gms.common.util

fun interface BiConsumer<T, U> {
    fun accept(first: T, second: U)
}
