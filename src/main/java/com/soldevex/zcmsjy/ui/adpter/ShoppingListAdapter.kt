/*
 * Shows shopping-cart course rows, each with a thumbnail, study hours, discount amount, prices,
 * title and a select icon. A row's selection starts from the `type` mode ("allselect" selects;
 * "allnoselect" and "refresh" clear it). A row the user has toggled since `type` was last assigned
 * keeps its own state from `picked` instead. Taps go to the OnClickListener with code 1 when a row
 * becomes selected, 2 when it is deselected, and 3 for the item area. Assigning `type` does not
 * redraw anything, so callers must trigger a rebind, for example through setData, to apply a new
 * mode.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.ShoppingCartBean
import com.soldevex.zcmsjy.databinding.ShoppingCartItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.BigDecimalUtils

class ShoppingListAdapter(
    type: String, context: Context, list: MutableList<Any>
    , listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every element must be a ShoppingCartBean.DataBean, because binding casts each one and any
     * other type throws ClassCastException.
     */
    val list: MutableList<Any>
    /** Rows toggled one by one since type was last set, with their state. */
    private val picked = HashMap<Any, Boolean>()
    /**
     * Clearing `picked` lets a newly assigned mode override every earlier per-row toggle; it only
     * shows once rows are bound again.
     */
    var type: String = type
        set(value) { field = value; picked.clear() }
    val context: Context
    private val listener: OnClickListener
    /**
     * Empties and refills the same list object that came from the constructor, so the caller's
     * list changes too; `picked` is left as it is.
     */
    fun setData(data: List<Any>) {
        this.list.clear()
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    init {
        this.type = type
        this.list = list
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ShoppingCartItemBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.shopping_cart_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).databinding.ivProduct.let {
            Glide.with(context).asBitmap().apply(RequestOptions())
                .load("http://cdn.example/" + (list[position] as ShoppingCartBean.DataBean).course.thumbnail)
                .into(it)
        }
        holder.databinding.tvLearnTime.text =
            "学时：共" + (list[position] as ShoppingCartBean.DataBean).course.period + "学时"
        // Both prices are passed to BigDecimalUtils.sub as text, so the discount is originalPrice
        // minus currentPrice computed from their decimal strings.
        holder.databinding.tvZkPrice.text = "折扣金额：" + BigDecimalUtils.sub(
            (list[position]  as ShoppingCartBean.DataBean).course.originalPrice.toString(),
            (list[position] as ShoppingCartBean.DataBean).course.currentPrice.toString(),
            2
        )
        holder.databinding.tvQuanPrice.text = "当前金额：" + (list[position] as ShoppingCartBean.DataBean).course.currentPrice
        holder.databinding.tvPrice.text= "￥"+ (list[position] as ShoppingCartBean.DataBean).course.currentPrice
        holder.databinding.tvTitle.text= (list[position] as ShoppingCartBean.DataBean).course.title
        // Selection lives in this local, captured by the click listener below; each bind starts it
        // from the current type, then from the row's own toggle if it has one.
        var select: Boolean = false
        // There is no else branch, so any other `type` value leaves select false and does not set
        // the icon.
        when (type) {
            "allselect" -> {
                select = true
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_select)

            }
            "allnoselect" -> {
                select = false
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_noselect)
            }
            "refresh" -> {
                select = false
                holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_noselect)
            }
        }
        // A per-row toggle overrides the mode: with type "allselect", a row the user tapped off
        // has picked[row] = false, so it binds unselected while the other rows show selected.
        picked[list[position]]?.let {
            select = it
            holder.databinding.ivSelect.setImageResource(if (it) R.drawable.ic_shopping_select else R.drawable.ic_shopping_noselect)
        }
        // The listener is replaced on every bind so that it captures this bind's `select` and
        // `position`.
        holder.databinding.listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.getId()) {
                    R.id.root, R.id.iv_select -> {
                        // Flips the local state and reports the new state to the listener: code 1
                        // means now selected, 2 means now deselected.
                        if (!select) {
                            listener.click(1, list[position])
                            holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_select)
                            select = true
                        } else {
                            listener.click(2, list[position])
                            holder.databinding.ivSelect.setImageResource(R.drawable.ic_shopping_noselect)
                            select = false
                        }
                        // Records the toggle so the row keeps its state through recycling and
                        // rebinds until `type` is next assigned.
                        picked[list[position]] = select
                    }
                    // The item area only reports code 3 and leaves the selection unchanged.
                    R.id.item -> listener.click(3, list[position])
                }
            }
        }
    }

    inner class ViewHolder(databinding: ShoppingCartItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        val databinding: ShoppingCartItemBinding

        init {
            this.databinding = databinding
            // 20% opacity for the item's divider/background view
            this.databinding.view.background.alpha = 51
        }
    }
}
