/*
 * Shows the user's cart as a list and tracks which entries are chosen, keeping a running total
 * price and a list of the chosen cart ids. initViews wires the toolbar buttons, sets up the
 * adapter and loads the cart, and the adapter calls back with codes 1, 2 and 3 to add, remove or
 * open an entry. Each request (list, remove, order preview) first rewrites Authorization and
 * timestamp, which postMsg then reads into the headers, so signing must come before postMsg. A
 * successful remove reloads the list, as does a "refreshshop" event on the "selecttype" bus tag,
 * and a successful preview opens the order screen with the chosen ids.
 */
package com.soldevex.zcmsjy.ui.main.selection.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.CartVo
import com.soldevex.zcmsjy.data.bean.CourseListBuyBean
import com.soldevex.zcmsjy.data.bean.OrderPreviewListBean
import com.soldevex.zcmsjy.data.bean.RegisterBean
import com.soldevex.zcmsjy.data.bean.ShoppingCartBean
import com.soldevex.zcmsjy.data.bean.previewVo
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.adpter.ShoppingListAdapter
import com.soldevex.zcmsjy.ui.dailog.ConfirmTipDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.ui.main.selection.course.CourseDetailActivity
import com.soldevex.zcmsjy.ui.main.selection.order.MyCourseOrderDetailActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.BigDecimalUtils
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.ToastUtil
import com.soldevex.zcmsjy.utils.Utils

import kotlinx.android.synthetic.main.activity_shopping_cart.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("CheckResult")
class ShoppingCartActivity : BaseActivity() {

    /**
     * True while select-all is on; cleared when a single row is deselected or the list is
     * reloaded.
     */
    var select = false
    /**
     * Rewritten by each request method just before its call and read by postMsg, so it always
     * reflects the most recent request.
     */
    var Authorization = ""
    /**
     * Sent as the Authorization-Timestamp header and also part of the signed text, so both must
     * come from the same value.
     */
    var timestamp = ""
    /**
     * Read once, when the activity is created; later token changes are not seen here.
     */
    var token = AppUtils.getString("token", "")
    /**
     * Holds cart entry ids (DataBean.id), not course ids; this list is what remove and preview
     * send.
     */
    var idList = ArrayList<Int>()
    /**
     * The last loaded cart list; select-all walks it to rebuild ids and total.
     */
    var data = ArrayList<ShoppingCartBean.DataBean>()
    /**
     * Kept as a two-decimal string and changed only through BigDecimalUtils with scale 2, e.g.
     * "0.00" plus "19.9" gives "19.90".
     */
    var totalPrice = "0.00"


    /**
     * The toolbar and adapter must exist before getcartlist, because its callback casts
     * mRecyclerView.adapter to ShoppingListAdapter.
     */
    override fun initViews() {
        initToolBar()
        initRecyclerView()
        getcartlist()
    }


    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        mTvTitle.text = "购物车"

        // Toggles between label "管理" (pay button shown) and "完成" (delete button shown); only
        // visibility changes, the selection is kept.
        tvRightBtn.setOnClickListener {

            if (tvRightBtn.text.equals("管理")) {
                tvRightBtn.text = "完成"
                tv_pay_btn.visibility = View.INVISIBLE
                tv_delete_btn.visibility = View.VISIBLE
            } else {
                tvRightBtn.text = "管理"
                tv_pay_btn.visibility = View.VISIBLE
                tv_delete_btn.visibility = View.INVISIBLE
            }


        }



        // Switches select-all on or off and sets the adapter mode so every row redraws
        // accordingly.
        iv_all_select.setOnClickListener {

            if (!select) {
                iv_all_select.setImageResource(R.drawable.ic_all_select)
                select = true

                // Ids and total are rebuilt from scratch, so rows picked one by one beforehand are
                // not counted twice; two items at 10 and 5.5 give "15.50".
                this.idList.clear()
                this.totalPrice = "0.00"
                for (i in this.data.indices) {
                    idList.add(this.data.get(i).id)
                    this.totalPrice = BigDecimalUtils.add(this.totalPrice, this.data[i].course.currentPrice.toString(), 2)

                }

                tv_all_price.text = "￥" + this.totalPrice
                val adapter: ShoppingListAdapter = mRecyclerView.adapter as ShoppingListAdapter
                // The mode is set before notifyDataSetChanged so the rebind sees it.
                adapter.type = "allselect"
                adapter.notifyDataSetChanged()

            } else {
                iv_all_select.setImageResource(R.drawable.ic_all_noselect)
                select = false
                this.totalPrice = "0.00"
                tv_all_price.text = "￥" + this.totalPrice
                this.idList.clear()

                val adapter: ShoppingListAdapter = mRecyclerView.adapter as ShoppingListAdapter
                adapter.type = "allnoselect"
                adapter.notifyDataSetChanged()
            }


        }


        // Delete needs at least one chosen id; otherwise it only shows a toast.
        tv_delete_btn.setOnClickListener {
            if (this@ShoppingCartActivity.idList.size == 0) {
                ToastUtil.getInstance().showToast("请选择要删除的商品")
                return@setOnClickListener
            }
            ConfirmTipDialog("确认删除选择的商品吗?", this@ShoppingCartActivity, R.style.DialogStyle, OnClickListener { code, _ ->
                if (code == 1) {
                    //确定
                    if (this@ShoppingCartActivity.idList.size > 0) {
                        // Removal runs only when the dialog reports code 1 and ids are still
                        // chosen.
                        this@ShoppingCartActivity.removecartlist()
                    }
                }

            }).show()
        }


        // Preview needs at least one chosen id, else a toast is shown.
        tv_pay_btn.setOnClickListener {
            if (this@ShoppingCartActivity.idList.size > 0) {
                this@ShoppingCartActivity.orderPreView()
            } else {
                ToastUtil.getInstance().showToast("没有课程无法生成订单")
            }
        }
    }

    private fun initRecyclerView() {

        mRecyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext())
        // Starts with an empty list that getcartlist fills later; the callback gets code 1 for
        // select, 2 for deselect and 3 for opening a row.
        mRecyclerView.adapter = ShoppingListAdapter("refresh", MyApplication.getContext(), java.util.ArrayList<Any>(), object : OnClickListener {
            override fun click(code: Int, item: Any) {
                when (code) {
                    1 -> {//多选课程

                        // The item must be a ShoppingCartBean.DataBean or the cast throws.
                        val cartData = item as ShoppingCartBean.DataBean
                        this@ShoppingCartActivity.idList.add(cartData.id)

                        // Adds this row's price to the total, e.g. "10.00" plus 5.5 gives "15.50".
                        this@ShoppingCartActivity.totalPrice = BigDecimalUtils.add(this@ShoppingCartActivity.totalPrice, cartData.course.currentPrice.toString(), 2)
                        tv_all_price.text = "￥" + this@ShoppingCartActivity.totalPrice
                    }
                    2 -> {
                        val cartData = item as ShoppingCartBean.DataBean

                        // Removes only the first id equal to this row's id, then stops.
                        for (i in 0 until this@ShoppingCartActivity.idList.size) {
                            Log.i("aaasss", "i:$i")
                            if (this@ShoppingCartActivity.idList[i] == cartData.id) {
                                Log.i("aaasss", "i1:$i")
                                this@ShoppingCartActivity.idList.removeAt(i)
                                break
                            }
                        }

                        // Subtraction is skipped when the total already reads "0.00"; otherwise
                        // "15.50" minus 5.5 gives "10.00".
                        if (!this@ShoppingCartActivity.totalPrice.equals("0.00")) {
                            this@ShoppingCartActivity.totalPrice = BigDecimalUtils.sub(this@ShoppingCartActivity.totalPrice, cartData.course.currentPrice.toString(), 2)
                            tv_all_price.text = "￥" + this@ShoppingCartActivity.totalPrice
                        }



                        // Any single deselect turns the select-all indicator off.
                        iv_all_select.setImageResource(R.drawable.ic_all_noselect)
                        select = false
                    }//取消课程
                    3 -> {
                        val cartData = item as ShoppingCartBean.DataBean
                        // A second tap within the guard window is ignored.
                        if (Utils.isFastDoubleClick()) {
                           return
                        }

                        // Opens the course detail after a 200 ms pause on a new thread, passing
                        // the course id rather than the cart id.
                        Thread(Runnable {
                            Thread.sleep(200)
                            startActivity(Intent(MyApplication.getContext(), CourseDetailActivity::class.java).putExtra("id", cartData.course.id))
                        }).start()
                    }
                }
            }
        })

        (mRecyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
    }


    //获取购物车列表
    private fun getcartlist() {


        // Signs "android", timestamp and version name (newline-joined) against the endpoint path,
        // lowercases it, joins it to the token with a colon and Base64-encodes the pair.
        timestamp = System.currentTimeMillis().toString()
        val signedText = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(signedText, "/user/cart/list")
        signature = signature.toLowerCase()
        var credential = "$token:$signature"
        Authorization = Base64Util.base64Encode(credential, "UTF-8")


        // Newlines are stripped from the encoded value because it is sent as a header value.
        Authorization = Authorization.replace("\n", "")


        // Headers come from postMsg, which reads the Authorization and timestamp just set.
        RetrofitWork.getRetrofit().create(ApiService::class.java)
                .cartlist(postMsg())
                .enqueue(object : Callback<ShoppingCartBean> {
                    override fun onResponse(call: Call<ShoppingCartBean>, response: Response<ShoppingCartBean>) {

                        val cartBean = response.body()

                        // The no-data image shows for an empty list and hides otherwise, only when
                        // the view exists and a body arrived.
                        if (findViewById<View>(R.id.iv_nodata) != null && cartBean != null) {
                            if (cartBean.data.size == 0) {
                                iv_nodata.visibility = View.VISIBLE
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        }


                        // A null body changes nothing on screen.
                        if (response.body() != null) {

                            if (cartBean!!.event.equals("SUCCESS")) {

                                if (!cartBean.describe.equals("")) {
                                    ToastUtil.getInstance().showToast(cartBean.describe)
                                }
                                // The total and the selection are reset each time the list is reloaded.
                                this@ShoppingCartActivity.totalPrice = "0.00"
                                tv_all_price.text = "￥" + this@ShoppingCartActivity.totalPrice
                                this@ShoppingCartActivity.idList.clear()
                                select = false
                                iv_all_select.setImageResource(R.drawable.ic_all_noselect)

                                // The field and the adapter get the same list from the response.
                                data = cartBean.data

                                if (mRecyclerView != null) {
                                    (mRecyclerView.adapter as ShoppingListAdapter).setData(cartBean.data)
                                    (mRecyclerView.adapter as ShoppingListAdapter).type = "refresh"
                                    (mRecyclerView.adapter as ShoppingListAdapter).notifyDataSetChanged()
                                }


                            } else {
                                // On a non-SUCCESS event the message is shown only if non-empty;
                                // the list stays as it was.
                                if (!cartBean.describe.equals("")) {
                                    ToastUtil.getInstance().showToast(cartBean.describe)
                                }
                            }
                        }


                    }

                    // Network failure logs the message and shows a toast; the list is left
                    // unchanged.
                    override fun onFailure(call: Call<ShoppingCartBean>, t: Throwable) {
                        Log.i("aaas", t.message)
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
    }


    //移除购物车
    private fun removecartlist() {

        // Same signing as the list request, over the "/user/cart/remove" path.
        timestamp = System.currentTimeMillis().toString()
        val signedText = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(signedText, "/user/cart/remove")
        signature = signature.toLowerCase()
        var credential = "$token:$signature"
        Authorization = Base64Util.base64Encode(credential, "UTF-8")


        Authorization = Authorization.replace("\n", "")


        // CartVo wraps the live idList field.
        RetrofitWork.getRetrofit().create(ApiService::class.java)
                .cartRemove(postMsg(), CartVo(this.idList))
                .enqueue(object : Callback<RegisterBean> {
                    override fun onResponse(call: Call<RegisterBean>, response: Response<RegisterBean>) {

                        val cartBean = response.body()

                        if (response.body() != null) {

                            if (cartBean!!.event.equals("SUCCESS")) {

                                if (!cartBean.describe.equals("")) {
                                    ToastUtil.getInstance().showToast(cartBean.describe)
                                }


                                // After a successful remove the list is reloaded, which also
                                // resets total and selection.
                                getcartlist()
                            } else {
                                if (!cartBean.describe.equals("")) {
                                    ToastUtil.getInstance().showToast(cartBean.describe)
                                }
                            }
                        }


                    }

                    override fun onFailure(call: Call<RegisterBean>, t: Throwable) {
                        Log.i("aaas", t.message)
                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
    }


    /**
     * Listens on the "selecttype" tag; only "refreshshop" reloads the cart, any other value is
     * ignored.
     */
    @Subscribe(tags = [Tag("selecttype")])
    fun scrollTask(param: String) {

        when (param) {
            "refreshshop" -> {
                getcartlist()
            }
        }
    }

    //订单预览
    private fun orderPreView() {

        // Signed the same way as the list request, but over the "/user/order/previewNew" path.
        timestamp = System.currentTimeMillis().toString()
        val signedText = "android\n" + timestamp + "\n" + AppUtils.getVersionName()
        var signature = HamcSha1Util.getSignature(signedText, "/user/order/previewNew")
        signature = signature.toLowerCase()
        var credential = "$token:$signature"
        Authorization = Base64Util.base64Encode(credential, "UTF-8")
        Authorization = Authorization.replace("\n", "")


        // The preview request is built from the current idList.
        val previewRequest = previewVo(0, this@ShoppingCartActivity.idList)
        RetrofitWork.getRetrofit().create(ApiService::class.java)
                .orderPreView(postMsg(), previewRequest)
                .enqueue(object : Callback<OrderPreviewListBean> {
                    override fun onResponse(call: Call<OrderPreviewListBean>, response: Response<OrderPreviewListBean>) {
                        val previewBean = response.body()

                        if (response.body() != null) {

                            if (previewBean!!.event.equals("SUCCESS")) {

                                if (!previewBean.describe.equals("")) {
                                    this@ShoppingCartActivity.showToastMsg(previewBean.describe)
                                }

                                // A fresh DataBean is filled only with courseList from the
                                // response; its other fields keep their defaults.
                                val orderPreviewList = OrderPreviewListBean.DataBean()

                                // A SUCCESS response with null data throws here.
                                orderPreviewList.courseList = previewBean.data!!.courseList
                                Log.i("aaass", orderPreviewList.courseList.toString())
                                val courseListBuyBean = CourseListBuyBean()


                                // listId refers to the same idList list, not a copy made here.
                                courseListBuyBean.listId = this@ShoppingCartActivity.idList

                                // The order screen gets the preview data, "from" set to "cart",
                                // and the chosen ids.
                                startActivity(Intent(MyApplication.getContext(), MyCourseOrderDetailActivity::class.java)
                                        .putExtra("databean", orderPreviewList)
                                        .putExtra("from", "cart")
                                        .putExtra("idList", courseListBuyBean))
                            } else {
                                // When the server gives no message, a fixed failure text is shown
                                // instead.
                                if (!previewBean.describe.equals("")) {
                                    this@ShoppingCartActivity.showToastMsg(previewBean.describe)
                                } else {
                                    this@ShoppingCartActivity.showToastMsg("生成订单失败")
                                }
                            }
                        }


                    }

                    // Failure only shows a toast, without logging.
                    override fun onFailure(call: Call<OrderPreviewListBean>, t: Throwable) {

                        Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                    }
                })
    }


    /**
     * Builds the headers for every request here; it must run after signing, since it reads the
     * Authorization and timestamp fields, and Accept-Language is fixed to "zh-CN".
     */
    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = Authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    /**
     * BaseActivity inflates this layout, so the synthetic views exist before initViews.
     */
    override fun getViewLayoutId(): Int {
        return R.layout.activity_shopping_cart
    }
}
