/*
 * Shows course rows in one product-item layout, filling them from whichever of three course bean
 * types each list item turns out to be. setData unwraps the first element of its argument as a
 * list of FreeBean, while addData appends the given elements as they are. Both can clear the list
 * first and then redraw every row. onBindViewHolder checks each item's runtime type to pick which
 * fields to show, and the type field decides how FreeBean prices appear. A tap on any row passes
 * code 1 and that row's item to the listener.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.OrderDetailBean
import com.soldevex.zcmsjy.data.bean.OrderPreviewListBean
import com.soldevex.zcmsjy.data.bean.RecommendListBean
import com.soldevex.zcmsjy.databinding.ActivityProductItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class MyOrderDetailItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When this is 2, every FreeBean row shows 免费. Any other value shows the price, and a zero
     * price also shows 免费.
     */
    var type = 0
    val context: Context
    private val listener: OnClickListener
    /**
     * The constructor keeps the caller's list object itself, so this adapter and the caller share
     * one list.
     */
    val list: MutableList<Any>

    // The first element carries the whole list of beans unless it is an Int placeholder
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        if (data[0] !is Int) {
            // An Int in data[0] adds nothing, but the list is still redrawn, and cleared too when
            // isRefresh is set.
            list.addAll(data[0] as ArrayList<RecommendListBean.FreeBean>)
        }
        Log.i("datass11", data[0].toString())
        Log.i("datass12", list.size.toString())
        notifyDataSetChanged()
    }

    /**
     * Unlike setData, this adds each element of data directly, so one list can mix the three bean
     * types bound below.
     */
    fun addData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        Log.i("aaass111", list.size.toString())
        notifyDataSetChanged()
    }

    constructor(type: Int, context: Context, list: MutableList<Any>, listener: OnClickListener) {
        this.context = context
        this.listener = listener
        this.list = list
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ActivityProductItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.activity_product_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder.
        var currentViewHolder = holder as ViewHolder
        // An item that matches none of the three types leaves the holder showing whatever it was
        // last bound to.
        if (list[position] is RecommendListBean.FreeBean) {
            val item = list[position] as RecommendListBean.FreeBean
            Glide.with(context).asBitmap().apply(RequestOptions())
                .load("http://cdn.example/" + item.thumbnail)
                .into(currentViewHolder.databinding.ivProduct)
            currentViewHolder.databinding.tvName.text = item.title
            currentViewHolder.databinding.tvTime.text = "学时：共" + item.period + "讲"
            if (type == 2) {
                currentViewHolder.databinding.tvPrice.text = "免费"
            } else {
                currentViewHolder.databinding.tvPrice.text = "￥" + item.currentPrice
                if (item.currentPrice!!.toDouble() == 0.0) {
                    currentViewHolder.databinding.tvPrice.text = "免费"
                }
            }
        }
        if (list[position] is OrderPreviewListBean.CourseBean) {
            val item = list[position] as OrderPreviewListBean.CourseBean
            Glide.with(context).asBitmap().apply(RequestOptions())
                .load("http://cdn.example/" + item.thumbnail)
                .into(currentViewHolder.databinding.ivProduct)
            currentViewHolder.databinding.tvName.text = item.title
            currentViewHolder.databinding.tvTime.text = "学时：共" + item.period + "讲"
            currentViewHolder.databinding.tvPrice.text = "￥" + item.currentPrice
        }
        if (list[position] is OrderDetailBean.CourseListBean) {
            val item = list[position] as OrderDetailBean.CourseListBean
            Glide.with(context).asBitmap().apply(RequestOptions())
                .load("http://cdn.example/" + item.thumbnail)
                .into(currentViewHolder.databinding.ivProduct)
            currentViewHolder.databinding.tvName.text = item.title
            currentViewHolder.databinding.tvTime.text = "学时：共" + item.period + "讲"
            // Order-detail rows show no price at all, but the view keeps its space because it is
            // INVISIBLE rather than GONE.
            currentViewHolder.databinding.tvPrice.visibility=View.INVISIBLE
        }


    }

    inner class ViewHolder(val databinding: ActivityProductItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is read when the tap happens, so the item sent is the one at
                    // the row's current position.
                    listener.click(1, list[adapterPosition])
                }
            }
        }
    }
}
