/*
 * Turns a string's UTF-8 bytes into a lowercase hex digest using the named MessageDigest
 * algorithm; the three shortcuts only fix that name.
 */
package app.ui3

import java.security.MessageDigest

object HashUtils {
    fun digest(algorithm: String, input: String): String {
        val md = MessageDigest.getInstance(algorithm)
        val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(bytes.size * 2)
        val hexChars = "0123456789abcdef"
        for (b in bytes) {
            // High nibble first; the 0xf mask drops sign extension, so byte -1 gives "ff".
            sb.append(hexChars[(b.toInt() shr 4) and 0xf])
            sb.append(hexChars[b.toInt() and 0xf])
        }
        return sb.toString()
    }

    fun sha1(input: String) = digest("SHA-1", input)
    fun sha256(input: String) = digest("SHA-256", input)
    fun sha512(input: String) = digest("SHA-512", input)
}
