/*
 * Shows a grid of fifteen bead designs and returns the index of the tapped design to the screen
 * that started this one for a result. onCreate inflates the layout and posts setupUI to the main
 * dispatcher. setupUI fills tasbeeArrayList and only then builds the adapter over it. The adapter
 * reports a tap through TasbeeClickListener to sendBackResult, which sets the result and closes
 * the screen.
 */
package com.lansalor.digital_counter

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lansalor.digital_counter.adapter.TasbeeStyleAdapter
import com.lansalor.digital_counter.databinding.ActivityTasbeeStyleBinding
import com.lansalor.digital_counter.model.TasbeeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TasbeeStyleActivity : AppCompatActivity(), TasbeeStyleAdapter.TasbeeClickListener {

    private lateinit var binding : ActivityTasbeeStyleBinding
    private var tasbeeArrayList : ArrayList<TasbeeModel> = ArrayList()
    private lateinit var tasbeeAdapter : TasbeeStyleAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasbeeStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dispatchers.Main does not run the block in place, so setupUI runs on a later main-thread
        // turn after onCreate returns. Until then tasbeeAdapter is unset, and reading it throws
        // UninitializedPropertyAccessException.
        GlobalScope.launch(Dispatchers.Main) {
            setupUI()
        }
    }

    private fun setupUI() {
        // This must come before the adapter is built, because the adapter is given this same list.
        addItemInTasbeeList()
        tasbeeAdapter = TasbeeStyleAdapter(this, tasbeeArrayList,this)
        val recyclerView = binding.rvGridTasbee
        recyclerView.adapter = tasbeeAdapter
    }

    fun addItemInTasbeeList() {
        // Clearing first keeps the list at exactly fifteen entries if this is called again.
        tasbeeArrayList.clear()
        val model1 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_1))
        val model2 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_2))
        val model3 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_3))
        val model4 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_4))
        val model5 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_5))
        val model6 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_6))
        val model7 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_7))
        val model8 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_8))
        val model9 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_9))
        val model10 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_10))
        val model11 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_11))
        val model12 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_12))
        val model13 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_13))
        val model14 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_14))
        val model15 = TasbeeModel(ContextCompat.getDrawable(this,R.drawable.design_15))
        // Insertion order fixes the grid positions: index i holds design_(i+1), so position 4 is
        // design_5.
        tasbeeArrayList.add(model1)
        tasbeeArrayList.add(model2)
        tasbeeArrayList.add(model3)
        tasbeeArrayList.add(model4)
        tasbeeArrayList.add(model5)
        tasbeeArrayList.add(model6)
        tasbeeArrayList.add(model7)
        tasbeeArrayList.add(model8)
        tasbeeArrayList.add(model9)
        tasbeeArrayList.add(model10)
        tasbeeArrayList.add(model11)
        tasbeeArrayList.add(model12)
        tasbeeArrayList.add(model13)
        tasbeeArrayList.add(model14)
        tasbeeArrayList.add(model15)
    }

    /**
     * Only the position is sent back, under the key "position", and tasbeeModel is ignored. The
     * caller must map the index to a design using the order in addItemInTasbeeList.
     */
    override fun sendBackResult(tasbeeModel: TasbeeModel, position : Int) {
        val intent = Intent()
        intent.putExtra("position", position)
        setResult(RESULT_OK, intent)
        finish()
    }
}
