/*
 * Lists saved dhikr entries in a RecyclerView, and each row has a popup menu to select or delete
 * it. The chosen row index is kept in SessionManager's "position" int preference. Binding reads it
 * to place the play marker, "next" writes it and finishes the hosting activity, and delete resets
 * it after saving the shortened list as JSON under "dhikarList". Every bind also reports its row
 * to the SaveDhikarListener.
 */
package com.lansalor.digital_counter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lansalor.digital_counter.R
import com.lansalor.digital_counter.activities.SaveDhikarActivity
import com.lansalor.digital_counter.model.DhikarModel
import com.lansalor.digital_counter.utils.SessionManager

/**
 * deleteItem removes entries from the list object passed in, so the caller's list shrinks too.
 */
class SaveDhikarAdapter(
    private val listener: SaveDhikarListener,
    private val dhikarArrayList: ArrayList<DhikarModel>,
    private val context: Context
) :
    RecyclerView.Adapter<SaveDhikarAdapter.SaveViewHolder>() {
    // Row that shows the play marker instead of the menu icon
    private var rowIndex = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.save_dhikr_row, parent, false)
        return SaveViewHolder(view)
    }

    override fun onBindViewHolder(holder: SaveViewHolder, position: Int) {
        holder.dhikarName.text = dhikarArrayList[position].dhikarName
        holder.dateTime.text = dhikarArrayList[position].timeDate
        holder.txtCounter.text = dhikarArrayList[position].count.toString()
        // The saved "position" preference marks that row, so a row whose menu was opened earlier
        // does not keep the marker.
        val pos: Int? = SessionManager(context).getIntPref("position")
        if (pos != null) {
            rowIndex = pos
        }
        // The click only records rowIndex and opens the menu; the icons change on the next bind,
        // where a stored preference overrides it.
        holder.menu.setOnClickListener { view ->
            rowIndex = position
            showPopup(view, position)
        }

        if (rowIndex == position) {
            holder.play.visibility = View.VISIBLE
            holder.menu.visibility = View.GONE
        } else {
            holder.menu.visibility = View.VISIBLE
            holder.play.visibility = View.GONE
        }
        // Runs on every bind, not only when a row is tapped.
        listener.openDhiker(dhikarArrayList[position], position)
    }

    override fun getItemCount(): Int {
        return dhikarArrayList.size
    }

    class SaveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dhikarName: TextView = itemView.findViewById(R.id.dhikr_name)
        val dateTime: TextView = itemView.findViewById(R.id.time_date)
        val txtCounter: TextView = itemView.findViewById(R.id.count)
        val menu: ImageView = itemView.findViewById(R.id.menu_item)
        val play: ImageView = itemView.findViewById(R.id.play_arrow)
    }

    interface SaveDhikarListener {
        fun openDhiker(dhikarModel: DhikarModel, position: Int)
    }

    /**
     * v is force-unwrapped, so a null view throws NullPointerException.
     */
    fun showPopup(v: View?, position: Int) {
        val menu = PopupMenu(context, v!!)
        val menuInflater = menu.menuInflater
        menuInflater.inflate(R.menu.save_popup, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.next -> {
                    SessionManager(context).setIntPref("position", position)
                    notifyDataSetChanged()
                    (context as SaveDhikarActivity).finish()
                    true
                }
                R.id.delete -> {
                    deleteItem(position)
                    true
                }
                else -> false
            }
        }
        menu.show()
    }

    /**
     * Moves the selection to the new last index: deleting from 3 items stores 1, and deleting the
     * only item stores -1, which matches no row.
     */
    fun deleteItem(position: Int) {
        dhikarArrayList.removeAt(position)
        notifyDataSetChanged()
        val gson = Gson()
        val list = gson.toJson(dhikarArrayList)
        SessionManager(context).addListPref("dhikarList", list)
        SessionManager(context).setIntPref("position",dhikarArrayList.size-1)

    }

}
