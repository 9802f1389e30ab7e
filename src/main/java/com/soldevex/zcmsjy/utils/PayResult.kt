package com.soldevex.zcmsjy.utils

/**
 * The Alipay answer map: resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>) {
    /**
     * A missing key gives "" rather than null.
     */
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
}
