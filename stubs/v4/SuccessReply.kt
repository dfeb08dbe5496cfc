// Stand-in for a plugin's success reply: code 1 answers true (fingerprint matched), code 2 false.
package v4

import channel.MethodResult

class SuccessReply(private val code: Int, private val result: MethodResult?) : Runnable {
    override fun run() = result!!.success(code == 1)
}
