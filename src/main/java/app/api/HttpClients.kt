/*
 * Builds Apache and OkHttp clients that can send a caller-chosen TLS server name (SNI) in place of
 * the host being connected to. Each factory method sets its own timeouts, concurrency or cache,
 * and when a name is given it installs SniSocketFactory. That factory creates sockets from a
 * TLSv1.2 context and then overwrites the server name on each socket. The OkHttp clients pair it
 * with the platform's default X509 trust manager from getTrustManager. Any exception thrown while
 * building a client is rethrown wrapped in RuntimeException.
 */
package app.api

import android.net.SSLCertificateSocketFactory
import android.os.Build
import app.geo.CrashLogger
import org.apache.http.client.config.RequestConfig
import org.apache.http.config.SocketConfig
import org.apache.http.conn.ssl.SSLConnectionSocketFactory
import org.apache.http.impl.client.HttpClientBuilder
import lime.taxi.key.lib.ngui.ClientApplication
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.apache.http.client.HttpClient
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpClients {

    /**
     * Shared by every SniSocketFactory, which logs a failed SNI change here instead of failing the
     * connection.
     */
    private val logger: CrashLogger = CrashLogger.getInstance()

    @JvmStatic
    fun getLogger(): CrashLogger = logger

    @JvmStatic
    fun createApacheClient(customSNI: String?): HttpClient {
        try {
            // 10000 ms gives a 10 second connect timeout; the socket read timeout below uses the
            // same value.
            val requestConfig = RequestConfig.custom()
                .setConnectTimeout(10000)
                .build()

            val socketConfig = SocketConfig.custom()
                .setSoTimeout(10000)
                .build()

            // useSystemProperties makes the builder take its defaults, including TLS settings,
            // from JVM system properties.
            val clientBuilder = HttpClientBuilder.create()
                .setDefaultSocketConfig(socketConfig)
                .setDefaultRequestConfig(requestConfig)
                .useSystemProperties()

            // With a null name, the connection factory from useSystemProperties stays in place.
            if (customSNI != null) {
                clientBuilder.setSSLSocketFactory(createSslConnectionFactory(customSNI))
            }

            return clientBuilder.build()
        } catch (e: Exception) {
            // Wrapping lets Java callers of these @JvmStatic methods avoid declaring checked
            // exceptions.
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun createSniClient(customSNI: String?): OkHttpClient {
        try {
            val dispatcher = Dispatcher()
            // OkHttp's default is 5, so up to 20 calls to one host can run at once.
            dispatcher.maxRequestsPerHost = 20

            val builder = OkHttpClient.Builder()
                .protocols(listOf(Protocol.HTTP_1_1))

            if (customSNI != null) {
                val sniSocketFactory = createSniSocketFactory(customSNI)
                // OkHttp needs the trust manager together with a custom socket factory so it can
                // check certificate chains.
                builder.sslSocketFactory(sniSocketFactory, getTrustManager())
            }

            return builder
                .dispatcher(dispatcher)
                .build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun createCachedClient(customSNI: String?): OkHttpClient {
        try {
            val clientBuilder = OkHttpClient.Builder()
                .protocols(listOf(Protocol.HTTP_1_1))
                .cache(Cache(ClientApplication.getInstance().cacheDir, 2000000L))

            if (customSNI != null) {
                val sniSocketFactory = createSniSocketFactory(customSNI)
                clientBuilder.sslSocketFactory(sniSocketFactory, getTrustManager())
            }

            return clientBuilder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Initializing the factory with a null KeyStore selects the system default trust store; the
     * first X509TrustManager found is returned, and an exception is thrown if there is none.
     */
    fun getTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        for (trustManager in trustManagers) {
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }
        throw IllegalStateException("No X509TrustManager found")
    }

    fun createSslConnectionFactory(customSNI: String): SSLConnectionSocketFactory {
        val sniSocketFactory = createSniSocketFactory(customSNI)
        // The hostname verifier checks the certificate against the host being connected to, not
        // against customSNI.
        return SSLConnectionSocketFactory(sniSocketFactory, SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER)
    }

    fun createSniSocketFactory(customSNI: String): SSLSocketFactory {
        return SniSocketFactory(customSNI)
    }

    // Wraps a TLSv1.2 socket factory and sets a fixed server name (SNI) on every socket it creates
    class SniSocketFactory(private val customSNI: String) : SSLSocketFactory() {
        /**
         * Passing null key managers, trust managers and random source makes the context use the
         * platform defaults.
         */
        private val delegate = SSLContext.getInstance("TLSv1.2").run {
            init(null, null, null)
            socketFactory
        }

        /**
         * Sockets that are not SSLSocket are left untouched; if the change fails, the socket keeps
         * its original server name.
         */
        private fun applySni(socket: Socket?) {
            if (socket is SSLSocket) {
                try {
                    // SSLParameters.setServerNames is available from API 24; older releases fall
                    // back to SSLCertificateSocketFactory.setHostname.
                    if (Build.VERSION.SDK_INT >= 24) {
                         val params = socket.getSSLParameters()
                        Initializer.init()
                        params.setServerNames(listOf(SniHosts.create(customSNI)))
                        socket.setSSLParameters(params)
                    } else {
                         // The argument 0 is the handshake timeout in milliseconds, and 0 means no
                         // timeout.
                         val factory = SSLCertificateSocketFactory.getDefault(0) as SSLCertificateSocketFactory
                         factory.setHostname(socket, customSNI)
                    }
                } catch (e: Exception) {
                    getLogger().logException("Failed to set custom SNI for TLS connection", e)
                }
            }
        }

        override fun getDefaultCipherSuites(): Array<String> {
            return delegate.defaultCipherSuites
        }

        override fun getSupportedCipherSuites(): Array<String> {
            return delegate.supportedCipherSuites
        }

        /**
         * This overload layers TLS over an already connected socket s; the host passed in is then
         * replaced as the SNI value.
         */
        override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {
             // The !! asserts that the delegate's platform-typed result is non-null and throws
             // NullPointerException if it is null.
             val socket = delegate.createSocket(s, host, port, autoClose)!!
            applySni(socket)
            return socket
        }

        override fun createSocket(host: String?, port: Int): Socket {
             val socket = delegate.createSocket(host, port)!!
            applySni(socket)
            return socket
        }

        override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
             val socket = delegate.createSocket(host, port, localHost, localPort)!!
            applySni(socket)
            return socket
        }

        override fun createSocket(host: InetAddress?, port: Int): Socket {
             val socket = delegate.createSocket(host, port)!!
            applySni(socket)
            return socket
        }

        override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
             val socket = delegate.createSocket(address, port, localAddress, localPort)!!
            applySni(socket)
            return socket
        }
    }
}
