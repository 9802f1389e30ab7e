package com.soldevex.zcmsjy.data.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * The ids of the sections being bought, handed to the checkout screen.
 */
class CourseListBuyBean : Serializable {
    /**
     * ArrayList<Int> is Serializable, so the whole bean can travel as an Intent extra.
     */
    var listId: ArrayList<Int> = ArrayList()
}
