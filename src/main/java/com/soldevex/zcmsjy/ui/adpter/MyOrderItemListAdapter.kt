/*
 * Lists orders, one OrderListBean.DataBean per row, showing id, amount, shortened course titles,
 * creation time and a status label. The status also decides which action buttons are visible.
 * setData adds to, or replaces, the shared list and redraws all rows. The buttons report to the
 * listener with fixed codes: 1 pay, 2 comment, 3 cancel, 5 delete. Only a cancelled order's row
 * container also reports code 4 when tapped. Title length depends on the window width that
 * AppUtils has stored under "windowwdith".
 */
package com.soldevex.zcmsjy.ui.adpter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.OrderListBean
import com.soldevex.zcmsjy.databinding.MyOrderItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils

class MyOrderItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val list: MutableList<Any>
    private val listener: OnClickListener

    /**
     * The caller's list object is kept as is, so changes made through setData are seen by the
     * caller too.
     */
    constructor(list: MutableList<Any>, listener: OnClickListener) {
        this.list = list
        this.listener = listener
    }

    @SuppressLint("SuspiciousIndentation")
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh) {
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MyOrderItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.my_order_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var currentViewHolder = holder as ViewHolder
        // Every item must be a DataBean, or this cast throws.
        val data = list[position] as OrderListBean.DataBean

        currentViewHolder.databinding.snNum.text = data.id
        currentViewHolder.databinding.tvPrice.text = "￥" + data.actualAmount
        var titles = ""

        // Course titles are shortened depending on the stored window width
        for (k in 0..data.courseList.size - 1) {
            var longName = ""
            // A stored width over 600 allows 60 characters. For example, a 75-character title
            // becomes its first 60 characters plus "...", 63 in total.
            if (AppUtils.getInt("windowwdith", -1) > 600) {
                longName =  if(data.courseList[k].title.length>60){
                    data.courseList[k].title.substring(0, 60) + "..."
                } else{
                    data.courseList[k].title
                }
            } else{
                // Narrow windows, or an unset width of -1, cut titles over 30 characters to their
                // first 30 plus "...".
                longName =  if(data.courseList[k].title.length>30){
                    data.courseList[k].title.substring(0, 30) + "..."
                } else{
                    data.courseList[k].title
                }
            }
            titles = titles + longName + "\n" +"\n"
        }
        // This drops the last newline. For titles "A" and "B", "A\n\nB\n\n" becomes "A\n\nB\n". An
        // empty courseList leaves titles empty, and substring(0, -1) then throws.
        var titleText = titles.substring(0, titles.length - 1)

        Log.i("tltle",titleText)
        currentViewHolder.databinding.tvProductName.text = titleText
        // Holders are reused, so the code-4 handler a cancelled order set on an earlier bind is
        // cleared before this order is bound.
        currentViewHolder.databinding.clview.setOnClickListener(null)
        // Statuses other than 0, 1 and 3 change neither the label nor any button, so they keep
        // whatever the reused holder last showed.
        if (data.status == 0) {
            currentViewHolder.databinding.tvWaitPay.text = "待支付"
            currentViewHolder.databinding.tvComment.visibility = View.INVISIBLE
            currentViewHolder.databinding.tvPay.visibility = View.VISIBLE
            currentViewHolder.databinding.tvCancelPay.visibility = View.VISIBLE
            currentViewHolder.databinding.tvDetele.visibility = View.INVISIBLE
        } else if (data.status == 1) {
            currentViewHolder.databinding.tvWaitPay.text = "已支付"
            currentViewHolder.databinding.tvComment.visibility = View.VISIBLE
            currentViewHolder.databinding.tvPay.visibility = View.INVISIBLE
            currentViewHolder.databinding.tvCancelPay.visibility = View.INVISIBLE
            currentViewHolder.databinding.tvDetele.visibility = View.INVISIBLE
            // For example, three courses with review values 1, 1 and 0 give 2, which is not 3, so
            // the comment button stays visible.
            var reviewed=0
            for (k in 0..data.courseList.size - 1) {
                if(data.courseList[k].review==1){
                    reviewed+=1
                }
            }
            // Hide the comment button once every course has been reviewed
            if(reviewed==data.courseList.size){
                currentViewHolder.databinding.tvComment.visibility = View.INVISIBLE
            }
        } else if (data.status == 3) {
            currentViewHolder.databinding.tvWaitPay.text = "已取消"
            currentViewHolder.databinding.tvComment.visibility = View.INVISIBLE
            currentViewHolder.databinding.tvPay.visibility = View.INVISIBLE
            currentViewHolder.databinding.tvCancelPay.visibility = View.INVISIBLE
            currentViewHolder.databinding.tvDetele.visibility = View.VISIBLE
            currentViewHolder.databinding.clview.setOnClickListener {
                listener.click(4,data)
            }
        }
        // createTime holds milliseconds as text. It is cut to whole seconds before formatting, so
        // "5000" becomes "5". A null value fails at !!.
        currentViewHolder.databinding.tvTime.text =
            AppUtils.getStrTime2(((data.createTime!!.toLong()  / 1000).toString()))
    }

    inner class ViewHolder(val databinding: MyOrderItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A click is routed by the tapped view's id. A click from any other view sends
                    // nothing.
                    when (view.id) {
                        R.id.tv_pay -> {
                            listener.click(1, list[adapterPosition])
                        }
                        R.id.tv_comment -> {
                            listener.click(2, list[adapterPosition])
                        }
                        R.id.tv_cancel_pay -> {
                            listener.click(3, list[adapterPosition])
                        }
                        R.id.tv_detele->{
                            listener.click(5, list[adapterPosition])
                        }
                    }
                }
            }
        }
    }

}
