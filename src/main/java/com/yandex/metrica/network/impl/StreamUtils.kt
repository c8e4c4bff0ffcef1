/*
 * Offers a read-only snapshot of a map and a bounded read of a stream that is supplied only when
 * needed.
 */
package com.yandex.metrica.network.impl

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Collections
import java.util.HashMap

object StreamUtils {

    @JvmStatic
    fun unmodifiableCopy(original: Map<*, *>): Map<*, *> {
        // Copying first keeps later changes to the original map out of the returned view.
        val copy = HashMap(original)
        return Collections.unmodifiableMap(copy)
    }

    // Reads the provided stream until its end or until more than limit bytes were read;
    // any failure yields an empty array
    fun readBytesLimited(limit: Int, inputStreamProvider: () -> InputStream?): ByteArray = try {
        // A null from the provider yields an empty array, and use closes the stream even when
        // reading throws.
        inputStreamProvider()?.use { stream ->
            var totalRead = 0
            val readBuffer = ByteArray(8192)
            var read: Int
            ByteArrayOutputStream().use { containerStream ->
                do {
                    read = stream.read(readBuffer)
                    // The limit is checked before each write, so the output can exceed it: with
                    // limit 10, a first read of 100 bytes is kept whole, and the next read ends
                    // the loop.
                    if (-1 != read && totalRead <= limit) {
                        if (read > 0) {
                            containerStream.write(readBuffer, 0, read)
                            totalRead += read
                        }
                    } else {
                        break
                    }
                } while (true)
                containerStream.toByteArray()
            }
        } ?: ByteArray(0)
    } catch (e: Throwable) {
        ByteArray(0)
    }
}
