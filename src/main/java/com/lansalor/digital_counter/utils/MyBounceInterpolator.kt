/*
 * Android interpolator giving a damped oscillation that starts at 0, swings past 1 and settles
 * toward 1.
 */
package com.lansalor.digital_counter.utils

import android.view.animation.Interpolator

class MyBounceInterpolator(val mAmplitude: Double, val mFrequency: Double) : Interpolator {

    // Damped oscillation: 1 - e^(-t / amplitude) * cos(frequency * t)
    override fun getInterpolation(time: Float): Float {
        // At time 0 the result is 0, since e^0 and cos 0 are both 1.
        return (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1).toFloat()
    }
}
