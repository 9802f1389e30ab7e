/*
 * Shows local image files as rows: each list entry is a file path string, loaded as a bitmap into
 * the row's image view. Tapping a row passes that File to the supplied listener with code 1.
 * setData swaps the whole backing list and redraws every row.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.databinding.LayoutBoxingImageBinding
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.listener.OnClickListener

import java.io.File

class MediaResultAdapter(var list: MutableList<Any>,private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Replaces rather than appends: the list passed to the constructor is cleared and refilled in
     * place, so the caller sees the change too.
     */
    fun setData(data: ArrayList<String>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val databinding: LayoutBoxingImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.layout_boxing_image, parent, false)
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Every entry must be a String path; any other type in the list fails this cast with a
        // ClassCastException.
        val mediaBean = list[position] as String
        val file = File(mediaBean)
        // The load is tied to the application context rather than to the hosting screen's
        // lifecycle.
        Glide.with(MyApplication.getContext())
            .asBitmap()
            .apply(RequestOptions())
            .load(file)
            .into(holder.databinding.ivReslutImage)
        holder.databinding.listener = View.OnClickListener {
                listener.click(1,file)

        }
    }

    inner class ViewHolder(val databinding: LayoutBoxingImageBinding) :
            RecyclerView.ViewHolder(databinding.root)


}
