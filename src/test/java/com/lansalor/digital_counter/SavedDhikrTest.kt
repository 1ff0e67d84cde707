/*
 * Robolectric tests for saving the current count under a name, listing saved records and using
 * each row's continue and delete menu. Records are stored as a Gson JSON list under "dhikarList",
 * and "position" holds the index of the selected record, both in the "LansalorApp" preferences.
 * stored and store read and write that list directly, so tests can set up records before launch
 * and check what the app wrote. The list screen is built by hand from the intent that MainActivity
 * started, and its rows and popup menu are driven by index.
 */
package com.lansalor.digital_counter

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansalor.digital_counter.activities.MainActivity
import com.lansalor.digital_counter.activities.SaveDhikarActivity
import com.lansalor.digital_counter.model.DhikarModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SavedDhikrTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("LansalorApp", Context.MODE_PRIVATE)

    /**
     * Returns null when the key is absent, which tests tell apart from an empty stored list.
     */
    private fun stored(): List<DhikarModel>? = prefs.getString("dhikarList", null)?.let {
        // The anonymous TypeToken subclass keeps the List<DhikarModel> element type, so Gson
        // builds DhikarModel objects.
        Gson().fromJson(it, object : TypeToken<List<DhikarModel>>() {}.type)
    }

    private fun store(vararg records: DhikarModel) =
        prefs.edit().putString("dhikarList", Gson().toJson(records.toList())).commit()

    private fun saveDialog(main: MainActivity): android.app.Dialog {
        main.tap(R.id.btn_save_main)
        // The save button on the counter screen has to open a dialog that is showing.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    private fun save(main: MainActivity, name: String) {
        val dialog = saveDialog(main)
        dialog.findViewById<EditText>(R.id.dhikar_name).setText(name)
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // The dialog is expected to close even when a save is refused.
        assertFalse(dialog.isShowing)
    }

    private fun openList(main: MainActivity): SaveDhikarActivity {
        main.tap(R.id.btn_show)
        // Robolectric records started activities instead of running them, so the intent is taken
        // from the queue and the activity is built from it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SaveDhikarActivity::class.java.name, started.component!!.className)
        val list = Robolectric.buildActivity(SaveDhikarActivity::class.java, started).setup().get()
        // Lets the work posted during setup run, so the recycler's rows are bound before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun row(list: SaveDhikarActivity, position: Int): View =
        list.findViewById<RecyclerView>(R.id.save_recycler_view).findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * In these tests item 0 is continue and item 1 is delete; the looper is idled once so the
     * popup appears and once more so the click is handled.
     */
    private fun chooseFromMenu(list: SaveDhikarActivity, position: Int, item: Int) {
        row(list, position).findViewById<View>(R.id.menu_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        menu.performItemClick(menu.getChildAt(item), item, menu.adapter.getItemId(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * first has the later date text and count 7, and second has count 2.
     */
    private val first = DhikarModel("Alhamdulillah", "10/01/2025 09:00 AM", 7)
    private val second = DhikarModel("SubhanAllah", "05/01/2025 09:00 AM", 2)

    @Test
    fun saveNewDhikrStoresItAndOpensList() {
        val main = launchCounterScreen().get()
        repeat(3) { main.tap(R.id.counterImageView) }
        save(main, "SubhanAllah")
        val record = stored()!!.single()
        assertEquals("SubhanAllah", record.dhikarName)
        assertEquals(3, record.count)
        // Checks two-digit day, month, hour and minute fields, a four-digit year and an AM/PM
        // marker.
        assertTrue(record.timeDate.matches(Regex("""\d{2}/\d{2}/\d{4} \d{2}:\d{2} (AM|PM)""")))
        // The new record becomes the selection at index 0.
        assertEquals(0, prefs.getInt("position", -1))
        assertEquals("SubhanAllah", main.findViewById<TextView>(R.id.saved_dhikr_name).text.toString())
        // A successful save also starts the list screen.
        assertEquals(SaveDhikarActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun saveRefusesEmptyNameAndZeroCountAndCancelCloses() {
        val main = launchCounterScreen().get()
        // With a count of 0 the save is refused, even though a name is given.
        save(main, "Allahu Akbar")
        assertEquals("Your dhikar count is not enogh for save", ShadowToast.getTextOfLatestToast())
        main.tap(R.id.counterImageView)
        // After one tap the count is 1, but an empty name is refused.
        save(main, "")
        assertEquals("Saving Failed because dhikar namespace is empty", ShadowToast.getTextOfLatestToast())
        val dialog = saveDialog(main)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        // None of the three attempts writes a list or starts the list screen.
        assertNull(stored())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun saveAgainReplacesSelectedCount() {
        // An older record whose day-first date text sorts above today's.
        val older = DhikarModel("Astaghfirullah", "31/12/2025 11:59 PM", 9)
        store(older)
        val main = launchCounterScreen().get()
        main.tap(R.id.counterImageView)
        save(main, "SubhanAllah")
        // Looked up by name because the stored order is not fixed by this test.
        val saved = stored()!!.first { it.dhikarName == "SubhanAllah" }
        // The count goes from 1 to 5 with four more taps, and saving with a record already
        // selected updates that record without opening the dialog.
        repeat(4) { main.tap(R.id.counterImageView) }
        main.tap(R.id.btn_save_main)
        assertEquals("The dhikr was saved again", ShadowToast.getTextOfLatestToast())
        // Compared as a set, so the stored order does not matter; only the selected record's count
        // changes.
        assertEquals(setOf(older, saved.copy(count = 5)), stored()!!.toSet())
    }

    @Test
    fun listShowsRowsNewestTextFirstAndMarksSelected() {
        // Stored out of order, but first is expected in row 0 because its date text is larger.
        store(second, first)
        prefs.edit().putInt("position", 1).commit()
        val list = openList(launchCounterScreen().get())
        for ((position, record) in listOf(first, second).withIndex()) {
            val row = row(list, position)
            assertEquals(record.dhikarName, text(row, R.id.dhikr_name))
            assertEquals(record.timeDate, text(row, R.id.time_date))
            assertEquals(record.count.toString(), text(row, R.id.count))
        }
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.menu_item).visibility)
        // The selected row, at displayed index 1, hides its menu and shows the play arrow instead.
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.menu_item).visibility)
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.play_arrow).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_view).visibility)
        list.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun emptyListShowsEmptyView() {
        val list = openList(launchCounterScreen().get())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.save_recycler_view).visibility)
    }

    @Test
    fun continueSelectsRowAndCountGoesOn() {
        store(first, second)
        val controller = launchCounterScreen()
        val main = controller.get()
        val list = openList(main)
        chooseFromMenu(list, 1, 0)
        assertTrue(list.isFinishing)
        assertEquals(1, prefs.getInt("position", -1))
        // Pausing and resuming the counter screen makes it show the newly selected record, second
        // with count 2.
        controller.pause().resume()
        assertEquals("2", main.counterText())
        assertEquals("SubhanAllah", main.findViewById<TextView>(R.id.saved_dhikr_name).text.toString())
        main.tap(R.id.counterImageView)
        // Counting carries on from the restored count: 2 + 1 = 3.
        assertEquals("3", main.counterText())
    }

    @Test
    fun deleteRemovesRowAndSelectsLast() {
        val third = DhikarModel("Allahu Akbar", "01/01/2025 09:00 AM", 4)
        store(first, second, third)
        val list = openList(launchCounterScreen().get())
        chooseFromMenu(list, 0, 1)
        assertEquals(2, list.findViewById<RecyclerView>(R.id.save_recycler_view).adapter!!.itemCount)
        assertEquals(listOf(second, third), stored())
        // After deleting row 0 of three records, the selection moves to index 1, the last
        // remaining record; the default of -9 tells a missing key apart from stored values.
        assertEquals(1, prefs.getInt("position", -9))
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.menu_item).visibility)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.play_arrow).visibility)
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.play_arrow).visibility)
        // Deleting the two remaining rows leaves an empty JSON list rather than no key, and sets
        // the selection to -1.
        repeat(2) { chooseFromMenu(list, 0, 1) }
        assertEquals(emptyList<DhikarModel>(), stored())
        assertEquals(-1, prefs.getInt("position", -9))
    }
}
