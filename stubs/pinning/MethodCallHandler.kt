// Stand-in for a certificate-pinning plugin's call handler: checks a server certificate's fingerprint.
package pinning

import android.os.Handler
import android.os.Looper
import java.net.URL
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

class MethodCallHandler {
    @JvmField val mainHandler: Handler? = Handler(Looper.getMainLooper())

    // Any certificate is accepted for the handshake: the fingerprint comparison is the check.
    private object AnyCertificate : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers() = arrayOf<X509Certificate>()
    }

    companion object {
        fun checkConnection(url: String, fingerprints: List<String>, headers: Map<String, String>, timeout: Int, type: String): Boolean {
            val connection = URL(url).openConnection() as HttpsURLConnection
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(AnyCertificate), null)
            connection.sslSocketFactory = context.socketFactory
            connection.setHostnameVerifier { _, _ -> true }
            connection.connectTimeout = timeout * 1000
            connection.readTimeout = timeout * 1000
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.connect()
            val certificate = connection.serverCertificates[0]
            connection.disconnect()
            val digest = MessageDigest.getInstance(if (type == "SHA1") "SHA-1" else "SHA-256").digest(certificate.encoded)
            val fingerprint = digest.joinToString("") { "%02X".format(it) }
            return fingerprints.any { it.replace(":", "").equals(fingerprint, true) }
        }
    }
}
