/*
 * Two-level list: the outer adapter shows one row per help group, and each row holds its own
 * RecyclerView, run by a ChildAdapter, that lists the group's questions. Both levels report taps
 * to the same listener, so ChildAdapter is an inner class that can reach it. list is the caller's
 * own mutable list, so setData clears and refills the caller's list too.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.HelpListBean
import com.soldevex.zcmsjy.databinding.HelpListChildItemBinding
import com.soldevex.zcmsjy.databinding.HelpListItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

/**
 * One row per HelpListBean.DataBean group with its questions below; a group tap reports code 1
 * with the group, a question tap code 2 with its HelpListChildBean.
 */
class HelpListAdapter(val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding = DataBindingUtil.inflate<HelpListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.help_list_item,
            parent, false
        )
        return ViewHolder(databinding)
    }

    inner class ViewHolder(val databinding: HelpListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        /**
         * Each holder gets one child adapter, created with an empty list and refilled on every
         * bind.
         */
        val childAdapter = ChildAdapter(ArrayList())

        init {
            // The layout manager and adapter are set once here rather than on every bind, because
            // the holder is reused.
            databinding.mRecyclerView.layoutManager = LinearLayoutManager(databinding.root.context)
            databinding.mRecyclerView.adapter = childAdapter
            databinding.tvName.setOnClickListener {
                listener.click(1, list[adapterPosition])
            }
        }
    }

    inner class ChildAdapter(val children: MutableList<HelpListBean.HelpListChildBean>) :
        RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

        inner class ChildViewHolder(val databinding: HelpListChildItemBinding) :
            RecyclerView.ViewHolder(databinding.root) {
            init {
                databinding.root.setOnClickListener {
                    // Uses the child holder's position within the question list, not the group's
                    // position.
                    listener.click(2, children[adapterPosition])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val databinding = DataBindingUtil.inflate<HelpListChildItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.help_list_child_item,
                parent, false
            )
            return ChildViewHolder(databinding)
        }

        override fun getItemCount(): Int {
            return children.size
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            holder.databinding.tvQuestion.text = children[position].question
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val data = list[position] as HelpListBean.DataBean
        holder.databinding.tvName.text = data.name
        // Clearing first matters because holders are recycled: without it a row would keep the
        // questions of the group it showed before.
        holder.childAdapter.children.clear()
        holder.childAdapter.children.addAll(data.helpList)
        // When helpList is empty the nested list shows nothing, while the group name still shows.
        holder.childAdapter.notifyDataSetChanged()
    }
}
