// Stand-in for a OneSignal application-service internal: runs the given runnable and keeps the other service.
package com.onesignal.core.internal.application.impl

class n_2 {
    var other: n_2? = null

    companion object {
        fun a(owner: n_2?, runnable: Runnable?, other: n_2?) {
            owner!!.other = other
            runnable!!.run()
        }
    }
}
