/*
 * RecyclerView adapter that shows each element of data as a course row with a title, a grade and a
 * review label, picking the fields by the element's runtime type. Assigning data swaps the list
 * and refreshes every row. Each holder wires its click handling once and looks up the element at
 * its current adapter position when tapped.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseCommentListBean
import com.soldevex.zcmsjy.data.bean.OrderListBean
import com.soldevex.zcmsjy.databinding.DailogCourseCommentListBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

/**
 * Courses of an order that can be reviewed. data holds OrderListBean.CourseListBean rows (or the
 * CourseCommentListBean.DataBean rows of the review list); a tap on a row not yet reviewed reports
 * click(1, row).
 */
class DailogCourseCommentAdapter(list: MutableList<OrderListBean.CourseListBean>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as List<Any> even though the constructor takes order courses, so a list of review-list
     * beans can be assigned later.
     */
    var data: List<Any> = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<DailogCourseCommentListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dailog_course_comment_list, parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val bean = data[position]
        if (bean is OrderListBean.CourseListBean) {
            holder.databinding.tvTitle.text = bean.title
            holder.databinding.tvGrade.text = bean.gradeName
            // Example: review 1 shows 已评价; 0 or any other value shows 去评价 and the row stays
            // tappable.
            holder.databinding.tvComment.text = if (bean.review == 1) "已评价" else "去评价"
        } else if (bean is CourseCommentListBean.DataBean) {
            holder.databinding.tvTitle.text = bean.title
            // Review-list beans carry no grade, so the grade text is blanked to clear a recycled
            // row's old value.
            holder.databinding.tvGrade.text = ""
            holder.databinding.tvComment.text = "去评价"
        }
    }

    inner class ViewHolder(val databinding: DailogCourseCommentListBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.setListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The position is read at tap time, so a recycled holder reports the bean that
                    // is now at its row.
                    val bean = data[adapterPosition]
                    // A course already reviewed is not offered again.
                    if (bean is OrderListBean.CourseListBean && bean.review == 1) {
                        return
                    }
                    listener.click(1, bean)
                }
            })
        }
    }
}
