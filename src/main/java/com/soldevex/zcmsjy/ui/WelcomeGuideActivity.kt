/*
 * Guide screen that fetches the guide image paths from the guide_page endpoint and shows one
 * ImageView per path in a ViewPager. initViews sets up the pager adapter over pics, which stays
 * empty until the response arrives, then starts the request; the enter button hands off to
 * goAhead. getdata signs each request by writing timestamp and authorization into fields, and
 * postMsg then copies them into the header map, so those fields must be set before postMsg runs.
 */
package com.soldevex.zcmsjy.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.BaseActivity
import com.soldevex.zcmsjy.data.bean.GuidePageBean
import com.soldevex.zcmsjy.data.remote.ApiService
import com.soldevex.zcmsjy.data.remote.retrofit.RetrofitWork
import com.soldevex.zcmsjy.manage.MyApplication
import com.soldevex.zcmsjy.ui.main.MainActivity
import com.soldevex.zcmsjy.ui.main.login.LoginActivity
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.Base64Util
import com.soldevex.zcmsjy.utils.HamcSha1Util
import com.soldevex.zcmsjy.utils.SharedPreferencesUtil
import com.soldevex.zcmsjy.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_welcome_guide.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * First-run guide: pages the guide images from guide_page; "进入" records that the guide was seen
 * and goes on as Splash does.
 */
class WelcomeGuideActivity : BaseActivity() {
    var authorization = ""
    var timestamp = ""
    /**
     * Read once when the activity is created; it forms the first half of the Authorization value.
     */
    var token = AppUtils.getString("token", "")
    val pics = ArrayList<String>()

    override fun getViewLayoutId(): Int {
        return R.layout.activity_welcome_guide
    }

    override fun initViews() {
        vp_guide.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pics.size

            // instantiateItem returns the ImageView itself as the page key, so a page matches by
            // identity with its view.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The URL is a fixed prefix plus the path the server sent; loading with the
                // application context keeps the request from being tied to this activity.
                Glide.with(MyApplication.getContext()).asBitmap()
                    .apply(RequestOptions())
                    .load("http://static.edu-app.example/" + pics[position])
                    .into(imageView)
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The page key is the view, so removing it from the container releases the page.
                container.removeView(obj as View)
            }
        }
        btn_enter.setOnClickListener {
            goAhead()
        }
        getdata()
    }

    private fun getdata() {
        timestamp = System.currentTimeMillis().toString()
        // Three lines (device, timestamp and app version) are signed together with the request
        // path; the same timestamp goes out again in Authorization-Timestamp.
        val sig = "android" + "\n" + timestamp + "\n" + AppUtils.getVersionName()
        val signature = HamcSha1Util.getSignature(sig, "/guide_page/list/app").toLowerCase()
        // Base64 of token:signature, with newlines stripped so the text stays a single header
        // value.
        authorization = Base64Util.base64Encode("$token:$signature", "UTF-8").replace("\n", "")
        RetrofitWork.retrofit.create(ApiService::class.java).guide_page(postMsg())
            .enqueue(object : Callback<GuidePageBean> {
                override fun onResponse(call: Call<GuidePageBean>, response: Response<GuidePageBean>) {
                    val data = response.body()
                    if (data != null) {
                        // The server's message is shown whenever it is present, even on success,
                        // but the pictures are replaced only when event is SUCCESS; a null body is
                        // ignored.
                        if (data.describe != "") {
                            ToastUtil.getInstance().showToast(data.describe)
                        }
                        if (data.event == "SUCCESS") {
                            pics.clear()
                            pics.addAll(data.data.guidePageList)
                            vp_guide.adapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(call: Call<GuidePageBean>, t: Throwable) {
                    Toast.makeText(MyApplication.getContext(), "未连接到主机", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun postMsg(): Map<String, String> {
        val map = HashMap<String, String>()
        map["Authorization"] = authorization
        map["Authorization-Device"] = "android"
        map["Authorization-Version"] = AppUtils.getVersionName()
        map["Authorization-Timestamp"] = timestamp
        map["Accept-Language"] = "zh-CN"
        return map
    }

    /**
     * Records that the guide was seen, then opens the home screen when logged in, else login.
     */
    private fun goAhead() {
        SharedPreferencesUtil.putBoolean(MyApplication.getContext(), "first_open", false)
        if (AppUtils.getString("isLogin", "") == "login") {
            startActivity(Intent(MyApplication.getContext(), MainActivity::class.java))
        } else {
            AppUtils.setString("token", "")
            startActivity(
                Intent(MyApplication.getContext(), LoginActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        finish()
    }
}
