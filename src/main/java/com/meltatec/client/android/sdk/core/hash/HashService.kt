/*
 * Hashes a string with 128-bit MurmurHash3 into hex digits, drops a leading prefix, and returns an
 * empty string for empty input.
 */
package com.meltatec.client.android.sdk.core.hash

class HashService {

    private fun hash(str: String): String {
        val hashData = str.toByteArray(Charsets.UTF_8)
        val hashResult: LongArray = MurmurHash3.hash128x64(hashData)
        return java.lang.Long.toHexString(hashResult[0]) + java.lang.Long.toHexString(
            hashResult[1]
        )
    }

    fun getTruncatedHash(str: String, keep: Int): String {
        if (str.isEmpty()) {
            return ""
        } else {
            // Drops the first keep hex characters and returns the rest.
            return hash(str).substring(keep)
        }
    }

}
