/*
 * Shows learn card usage records under a single header row that holds a query field and a card-id
 * field. The shared list reserves its first slot for an Int marker: getItemViewType maps that
 * marker to the header layout and every other entry to a record row. onCreateViewHolder and
 * onBindViewHolder rely on that mapping. Every click goes to the listener as a code plus a
 * payload: 1 with the card-id text, 2 with the query text, and 3 with the clicked record.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.LearnCardRecordBean
import com.soldevex.zcmsjy.databinding.ActivityLearnCardItemBinding
import com.soldevex.zcmsjy.databinding.MyUseRecordItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils

class MyLearnCardListAdapter(
    val context: Context,
    val list: MutableList<Any>,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val databinding: MyUseRecordItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.setListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Any click inside a record row reports the whole record with code 3,
                    // whichever view was tapped.
                    listener.click(3, list.get(adapterPosition))
                }
            })
        }
    }

    inner class TopViewHolder(val databinding: ActivityLearnCardItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // Drawable alpha runs from 0 to 255, so 0x33 (51) leaves the search background mostly
            // transparent.
            databinding.search.background.alpha = 0x33
            databinding.setListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.imageView3 -> {
                            listener.click(2, databinding.editQueryLearnCardId.text.toString())
                        }
                        R.id.change_view -> {
                            listener.click(1, databinding.etLearnCardId.text.toString())
                        }
                    }
                }
            })
            // Pressing the keyboard's search key runs the same query as tapping imageView3.
            // Returning true marks the action as handled. Any other action returns false so the
            // default handling still applies.
            databinding.editQueryLearnCardId.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Focus moves to the next view below and the keyboard is hidden before the
                    // query is reported.
                    var view = v.focusSearch(View.FOCUS_DOWN)
                    view?.requestFocus(View.FOCUS_DOWN)
                    AppUtils.hideInputBoard(context, databinding.editQueryLearnCardId)
                    listener.click(2, databinding.editQueryLearnCardId.text.toString())
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * The list is always rebuilt from scratch, so the header marker sits at index 0 and the
     * records fill indexes 1 onward. Three records give four rows.
     */
    fun setData(data: List<Any>) {
        list.clear()
        // an Int entry marks the header row
        list.add(0)
        list.addAll(data)
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder?
        if (viewType == 0) {
            var databinding = DataBindingUtil.inflate<ActivityLearnCardItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.activity_learn_card_item, parent, false
            )
            holder = TopViewHolder(databinding)
        } else {
            var databinding = DataBindingUtil.inflate<MyUseRecordItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.my_use_record_item, parent, false
            )
            holder = ViewHolder(databinding)
        }
        return holder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Type 0 is the header and type 1 is a record row. onCreateViewHolder uses these same values
     * to choose the layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (list.get(position) is Int) {
            return 0
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            // The header has no per-position data, so binding it sets nothing. Its listeners are
            // already attached in TopViewHolder's init.
            holder as MyLearnCardListAdapter.TopViewHolder

        } else {
            holder as ViewHolder
            var data = list.get(position) as LearnCardRecordBean.DataBean
            holder.databinding.snNum.text = data.learnCardId
            holder.databinding.tvProductName.text = data.course.title
            // With teachers A and B the loop builds " 、A 、B", and dropping the two-character
            // prefix leaves "A 、B". With no teachers the loop does not run and the label ends
            // right after the colon.
            var teacherName = ""
            for (i in 0..data.course.teacherList.size - 1) {
                teacherName += " 、" + data.course.teacherList.get(i).realname
            }
            // drop the leading separator
            var name = teacherName.drop(2)
            holder.databinding.tvTeacher.text = "讲师：" + name
            // createTime is in milliseconds and is cut to whole seconds before formatting, so
            // 12345678 becomes "12345". A null createTime throws here.
            holder.databinding.tvTime.text =
                AppUtils.getStrTime2((data.createTime!! / 1000).toString())
        }
    }
}
