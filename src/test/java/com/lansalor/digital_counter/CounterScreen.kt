package com.lansalor.digital_counter

import android.content.Intent
import android.media.MediaPlayer
import com.lansalor.digital_counter.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Every tasbee_sound player the app has created, oldest first. */
val soundPlayers = ArrayList<MediaPlayer>()

/**
 * Starts the manifest's launcher activity and takes it to resumed. Registering tasbee_sound with
 * the host stands in for a device's decoder, which MediaPlayer.create needs.
 */
fun launchCounterScreen(): ActivityController<MainActivity> {
    val context = RuntimeEnvironment.getApplication()
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.tasbee_sound}"),
        ShadowMediaPlayer.MediaInfo(100, 0)
    )
    soundPlayers.clear()
    ShadowMediaPlayer.setCreateListener { player, _ -> soundPlayers.add(player) }
    val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(launch.component!!.className) as Class<MainActivity>
    return Robolectric.buildActivity(launcher, launch).setup()
}
