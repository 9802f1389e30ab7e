package com.soldevex.zcmsjy.utils

import android.util.Base64

object Base64Util {

    /**
     * Base64 of the text's bytes in the given charset; the output is wrapped with "\n", which callers strip.
     */
    @JvmStatic
    fun base64Encode(data: String?, charsetName: String): String {
        // A null text throws here. Base64.DEFAULT breaks the output into lines and ends it with a
        // line feed.
        return Base64.encodeToString(data!!.toByteArray(charset(charsetName)), Base64.DEFAULT)
    }
}
