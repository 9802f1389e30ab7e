/*
 * Shows RootViedoLiveAgiainBean.DataBean entries with the activity_grade_item layout, each row
 * giving the entry's subject in white on black. setData replaces the whole list. One click handler
 * per holder reports taps on clgrade as code 1 with the element at the tapped position.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.RootViedoLiveAgiainBean
import com.soldevex.zcmsjy.databinding.ActivityGradeItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class LiveAgainListAdapter(val list: MutableList<Any>,private val listener:OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun setData(data:List<Any>){
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val databinding = DataBindingUtil.inflate<ActivityGradeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.activity_grade_item,
            parent, false
        )
        return ViewHolder(databinding)


    }

    inner class ViewHolder(val databinding: ActivityGradeItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // This handler is set once per holder, not on bind. It ignores any view but clgrade
            // and reads adapterPosition at click time.
            databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (view!!.id == R.id.clgrade){
                        listener.click(1,list[adapterPosition])
                    }
                }

            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every element must be this bean type; anything else throws ClassCastException here.
        val data = list.get(position) as RootViedoLiveAgiainBean.DataBean

        holder.databinding.tvGrade.text = data.subject
        holder.databinding.tvGrade.setTextColor(Color.parseColor("#ffffff"))
        // clview is always hidden and the colours are fixed, so rows differ only in subject text.
        holder.databinding.clview.visibility= View.INVISIBLE
        holder.databinding.clgrade.setBackgroundColor(Color.parseColor("#000000"))

    }

}
