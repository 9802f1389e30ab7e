package com.soldevex.zcmsjy.data.bean

/***
 * 根据卡id查询课程列表
 */
data class LearnCardVo(
        var learnCardId:String?=""
)
