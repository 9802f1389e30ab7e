/*
 * RecyclerView adapter for a picker list. Each row shows a name, and a row that matches the choice
 * already stored in AppUtils for the picker named by title turns orange and shows its marker. A
 * tap passes code 1 and the row's element to the click listener, and setData replaces the rows and
 * redraws them.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.ShcoolListBean
import com.soldevex.zcmsjy.databinding.ActivityGradeItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils

/**
 * Rows of ShcoolListBean.DataBean for the school ("学校"), grade ("年级") or class ("班级") picker;
 * the title tells which stored choice is marked.
 */
class GradeListAdapter(val title: String, list: List<Any>, private val click: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A copy, so clearing it in setData never empties the caller's list.
     */
    val list: MutableList<Any> = ArrayList(list)

    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
            databinding.listener = View.OnClickListener {
                click.click(1, list[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun isSelected(data: ShcoolListBean.DataBean): Boolean {
        // School and grade compare stored ids against each row, with -1 as the default when
        // nothing is stored; class compares the stored name, with an empty default. Example: with
        // title 年级 and a stored gradeid of 7, only the row whose id is 7 is marked.
        return when (title) {
            "学校" -> AppUtils.getInt("schoolid", -1) == data.id
            "年级" -> AppUtils.getInt("gradeid", -1) == data.id
            else -> AppUtils.getString("class", "") == data.name
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every element must be a ShcoolListBean.DataBean; any other type fails this cast.
        val data = list[position] as ShcoolListBean.DataBean
        holder.databinding.tvGrade.text = data.name
        if (isSelected(data)) {
            holder.databinding.tvGrade.setTextColor(Color.parseColor("#FF7A1A"))
            holder.databinding.clview.visibility = View.VISIBLE
        } else {
            holder.databinding.tvGrade.setTextColor(Color.parseColor("#333333"))
            // INVISIBLE rather than GONE keeps the marker's space, so chosen and unchosen rows
            // line up.
            holder.databinding.clview.visibility = View.INVISIBLE
        }
    }
}
