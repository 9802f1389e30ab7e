/*
 * Shows a RecyclerView list of course items from the learning section, each with a cover image,
 * title, teachers, a period count, a date line and an animated progress ring. setData fills the
 * shared list, either replacing or appending, then onBindViewHolder casts each entry to
 * LearnCourseBean.DataBean. The constructor's type string picks the layout state: "1" switches
 * between an overlay and the progress ring by expiry time, "2" leaves visibility untouched, and
 * any other value always shows the overlay with a validity range. Taps go through the holder's
 * binding to the listener given to the constructor.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.LearnCourseBean
import com.soldevex.zcmsjy.databinding.LearnClickItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.BigDecimalUtils

/**
 * The list is held by reference and changed in place by setData, so the caller and the adapter
 * share it; every entry must be a LearnCourseBean.DataBean or binding throws a ClassCastException.
 */
class MyClickCourseListAdapter(
    var context: Context,
    val type: String,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by all rows and overwritten on each bind, so it holds only the value of the row bound
     * last.
     */
    var progressPercent: Int? = null


    /**
     * Passing isRefresh true replaces the contents and false appends after them, as for a further
     * page; either way every row is rebound.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses the same learn_click_item layout whatever viewType is.
        val binding: LearnClickItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.learn_click_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        var teacher = ""
        val bean = list[position] as LearnCourseBean.DataBean
        // Each branch recomputes the progress and teacher text; they differ in which views they
        // show and in how the date line reads.
        when {
            type.equals("1") -> {
                // expirationDate is compared with the epoch-millisecond clock, so a course past
                // that instant shows the overlay image instead of the ring and percentage.
                if (System.currentTimeMillis() > (bean.course!!.expirationDate!!))
                {
                    holder.databinding.ivQuanState.visibility=View.VISIBLE
                    holder.databinding.progressCircular.visibility=View.GONE
                    holder.databinding.tvProgress.visibility=View.GONE
                }
                else{
                    // INVISIBLE rather than GONE keeps the overlay's space in the layout while
                    // hidden.
                    holder.databinding.ivQuanState.visibility=View.INVISIBLE
                    holder.databinding.progressCircular.visibility=View.VISIBLE
                    holder.databinding.tvProgress.visibility=View.VISIBLE

                }
                // A zero total is caught here so the division below never divides by zero.
                if(bean.totalProgress!!.toInt()==0)
                {
                    progressPercent =0
                }
                else{
                    // The ratio is multiplied by 100 and converted to a whole percent, e.g.
                    // current 3 and total 4 give 0.75, then 75.
                    progressPercent=(BigDecimalUtils.mul(  BigDecimalUtils.div(bean.currentProgress.toString(),bean.totalProgress.toString(),2),"100",0)).toInt()
                }
                holder.databinding.ivQuanState.setImageResource(R.drawable.ic_unableuse_bg)
                Log.i("test", "pro"+progressPercent)

                // Animates the ring to the percent over 1000 ms, and the listener below copies
                // each step into the label, such as "75%".
                holder.databinding.progressCircular.startAnimProgress(progressPercent!!, 1000)

                holder.databinding.progressCircular.setOnAnimProgressListener { progress ->
                    holder.databinding.tvProgress.text = progress.toString() + "%"
                }

                holder.databinding.tvLearnTime.text = "学时：共" + bean.course!!.period + "讲"
                // Each name is prefixed with the two-character separator " 、", so teachers A and B
                // build " 、A 、B".
                for (i in 0..(bean.course!!.teacherList!!.size - 1)) {
                    teacher =
                        teacher + " 、" + bean.course!!.teacherList!!.get(i).realname
                }
                // drop the leading separator
                if (teacher.length > 0) {
                    // Dropping the first two characters removes the leading separator, turning "
                    // 、A 、B" into "A 、B"; an empty teacher list leaves the text empty.
                    teacher = teacher.substring(2, teacher.length)
                }
                holder.databinding.tvCourseName.text = bean.course!!.title
                holder.databinding.tvTeacher.text = "讲师：" + teacher
                // The millisecond expiry is divided by 1000 and handed to getStrTime2 as a string
                // of seconds.
                holder.databinding.tvDate.text =    "有效期至 "+AppUtils.getStrTime2("" + (bean.course!!.expirationDate!! / 1000))
                Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions())
                    .load("http://images.example/" + bean.course!!.thumbnail)
                    .into(holder.databinding.roundCornerImageView)

            }
            // This branch neither shows nor hides any view, so each view keeps its visibility from
            // the layout or from an earlier bind of the recycled holder.
            type.equals("2") -> {
                if(bean.totalProgress!!.toInt()==0)
                {
                    progressPercent =0
                }
                else{
                    progressPercent=(BigDecimalUtils.mul(  BigDecimalUtils.div(bean.currentProgress.toString(),bean.totalProgress.toString(),2),"100",0)).toInt()
                }
                holder.databinding.progressCircular.startAnimProgress(progressPercent!!, 1000)

                holder.databinding.progressCircular.setOnAnimProgressListener { progress ->
                    holder.databinding.tvProgress.text = progress.toString() + "%"
                }

                holder.databinding.tvLearnTime.text = "学时：共" + bean.course!!.period + "讲"
                for (i in 0..(bean.course!!.teacherList!!.size - 1)) {
                    teacher =
                        teacher + " 、" + bean.course!!.teacherList!!.get(i).realname
                }
                // drop the leading separator
                var teachers = if (teacher.isEmpty()) teacher else teacher.substring(2, teacher.length)
                holder.databinding.tvCourseName.text = bean.course!!.title
                holder.databinding.tvTeacher.text = "讲师：" + teachers
                holder.databinding.tvDate.text =  "有效期至 "+AppUtils.getStrTime2("" + (bean.course!!.expirationDate!! / 1000))
                Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions())
                    .load("http://images.example/" + bean.course!!.thumbnail)
                    .into(holder.databinding.roundCornerImageView)
            }
            else -> {
                    // In this branch the overlay is always shown and the ring hidden, although the
                    // progress below is still computed and animated.
                    holder.databinding.ivQuanState.visibility=View.VISIBLE
                    holder.databinding.progressCircular.visibility=View.GONE
                    holder.databinding.tvProgress.visibility=View.GONE
                if(bean.totalProgress!!.toInt()==0)
                {
                    progressPercent =0
                }
                else{
                    progressPercent=(BigDecimalUtils.mul(  BigDecimalUtils.div(bean.currentProgress.toString(),bean.totalProgress.toString(),2),"100",0)).toInt()
                }
                holder.databinding.progressCircular.startAnimProgress(progressPercent!!, 1000)

                holder.databinding.progressCircular.setOnAnimProgressListener { progress ->
                    holder.databinding.tvProgress.text = progress.toString() + "%"
                }

                holder.databinding.tvLearnTime.text = "学时：共" + bean.course!!.period + "讲"
                for (i in 0..(bean.course!!.teacherList!!.size - 1)) {
                    teacher =
                        teacher + " 、" + bean.course!!.teacherList!!.get(i).realname
                }
                // drop the leading separator
                var teachers = if (teacher.isEmpty()) teacher else teacher.substring(2, teacher.length)
                holder.databinding.tvCourseName.text = bean.course!!.title
                holder.databinding.tvTeacher.text = "讲师：" + teachers
                // Unlike the other branches, the date line shows a range: validityDate, then "至",
                // then expirationDate, both converted from milliseconds to seconds.
                holder.databinding.tvDate.text = AppUtils.getStrTime2("" + bean.course!!.validityDate!! / 1000) + "至" + AppUtils.getStrTime2(
                    "" + (bean.course!!.expirationDate!! / 1000)
                )
                Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions())
                    .load("http://images.example/" + bean.course!!.thumbnail)
                    .into(holder.databinding.roundCornerImageView)
            }
        }

    }

    /**
     * Inner so the click handler can reach the adapter's list and listener.
     */
    inner class ViewHolder(val databinding: LearnClickItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {
            // adapterPosition is read when the tap happens, so the item passed to click(1, ...)
            // follows the row's position at that moment.
            this.databinding.listener = View.OnClickListener {
                listener.click(1, list.get(adapterPosition))
            }
        }
    }

}
