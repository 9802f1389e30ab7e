/*
 * Holds a list of groups, each with id, name and its own list of question and answer entries.
 */
package com.soldevex.zcmsjy.data.bean

class HelpListBean {

    var event = ""
    var describe = ""
    var data:ArrayList<DataBean> = ArrayList()


    class DataBean {
        var id = 0
        var name = ""
        var helpList: ArrayList<HelpListChildBean> = ArrayList()
    }

    class HelpListChildBean {
        var id = 0
        var question = ""
        var answer = ""
    }

}
