/*
 * Binds a list of course selection classifications into item_detail rows, each showing a start~end
 * date range, an active time and a name whose style follows purchase and selection state. The
 * caller's list is read by position on every bind and is never changed here. Row clicks go to the
 * item listener; name clicks go to the select listener only for rows with userCourseId of -1, and
 * any other row shows a toast instead. Both listeners are called with !!, so each must be set
 * before the user can click.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseDetailBean
import com.soldevex.zcmsjy.utils.TimeUtils
import com.soldevex.zcmsjy.utils.ToastUtil

import java.util.ArrayList

class KotlinRecycleAdapter(mContext: Context, list: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean>?) : RecyclerView.Adapter<KotlinRecycleAdapter.MyHolder>() {
    private var context = mContext
    /**
     * Same object the caller passed; if the owner changes its size, it must also notify the
     * adapter, or RecyclerView will bind stale positions.
     */
    private var list: ArrayList<CourseDetailBean.DataBean.SelectionClassifyBean>? = list

    private var itemClickListener: IKotlinItemClickListener? = null
    private  var  itemSelectClickListener: onSelectItemClickListener?=  null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the layout params are applied.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.apply {
            tvDate.apply {
                // Builds "start~end" from the two times formatted by
                // TimeUtils.getDateToMMddString; a null time appends the text "null" on that side.
                text = StringBuilder().append(
                    list!!.get(position).startActiveTime?.let {
                        TimeUtils.getDateToMMddString(
                            it
                        )
                    }
                ).append("~")
                    .append(list!!.get(position).endActiveTime?.let { TimeUtils.getDateToMMddString(it) })
                    .toString()
            }

            // isShow 0 shows the date, and any other value hides it with INVISIBLE, which still
            // keeps its space in the layout.
            if (list!!.get(position).isShow == 0) {
                tvDate.visibility = View.VISIBLE
            } else tvDate.visibility = View.INVISIBLE

            tvTime.text = list!!.get(position).activeTime
            tvName.text = list!!.get(position).name

            // userCourseId == -1 means the course has not been bought yet
            if (list!!.get(position).userCourseId==-1){
                holder.tvName.setTextColor(Color.parseColor("#000000"))
                // Only for rows not yet bought: isSelect 0 gets shape_select_n with its text
                // color, and any other value gets shape_select_p, replacing the color set just
                // above.
                if (list!!.get(position).  isSelect==0){
                    holder.tvName.setBackgroundResource(R.drawable.shape_select_n)
                    holder.tvName.setTextColor(Color.parseColor("#FF9800"))
                }else{
                    holder.tvName.setBackgroundResource(R.drawable.shape_select_p)
                    holder.tvName.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }else{
                // Bought rows always get grey text and the shape_select_n background, whatever
                // isSelect holds.
                holder.tvName.setTextColor(Color.parseColor("#9a9a9a"))
                holder.tvName.setBackgroundResource(R.drawable.shape_select_n)
            }

            // The position is captured at bind time, so a row moved without rebinding reports its
            // old position.
            itemView.setOnClickListener {
                itemClickListener!!.onItemClickListener(position)
            }
            holder.tvName.setOnClickListener {
                // Repeats the purchase check from binding, so bought rows never reach the select
                // listener.
                if (list!!.get(position). userCourseId==-1){
                    itemSelectClickListener!!.onItemClickListener(position)
                }else{
                    ToastUtil.getInstance().showToast("已购买此课程，无法重复购买")
                }
            }
        }
    }


    /**
     * Looks up the three TextViews once per holder; the view must not be null and must contain all
     * three ids.
     */
    class MyHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var tvDate: TextView = itemView!!.findViewById(R.id.detail_date)
        var tvTime: TextView = itemView!!.findViewById(R.id.detail_time)
        var tvName: TextView = itemView!!.findViewById(R.id.detail_name)
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface onSelectItemClickListener {
        fun onItemClickListener(position: Int)
    }

    fun setOnSelectItemClickListener(itemSelectClickListener: onSelectItemClickListener) {
        this.itemSelectClickListener = itemSelectClickListener
    }


}
