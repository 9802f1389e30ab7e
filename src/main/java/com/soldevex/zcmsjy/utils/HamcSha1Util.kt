package com.soldevex.zcmsjy.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HamcSha1Util {

    /**
     * HMAC-SHA1 of the request line, keyed by the request path, as hex.
     */
    @JvmStatic
    fun getSignature(content: String, path: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        // The path is the key and the content is the message.
        mac.init(SecretKeySpec(path.toByteArray(Charsets.UTF_8), "HmacSHA1"))
        val sb = StringBuilder()
        for (b in mac.doFinal(content.toByteArray(Charsets.UTF_8))) {
            // Masking stops negative bytes from sign-extending; the result is always 40 lower-case
            // hex characters.
            sb.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }
}
