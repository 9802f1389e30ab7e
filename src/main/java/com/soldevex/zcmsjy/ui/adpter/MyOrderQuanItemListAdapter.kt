/*
 * Shows rows of QuanListBean.CourseBean items from a caller-owned mutable list, one row per
 * element, each with a price text built from amount and amountLimit. setData edits that same list,
 * and the click handler reads from it when a row is tapped. Every tap on a row sends code 1 and
 * that row's current item to the listener.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.QuanListBean
import com.soldevex.zcmsjy.databinding.MyOrderQuanItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class MyOrderQuanItemListAdapter(
    var context: Context,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When isRefresh is true the list is cleared before adding, so data replaces the old rows.
     * When it is false, data is appended: 10 rows plus 5 new ones gives 15. notifyDataSetChanged
     * redraws every row because no positions are reported.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh)
            list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MyOrderQuanItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.my_order_quan_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both casts assume every element is a QuanListBean.CourseBean; any other element throws
        // ClassCastException here.
        val viewHolder = holder as ViewHolder
        val item = list[position]
        item as QuanListBean.CourseBean
        // amountLimit 0 means the coupon has no minimum spend


        if (item.amountLimit!!.toInt() == 0) {
            viewHolder.databinding.tvQuanPrice.text = "￥" + item.amount + "(无门槛）"
        } else {
            viewHolder.databinding.tvQuanPrice.text = "满￥" + item.amountLimit!!.toInt() + "-" + item.amount!!.toInt()
        }
    }

    inner class ViewHolder(val databinding: MyOrderQuanItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {

            // The listener is attached once per holder, not per bind, so it reads adapterPosition
            // at click time to fetch the item now shown.
            databinding.listener = object : View.OnClickListener {
                override fun onClick(v: View) {

                    listener.click(
                        1, list[adapterPosition]
                    )
                    Log.i("aaasss", "点击了")


                }


            }
        }
    }
}
