/*
 * Wraps one nullable phone number, which defaults to an empty string.
 */
package com.soldevex.zcmsjy.data.bean

data class  phoneVo (
      var phoneNumber :String?=""
)
