/*
 * Immutable record of one saved dhikr: its name, time text and count.
 */
package com.lansalor.digital_counter.model

data class DhikarModel(val dhikarName: String, val timeDate: String, val count: Int)
