package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.databinding.SelectionClassItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

/**
 * New-user gift list: rows 0 to 2 are the live, on-demand and trial sections, each showing the list
 * element at its own position (an Int placeholder shows an empty section). A claim tap in section i
 * reaches the listener as code i + 1 with the CourseBean.
 */
class NewUserSelectionListAdapter(val context: Context, val list: MutableList<Any>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A type of 1 replaces the current contents; any other value appends to them.
     */
    fun addData(data: List<Any>, type: Int) {
        if (type == 1) {
            list.clear()
        }
        list.addAll(data)
        Log.i("datass", data.toString())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SelectionClassItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.selection_class_item, parent, false)
        // viewType is position + 1, so each holder is tied to one section number, from 1 to 3.
        return ViewHolder(binding, viewType)
    }

    /**
     * The section has no "more" page here, so the more link is hidden.
     */
    inner class ViewHolder(val databinding: SelectionClassItemBinding, val type: Int) : RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.clView.visibility = View.GONE
            val layoutManager = LinearLayoutManager(databinding.root.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            databinding.mRecyclerView.layoutManager = layoutManager
            databinding.mRecyclerView.adapter = NewUserFreeCourseListAdapter(context, ArrayList<Any>(), object : OnClickListener {
                override fun click(type: Int, value: Any) {
                    // The inner adapter's own code is ignored. The code sent out is the section
                    // number, so live is 1, on-demand is 2 and trial is 3.
                    listener.click(this@ViewHolder.type, value)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.databinding.tvClass.text = when (viewHolder.type) {
            1 -> "直播课程"
            2 -> "点播课程"
            else -> "体验课"
        }
        val adapter = viewHolder.databinding.mRecyclerView.adapter as NewUserFreeCourseListAdapter
        // Each section shows exactly one element: the list element at its own position.
        adapter.setData(arrayListOf(list[position]), true)
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives type 1. A distinct type per row keeps holders from being recycled
        // across sections.
        return position + 1
    }
}
