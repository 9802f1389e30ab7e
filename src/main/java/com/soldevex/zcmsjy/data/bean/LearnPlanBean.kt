/*
 * Mutable holder for a list of dated entries, each with course sections and a nested resource;
 * strings default to empty and lists to empty, so nested reads never meet null.
 */
package com.soldevex.zcmsjy.data.bean

import java.math.BigDecimal
import java.util.ArrayList

class LearnPlanBean {

    var event: String = ""
    var data: ArrayList<DataBean> = ArrayList()
    var describe: String = ""

    class DataBean {

        var date: String = ""
        var userCourseSectionList: ArrayList<UserCourseBean> = ArrayList()

        class UserCourseBean {

            // The dates and userCourseId are nullable BigDecimal, while id, learned and period are
            // Int defaulting to 0.
            var expirationDate: BigDecimal? = null
            var id: Int = 0
            var learned: Int = 0
            var period: Int = 0
            var userCourseId: BigDecimal? = null
            var validityDate: BigDecimal? = null
            var title: String = ""
            var resource: Resource = Resource()
            var teacherRealname: String = ""
            var subjectName: String = ""

            class Resource{

                var id: String = ""
                var number: String = ""
                var type: String = ""
                var title: String = ""
                var domain: String = ""
                var teacherToken: String = ""
                var assistantToken: String = ""
                var studentToken: String = ""
                /**
                 * These three counts default to 1, not 0.
                 */
                var courseTimes: Int = 1
                var courseTime: Int = 1
                var recessTime: Int = 1
            }
        }
    }

}
