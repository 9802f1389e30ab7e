/*
 * Binds the time slots of one classification into item_detail2 rows, each showing a
 * createTime-to-expirationDate range and the slot title, with the title background chosen by
 * isSelect. Row clicks pass their position to the listener set through
 * setOnKotlinItemClickListener. That listener is called with !!, so it must be set before any row
 * is clicked.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.utils.TimeUtils

import java.util.ArrayList

/**
 * Adapter for the time slots inside one classification. It has the same null list rule as
 * KotlinRecycleAdapter: a null list throws on the first getItemCount call.
 */
class SelectionTimeSlotAdapter(mContext: Context?,list: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean>?) : RecyclerView.Adapter<SelectionTimeSlotAdapter.MyHolder>() {
    private var context = mContext
    private var list: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean>? = list
    private var itemClickListener: IKotlinItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_detail2, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.apply {
            tvTime.apply {
                // Builds "start-end" with TimeUtils.getDateToHHMMString; a null createTime or
                // expirationDate appends the text "null" on that side.
                text = StringBuilder().append(list!!.get(position).createTime?.let { TimeUtils.getDateToHHMMString(it) }).append("-")
                    .append(list!!.get(position).expirationDate?.let { TimeUtils.getDateToHHMMString(it) }).toString()
            }
            // isSelect 0 gets shape_select_n, and any other value gets shape_select_p; unlike
            // KotlinRecycleAdapter, the text color is left unchanged.
            if (list!!.get(position).  isSelect==0){
                holder.tvName.setBackgroundResource(R.drawable.shape_select_n)
            }else{
                holder.tvName.setBackgroundResource(R.drawable.shape_select_p)

            }

            // tvName has a non-null type, so the safe call acts like plain access here.
            tvName?.text = list!!.get(position).title

            // The position is fixed when the row is bound, not when it is clicked.
            itemView.setOnClickListener {
                itemClickListener!!.onItemClickListener(position)
            }
        }
    }



    /**
     * Finds both TextViews once per holder; the inflated layout must contain both ids, and
     * itemView must not be null.
     */
    class MyHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var tvTime: TextView = itemView!!.findViewById(R.id.detail_time)

        var tvName: TextView = itemView!!.findViewById(R.id.detail_name)
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }


}
