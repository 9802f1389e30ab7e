/*
 * Banner list answer: event, describe and a list of banners. Each banner has a thumbnail, a type
 * and a MetadataBean with title, presentation and URLs; unset ids and types stay -1.
 */
package com.soldevex.zcmsjy.data.bean

import java.util.ArrayList

class BannerListBean {
    var event: String = ""
    var describe: String = ""
    var data: ArrayList<DataBean> = ArrayList()

    class DataBean {
        var id: Int = -1
        var thumbnail: String = ""
        /**
         * 0 opens an HTML page, 1 a course detail, 2 a shared web page.
         */
        var type: Int = -1
        var metadata: MetadataBean = MetadataBean()
    }

    class MetadataBean {
        var id: Int = -1
        var title: String = ""
        var presentation: String = ""
        var url: String = ""
        var shareUrl: String = ""
    }
}
