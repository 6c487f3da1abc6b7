/*
 * Both functions return true for a null or an empty collection.
 */
package com.dortetix.base.extensions

fun isEmptyOrNull(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

@JvmName("isEmptyOrNullExt")
fun Collection<*>?.isEmptyOrNull(): Boolean = isNullOrEmpty()
