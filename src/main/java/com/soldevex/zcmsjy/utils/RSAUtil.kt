package com.soldevex.zcmsjy.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {

    /**
     * RSA (PKCS#1 padding) of the text with the server's Base64 X.509 public key, as Base64; null when the key is
     * not usable.
     */
    fun encryptByPublic(content: String, publicKey: String): String? {
        return try {
            // The key text is Base64 of the X.509-encoded public key.
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // Input longer than the key size minus 11 bytes fails and gives null. The output is
            // unwrapped.
            Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
