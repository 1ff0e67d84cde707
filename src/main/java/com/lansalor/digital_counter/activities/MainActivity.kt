/*
 * Drives a tap counter screen. Each tap on the counter image raises an in-memory count, bounces
 * the image, and can also vibrate and play a click sound. Counts are stored through SessionManager
 * as a JSON list of DhikarModel records under "dhikarList", and an int pref "position" marks which
 * record the screen is bound to. onResume reloads the list and restores that record's count and
 * name. Saving either overwrites the bound record's count or asks for a name and inserts a new
 * record. The style picker returns an index that selects one of fifteen backgrounds.
 */
package com.lansalor.digital_counter.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansalor.digital_counter.R
import com.lansalor.digital_counter.databinding.ActivityMainBinding
import com.lansalor.digital_counter.model.DhikarModel
import com.lansalor.digital_counter.utils.MyBounceInterpolator
import com.lansalor.digital_counter.utils.SessionManager
import java.text.SimpleDateFormat
import java.util.Calendar

class MainActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var myAnim: Animation
    private lateinit var resetAnim: Animation
    /**
     * Live count shown in txtCounter; restored from the bound record in onResume, zeroed by
     * resetClicked and written back only when the user saves.
     */
    private var constantCounter: Int = 0
    private var isSoundOn: Boolean = true
    private var isVibrate: Boolean = true
    private var isNightMode: Boolean = false
    /**
     * Name of the bound record, taken from the save dialog's input or from the stored list in
     * onResume.
     */
    private var sDhikarName: String = ""
    /**
     * In-memory copy of the stored list; every getDhikarListItems call replaces and re-sorts it,
     * so the index kept in "position" refers to the sorted order.
     */
    private var dhikarArrayList: ArrayList<DhikarModel> = ArrayList()
    /**
     * Created in onCreate, possibly replaced in playSound, released in onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivityMainBinding

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the picker's index arrives under "position", e.g. 3
     * selects use_4.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val position = data?.getIntExtra("position", -1)
            // Cleared first, so a -1 default for a missing extra, or a null intent, matches no
            // branch below and leaves the background transparent.
            binding.tasbeeBackground.setImageResource(android.R.color.transparent)
            when (position) {
                0 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_1))
            }
            when (position) {
                1 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_2))
            }
            when (position) {
                2 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_3))
            }
            when (position) {
                3 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_4))
            }
            when (position) {
                4 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_5))
            }
            when (position) {
                5 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_6))
            }
            when (position) {
                6 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_7))
            }
            when (position) {
                7 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_8))
            }
            when (position) {
                8 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_9))
            }
            when (position) {
                9 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_10))
            }
            when (position) {
                10 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_11))
            }
            when (position) {
                11 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_12))
            }
            when (position) {
                12 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_13))
            }
            when (position) {
                13 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_14))
            }
            when (position) {
                14 -> changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_15))
            }
        }
    }

    private fun changeBackground(drawable: Drawable?) {
        binding.tasbeeBackground.setImageDrawable(drawable)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be inflated and set as content before any other binding access in this
        // class.
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Default background use_1 is the same one style index 0 selects.
        changeBackground(ContextCompat.getDrawable(applicationContext, R.drawable.use_1))
        supportActionBar?.hide()
        myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)
        resetAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)
        // Both animations share this one interpolator instance.
        val interpolator = MyBounceInterpolator(0.0, 30.0)
        myAnim.interpolator = interpolator
        resetAnim.interpolator = interpolator
        // The font file must exist under assets or creation fails during onCreate.
        val typeface: Typeface = Typeface.createFromAsset(assets, "fonts/DS-DIGIB.TTF")
        binding.txtCounter.typeface = typeface
        binding.counterImageView.setOnClickListener(this)
        binding.reset.setOnClickListener(this)
        // create() returns a player that is already prepared, so playSound can start it directly.
        mediaPlayer = MediaPlayer.create(this, R.raw.tasbee_sound)
        binding.changeStyle.setOnClickListener(this)
        binding.sound.setOnClickListener(this)
        binding.vibrate.setOnClickListener(this)
        binding.nightMode.setOnClickListener(this)
        binding.soundOff.setOnClickListener(this)
        binding.vibrateOff.setOnClickListener(this)
        binding.nightModeOn.setOnClickListener(this)
        binding.btnSaveMain.setOnClickListener(this)
        binding.btnShow.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        if (v?.id == R.id.counterImageView) {
            constantCounter++
            binding.counterImageView.startAnimation(myAnim)
            binding.txtCounter.text = constantCounter.toString()
            if (isVibrate) vibratePhone()
            if (isSoundOn) playSound()
        }
        // Gives feedback and asks for confirmation only; the count is zeroed in resetClicked once
        // the user confirms.
        if (v?.id == R.id.reset) {
            binding.reset.startAnimation(resetAnim)
            if (isVibrate) vibratePhone()
            if (isSoundOn) playSound()
            showResetDialog()
        }
        if (v?.id == R.id.change_style) {
            openTasbeeStyleActivity()
        }
        // Sound, vibration and night mode each use a pair of buttons with one visible; tapping the
        // visible one hides it, shows its partner and flips the matching flag.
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
        if (v?.id == R.id.night_mode) {
            isNightMode = true
            binding.nightView.visibility = View.VISIBLE
            binding.nightView.setBackgroundResource(R.drawable.night_mode_pic)
            binding.txtCounter.setBackgroundResource(R.drawable.white_screen)
            // Raised above nightView so the counter stays readable over the night overlay.
            binding.txtCounter.bringToFront()
            binding.nightMode.visibility = View.GONE
            binding.nightModeOn.visibility = View.VISIBLE
        }
        if (v?.id == R.id.night_mode_on) {
            binding.txtCounter.setBackgroundResource(R.drawable.timer_radiu_border)
            binding.nightView.visibility = View.GONE
            binding.nightMode.visibility = View.VISIBLE
            binding.nightModeOn.visibility = View.GONE
            isNightMode = false
        }
        if (v?.id == R.id.btn_save_main) {
            // Position above -1 means the screen is bound to a stored record and the save
            // overwrites it; otherwise the dialog creates a new record.
            val position = SessionManager(this).getIntPref("position")!!
            if (dhikarArrayList.size != 0 && position > -1) {
                // Reloads from storage so the element indexed below, and the list written back,
                // match what is stored.
                getDhikarListItems()
                // Keeps the record's name and timestamp and replaces only its count, e.g. index 2
                // with count 10 and counter 33 becomes count 33 with the same timeDate.
                val model = DhikarModel(
                    dhikarArrayList[position].dhikarName,
                    dhikarArrayList[position].timeDate,
                    constantCounter
                )
                dhikarArrayList[position] = model
                val json: String = Gson().toJson(dhikarArrayList)
                SessionManager(this).addListPref("dhikarList", json)
                Toast.makeText(this, "The dhikr was saved again", Toast.LENGTH_SHORT).show()
            } else {
                showSaveDialog()
            }
        }
        if (v?.id == R.id.btn_show) {
            startActivity(Intent(this, SaveDhikarActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        try {
            getDhikarListItems()
            if (dhikarArrayList.size != 0) {
                val position = SessionManager(this).getIntPref("position")!!
                if (position > -1) {
                    binding.txtCounter.text = dhikarArrayList[position].count.toString()
                    constantCounter = dhikarArrayList[position].count
                    sDhikarName = dhikarArrayList[position].dhikarName
                    binding.savedDhikrName.text = sDhikarName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removing "position" unbinds the screen, so the next save goes through showSaveDialog and
     * adds a new record instead of overwriting.
     */
    private fun resetClicked() {
        constantCounter = 0
        binding.txtCounter.text = constantCounter.toString()
        SessionManager(this).removeIntPref("position")
    }

    /**
     * Name is checked before count, so an empty name with a zero count shows only the name
     * message; the dialog is dismissed in every branch.
     */
    private fun showSaveDialog() {
        val dialog = Dialog(this)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.save_record_dialog)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val nameET = dialog.findViewById<EditText>(R.id.dhikar_name)
        val btnSave = dialog.findViewById<TextView>(R.id.btn_save)
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSave.setOnClickListener {
            // The label is updated even when validation then fails and nothing is saved.
            sDhikarName = nameET.text.toString()
            binding.savedDhikrName.text = sDhikarName
            if (sDhikarName != "" && constantCounter != 0) {
                // The new record is inserted at index 0; saveRecordSession moves the selected
                // position to wherever the re-sort puts it.
                SessionManager(this).setIntPref("position", 0)
                saveRecordSession()
            } else if (sDhikarName == "") {
                Toast.makeText(this, "Saving Failed because dhikar namespace is empty", Toast.LENGTH_LONG)
                    .show()
            } else if (constantCounter == 0) {
                Toast.makeText(this, "Your dhikar count is not enogh for save", Toast.LENGTH_LONG)
                    .show()
            }
            dialog.dismiss()
        }
        dialog.setOnDismissListener {

        }
        dialog.show()
    }

    /**
     * Inserts at the front, persists the whole list as JSON, then reloads it, which re-sorts the
     * list, and selects the new record at its sorted index.
     */
    private fun saveRecordSession() {
        val dateTime = getCurrentDateTime()
        val model = DhikarModel(sDhikarName, dateTime, constantCounter)
        dhikarArrayList.add(0, model)
        val json: String = Gson().toJson(dhikarArrayList)
        SessionManager(this).addListPref("dhikarList", json)
        getDhikarListItems()
        SessionManager(this).setIntPref("position", dhikarArrayList.indexOf(model))
        startActivity(Intent(this, SaveDhikarActivity::class.java))
    }

    /**
     * 12-hour clock with an AM/PM marker, formatted in the device's default locale; this string is
     * the timeDate that getDhikarListItems sorts on.
     */
    fun getCurrentDateTime(): String {
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("dd/MM/yyyy hh:mm a")
        return df.format(c)
    }

    fun getDhikarListItems() {
        val gsonData = Gson()
        // When nothing is stored yet, the in-memory list is left as it is.
        val sessionList: String? = SessionManager(this).getListPref("dhikarList")
        if (sessionList != null) {
            val type = object : TypeToken<ArrayList<DhikarModel?>?>() {}.type
            dhikarArrayList = gsonData.fromJson(sessionList, type)
            // Sorts by the timeDate string, newest-first only as far as plain string comparison
            // allows.
            dhikarArrayList = ArrayList(dhikarArrayList.toList().sortedByDescending { it.timeDate })
        }
    }

    /**
     * Cancel closes the dialog and leaves the count and the bound record untouched.
     */
    private fun showResetDialog() {
        // create an alert builder
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Reset Counter")
        builder.setMessage("Do you really want to reset?")

        builder.setPositiveButton("Reset") { dialog, _ ->
            dialog.cancel()
            resetClicked()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Declared as an Activity extension inside the class; vibrates for 80 ms, using
     * VibrationEffect on API 26 and above and the long overload below that.
     */
    fun Activity.vibratePhone() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(80, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(80)
        }
    }

    /**
     * A player stopped mid-play cannot start again without being prepared, so it is released and
     * recreated with create(); exceptions are printed and start is still attempted.
     */
    fun playSound() {
        //to play sound on button click
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.tasbee_sound)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        mediaPlayer.start() // no need to call prepare(); create() does that for you
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whichever player playSound last created.
        mediaPlayer.release()
    }

    fun openTasbeeStyleActivity() {
        val intent = Intent(this, TasbeeStyleActivity::class.java)
        // Launched through resultLauncher so the chosen style comes back to its callback.
        resultLauncher.launch(intent)
    }

}
