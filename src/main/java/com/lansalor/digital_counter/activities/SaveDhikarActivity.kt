/*
 * Lists saved DhikarModel entries, newest first, or shows an empty view when there are none.
 * onCreate calls getDhikarListItems before it creates the adapter. Loading replaces
 * arrayListDhikar with a new object, and the adapter keeps whichever list it was handed. The back
 * icon closes the screen.
 */
package com.lansalor.digital_counter.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansalor.digital_counter.R
import com.lansalor.digital_counter.adapter.SaveDhikarAdapter
import com.lansalor.digital_counter.databinding.ActivitySaveDhikarBinding
import com.lansalor.digital_counter.model.DhikarModel
import com.lansalor.digital_counter.utils.SessionManager
import java.lang.reflect.Type

class SaveDhikarActivity : AppCompatActivity(), SaveDhikarAdapter.SaveDhikarListener,
    View.OnClickListener {

    private lateinit var binding: ActivitySaveDhikarBinding
    /**
     * getDhikarListItems replaces this object rather than filling it in place.
     */
    private var arrayListDhikar = ArrayList<DhikarModel>()
    private lateinit var saveDhikarAdapter: SaveDhikarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveDhikarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.ivBack.setOnClickListener(this)
        getDhikarListItems()
        saveDhikarAdapter = SaveDhikarAdapter(this, arrayListDhikar, this)
        // With zero items the list is hidden and the empty view is shown. The layout manager and
        // adapter are then never attached.
        if (saveDhikarAdapter.itemCount != 0){
            binding.saveRecyclerView.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.saveRecyclerView.adapter = saveDhikarAdapter
        }else{
            binding.emptyView.visibility = View.VISIBLE
            binding.saveRecyclerView.visibility = View.GONE
        }
    }

    override fun openDhiker(dhikarModel: DhikarModel, position: Int) {

    }

    fun getDhikarListItems() {
        val sessionManager: SessionManager = SessionManager(this)
        val gson = Gson()
        val json: String? = sessionManager.getListPref("dhikarList")
        // A missing "dhikarList" value leaves the list empty, which leads to the empty view in
        // onCreate.
        if (json != null) {
            val type: Type = object : TypeToken<ArrayList<DhikarModel?>?>() {}.type
            arrayListDhikar = gson.fromJson(json, type)
            // Newest entries first
            arrayListDhikar =
                ArrayList(arrayListDhikar.toList().sortedByDescending { it.timeDate })
        }
    }

    override fun onClick(v: View?) {
        // Only iv_back is handled, so any other view or a null view does nothing.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
