/*
 * Shows BillListBean.BillBean entries from a caller-owned mutable list. Each row gets a title
 * chosen by the entry's type and metadata id, a signed amount coloured by its sign, and a
 * formatted creation time. setData replaces or appends list contents and redraws all rows. Binding
 * reads each element by position and casts it, so the list may hold only BillBean items.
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
import com.soldevex.zcmsjy.data.bean.BillListBean
import com.soldevex.zcmsjy.databinding.TraDetailItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.BigDecimalUtils

class MyTraDeatailListAdapter(
    val type: String,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isRefresh true clears the list before adding; false appends, for example 10 rows plus 5
     * gives 15.
     */
    fun setData(data: List<Any>, isRefresh: Boolean) {
        if (isRefresh)
            list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TraDetailItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tra_detail_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        val item = list[position]
        // This cast throws ClassCastException for any element that is not a BillBean.
        item as BillListBean.BillBean
        // 1=课程交易 0=余额充值
        if (item.type!!.toInt() == 0) {
            viewHolder.databinding.tvTitle.setText("余额充值：" + item.metadata.userRechargeOrderId)
        }
        // A type that is neither 0 nor 1 sets no title in this method.
        if (item.type!!.toInt() == 1) {
            viewHolder.databinding.tvTitle.setText("课程购买，订单编号：" + item.metadata.userOrderId)
        }
        // amount is dereferenced with !! here, so a null amount throws before the sign check.
        Log.i("asdeasd", item.amount!!.toString())
        // signum returns -1, 0 or 1, so zero falls in the first branch with negatives. Zero and
        // negatives are shown as they are, for example "-30.00". Positives get a "+" prefix, for
        // example "+30.00", and the second colour.
        if (item.amount!!.signum() <= 0) {
            viewHolder.databinding.tvPrice.text = item.amount.toString()
            viewHolder.databinding.tvPrice.setTextColor(Color.parseColor("#3CB5EB"))
        } else {
            viewHolder.databinding.tvPrice.text = "+" + item.amount.toString()
            viewHolder.databinding.tvPrice.setTextColor(Color.parseColor("#FF7A1A"))
        }
        // createTime is passed as a string to BigDecimalUtils.div with divisor "1000" and 0. The
        // result is formatted by AppUtils.getStrTime2.
        viewHolder.databinding.tvCreateDate.text =
            AppUtils.getStrTime2(BigDecimalUtils.div(item.createTime.toString(), "1000", 0))
    }

    inner class ViewHolder(val databinding: TraDetailItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {
            when (type) {
                "1" -> {
                }
                "2" -> {

                }
            }

            databinding.listener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {

                    }
                }
            }
        }
    }
}
