/*
 * Shows a scrolling screen with a fixed header row, three course rows and empty rows after them,
 * all chosen by position. getItemViewType turns a position into a row type. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills the three course rows by giving
 * list[1], list[2] or list[3] to each row's nested MyOrderDetailItemListAdapter. The header row
 * asks for banners over Retrofit when its holder is created, signing the request through the
 * shared timestamp, authorization and token fields. Every user action goes upward as
 * listener.click with a number code and a value, and the host decides what each code means.
 */
package com.soldevex.zcmsjy.ui.adpter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzj.gallery.library.views.BannerViewPager
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.data.bean.BannerListBean
import com.soldevex.zcmsjy.data.bean.CourseGradeListBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.databinding.FragmentSelectionTopItemBinding
import com.soldevex.zcmsjy.databinding.SelectionClassItemBinding
import com.soldevex.zcmsjy.ui.dailog.SelectDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectionListAdapter(val context: Context, val list: MutableList<Any>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getBanner sets this before the request and postMsg reads it, so the signed text and the
     * timestamp header carry the same value.
     */
    var timestamp =""
    /**
     * Holds the Base64 of token:signature with newlines removed; getBanner fills it before postMsg
     * copies it into the headers.
     */
    var authorization =""
    /**
     * Read once when the adapter is built, so a token saved after that is not seen by this
     * adapter.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Type 1 replaces the contents and any other type appends. Row kinds are fixed by position, so
     * the entries at index 1 to 3 decide what the course rows show. For example, type 1 with four
     * items puts the second item under the live row.
     */
    fun addData(data: List<Any>, type: Int) {
        if (type == 1) {
            list.clear()
        }
        list.addAll(data)
        Log.i("datass", data.toString())
        // Rebinds every row, which pushes the new entries into the nested lists.
        notifyDataSetChanged()

    }

    /**
     * viewType comes from getItemViewType. Types 2 to 4 and the fallback all inflate the same
     * course-row layout and differ only in the holder class that wires it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<FragmentSelectionTopItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.fragment_selection_top_item, parent, false)
                holder = ViewHolderTop(binding)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<SelectionClassItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.selection_class_item, parent, false)
                holder = ViewHolderLive(binding)
            }

            3 -> {
                val binding = DataBindingUtil.inflate<SelectionClassItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.selection_class_item, parent, false)
                holder = ViewHolderClick(binding)
            }

            4 -> {
                val binding = DataBindingUtil.inflate<SelectionClassItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.selection_class_item, parent, false)
                holder = ViewHolderFree(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<SelectionClassItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.selection_class_item, parent, false)
                holder = ViewHolderOther(binding)

            }
        }
        return holder
    }

    /**
     * Header row holding the search, cart, subject, grade and course shortcuts plus the banner
     * pager.
     */
    inner class ViewHolderTop(val databinding: FragmentSelectionTopItemBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            // Runs once per holder creation, not per bind, so the banners load again only when
            // RecyclerView creates a new header holder.
            getBanner()


            // One handler serves the whole header: the layout hands it to its views through data
            // binding, and it branches on the view id. Search sends code 11 and the cart sends
            // code 3.
            databinding.listener = object : View.OnClickListener {
                override fun onClick(view: View) {
                        when (view.id) {
                            R.id.cl_search -> listener.click(11,"")
                            R.id.tv_search -> listener.click(11,"")
                            R.id.iv_shopping_cart -> listener.click(3,"")
                            // When the dialog returns type 1, the chosen subject is shown, stored
                            // as subjectId and forwarded as code 2 with the bean. When it returns
                            // type 2, code 2 is forwarded with an empty string.
                            R.id.tv_class ->SelectDialog("course", context, R.style.DialogStyle, object : OnClickListener {
                            override fun click(type: Int, value: Any) {
                                when (type) {
                                    1 -> {
                                        val bean = value as CourseGradeListBean.DataBean
                                        databinding.tvClass.text = bean.name
                                        AppUtils.setInt("subjectId", bean.id)
                                        listener.click(2,bean)
                                    }
                                    2 -> listener.click(2,"")
                                }
                            }
                        }).show()
                            // The chosen grade is shown and forwarded as code 1 but, unlike the
                            // subject, it is not stored in AppUtils.
                            R.id.tv_grade ->SelectDialog("grade", context, R.style.DialogStyle, object : OnClickListener {
                            override fun click(type: Int, value: Any) {
                                when (type) {
                                    1 -> {
                                        val grade = value as CourseGradeListBean.DataBean
                                        databinding.tvGrade.text = grade.name
                                        listener.click(1,grade)

                                    }
                                    2 -> listener.click(2,"")
                                }
                            }
                        }).show()
                            R.id.iv_class_live ->listener.click(5,"")
                            R.id.iv_class_click ->listener.click(4,"")
                            R.id.iv_class_free ->listener.click(6,"")

                    }
                }
            }
        }

        /**
         * Builds the signed credentials, then asks for the banner list without blocking; the
         * callback applies the results to this holder's binding.
         */
        fun getBanner() {
            timestamp = System.currentTimeMillis().toString() + ""
            // The signed text is the device, timestamp and version name joined by newlines, the
            // same three values postMsg sends in its Authorization-* headers; the request path is
            // passed beside it.
            val signText = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
            var signature = HamcSha1Util.getSignature(signText, "/banner/list")
            // The !! throws if getSignature returns null.
            signature = signature!!.toLowerCase()
            val encoded = Base64Util.base64Encode("$token:$signature", "UTF-8")
            // Newlines are removed so that any line wrapping in the encoded text cannot break the
            // header value.
            authorization = encoded.replace("\n", "")
            val zckApi = RetrofitWork.getRetrofit().create(ApiService::class.java)
            val call = zckApi.banner(postMsg())
            call.enqueue(object : Callback<BannerListBean> {

                // Retrofit gives a null body for a non-success response, and then nothing is
                // shown.
                override fun onResponse(call: Call<BannerListBean>, response: Response<BannerListBean>) {
                    val bannerListBean = response.body()
                    if (bannerListBean != null) {
                        if (bannerListBean.event == "SUCCESS") {
                            // A non-empty describe is shown as a toast even on success.
                            if (bannerListBean.describe != "") {
                                ToastUtil.instance.showToast(bannerListBean.describe)
                            }
                            // Both lists are filled in the same loop, so a click position from the
                            // pager points straight into bannerBeanList.
                            val urllist = ArrayList<String>()
                            val bannerBeanList = ArrayList<BannerListBean.DataBean>()

                            for (i in bannerListBean.data.indices) {
                                // Each image address is a fixed prefix followed by the banner's
                                // thumbnail path.
                                val url = "http://cdn.example/" + bannerListBean.data[i].thumbnail
                                urllist.add(url)
                                bannerBeanList.add(bannerListBean.data[i])
                            }
                            Log.i("urllst", urllist.toString())
                            // With no banners the pager is left unconfigured.
                            if (urllist.size > 0) {
                                // A stored width above 600 gets wider page margins (20, 90) than
                                // narrower or unknown widths (6, 40). The default of -1 falls into
                                // the narrow branch.
                                if(AppUtils.getInt("windowwdith", -1) >600){
                                    databinding.mBanner.initBanner(urllist, true)
                                                .addPageMargin(20, 90)
                                                .addPoint(10)
                                                .addStartTimer(5)
                                                .addPointBottom(7)
                                                .finishConfig()
                                                .addBannerListener(object : BannerViewPager.OnClickBannerListener {
                                                    override fun onBannerClick(position: Int) {
                                                        Log.i("aaa", position.toString()+"")
                                                        // Code 10 carries the clicked banner bean.
                                                        listener.click(10,bannerBeanList[position])
                                                    }
                                                })

                                }else{
                                    databinding.mBanner.initBanner(urllist, true)
                                            .addPageMargin(6, 40)
                                            .addPoint(10)
                                            .addStartTimer(5)
                                            .addPointBottom(7)
                                            .finishConfig()
                                            .addBannerListener(object : BannerViewPager.OnClickBannerListener {
                                                override fun onBannerClick(position: Int) {
                                                    Log.i("aaa", position.toString()+"")
                                                    listener.click(10,bannerBeanList[position])
                                                }
                                            })
                                }
                            }
                        } else {
                            if (bannerListBean.describe != "") {
                                ToastUtil.instance.showToast(bannerListBean.describe)
                            }
                        }
                    }
                }

                // Any network failure logs the message and shows a short fixed toast.
                override fun onFailure(call: Call<BannerListBean>, t: Throwable) {
                    Log.i("aaas", t.message)
                    Toast.makeText(context, "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })

        }



        /**
         * Must run after getBanner has set authorization and timestamp; getBanner calls it only
         * after doing so.
         */
        private fun postMsg(): Map<String, String> {
            val headers = HashMap<String, String>()
            headers["Authorization"] = authorization
            headers["Authorization-Device"] = "android"
            headers["Authorization-Version"] = AppUtils.getVersionName()
            headers["Authorization-Timestamp"] = timestamp
            headers["Accept-Language"] = "zh-CN"
            return headers
        }
    }

    /**
     * The more link sends code 5 and a click in the nested list sends code 8 with the item. The
     * nested list starts empty and onBindViewHolder fills it.
     */
    inner class ViewHolderLive(val databinding: SelectionClassItemBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.click(5,"")
                }
            })

            val layoutManager = LinearLayoutManager(databinding.root.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            databinding.mRecyclerView.layoutManager = layoutManager
            databinding.mRecyclerView.adapter = MyOrderDetailItemListAdapter(1,context,ArrayList<Any>(), object : OnClickListener {
                override fun click(type: Int, value: Any) {
                    listener.click(8, value)
                }
            })

        }
    }
    /**
     * Same wiring as the live row, but the more link sends code 4 and a nested click sends code 7.
     */
    inner class ViewHolderClick(val databinding: SelectionClassItemBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.click(4,"")
                }
            })

            val layoutManager = LinearLayoutManager(databinding.root.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            databinding.mRecyclerView.layoutManager = layoutManager
            databinding.mRecyclerView.adapter = MyOrderDetailItemListAdapter(1,context,ArrayList<Any>(), object : OnClickListener {
                override fun click(type: Int, value: Any) {
                    listener.click(7, value)
                }
            })

        }
    }
    /**
     * The more link sends code 6 and a nested click sends code 9. The nested adapter is created
     * with mode 2, while the other two rows use 1.
     */
    inner class ViewHolderFree(val databinding: SelectionClassItemBinding) : RecyclerView.ViewHolder(databinding.root) {

        init {
            databinding.tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.click(6,"")
                }
            })

            val layoutManager = LinearLayoutManager(databinding.root.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            databinding.mRecyclerView.layoutManager = layoutManager
            databinding.mRecyclerView.adapter = MyOrderDetailItemListAdapter(2,context,ArrayList<Any>(),object : OnClickListener {
                override fun click(type: Int, value: Any) {
                    listener.click(9, value)
                }
            })

        }
    }

    /**
     * Holder for position 4 and after; it binds nothing.
     */
    inner class ViewHolderOther(val databinding: SelectionClassItemBinding) : RecyclerView.ViewHolder(databinding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holders are reused, so each bind sets the title again and replaces the nested list's
     * contents.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val viewHolder = holder as ViewHolderTop
                // The header background is set again on every bind.
                viewHolder.databinding.constraintLayout15.setBackgroundColor(Color.parseColor("#ff8e00"));

            }

            2 -> {
                val viewHolder = holder as ViewHolderLive
                viewHolder.databinding.tvClass.text = "直播课程"
                val adapter = viewHolder.databinding.mRecyclerView.adapter as MyOrderDetailItemListAdapter
                // Each course row shows exactly one entry, the list element at its own position,
                // wrapped in a new single-item list.
                adapter.setData(arrayListOf(list[1] ), true);
            }
            3 -> {
                val viewHolder = holder as ViewHolderClick
                viewHolder.databinding.tvClass.text = "点播课程"
                val adapter = viewHolder.databinding.mRecyclerView.adapter as MyOrderDetailItemListAdapter
                adapter.setData(arrayListOf(list[2] ), true);
            }
            4 -> {
                val viewHolder = holder as  ViewHolderFree
                viewHolder.databinding.tvClass.text = "体验课"
                // Only the free row hides clView.
                viewHolder.databinding.clView.visibility = View.GONE
                val adapter = viewHolder.databinding.mRecyclerView.adapter as MyOrderDetailItemListAdapter
                adapter.setData(arrayListOf(list[3] ), true);
            }
            else -> {
                val viewHolder = holder as ViewHolderOther
            }
        }
    }
    /**
     * Position 0 maps to 1, position 1 to 2, 2 to 3, 3 to 4, and every later position to 5. A
     * six-item list therefore gives the header, three course rows and two empty rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 5
        }
    }
}
