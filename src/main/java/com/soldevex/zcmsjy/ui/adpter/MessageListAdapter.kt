/*
 * Renders user messages as rows of date, title and outline, with the unread marker visible only
 * when a message's read flag is 0. All rows use view type 1 and one layout. Clicks send the row's
 * message to the shared listener: code 2 for unread rows, code 1 for read rows. setData replaces
 * the whole list and redraws it.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.UserMessageBean
import com.soldevex.zcmsjy.databinding.FragmentMessageItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils

class MessageListAdapter(val list: MutableList<Any>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding: FragmentMessageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.fragment_message_item, parent, false)
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Items must be UserMessageBean.DataBean instances, or this cast throws.
        val item = list[position] as UserMessageBean.DataBean
        // createTime is in milliseconds and must not be null, because the !! throws. Dividing by
        // 1000 passes whole seconds as a string, e.g. 1700000000123 becomes "1700000000".
        holder.databinding.tvDate.text = AppUtils.getStrTime2((item.createTime!! / 1000).toString())
        holder.databinding.tvTitle.text = item.title
        holder.databinding.tvContent.text = item.outline
        // Unread rows get a listener that reports code 2 and read rows one that reports code 1, so
        // a recycled holder never keeps the other's.
        if (item.read == 0) {
            holder.databinding.read.visibility = View.VISIBLE
            holder.databinding.listener= View.OnClickListener {
                listener.click(2,list[position])
            }
        }
        else if(item.read==1){
            holder.databinding.read.visibility = View.GONE
            holder.databinding.listener = View.OnClickListener {
                listener.click(1,list[position])
            }

        }
    }

    inner class ViewHolder(val databinding: FragmentMessageItemBinding) :
            RecyclerView.ViewHolder(databinding.root) {
        init {
            // Default handler set once when the holder is created. It looks up adapterPosition at
            // click time, and onBindViewHolder replaces it whenever read is 0 or 1.
            databinding.listener = View.OnClickListener {
                listener.click(1,list[adapterPosition])
            }
        }
    }
}
