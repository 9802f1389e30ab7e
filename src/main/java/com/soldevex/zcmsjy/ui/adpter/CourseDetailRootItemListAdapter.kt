/*
 * Fills a RecyclerView with course-detail lesson rows, using one of three row layouts for the
 * whole list, chosen by the constructor `type`. Callers load rows with setData. RecyclerView then
 * creates holders through onCreateViewHolder and fills them in onBindViewHolder, which casts each
 * element of `list` to SelectionBean. On-demand rows show a learned label. Live rows compare the
 * current time with the lesson's validityDate and expirationDate to pick a label and a click code.
 * Taps on those two layouts go to the injected OnClickListener as an integer code plus the row's
 * item, and the screen decides what each code means.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.databinding.ActivityCourseDetailRootItemBinding
import com.soldevex.zcmsjy.databinding.ActivityCourseRootChilditemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.BigDecimalUtils

/**
 * `list` is the caller's own MutableList, and setData clears and appends to it in place. When
 * `form` equals "detail", the learn-state label is hidden on both bound layouts; because `form` is
 * a var, a change takes effect on the next bind.
 */
class CourseDetailRootItemListAdapter(
    var form: String,
    val type: Int,
    val list: MutableList<Any>,
    private val listener: OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clears the list when isRefresh is true or mPosition is -1, and otherwise appends data after
     * the existing rows. For example, 10 rows plus a page of 5 with isRefresh false and mPosition
     * 0 gives 15. notifyDataSetChanged redraws every row because no changed ranges are tracked.
     */
    fun setData(data: List<Any>, isRefresh: Boolean, mPosition: Int) {
        if (isRefresh) {
            this.list.clear()
        }
        if (mPosition == -1) {
            this.list.clear()
        }
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * View type 1 gets the on-demand child layout and its click holder. Types 2 and 3 share the
     * detail root layout, but type 3 uses ViewHolder, whose init hides the label and which
     * onBindViewHolder never fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //绑定点播子项的视图
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<ActivityCourseRootChilditemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_course_root_childitem,
                parent,
                false
            )
            ViewHolderClick(binding)
        } else if (viewType == 2) {
            val binding = DataBindingUtil.inflate<ActivityCourseDetailRootItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_course_detail_root_item, parent, false
            )
            ViewHolderLive(binding)
        } else {
            val binding = DataBindingUtil.inflate<ActivityCourseDetailRootItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_course_detail_root_item, parent, false
            )
            ViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The result ignores position: type 0 maps to 2, type 1 to 1 and anything else to 3, so every
     * row in one adapter uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 3
        when (this.type) {
            0 -> {
                viewType = 2
            }
            1 -> {
                viewType = 1
            }
            else -> {
                viewType = 3
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A view type other than 1 or 2 matches neither branch, so nothing is bound.
        if (getItemViewType(position) == 1) {
            val viewHolder = holder as ViewHolderClick
            // This cast throws ClassCastException if setData was given any other element type.
            val data = list[position] as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
            if (form == "detail") {
                viewHolder.databinding.tvLearnState.visibility = View.GONE
            }
            else{
                viewHolder.databinding.tvLearnState.visibility = View.VISIBLE
            }
            viewHolder.databinding.tvCourseName.text = data.title
            // Only learned values 0 and 1 set the label, so any other value leaves the text, color
            // and background a recycled view last showed.
            when (data.learned) {
                0 -> {
                    viewHolder.databinding.tvLearnState.text = "未学习"
                    viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#3CB5EB"))
                    viewHolder.databinding.clRoot.setBackgroundResource(R.drawable.shape_white_r10)
                }
                1 -> {
                    viewHolder.databinding.tvLearnState.text = "已学习"
                    viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#FF5200"))
                    viewHolder.databinding.clRoot.setBackgroundResource(R.drawable.shape_qianorgange_r10)
                }
            }
            // The resource fields are only written to the log under the tag "rescourse" and are
            // not shown in the row.
            Log.i("rescourse", data.resource.doc)
            Log.i("rescourse", data.resource.ppt)
            Log.i("rescourse", data.resource.audio)
        } else if (getItemViewType(position) == 2) {
            val viewHolder = holder as ViewHolderLive
            val data = list[position] as CourseDetailBean.DataBean.SelectionClassifyBean.SelectionBean
            viewHolder.databinding.tvTitle.text = data.title
            if (form == "detail") {
                viewHolder.databinding.tvLearnState.visibility = View.GONE
            }
            else{
                viewHolder.databinding.tvLearnState.visibility = View.VISIBLE
            }
            viewHolder.databinding.tvTeacher.text = "讲师：${data.teacherRealname}"
            // The Long millisecond values are divided by 1000 and passed as second strings to two
            // AppUtils formatters, joined by a hyphen. Once validityDate is present,
            // expirationDate is also forced with !!.
            if (data.validityDate != null) viewHolder.databinding.tvTime.text =
                "${
                    AppUtils.getStrTime2(
                        (data.validityDate!! / 1000).toString()
                    )
                }-${AppUtils.getStrTime9((data.expirationDate!! / 1000).toString())}"
            // Whichever band matches below sets these two flags, and the click lambda captures
            // them to pick the click code.
            var finish = false
            var start = false
            // The time is read once, so every band check below compares against the same instant.
            val currentTimeMillis = System.currentTimeMillis()
            // Live-state bands, in epoch milliseconds: before validityDate minus 3600000 (one
            // hour) is not started, the hour before validityDate is starting soon, between
            // validityDate and expirationDate is in class, anything else falls to the learned
            // state. A time exactly on a boundary matches no earlier branch and lands in the last
            // one. A lesson with no validityDate counts as not started.
            if (data.validityDate != null && currentTimeMillis > data.validityDate!! && currentTimeMillis < data.expirationDate!!) {
                viewHolder.databinding.tvLearnState.text = "上课中"
                viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#FF5200"))
                viewHolder.databinding.clClass.setBackgroundResource(R.drawable.shape_white_r10)
                finish = false
                start = true
            } else if (data.validityDate == null || currentTimeMillis < BigDecimalUtils.sub(data.validityDate.toString(), "3600000", 0).toLong()) {
                viewHolder.databinding.tvLearnState.text = "暂未开始"
                viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#3CB5EB"))
                viewHolder.databinding.clClass.setBackgroundResource(R.drawable.shape_white_r10)
                finish = true
                start = false
            } else if (currentTimeMillis > BigDecimalUtils.sub(data.validityDate.toString(), "3600000", 0)
                    .toLong() && currentTimeMillis < data.validityDate!!
            ) {
                viewHolder.databinding.tvLearnState.text = "即将开始"
                viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#3CB5EB"))
                viewHolder.databinding.clClass.setBackgroundResource(R.drawable.shape_white_r10)
                finish = false
                start = false
            } else {
                start = true
                finish = true
                when (data.learned) {
                    0 -> {
                        viewHolder.databinding.tvLearnState.text = "未学习"
                        viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#3CB5EB"))
                        viewHolder.databinding.clClass.setBackgroundResource(R.drawable.shape_white_r10)
                    }
                    1 -> {
                        viewHolder.databinding.tvLearnState.text = "已学习"
                        viewHolder.databinding.tvLearnState.setTextColor(Color.parseColor("#FF5200"))
                        viewHolder.databinding.clClass.setBackgroundResource(R.drawable.shape_qianorgange_r10)
                    }
                }
            }
            // Each bind replaces the binding's previous listener, so a recycled holder reports the
            // item and flags of its current row. finish false gives code 5 (in class or starting
            // soon), finish true with start false gives 6 (not started), and both true gives 7.
            viewHolder.databinding.listener =
                View.OnClickListener {
                    if (!finish) {
                        Log.i("asdasd", "5" + finish)
                        listener.click(5, data)
                    } else {
                        if (start) {
                            listener.click(7, data)
                        } else listener.click(6, data)

                    }
                }
        }
    }


    /**
     * Holder for view type 3, whose only setup is hiding tvLearnState once at creation.
     */
    inner class ViewHolder(val databinding: ActivityCourseDetailRootItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.tvLearnState.visibility = View.GONE

        }
    }

    /**
     * Holder for view type 1, whose click listener is attached once at creation rather than on
     * each bind.
     */
    inner class ViewHolderClick(val databinding: ActivityCourseRootChilditemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // adapterPosition is read at tap time, so the item passed matches the row's current
            // index even after the list changes. tv_word_down sends 1, tv_ppt_down 2, tv_mp3_down
            // 3, and tv_course_name or iv_product both send 4.
            databinding.listener = View.OnClickListener {
                when (it.id) {
                    R.id.tv_word_down -> listener.click(1, list[adapterPosition])
                    R.id.tv_ppt_down -> listener.click(2, list[adapterPosition])
                    R.id.tv_mp3_down -> listener.click(3, list[adapterPosition])
                    R.id.tv_course_name -> listener.click(4, list[adapterPosition])
                    R.id.iv_product -> listener.click(4, list[adapterPosition])
                }
            }
        }
    }

    /**
     * Holder for view type 2; it has no init because onBindViewHolder sets its listener on every
     * bind.
     */
    inner class ViewHolderLive(val databinding: ActivityCourseDetailRootItemBinding) :
        RecyclerView.ViewHolder(databinding.root)

}
