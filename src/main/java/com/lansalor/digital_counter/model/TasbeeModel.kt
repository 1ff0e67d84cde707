/*
 * Wraps one nullable drawable that is shown as a tasbee style.
 */
package com.lansalor.digital_counter.model

import android.graphics.drawable.Drawable

data class TasbeeModel(val drawable: Drawable?)
