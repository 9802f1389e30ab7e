/*
 * Lists selectable entries in a dialog, showing the name of each CourseGradeListBean.DataBean. The
 * type string only picks the text placed in a row when its holder is created. Tapping a row passes
 * the element at that position to the listener with code 1.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.CourseGradeListBean
import com.soldevex.zcmsjy.databinding.DailogItemSelectBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class DailogClassGradeListAdapter(val type: String, val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Data is appended and the list is never cleared here, so calling setData twice with the same
     * data shows each entry twice.
     */
    fun setData(data: List<Any>) {
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<DailogItemSelectBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dailog_item_select, parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every element must be a CourseGradeListBean.DataBean, or this cast throws
        // ClassCastException.
        var bean = list[position] as CourseGradeListBean.DataBean
        holder.databinding.tvContent.text = bean.name
    }

    inner class ViewHolder(val databinding: DailogItemSelectBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // This text is set only when the holder is created; onBindViewHolder replaces it with
            // the bean's name. Any type other than "grade" gets the second text.
            if (type == "grade") {
                databinding.tvContent.text = "年级"
            } else {
                databinding.tvContent.text = "科目"
            }

            databinding.setListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The element is read from adapterPosition when the tap happens, so the
                    // listener receives the item the row currently shows.
                    listener.click(1, list[adapterPosition])
                }
            })
        }
    }
}
