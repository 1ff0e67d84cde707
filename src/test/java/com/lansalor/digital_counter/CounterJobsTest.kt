package com.lansalor.digital_counter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lansalor.digital_counter.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTypeface

fun resourceOf(drawable: Drawable?): Int = shadowOf(drawable as BitmapDrawable).createdFromResId

fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

fun MainActivity.counterText() = findViewById<TextView>(R.id.txtCounter).text.toString()

@RunWith(RobolectricTestRunner::class)
class CounterJobsTest {
    private val vibrator = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    )

    @Test
    fun startsOnCounterScreen() {
        val activity = launchCounterScreen().get()
        val counter = activity.findViewById<TextView>(R.id.txtCounter)
        assertEquals("0", counter.text.toString())
        val font = Shadow.extract<ShadowTypeface>(counter.typeface).fontDescription
        assertEquals("fonts/DS-DIGIB.TTF", font.familyName)
        assertEquals(R.drawable.use_1, resourceOf(activity.findViewById<ImageView>(R.id.tasbee_background).drawable))
    }
}
