/*
 * Exposes an HTTPS connection's error stream, which may be null, as a stream provider that is
 * called only when needed.
 */
package com.yandex.metrica.network.impl

import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

private class ErrorStreamProvider(
    private val connection: HttpsURLConnection,
) : () -> InputStream? {

    override fun invoke() = connection.errorStream

}
