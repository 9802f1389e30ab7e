/*
 * Shows rows of QuanListBean.CourseBean items with a price, a date range and a note text, and
 * picks the row's action images from the type given to the constructor. setData edits the caller's
 * list, and binding and clicks read from that same list. Because type is fixed per adapter, the
 * images are set up once when each holder is made, while the texts are set on every bind. Only a
 * tap on the iv_use_quan view reaches the listener, with code 1 and the current item.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.QuanListBean
import com.soldevex.zcmsjy.databinding.MyQuanItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils

/**
 * type==1 shows the use button, type==2 and type==3 show the state image instead
 * */
class MyQuanItemListAdapter(
    val type: Int,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isRefresh true replaces the contents; false appends, so 10 rows plus 5 gives 15. A full
     * redraw follows either way.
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
        val binding = DataBindingUtil.inflate<MyQuanItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.my_quan_item,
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
        val item: Any = list[position]
        // This cast throws if the element is not a QuanListBean.CourseBean.
        item as QuanListBean.CourseBean
        // This text is the final one only when amountLimit is 0; the else branch below overwrites
        // it.
        viewHolder.databinding.tvQuanPrice.text = "￥" + item.amount!!
        // Each timestamp is divided by 1000 with integer division and passed as a string, so
        // 1700000000123 becomes "1700000000". A null date throws through !!.
        viewHolder.databinding.tvDate.text =
            AppUtils.getStrTime4((item.validityDate!!.toLong() / 1000).toString()) + "—" + AppUtils.getStrTime4((item.expirationDate!!.toLong() / 1000).toString())
        // amountLimit 0 means the coupon has no minimum spend


        if (item.amountLimit!!.toInt() == 0) {
            viewHolder.databinding.tvBz.text = "(无门槛)"
            viewHolder.databinding.tvBz.visibility = View.VISIBLE
        } else {
            viewHolder.databinding.tvBz.visibility = View.INVISIBLE
            viewHolder.databinding.tvQuanPrice.text = "满" + item.amountLimit!!.toInt() + "-" + item.amount!!.toInt()
        }
    }

    inner class ViewHolder(val databinding: MyQuanItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {

        init {
            // A type other than 1, 2 or 3 leaves both images as the layout defines them. Type 2
            // keeps the layout's image in ivQuanState, while type 3 replaces it with
            // ic_unableuse_bg.
            when (type) {
                1 -> {
                    databinding.ivUseQuan.visibility = View.VISIBLE
                    databinding.ivQuanState.visibility = View.INVISIBLE
                }
                3 -> {

                    databinding.ivUseQuan.visibility = View.INVISIBLE
                    databinding.ivQuanState.setImageResource(R.drawable.ic_unableuse_bg)
                    databinding.ivQuanState.visibility = View.VISIBLE
                }
                2 -> {
                    databinding.ivUseQuan.visibility = View.INVISIBLE
                    databinding.ivQuanState.visibility = View.VISIBLE
                }
            }


            // The position is read at click time because the holder may have been rebound since it
            // was created.
            databinding.listener = object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.iv_use_quan -> {
                            listener.click(
                                1, list[adapterPosition]
                            )
                        }
                    }
                }
            }
        }
    }
}
