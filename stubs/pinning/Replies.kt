// Stand-in for a certificate-pinning plugin's error replies: code 0 unknown host, 1 time-out, 2 other I/O error.
package pinning

import channel.MethodResult

class ErrorReply(private val code: Int, private val result: MethodResult?, private val error: Exception) : Runnable {
    override fun run() = result!!.error(listOf("UNKNOWN_HOST", "TIMEOUT", "IO_ERROR")[code], error.message, null)
}

class ExceptionReply(private val result: MethodResult?, private val error: Exception, code: Int) : Runnable {
    override fun run() = result!!.error("ERROR", error.toString(), null)
}
