/*
 * Lists course entries in a RecyclerView from a caller-owned mutable list. setData takes a batch
 * whose first element either is an Int, which adds nothing, or is a list of CourseBean that is
 * appended. Each bound row loads the thumbnail with Glide and shows the title and class-hour
 * count. A tap on the free-get button reports the row's element to the shared OnClickListener with
 * code 1.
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
import com.soldevex.zcmsjy.data.bean.NewUserCourseBean
import com.soldevex.zcmsjy.databinding.ActivityNewUserCourseItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class NewUserFreeCourseListAdapter (val context: Context,val list: MutableList<Any>,
                                    private val listener: OnClickListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only data[0] is read, so an empty data list throws. Any elements after the first are
     * ignored.
     */
    fun setData(data: List<Any>,isRefresh:Boolean) {

        if(isRefresh){
            list.clear()
        }
        // An Int as first element means there is nothing to add
        if(data[0] !is Int){
            // The whole inner list is appended, so a batch holding three beans adds three rows.
            list.addAll(data[0] as ArrayList<NewUserCourseBean.CourseBean>)
        }
        Log.i("datass11",data[0].toString());
        Log.i("datass12",list.size.toString())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder:RecyclerView.ViewHolder
        // Type 2 inflates a different layout but still casts it to
        // ActivityNewUserCourseItemBinding, so that layout must produce the same binding class. In
        // practice getItemViewType returns 1 for every position, so the first branch runs.
        when(viewType){
            1->{
                val bind =
                    DataBindingUtil.inflate<ActivityNewUserCourseItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.activity_new_user_course_item, parent,false)
                 viewHolder =
                     ViewHolder(bind)
            }
            2->{
                val bind =
                    DataBindingUtil.inflate<ActivityNewUserCourseItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.activity_course_detail_root_item, parent,false)
                viewHolder =
                    ViewHolder(bind)
            }
            else ->{
                val bind =
                    DataBindingUtil.inflate<ActivityNewUserCourseItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.activity_new_user_course_item, parent,false)
                viewHolder =
                    ViewHolder(bind)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder=holder as ViewHolder
        val item=list[position]
        // Every element must be a CourseBean, which setData guarantees for the rows it adds.
        item as NewUserCourseBean.CourseBean
            Glide.with(context)
                .asBitmap()
                .apply(RequestOptions())
                .load("http://static.example/${item.thumbnail}")
                .into(viewHolder.databinding.ivProduct)
            viewHolder.databinding.tvTitle.text=item.title
            // The period is wrapped in a class-hour label, so a period of 12 reads 学时：共12学时.
            viewHolder.databinding.tvLearnTime.text="学时：共${item.period}学时"
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }


    inner class  ViewHolder(val databinding:ActivityNewUserCourseItemBinding):RecyclerView.ViewHolder(databinding.root){
        init {
            databinding.setListener(object:View.OnClickListener{
                override fun onClick(view: View) {
                    when(view.id){
                        R.id.tv_freeget_btn->{
                            // adapterPosition is resolved at click time, so the element sent is
                            // the one the row currently shows.
                            listener.click(1,list[adapterPosition])
                        }

                    }
                }
            })
        }
    }
}
