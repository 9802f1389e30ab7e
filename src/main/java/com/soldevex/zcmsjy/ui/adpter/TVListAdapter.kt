/*
 * Shows a list of integers as text rows and reports a tap on a row's clgrade view to the
 * OnClickListener with code 1 and that row's integer. Each ViewHolder attaches its click listener
 * once, when it is created. The listener reads adapterPosition at click time, so it follows
 * whichever item the holder currently shows. setData replaces the list contents in place and
 * redraws every row.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.databinding.ActivityTvclassItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class TVListAdapter(
    context: Context,
    list: ArrayList<Int>,
    listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal val listener: OnClickListener
    val list: ArrayList<Int>
    var context: Context

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list sees
     * the change.
     */
    fun setData(data: ArrayList<Int>) {
        this.list.clear()
        this.list.addAll(data)
        notifyDataSetChanged()
    }


    init {
        this.list = list
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ActivityTvclassItemBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.activity_tvclass_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only the text changes per bind; the click listener was already set up in the ViewHolder's
     * init.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).databinding.tvGrade.text = list[position].toString()
    }

    inner class ViewHolder(val databinding: ActivityTvclassItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // adapterPosition is looked up when the tap happens, not when the row is bound, so
            // recycled holders report their current item.
            databinding.listener = object : View.OnClickListener {

                override fun onClick(v: View) {
                    when (v.id) {
                        // Taps on any other view id are ignored.
                        R.id.clgrade ->
                            listener.click(1, list[adapterPosition])
                        else -> {
                        }
                    }
                }
            }
        }
    }

}
