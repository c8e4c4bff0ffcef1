/*
 * When the object is built, rewrites an http scheme to https; null, empty or other-scheme input
 * passes through unchanged.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri

class UrlNormalizer(initialUrl: String?) {

    val url = normalize(initialUrl)

    private fun normalize(initialUrl: String?): String? {
        if (!initialUrl.isNullOrEmpty()) {
            val uri = Uri.parse(initialUrl)
            // The match is exact, so "HTTP" in capitals is left unchanged.
            return if ("http" == uri.scheme) {
                uri.buildUpon().scheme("https").build().toString()
            } else {
                initialUrl
            }
        }
        return initialUrl
    }
}
