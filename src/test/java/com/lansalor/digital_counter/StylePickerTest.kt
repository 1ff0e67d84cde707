/*
 * Tests the style picker that the counter screen starts for a result. openPicker takes the request
 * intent from the shadow, builds the picker from it and keeps the request, so each test can hand
 * the picker's result back to the counter screen with receiveResult. The grid's fifteen thumbnails
 * load through Glide off the main thread, so the test polls until each load completes. Picking a
 * cell must return its zero-based position and switch the counter background, and going back must
 * return no data and keep the first background.
 */
package com.lansalor.digital_counter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.GridView
import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.lansalor.digital_counter.activities.MainActivity
import com.lansalor.digital_counter.activities.TasbeeStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StylePickerTest {
    /**
     * Set only by openPicker, so it must be called before request is read.
     */
    private lateinit var request: Intent

    private fun openPicker(main: MainActivity): TasbeeStyleActivity {
        main.tap(R.id.change_style)
        request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TasbeeStyleActivity::class.java.name, request.component!!.className)
        val picker = Robolectric.buildActivity(TasbeeStyleActivity::class.java, request).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return picker
    }

    private fun background(main: MainActivity) =
        resourceOf(main.findViewById<ImageView>(R.id.tasbee_background).drawable)

    @Test
    fun pickedDesignBecomesCounterBackground() {
        val main = launchCounterScreen().get()
        val picker = openPicker(main)
        val grid = picker.findViewById<GridView>(R.id.rvGridTasbee)
        assertEquals(15, grid.childCount)
        for (position in 0 until 15) {
            val cell = grid.getChildAt(position).findViewById<ImageView>(R.id.tasbee_style_item)
            // Glide stores the view's current load request in this tag.
            val load = cell.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request
            var waits = 0
            // Polls up to 1000 times with 5 ms sleeps, about five seconds in all; idling the main
            // looper lets Glide deliver its result. A load that never completes ends the loop and
            // fails the assertion below.
            while (!load.isComplete && waits++ < 1000) {
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Grid position p maps to design_(p+1): 0 gives design_1 and 14 gives design_15.
            val design = picker.resources.getIdentifier("design_${position + 1}", "drawable", picker.packageName)
            assertEquals(design, resourceOf(cell.drawable))
        }

        // The cell at zero-based position 4 should send back position 4, which the counter maps to
        // use_5.
        grid.getChildAt(4).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals(4, result.getIntExtra("position", -1))
        // Built activities are not linked by Robolectric, so the result is passed to the counter
        // screen by hand.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals(R.drawable.use_5, background(main))
    }

    @Test
    fun backClosesPickerAndKeepsBackground() {
        val main = launchCounterScreen().get()
        val picker = openPicker(main)
        picker.findViewById<ImageView>(R.id.iv_back).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertNull(shadowOf(picker).resultIntent)
        // A cancelled result with no data leaves use_1 as the background.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals(R.drawable.use_1, background(main))
    }
}
