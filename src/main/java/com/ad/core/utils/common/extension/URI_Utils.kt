/*
 * Appends to and replaces query parameters on URL strings and Android Uri values, and parses the
 * query of a java.net.URI into ordered pairs or a map. The string form first checks the input with
 * java.net.URL, then puts the new parameters before any fragment, using whichever separator is
 * needed. The parsers split the raw query on "&" and "=" and decode each piece with Uri.decode, so
 * encoded separators such as %26 stay inside their piece. getOrEmpty fills in an empty string for
 * any missing piece.
 */
package com.ad.core.utils.common.extension

import android.net.Uri
import androidx.annotation.Keep
import java.net.URI
import java.net.URL

@Keep
fun appendQueryParams(urlString: String, queryParams: String): String {
    var customUrlString = urlString
    if (customUrlString.isNotEmpty() && queryParams.isNotEmpty()) {
        try {
            // An unparseable string or unknown protocol throws here, and the catch returns the
            // input unchanged; url.query is null when there is no query.
            val url = URL(customUrlString)
            var separator = url.query
            val fragmentIndex = customUrlString.indexOf('#')
            val fragment = if (fragmentIndex >= 0) customUrlString.substring(fragmentIndex) else ""
            customUrlString = customUrlString.substring(0, customUrlString.length - fragment.length)

            var paramChar: String? = null
            separator = if (separator != null && separator.isNotEmpty()) {
                paramChar = customUrlString.substring(customUrlString.length - 1)
                if (!paramChar.equals("&", ignoreCase = true)) "&" else ""
            } else {
                paramChar = customUrlString.substring(customUrlString.length - 1)
                if (paramChar.equals("?", ignoreCase = true)) "" else "?"
            }
            customUrlString += "$separator$queryParams$fragment"
        } catch (e: Exception) {
            // malformed URL: the string is returned unchanged
        }
    }
    return customUrlString
}

@Keep
fun URI.getListOfQueryParams(): List<Pair<String, String>> {
    // A URI with no query gives an empty list.
    if (this.query == null) {return ArrayList<Pair<String, String>>() }
    val query = this.rawQuery
    var queryList = query.split("&")
    var array: List<String> = emptyList()
    // drop trailing empty segments
    if (queryList.isNotEmpty()) {
        // Walks backwards to the last non-empty segment and keeps everything up to it, so
        // "a=1&b=2&&" keeps two segments, while an empty middle segment becomes Pair("", "").
        var iterator = queryList.listIterator(queryList.size)
        while (iterator.hasPrevious()) {
           if (iterator.previous().isNotEmpty()) {
               array = queryList.take(iterator.nextIndex()+1)
               break
           }
        }
    }
    // Splits on every "=", so "k=a=b" keeps only "a" as the value; a segment with no "=" gets an
    // empty value.
    return array.map { it.split('=') }
        .map {Pair(Uri.decode(it.getOrEmpty(0)), Uri.decode(it.getOrEmpty(1)))}


}

@Keep
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    // An empty key or value returns the receiver unchanged.
    if (key.isEmpty() || newValue.isEmpty()) return this
    var paramFound = false
    // A repeated name appears only once here, and getQueryParameter returns one decoded value for
    // it, so duplicates collapse into a single entry.
    val params: Set<String> = this.queryParameterNames
    val newUri: Uri.Builder = this
        .buildUpon()
        .clearQuery()
    for (i in params) {
        newUri.appendQueryParameter(
            i,
            if (i == key) newValue
            else  this.getQueryParameter(i)
        )
        if (i ==key ) {
            paramFound = true
        }
    }
    // A key that was not already present is appended at the end.
    if (!paramFound) {
        newUri.appendQueryParameter(key, newValue)
    }
    return newUri.build()
}

@Keep
fun Uri.appendString(customString: String): Uri {
    if (customString.isEmpty()) return this
    var customUriString: Uri? = null
    // The string is joined raw with no separator, so the caller must supply any "?" or "&".
    customUriString = try {
        Uri.parse(this.toString()
            .plus(customString))
    } catch (e: java.lang.Exception) {
        this
    }
    return customUriString
}

@Keep
fun URI.extractQueryParams(): Map<String, String> {
    // LinkedHashMap keeps first-seen key order; a repeated key overwrites its value but keeps its
    // position.
    val params: MutableMap<String, String> = java.util.LinkedHashMap()
    if (this.query == null) return params
    val query = this.rawQuery
    val paramList = query.split("&").map{
        it.trim()
    }
    paramList.forEach{ it ->
        val paramAndValue: List<String> = it.split("=").map{ Uri.decode(it).trim()}
        // Only segments with exactly one "=" are kept: "k" and "k=a=b" are dropped, while "k="
        // gives the key k with an empty value.
        if(paramAndValue.size==2) {
            params.put(paramAndValue[0], paramAndValue[1])
        }
    }

    return params
}

@Keep
fun List<String>.getOrEmpty(index: Int): String {
    // Any index out of range, negative included, gives "".
    return if (index >= 0 && index<=this.lastIndex) this[index] else ""
}
