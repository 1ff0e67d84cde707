/*
 * Fills a list or grid with tasbee style images, loading each TasbeeModel drawable through Glide
 * with design_1 as both placeholder and error image. Tapping a cell hands its model and index to
 * the TasbeeClickListener, since getItem and getItemId carry no data.
 */
package com.lansalor.digital_counter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lansalor.digital_counter.R
import com.lansalor.digital_counter.model.TasbeeModel

class TasbeeStyleAdapter(
    private val listener: TasbeeClickListener,
    private val tasbeeList: ArrayList<TasbeeModel>,
    private val context: Context
) : BaseAdapter() {
    /**
     * Created on the first getView call and reused for every later cell.
     */
    private var layoutInflater: LayoutInflater? = null
    override fun getCount(): Int {
        return tasbeeList.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val model: TasbeeModel = tasbeeList[position]
        var convert: View? = convertView
        if (layoutInflater == null) {
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        // A recycled view is reused as is; only a missing convertView is inflated.
        if (convertView == null) {
            convert = layoutInflater!!.inflate(R.layout.tasbee_style_item, null)
        }
        val icon: ImageView = convert!!.findViewById(R.id.tasbee_style_item)
        icon.layout(0, 0, 0, 0)
        Glide.with(icon.context)
            .load(model.drawable).error(R.drawable.design_1)
            .placeholder(R.drawable.design_1).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            )
            .into(icon)
        // Set again on every call so that a recycled view reports the model and position it now
        // shows.
        convert.setOnClickListener {
            listener.sendBackResult(model,position)
        }
        return convert
    }

    interface TasbeeClickListener {
        fun sendBackResult(tasbeeModel: TasbeeModel,position: Int)
    }
}
