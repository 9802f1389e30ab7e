/*
 * Lists coin packages, each row showing a coin count and a price, and marks one row as selected.
 * The type string and mposition together decide each row's styling in onBindViewHolder. A row
 * click reports the item and its position to the listener, then switches type to "noselect" so
 * later binds grey out unselected rows. setData either replaces the list or appends a new page of
 * items.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.AccountCoinBean
import com.soldevex.zcmsjy.databinding.ActivityChargePriceItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class MyAcountListAdapter(var type:String,val list: MutableList<Any>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted row. The value -1 matches no position, so no row is styled orange.
     */
    var mposition=-1

    /**
     * With isRefresh false the new items are appended, e.g. 10 existing items plus 10 new ones
     * gives 20 rows.
     */
    fun setData(data: List<Any>,isRefresh:Boolean) {
        if (isRefresh){
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding: ActivityChargePriceItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.activity_charge_price_item, parent, false)
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = list[position] as AccountCoinBean.DataBean
        if (type=="noselect"){
            holder.databinding.clLeft.setBackgroundResource(R.drawable.order_storke_hui_shape_r0)
            holder.databinding.clRight.setBackgroundColor(Color.parseColor("#888888"))
            holder.databinding.imageView5.setImageResource(R.drawable.ic_hui_coin)
        }
        // The checks run in order and later ones overwrite earlier styles. The selected row turns
        // orange after the noselect grey, but "etcharage" greys every row, including the one at
        // mposition.
        if (position==mposition){
            holder.databinding.clLeft.setBackgroundResource(R.drawable.order_storke_orange_shape_r0)
            holder.databinding.clRight.setBackgroundColor(Color.parseColor("#FF8E00"))
            holder.databinding.imageView5.setImageResource(R.drawable.ic_coin)
        }
        if (type=="etcharage"){
            holder.databinding.clLeft.setBackgroundResource(R.drawable.order_storke_hui_shape_r0)
            holder.databinding.clRight.setBackgroundColor(Color.parseColor("#888888"))
            holder.databinding.imageView5.setImageResource(R.drawable.ic_hui_coin)
        }

        holder.databinding.tvCoinAcomunt.text=item.coins.toString()
        holder.databinding.tvPrice.text=item.price.toString()
    }

    inner class ViewHolder(val databinding: ActivityChargePriceItemBinding) :
            RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = View.OnClickListener {
                // Each tap makes two callbacks in this order: code 1 carries the item, then code 2
                // carries its position.
                listener.click(1,list[adapterPosition])
                listener.click(2,adapterPosition)
                type="noselect"
            }
        }
    }
}
