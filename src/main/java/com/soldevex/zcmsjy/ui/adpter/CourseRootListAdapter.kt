/*
 * Shows course section groups, each row holding a group title and a nested vertical
 * CourseDetailRootItemListAdapter listing that group's sections. setData replaces the groups and
 * stores mPosition. That value switches between listing every group and showing only the one group
 * at that index. Each holder builds its nested list and adapter once. form and type are passed to
 * the nested adapter, and its click codes 1 to 7 are forwarded unchanged to the outer listener.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.databinding.ActivityCourseRootItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class CourseRootListAdapter(
    var form: String,
    val context: Context,
    val type: Int,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 shows all groups; otherwise only the group at this index is shown
    private var mPosition: Int = -1

    /**
     * Contents are always replaced, never appended. When position is not -1 it must be a valid
     * index into data, or binding throws IndexOutOfBoundsException.
     */
    fun setData(data: List<Any>,position :Int) {
        list.clear()
        list.addAll(data)
        this.mPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ActivityCourseRootItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.activity_course_root_item, parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        // In single-group mode the count is 1 whenever there are two or more groups, and otherwise
        // list.size (0 or 1). For example, 4 groups with mPosition 2 give one row showing group 2,
        // while an empty list gives 0 rows and nothing is bound.
        if (mPosition == -1) {
            return list.size
        } else {
            if (list.size > 1) {
                return 1
            } else {
                return list.size
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // In single-group mode the row position (always 0) is ignored, and the group at mPosition
        // is bound instead.
        if (mPosition != -1) {//当前播放的课程列表展开
            var data = list[mPosition] as CourseDetailBean.DataBean.SelectionClassifyBean
            Log.i("info", "-----------------" + Gson().toJson(data))
            holder.databinding.tvTitle.text = data.name
            // The cast holds because every holder installs this adapter type in its init block.
            var adapter = holder.databinding.mRecyclerView.adapter as CourseDetailRootItemListAdapter
            // The true flag makes the nested adapter replace its sections, and mPosition is passed
            // along as well; in the other branch it is -1.
            adapter.setData(data.sectionList, true, mPosition)
        } else {//收起
            var data = list[position] as CourseDetailBean.DataBean.SelectionClassifyBean
            holder.databinding.tvTitle.text = data.name
            var adapter = holder.databinding.mRecyclerView.adapter as CourseDetailRootItemListAdapter
            adapter.setData(data.sectionList, true, mPosition)
        }
    }

    inner class ViewHolder(val databinding: ActivityCourseRootItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // This setup runs once per holder, so the layout manager and nested adapter are reused
            // across binds, with only their data changing.
            val context = databinding.root.context
            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.VERTICAL
            databinding.mRecyclerView.layoutManager = manager
            (databinding.mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            databinding.mRecyclerView.adapter =
                CourseDetailRootItemListAdapter(form, type, mutableListOf(), object : OnClickListener {
                    override fun click(type: Int, `object`: Any) {
                        // Only codes 1 through 7 are forwarded; any other code from the nested
                        // list is dropped.
                        when (type) {
                            1 -> {
                                listener.click(1, `object`)
                            }
                            2 -> {
                                listener.click(2, `object`)
                            }
                            3 -> {
                                listener.click(3, `object`)
                            }
                            4 -> {
                                listener.click(4, `object`)
                            }
                            5 -> {
                                listener.click(5, `object`)
                            }
                            6 -> {
                                listener.click(6, `object`)
                            }
                            7 -> {
                                listener.click(7, `object`)
                            }
                        }
                    }
                })

        }
    }
}
