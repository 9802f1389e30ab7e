/*
 * Backs a RecyclerView with a caller-owned mutable list. setData replaces or extends that list.
 * Each row is inflated from the my_vedio_item data-binding layout, and its holder wires a click
 * listener into the binding.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.databinding.MyVedioItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class MyVedioItemListAdapter (val list: MutableList<Any>,
                                private val listener: OnClickListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When isRefresh is true the old rows are dropped first; otherwise data is appended. Every row
     * is then redrawn.
     */
    fun setData(data: List<Any>, isRefresh:Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind =
            DataBindingUtil.inflate<MyVedioItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.my_vedio_item, parent,false)
        return ViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder=holder as ViewHolder
        // Each element must be a String, or this cast throws at bind time.
        val item=list[position] as String
    }
    inner class  ViewHolder(val databinding:MyVedioItemBinding):RecyclerView.ViewHolder(databinding.root){
        init {
            // Clicks are received but not handled yet
            databinding.setListener(View.OnClickListener {
                when(it.id){
                }
            })
        }
    }
}
