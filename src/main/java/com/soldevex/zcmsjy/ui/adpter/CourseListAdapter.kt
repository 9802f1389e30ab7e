/*
 * Binds course items into RecyclerView rows, each showing a thumbnail, title, lesson count and
 * price label. Callers fill or replace rows through setData. Every row uses the same layout and
 * ViewHolder. The type string given at construction decides whether prices are ignored. Tapping a
 * row sends the element at that position to the listener with code 1.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseListBean
import com.soldevex.zcmsjy.databinding.ActivityCourseItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class CourseListAdapter(val context: Context, val type: String, val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With isRefresh true the list is emptied before adding, so the new data replaces the old;
     * otherwise it is appended. For example, 10 items plus setData(5 items, false) gives 15 rows,
     * and notifyDataSetChanged redraws them all.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        // getItemViewType returns 1 for every position, so this first branch builds every holder.
        if (viewType != 2) {
            val itemBinding = DataBindingUtil.inflate<ActivityCourseItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_course_item, parent, false
            )
            viewHolder = ViewHolder(itemBinding)
        } else {
            val itemBinding = DataBindingUtil.inflate<ActivityCourseItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_course_detail_root_item, parent, false
            )
            viewHolder = ViewHolder(itemBinding)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every element must be a CourseBean, even though the list is typed as Any; any other
        // element throws ClassCastException here.
        var bean = list[position] as CourseListBean.CourseBean
        // The thumbnail path is appended to a fixed base string and loaded as a bitmap into
        // ivProduct.
        Glide.with(context).asBitmap().apply(RequestOptions()).load("http://static.example/" + bean.thumbnail)
            .into(holder.databinding.ivProduct)
        holder.databinding.tvTitle.text = bean.title
        holder.databinding.tvLearnTime.text = "学时：共${bean.period}讲"

        // For type "free" every row shows the free label. Otherwise a currentPrice of exactly 0.0
        // also shows that label, and any other value is prefixed with the yen sign, so 99.0
        // becomes "￥99.0".
        if (type == "free") {
            holder.databinding.tvPrice.text = "免费"
        } else {
            if (bean.currentPrice == 0.0) {
                holder.databinding.tvPrice.text = "免费"
            } else {
                holder.databinding.tvPrice.text = "￥${bean.currentPrice}"
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    inner class ViewHolder(val databinding: ActivityCourseItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        /**
         * The init block runs once per created holder, not on each bind, so onBindViewHolder later
         * overwrites the price text set here.
         */
        init {
            if (type == "free") {
                databinding.tvPrice.text = "免费"
            }

            databinding.setListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The element is looked up from adapterPosition when the tap happens, so a
                    // recycled holder reports the item it currently shows.
                    listener.click(1, list[adapterPosition])
                }
            })
        }
    }
}
