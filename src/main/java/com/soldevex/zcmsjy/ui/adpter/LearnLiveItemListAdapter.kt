/*
 * Binds a mixed list into one RecyclerView layout, learn_live_item, where each element is either a
 * LearnCourseBean.DataBean course or a LearnPlanBean.DataBean.UserCourseBean live session. setData
 * or add fills the list, and onBindViewHolder picks a branch by the element's runtime type. Course
 * rows show an animated progress circle or an expired badge. Live rows show a status label chosen
 * by comparing the current time with the session window. Clicks go back through
 * OnClickListener.click with a numeric code and the bound element.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.LearnCourseBean
import com.soldevex.zcmsjy.data.bean.LearnPlanBean
import com.soldevex.zcmsjy.databinding.LearnLiveItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.BigDecimalUtils
import com.soldevex.zcmsjy.view.CircleProgressView

/**
 * list is the caller's MutableList held by reference, so setData and add change the caller's own
 * list in place.
 */
class LearnLiveItemListAdapter(var context: Context, val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //设置数据

    fun setData(data: List<Any>, isRefresh: Boolean) {
        // With isRefresh true the new data replaces everything; otherwise it is appended, so 10
        // rows plus 5 gives 15. Either way every row is redrawn.
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    //设置数据
    fun add(data: List<Any>, isRefresh: Boolean) {
        // Same steps as setData.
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
        // viewType is ignored because onBindViewHolder switches on the element type instead.
        val databinding = DataBindingUtil.inflate<LearnLiveItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.learn_live_item,
            parent, false
        )
        return ViewHolder(databinding)


    }

    /**
     * Shared by all rows, not kept per holder: each course bind overwrites it before reading it.
     */
    var progressPercent :Int ?=null

    inner class ViewHolder(val databinding: LearnLiveItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // Course and UserCourseBean rows each set their own listener when bound, so a reused
            // holder never keeps the other kind's.
            databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is read when the click happens, so it resolves to the
                    // element now at that position.
                    listener.click(1, list[adapterPosition])
                }

            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        Log.e("info", "--------------------------"+list[position]+"<---->"+position)
        if (list[position] is LearnCourseBean.DataBean) {
            val data = list[position] as LearnCourseBean.DataBean
            val time = System.currentTimeMillis()
            // These lines reset views that a live-session bind may have changed on this recycled
            // holder. They also replace the click handler with one bound to this course, sending
            // code 1.
            holder.databinding.ivQuanState.setImageResource(R.drawable.ic_unableuse_bg)
            holder.databinding.tvAgainState.visibility = View.GONE
            holder.databinding.listener = View.OnClickListener { listener.click(1, data) }
            // Past expirationDate, the badge replaces the progress circle and its text. Otherwise
            // the badge keeps its space as INVISIBLE.
            if (time > data.course.expirationDate!!) {
                holder.databinding.ivQuanState.visibility = View.VISIBLE
                holder.databinding.progressCircular.visibility = View.GONE
                holder.databinding.tvProgress.visibility = View.GONE
            } else {
                holder.databinding.ivQuanState.visibility = View.INVISIBLE
                holder.databinding.progressCircular.visibility = View.VISIBLE
                holder.databinding.tvProgress.visibility = View.VISIBLE
            }

            // A zero total skips the division and shows 0. Otherwise the ratio is taken at two
            // decimals and scaled to a whole percent, so 1 of 4 gives 0.25 and then 25.
            if (data.totalProgress!! .toInt() == 0) {
                progressPercent = 0
            } else {
                var progress = BigDecimalUtils.div(
                    data.currentProgress.toString(),
                    data.totalProgress.toString(),
                    2
                )
                progressPercent = BigDecimalUtils.mul(progress, "100", 0).toInt()
            }
            Log.i("test","pro"+progressPercent)
            holder.databinding.progressCircular.startAnimProgress(progressPercent!!, 1000)
            // Each animation update writes the value with a percent sign into tvProgress; this is
            // the only place the course branch sets that text.
            holder.databinding.progressCircular.setOnAnimProgressListener(object :
                CircleProgressView.OnAnimProgressListener {
                override fun valueUpdate(progress: Int) {
                    holder.databinding.tvProgress.text = "$progress%"

                }

            })


            holder.databinding.tvCourseName.text = data.course.title

            // The millisecond dates are divided by 1000 and passed to getStrTime2 as seconds
            // strings.
            holder.databinding.tvDate.text =
                "${AppUtils.getStrTime2((data.course.validityDate!! / 1000).toString())}至${AppUtils.getStrTime2(
                    (data.course.expirationDate!! / 1000).toString()
                )}"
        }

        if (list[position] is LearnPlanBean.DataBean.UserCourseBean) {
            val data = list[position] as LearnPlanBean.DataBean.UserCourseBean
            holder.databinding.progressCircular.visibility = View.INVISIBLE
            holder.databinding.ivQuanState.visibility = View.INVISIBLE
            holder.databinding.tvCourseName.text = data.title
            holder.databinding.tvDate.text = "直播时间：" + AppUtils.getStrTime2((data.validityDate!!.toLong() / 1000).toString()) +
                    "-" + AppUtils.getStrTime9((data.expirationDate!!.toLong() / 1000).toString())
            val time = System.currentTimeMillis()
            // These flags choose the click code below: without finish, a click sends 5; finish
            // with start sends 7; finish without start sends 6.
            var finish=false
            var start=false
            // Strictly between validityDate and expirationDate the session is running, and a click
            // sends 5.
            if (time > data.validityDate!!.toLong() && time < data.expirationDate!!.toLong()) {
                holder.databinding.tvAgainState.text = "上课中"
                holder.databinding.tvProgress.visibility = View.INVISIBLE
                holder.databinding.tvAgainState.visibility = View.VISIBLE
                holder.databinding.tvAgainState.setTextColor(Color.parseColor("#FF5200"))
                holder.databinding.constraintLayout7.setBackgroundResource(R.drawable.shape_white_r10)
                start=true
                finish=false
            } else if (time < BigDecimalUtils.sub(
                    data.validityDate.toString(),
                    "3600000",
                    0
                )
                    .toLong()
            ) {
                // Reached when the time is more than 3600000 ms before validityDate; for example,
                // a validityDate of 10000000 gives a cutoff of 6400000. A click sends 6.
                holder.databinding.tvProgress.visibility = View.INVISIBLE
                holder.databinding.tvAgainState.visibility = View.VISIBLE
                holder.databinding.tvAgainState.text = "暂未开始"
                holder.databinding.tvAgainState.setTextColor(Color.parseColor("#3CB5EB"))
                holder.databinding.constraintLayout7.setBackgroundResource(R.drawable.shape_white_r10)
                finish=true
                start=false
            } else if (time > BigDecimalUtils.sub(
                    data.validityDate.toString(),
                    "3600000",
                    0
                )
                    .toLong() && time < (data.validityDate!!.toLong())
            ) {
                // Inside the last hour before validityDate, a click sends 5, as for a running
                // session.
                holder.databinding.tvProgress.visibility = View.INVISIBLE
                holder.databinding.tvAgainState.visibility = View.VISIBLE
                holder.databinding.tvAgainState.text = "即将开始"
                holder.databinding.tvAgainState.setTextColor(Color.parseColor("#3CB5EB"))
                holder.databinding.constraintLayout7.setBackgroundResource(R.drawable.shape_white_r10)
                finish=false
                start=false
            } else {

                // Any time not matched above, including every time after expirationDate, shows the
                // replay label, and a click sends 7.
                start=true
                finish=true
                holder.databinding.tvProgress.visibility = View.INVISIBLE
                holder.databinding.tvAgainState.visibility = View.VISIBLE
                holder.databinding.tvAgainState.text = "看回放"
                holder.databinding.tvAgainState.setTextColor(Color.parseColor("#ff8e00"))
                holder.databinding.tvProgress.setTextColor(Color.parseColor("#FF5200"))
                holder.databinding.constraintLayout7.setBackgroundResource(R.drawable.shape_white_r10)

            }





            // The closure captures this row's data and the flag values chosen above.
            holder.databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (!finish)
                    {
                        Log.i("asdasd","5"+finish)
                         listener.click(5, data)
                    }else{
                        if (start){
                            listener.click(7, data)
                        }else{
                            listener.click(6, data)
                        }
                    }


                }

            }
        }


    }

}
