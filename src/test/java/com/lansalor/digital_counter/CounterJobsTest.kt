/*
 * Robolectric tests that launch the counter screen with launchCounterScreen and check what taps on
 * its controls change: the count text, tap and reset animations, the newest sound player, the
 * application's shadow vibrator, paired on/off icons and the night overlay. The top-level helpers
 * are also used by the other test files. resourceOf reads the resource id a bitmap drawable was
 * built from, and tap, counterText and assertShows act on views by id. launchCounterScreen clears
 * soundPlayers, so soundPlayers.last() is a player created in the running test.
 */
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

/**
 * The cast fails, and so does the test, for a null drawable or one that was not created as a
 * BitmapDrawable.
 */
fun resourceOf(drawable: Drawable?): Int = shadowOf(drawable as BitmapDrawable).createdFromResId

fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

fun MainActivity.counterText() = findViewById<TextView>(R.id.txtCounter).text.toString()

/**
 * Each toggle has an on icon and an off icon in the layout, and only one of them is meant to be
 * visible at a time.
 */
fun MainActivity.assertShows(shown: Int, instead: Int) {
    assertEquals(View.VISIBLE, findViewById<View>(shown).visibility)
    assertEquals(View.GONE, findViewById<View>(instead).visibility)
}

@RunWith(RobolectricTestRunner::class)
class CounterJobsTest {
    /**
     * JUnit makes a new instance for each test, so this shadow is looked up again for every test;
     * milliseconds holds the duration of the latest vibrate call.
     */
    private val vibrator = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    )

    @Test
    fun startsOnCounterScreen() {
        val activity = launchCounterScreen().get()
        val counter = activity.findViewById<TextView>(R.id.txtCounter)
        assertEquals("0", counter.text.toString())
        // ShadowTypeface keeps the asset path the typeface was loaded from as its family name.
        val font = Shadow.extract<ShadowTypeface>(counter.typeface).fontDescription
        assertEquals("fonts/DS-DIGIB.TTF", font.familyName)
        assertEquals(R.drawable.use_1, resourceOf(activity.findViewById<ImageView>(R.id.tasbee_background).drawable))
    }

    @Test
    fun tapsCountWithBounceSoundAndVibration() {
        val activity = launchCounterScreen().get()
        repeat(3) { activity.tap(R.id.counterImageView) }
        assertEquals("3", activity.counterText())
        assertTrue(activity.findViewById<View>(R.id.counterImageView).animation != null)
        // The newest player must be playing after the taps, which shows that a tap starts the
        // sound.
        assertTrue(soundPlayers.last().isPlaying)
        // Each tap asks for an 80 ms vibration.
        assertEquals(80L, vibrator.milliseconds)
    }

    @Test
    fun resetAsksFirstAndClearsCountAndSelection() {
        // Writes the app's own preferences file before launch, so the test can see reset remove
        // the stored selection.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LansalorApp", Context.MODE_PRIVATE)
        // commit writes synchronously, so the value is in place before the activity reads it.
        prefs.edit().putInt("position", 0).commit()
        val activity = launchCounterScreen().get()
        repeat(2) { activity.tap(R.id.counterImageView) }

        activity.tap(R.id.reset)
        assertTrue(activity.findViewById<View>(R.id.reset).animation != null)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Reset Counter", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals("Do you really want to reset?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs the main-looper work posted by the button click, such as the dialog's dismissal,
        // before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("2", activity.counterText())
        // Cancelling leaves both the count of 2 and the stored selection untouched.
        assertTrue(prefs.contains("position"))

        activity.tap(R.id.reset)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming sets the count to 0 and removes the "position" key.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("0", activity.counterText())
        assertFalse(prefs.contains("position"))
    }

    @Test
    fun soundToggleSilencesTaps() {
        val activity = launchCounterScreen().get()
        activity.tap(R.id.sound)
        activity.assertShows(R.id.sound_off, instead = R.id.sound)
        activity.tap(R.id.counterImageView)
        // With sound off, the player created for the tap is not playing.
        assertFalse(soundPlayers.last().isPlaying)

        activity.tap(R.id.sound_off)
        activity.assertShows(R.id.sound, instead = R.id.sound_off)
        activity.tap(R.id.counterImageView)
        assertTrue(soundPlayers.last().isPlaying)
    }

    @Test
    fun vibrateToggleStopsVibration() {
        val activity = launchCounterScreen().get()
        activity.tap(R.id.vibrate)
        activity.assertShows(R.id.vibrate_off, instead = R.id.vibrate)
        activity.tap(R.id.counterImageView)
        // While vibration is off, a tap leaves the vibrator idle.
        assertFalse(vibrator.isVibrating)

        activity.tap(R.id.vibrate_off)
        activity.assertShows(R.id.vibrate, instead = R.id.vibrate_off)
        activity.tap(R.id.counterImageView)
        // No tap happened before vibration was turned off, so this 80 comes from the tap after it
        // was turned back on.
        assertEquals(80L, vibrator.milliseconds)
    }

    @Test
    fun nightModeShowsOverlayBehindCounterAndTurnsOff() {
        val activity = launchCounterScreen().get()
        val counter = activity.findViewById<TextView>(R.id.txtCounter)
        val nightView = activity.findViewById<View>(R.id.night_view)
        activity.tap(R.id.night_mode)
        assertEquals(View.VISIBLE, nightView.visibility)
        assertEquals(R.drawable.night_mode_pic, resourceOf(nightView.background))
        assertEquals(R.drawable.white_screen, resourceOf(counter.background))
        val parent = counter.parent as ViewGroup
        // By default a ViewGroup draws later children on top, so the counter's higher index places
        // it above the overlay.
        assertTrue(parent.indexOfChild(counter) > parent.indexOfChild(nightView))
        activity.assertShows(R.id.night_mode_on, instead = R.id.night_mode)

        activity.tap(R.id.night_mode_on)
        assertEquals(View.GONE, nightView.visibility)
        // Turning night mode off gives the counter back its bordered background.
        assertEquals(R.drawable.timer_radiu_border, resourceOf(counter.background))
        activity.assertShows(R.id.night_mode, instead = R.id.night_mode_on)
    }
}
