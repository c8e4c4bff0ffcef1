/*
 * Exposes an HTTPS connection's response stream as a provider; because its type is non-null,
 * readBytesLimited can accept it.
 */
package com.yandex.metrica.network.impl

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

private class ResponseInputStreamProvider(
    private val connection: HttpsURLConnection,
) : () -> InputStream {
    override fun invoke() = connection.inputStream
}
