/*
 * A tap counter screen in which each tap on the counter image raises an in-memory count, shows it,
 * and can also vibrate and play a short sound. The reset button asks for confirmation before it
 * zeroes the count. Paired on/off buttons switch sound, vibration and a night overlay by swapping
 * which button of the pair is visible and flipping a flag. The style button opens
 * TasbeeStyleActivity, and the "position" it returns picks the background drawable. One
 * MediaPlayer is created in onCreate, rebuilt by playSound when a tap interrupts playback, and
 * released in onDestroy.
 */
package com.lansalor.digital_counter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lansalor.digital_counter.databinding.ActivityMainBinding

/**
 * Covers deprecated APIs used below, such as the legacy vibrate(long) call on older devices.
 */
@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Starts at 0, is raised only by counter taps and is zeroed only by resetClicked; it lives
     * only in this field.
     */
    private var constantCounter =
        0
    private lateinit var binding: ActivityMainBinding
    private var isNightMode :Boolean = false
    /**
     * Assigned in onCreate before any click can reach playSound, which may replace it with a fresh
     * instance.
     */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Both feedback flags start on and are read on every counter and reset tap.
     */
    private var isSoundOn: Boolean = true
    private var isVibrate: Boolean = true
    private fun changeBackground(drawable: Drawable?) {
        binding.tasbeeBackground.setImageDrawable(drawable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The default background is use_9, the same drawable the style result maps to position 0.
        changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_9))
        supportActionBar?.hide()

        binding.counterImageView.setOnClickListener(this)
        binding.reset.setOnClickListener(this)
        // create() returns an already prepared player, so playSound can call start() directly.
        mediaPlayer = MediaPlayer.create(this, R.raw.tasbee_sound)
        binding.changeStyle.setOnClickListener(this)
        binding.sound.setOnClickListener(this)
        binding.vibrate.setOnClickListener(this)
        binding.nightMode.setOnClickListener(this)
        binding.soundOff.setOnClickListener(this)
        binding.vibrateOff.setOnClickListener(this)
        binding.nightModeOn.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // The branches compare against distinct ids, so at most one runs per click; a null view
        // matches none of them.
        if (v?.id == R.id.counterImageView) {
            constantCounter++
            binding.txtCounter.text = constantCounter.toString()

            if (isVibrate) {
                vibratePhone()
            }

            if (isSoundOn) {
                playSound()
            }
        }

        // Feedback fires before the dialog opens, and the count is only zeroed if Reset is
        // confirmed.
        if (v?.id == R.id.reset) {
            if (isVibrate) {
                vibratePhone()
            }

            if (isSoundOn) {
                playSound()
            }

            showResetDialog()
        }

        if (v?.id == R.id.change_style) {
            openTasbeeStyleActivity()
        }

        // sound and sound_off form a pair where the visible button shows the action a tap will
        // take; isSoundOn follows that swap.
        if (v?.id == R.id.sound) {
            binding.sound.visibility = View.GONE
            binding.soundOff.visibility = View.VISIBLE
            isSoundOn = false
        }

        if (v?.id == R.id.sound_off) {
            binding.soundOff.visibility = View.GONE
            binding.sound.visibility = View.VISIBLE
            isSoundOn = true
        }

        // Same pair swap for vibration: hiding vibrate shows vibrate_off and disables vibration on
        // taps.
        if (v?.id == R.id.vibrate) {
            binding.vibrate.visibility = View.GONE
            binding.vibrateOff.visibility = View.VISIBLE
            isVibrate = false
        }

        if (v?.id == R.id.vibrate_off) {
            binding.vibrate.visibility = View.VISIBLE
            binding.vibrateOff.visibility = View.GONE
            isVibrate = true
        }

        // Shows the night overlay with its picture and swaps the pair so night_mode_on can hide it
        // again.
        if (v?.id == R.id.night_mode) {
            isNightMode = true
            binding.nightView.visibility = View.VISIBLE
            binding.nightView.setBackgroundResource(R.drawable.night_mode_pic)
            binding.nightMode.visibility = View.GONE
            binding.nightModeOn.visibility = View.VISIBLE
        }

        if (v?.id == R.id.night_mode_on) {
            binding.nightView.visibility = View.GONE
            binding.nightMode.visibility = View.VISIBLE
            binding.nightModeOn.visibility = View.GONE
            isNightMode = false
        }
    }

    /**
     * Zeroes the count and refreshes the text; reached only from the dialog's Reset button.
     */
    @SuppressLint("SetTextI18n")
    private fun resetClicked() {
        constantCounter = 0
        binding.txtCounter.text = constantCounter.toString()
    }

    private fun showResetDialog() {

        val builder = AlertDialog.Builder(this)

        //set title for alert dialog
        builder.setTitle("Reset Counter")

        //set message for alert dialog
        builder.setMessage("Do you really want to reset?")

        //performing positive action
        builder.setPositiveButton("Reset") { dialogInterface, _ ->
            dialogInterface.cancel()
            // Runs after the dialog is dismissed; Cancel only dismisses, leaving the count
            // unchanged.
            resetClicked()
        }

        // Performing negative action
        builder.setNegativeButton("Cancel") { dialogInterface, _ ->
            dialogInterface.cancel()
        }

        // Create and show the AlertDialog
        builder.show()

    }

    /**
     * A one-shot 80 ms buzz. API 26 and later use VibrationEffect at default strength, and older
     * versions use the millisecond overload.
     */
    fun Activity.vibratePhone() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(80, VibrationEffect.DEFAULT_AMPLITUDE))
        }else{
            vibrator.vibrate(80)
        }
    }

    /**
     * A player still sounding from an earlier tap is stopped, released and rebuilt, so a fast tap
     * restarts the sound rather than being ignored. A finished player is reused, and start()
     * replays it from the beginning.
     */
    fun playSound() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.tasbee_sound);
            }
        } catch (e : Exception) {
            // A failure while stopping or rebuilding is only printed, and start() is still called
            // on whatever player the field holds.
            e.printStackTrace();
        }

        mediaPlayer.start(); // no need to call prepare(); create() does that for you
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources; it is not used after this.
        mediaPlayer.release()
    }

    fun openTasbeeStyleActivity() {
        val intent = Intent(this, TasbeeStyleActivity::class.java)
        // The chosen style comes back through resultLauncher, not through a return value here.
        resultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // A missing extra gives -1 and missing data gives null, and neither matches any
                // branch below.
                val position = data?.getIntExtra("position", -1)
                // The old background is cleared first, so an unmatched position leaves it
                // transparent.
                binding.tasbeeBackground.setImageResource(android.R.color.transparent)
                if (position ==0) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_9))
                }

                if (position ==1) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_1))
                }
                if (position ==2) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_2))
                }

                if (position ==3) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_3))
                }

                // The mapping is not sequential: position 4 shows use_10, and positions 5 to 7
                // shift down to use_4 through use_6.
                if (position ==4) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_10))
                }

                if (position ==5) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_4))
                }

                if (position ==6) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_5))
                }

                if (position ==7) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_6))
                }

                // Positions 8 and 9 swap order, giving use_8 and then use_7.
                if (position ==8) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_8))
                }

                if (position ==9) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_7))
                }

                // From position 10 on, each position n shows use_(n+1), for example 14 gives
                // use_15.
                if (position ==10) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_11))
                }

                if (position ==11) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_12))
                }

                if (position ==12) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_13))
                }

                if (position ==13) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_14))
                }

                if (position ==14) {
                    changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_15))
                }
            }
        }
}
