/*
 * observeNullable hands every value to block, null included, while observeNonNull drops nulls and
 * calls block only with non-null values.
 */
package com.dortetix.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, block)
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { result -> result?.let { block(it) } }
}
