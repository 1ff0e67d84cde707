package com.lansalor.digital_counter.utils

import android.view.animation.Interpolator

class MyBounceInterpolator(mAmplitude: Double, mFrequency: Double) : Interpolator {
    val mAmplitude: Double
    val mFrequency: Double

    init {
        this.mAmplitude = mAmplitude
        this.mFrequency = mFrequency
    }

    // Damped oscillation: 1 - e^(-t / amplitude) * cos(frequency * t)
    override fun getInterpolation(time: Float): Float {
        return (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1).toFloat()
    }
}
