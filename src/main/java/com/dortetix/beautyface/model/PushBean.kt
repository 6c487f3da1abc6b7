/*
 * Mutable holder for a nullable route string, null until assigned.
 */
package com.dortetix.beautyface.model

class PushBean {
    var route: String? = null
}
