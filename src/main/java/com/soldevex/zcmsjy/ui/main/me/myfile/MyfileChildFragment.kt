/*
 * Lists local files of one type, chosen by the cntType argument, and lets the user open or delete
 * them. Scans run on background threads and hand their results to a main-thread Handler. initViews
 * starts with the first app folder in paths, and each code 1 reply starts the next folder. After
 * the last folder, the user folder `path` is scanned with code 2; that step merges the results,
 * drops duplicates and pushes the list into the adapter. A pull-to-refresh or a delete resets
 * pathIndex to 0 and runs the whole chain again.
 */
package com.soldevex.zcmsjy.ui.main.me.myfile

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.soldevex.zcmsjy.R
import com.soldevex.zcmsjy.base.LazyFragment
import com.soldevex.zcmsjy.data.bean.DocumentDisplayBean
import com.soldevex.zcmsjy.ui.adpter.MyFileItemListAdapter
import com.soldevex.zcmsjy.ui.dailog.DeleteConfirmTipDialog
import com.soldevex.zcmsjy.ui.listener.OnClickListener
import com.soldevex.zcmsjy.utils.AppUtils
import com.soldevex.zcmsjy.utils.FileDisplayUtils
import com.soldevex.zcmsjy.utils.FileUtil
import com.soldevex.zcmsjy.utils.FindAllFiles
import com.soldevex.zcmsjy.utils.ToastUtil
import kotlinx.android.synthetic.main.nobar_common_relist.*
import java.io.File

class MyfileChildFragment : LazyFragment(){

    /**
     * page and isRefresh are read only by message 2 to decide whether the empty-state image shows.
     */
    var page = 1
    var isRefresh = false

    /**
     * Stays null until the first code 1 message creates it, so message 2 and the adapter depend on
     * at least one code 1 pass having finished.
     */
    var list: ArrayList<DocumentDisplayBean>? = null

    var dialog: ProgressDialog? = null

    override fun getViewLayoutId(): Int {
        return R.layout.nobar_common_relist
    }

    /**
     * Acts as a toggle. If the spinner is already showing, the call only dismisses it. Otherwise
     * it builds a new spinner that neither a back press nor an outside touch can close.
     */
    private fun initProgress() {

        if (dialog != null && dialog!!.isShowing) {//是否已经弹出
            dialog!!.dismiss()
            return
        }
        dialog = ProgressDialog(context)
        dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog!!.setMessage("正在查找...")
        dialog!!.setTitle("查询本地文件")
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)//不可以手动取消
        dialog!!.show()
    }

    /**
     * Index into paths of the folder whose scan is in flight. It wraps with paths.size, and 0
     * marks both the start of a chain and the step that scans `path`.
     */
    var pathIndex = 0
    // The app folders in paths lie under the storage root, and `path` is the user's own folder.
    var root: String = Environment.getExternalStorageDirectory().path
    var path: String =
        Environment.getExternalStorageDirectory().path + "/Download/" + AppUtils.getInt(
            "user_id",
            -1
        )
    /**
     * Ten folders, each appended to root. With size 10, one full chain makes ten code 1 scans, one
     * per entry, then a single code 2 scan.
     */
    var paths: Array<String> = arrayOf(
        "/tencent/QQfile_recv",
        "/tencent/TIMfile_recv",
        "/tencent/MicroMsg/Weixin",
        "/tencent/MicroMsg/Download",
        "/Download",
        "/UCDownloads",
        "/QQBrowser",
        "/netease",
        "/dingtalk",
        "/qqmusic/song"
    )

    /**
     * Created on the main thread, so results posted from the scan threads run here. Message 1 ends
     * the scan of one app folder in paths and message 2 the scan of `path`, and only message 2
     * touches the views.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // pathIndex is 0 only on the first pass after initViews, a refresh or a delete.
                    // Recreating the list then keeps earlier results from piling up.
                    if (pathIndex == 0)
                        list = ArrayList()
                    // msg.obj must be an ArrayList<DocumentDisplayBean>. Any other payload fails
                    // this unchecked cast at runtime.
                    list!!.addAll(msg.obj as ArrayList<DocumentDisplayBean>)
                    // Example: after the reply for index 9, (9 + 1) % 10 gives 0, which sends
                    // control to the code 2 branch below.
                    pathIndex = (pathIndex + 1) % paths.size
                    Log.i("pathuri", root + paths[pathIndex])
                    // The next app folder is scanned with code 1. After the last one pathIndex is back at 0
                    // and the second scan covers `path` itself and reports with code 2. Code 2 appends
                    // to the list that code 1 built, so it relies on code 1 having run first.
                    if (pathIndex > 0)
                        getLocalData(root + paths[pathIndex], 1)
                    else
                        getLocalData(path,2)

                }
                2 -> {
                    // The scan thread can reply after the fragment's view is gone. Returning here
                    // leaves the refresh spinner and adapter alone when there is no view.
                    if (view == null) return
                    // "/Download" in paths holds `path`, so its files are listed already.
                    list!!.addAll((msg.obj as ArrayList<DocumentDisplayBean>).filter { f -> list!!.none { it.file == f.file } })
                    mRefreshLayout.finishRefreshing()
                    if (iv_nodata != null) {
                        // On a refresh the image simply follows emptiness. Otherwise page 1 only
                        // ever shows it, later pages hide it, and a non-empty page 1 leaves it as
                        // it was.
                        if (isRefresh) {
                            if (list!!.size == 0) {
                                iv_nodata.visibility = View.VISIBLE
                            } else {
                                iv_nodata.visibility = View.INVISIBLE
                            }
                        } else {
                            if (page == 1) {
                                if (list!!.size == 0)
                                    iv_nodata.visibility = View.VISIBLE
                            } else
                                iv_nodata.visibility = View.INVISIBLE
                        }
                    }

                    (mRecyclerView.adapter as MyFileItemListAdapter).setData(list!!, true)

                }
            }
        }
    }

    override fun lazyLoad() {

    }

    /**
     * The scan starts before the adapter is set. Its replies run on the main thread, so when
     * initViews runs there they can only be handled after it returns, and by then initRecyclerView
     * has set the adapter that message 2 casts.
     */
    override fun initViews() {
        getLocalData(root + paths[pathIndex],1)
        initRefreshLayout()
        initRecyclerView()

        // Only logs the count, names and modification times of "/Download"; nothing here feeds the
        // list.
        val downloads = FileUtil.listFileSortByModifyTime("/Download")
        Log.i("ZMS", downloads.size.toString() + "")
        for (i in downloads.indices) {
            Log.i("ZMS", i.toString() + ":" + downloads[i].name + " = " + downloads[i].lastModified())
        }
    }

    /**
     * Each call starts a new thread and passes the handler and message code on, so the code
     * decides which branch of handleMessage receives the result. The parameter shadows the `path`
     * field.
     */
    fun getLocalData(path: String,handlerMsg: Int) {
        val file = File(path)
        Thread {
            // cntType 1 picks ".doc" and 2 picks ".ppt". Any other value, including a missing
            // argument, falls through to ".mp3".
            if (arguments!!.get("cntType") == 1) {
                FindAllFiles.folderMethod(file, ".doc",handler,handlerMsg)
            } else if (arguments!!.get("cntType") == 2) {
                FindAllFiles.folderMethod(file, ".ppt",handler,handlerMsg)
            } else {
                FindAllFiles.folderMethod(file, ".mp3",handler,handlerMsg)
            }
        }.start()

    }

    /**
     * 处理RecyclerView得上下拉刷新控件
     */
    private fun initRefreshLayout() {
        //设置刷新view
        mRefreshLayout.setFloatRefresh(true)
        //关闭自动加载更多
        mRefreshLayout.setAutoLoadMore(false)
        //关闭加载更多
        mRefreshLayout.setEnableLoadmore(false)
        //关闭越界回弹
        mRefreshLayout.setEnableOverScroll(false)
        //视图
        val headerView = ProgressLayout(context)
        headerView.setColorSchemeResources(R.color.refreshheader_color)
        mRefreshLayout.setHeaderView(headerView)
        mRefreshLayout.setBottomView(LoadingView(context))
        mRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = true
                page = 1
                pathIndex = 0
                // Resetting pathIndex to 0 makes message 1 start a fresh list before the rescan.
                getLocalData(root + paths[pathIndex],1)

            }

            // Load-more is turned off above, so this only runs if it is re-enabled. It changes
            // page and isRefresh but starts no scan.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                isRefresh = false
                page++
            }
        })
    }

    /**
     * recyclerView的一些基本设置
     */
    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and is filled only by message 2. cntType goes in as a string.
        mRecyclerView.adapter =
            MyFileItemListAdapter(
                arguments!!.getInt("cntType").toString(),
                ArrayList(),
                object : OnClickListener{
                    override fun click(type: Int, value: Any) {
                        when (type) {
                            1 -> {
                                // Type 1 from the adapter is a delete request, and it asks for
                                // confirmation before touching the file.
                                val bean = value as DocumentDisplayBean
                                DeleteConfirmTipDialog(context!!, R.style.DialogStyle, listener = object :
                                    OnClickListener {
                                    override fun click(type: Int, value: Any) {
                                        if (type == 1) {
                                            // pathIndex is set back to 0 so the rescan rebuilds the list
                                            // without the deleted entry.
                                            delete(bean.file)
                                            showToastMsg("已删除")
                                            pathIndex = 0
                                            getLocalData(root + paths[pathIndex],1)
                                        }
                                    }
                                }).show()
                            }
                            2 -> {
                                val bean = value as DocumentDisplayBean
                                // Keys on the last four characters of the name: "a.docx" gives
                                // "docx" and "b.doc" gives ".doc". A name matching none of the
                                // cases does nothing.
                                when (bean.name.substring(bean.name.length - 4, bean.name.length)) {
                                    "docx", ".doc" -> {
                                        val title =
                                            bean.name.substring(0, bean.name.indexOf("."))
                                        Log.i("asdasd", bean.file)
                                        FileDisplayUtils.displayDocUrl(
                                            activity,
                                            bean.file,
                                            title
                                        )
                                    }
                                    "pptx", ".ppt" -> {
                                        val title =
                                            bean.name.substring(0, bean.name.indexOf("."))
                                        FileDisplayUtils.displayDocUrl(
                                            activity,
                                            bean.file,
                                            title
                                        )
                                    }
                                    ".mp3" -> {
                                        val title =
                                            bean.name.substring(0, bean.name.indexOf("."))
                                        // MP3 files go to a separate player activity with the path
                                        // and title as extras. Both document kinds go through the
                                        // same display call.
                                        startActivity(
                                            Intent(
                                                context,
                                                MP3Activity::class.java
                                            ).putExtra("file", bean.file)
                                                .putExtra("title", title)
                                        )
                                    }
                                }
                            }
                        }                    }

                })
        //解决RecyclerView切头切尾的问题
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

    }
    /**
     * Reports a missing path with a toast and false. Otherwise it dispatches on file versus
     * directory and returns that method's result.
     */
    fun delete(delFile: String): Boolean {
        val file = File(delFile)
        if (!file.exists()) {
            ToastUtil.getInstance().showToast("删除文件失败:${delFile}不存在！")
            return false
        } else {
            return if (file.isFile)
                deleteSingleFile(delFile) else deleteDirectory(delFile)
        }
    }

    /**
     * 删除单个文件
     */
    private fun deleteSingleFile(filePath: String): Boolean {
        val file = File(filePath)  //如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        // Checks again that the path exists and is a file, so a path that vanished or changed
        // since the caller's check yields a toast and false, not an exception.
        if (file.exists() && file.isFile) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件$filePath" + "成功！")
                return true
            } else {
                ToastUtil.getInstance().showToast("删除单个文件" + filePath + "失败！")
                return false
            }
        } else {
            ToastUtil.getInstance().showToast("删除单个文件失败：${filePath}不存在！")
            return false
        }
    }

    /**
     * 删除目录及目录下的文件
     */
    private fun deleteDirectory(filePath: String): Boolean { //如果dir不以文件分隔符结尾，自动添加文件分隔符
        var filePath = filePath
        // Example: "/sdcard/x" becomes "/sdcard/x/" before it is used to build the File.
        if (!filePath.endsWith(File.separator)) {
            filePath += File.separator
        }
        val dirFile = File(filePath)  //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory) {
            ToastUtil.getInstance().showToast("删除目录失败：${filePath}不存在！")
            return false
        }
        var flag = true //删除文件夹下的所有文件(包括子目录)
        val files = dirFile.listFiles()
        // Depth-first: each subdirectory is emptied and removed before the loop moves on. The
        // first failure breaks the loop, so later entries stay and the current directory is not
        // removed.
        for (i in files.indices) { //删除子文件
            if (files[i].isFile) {
                flag = deleteSingleFile(files[i].absolutePath)
                if (!flag) break
            } //删除子目录
            else if (files[i].isDirectory) {
                flag = deleteDirectory(files[i].absolutePath)
                if (!flag) break
            }
        }
        if (!flag) {
            ToastUtil.getInstance().showToast("删除目录失败！")
            return false
        } //删除当前目录
        // Runs only after every child is gone; deleting a non-empty directory through File.delete
        // would fail.
        return if (dirFile.delete()) {
            Log.e("--Method--", "Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！")
            true
        } else {
            ToastUtil.getInstance().showToast("删除目录：${filePath}失败！")
            false
        }
    }

    companion object {

        /**
         * The only place cntType is put in the arguments. getLocalData and initRecyclerView both
         * read it back with a non-null assertion on arguments.
         */
        fun newInstance(cntType: Int): MyfileChildFragment {
            val fragment = MyfileChildFragment()
            val bundle = Bundle()
            bundle.putInt("cntType", cntType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
