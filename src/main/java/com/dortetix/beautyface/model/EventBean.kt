/*
 * Event id, action and extra text, each nullable and defaulting to null.
 */
package com.dortetix.beautyface.model

data class EventBean(var event_id:String? = null, var action:String? = null, var ext:String?=null)
