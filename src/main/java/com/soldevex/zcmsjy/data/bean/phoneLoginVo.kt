/*
 * Nullable phone login fields; type defaults to -1, strings to empty.
 */
package com.soldevex.zcmsjy.data.bean

data class  phoneLoginVo (
      var type :Int?=-1,
      var phoneNumber :String?="",
      var credential :String?="",
      var authToken :String?=""
)
