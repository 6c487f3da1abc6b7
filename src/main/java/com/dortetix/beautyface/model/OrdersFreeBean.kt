/*
 * Wraps a single nullable integer status that can be reassigned after construction.
 */
package com.dortetix.beautyface.model

data class OrdersFreeBean(var status: Int?)
