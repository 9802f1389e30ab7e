/*
 * Shows a list of documents as rows that each carry the document's name and one shared icon picked
 * from the adapter's type string. Rows report clicks back through the supplied listener, along
 * with the clicked entry from the shared mutable list. setData either replaces or extends that
 * list before redrawing.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.DocumentDisplayBean
import com.soldevex.zcmsjy.databinding.MyFileItemBinding
import com.soldevex.zcmsjy.ui.listener.OnClickListener

class MyFileItemListAdapter(val type:String,val  list: MutableList<Any>,private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val databinding: MyFileItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            // The icon depends only on the adapter's type, so every row gets the same one. "1"
            // gives the word icon, "2" gives the ppt icon, and any other value falls through to
            // the music icon.
            if( type=="1"){
              databinding.ivLogo.setImageResource(R.drawable.ic_word)

           }else if(type=="2"){
                databinding.ivLogo.setImageResource(R.drawable.ic_ppt)
           }else{
                databinding.ivLogo.setImageResource(R.drawable.ic_music)
           }


            databinding.setListener(object :View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.iv_delete -> {
                            // Code 1 is the delete icon and code 2 is the name text.
                            // adapterPosition is read when the click happens, so it points to the
                            // row's current entry even after the holder has been reused.
                            listener.click(1, list.get(adapterPosition))
                        }
                        R.id.tvname->{
                            listener.click(2, list.get(adapterPosition))
                        }
                    }
                }
            })
        }
    }

    /**
     * With isRefresh true the list becomes exactly data. With false, data is appended after the
     * existing entries, for example 10 entries plus 5 gives 15. Either way the whole list is
     * redrawn.
     */
    fun setData(data: List<Any>,isRefresh:Boolean) {
        if(isRefresh){
            list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()

    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var databinding = DataBindingUtil.inflate<MyFileItemBinding>(LayoutInflater.from(parent.context), R.layout.my_file_item,parent,false)
        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder

        // Every entry must be a DocumentDisplayBean, or this cast throws.
        var data=list.get(position) as DocumentDisplayBean

            holder.databinding.tvname.text=data.name
    }
}
