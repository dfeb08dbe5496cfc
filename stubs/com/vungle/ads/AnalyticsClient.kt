// Stand-in for Vungle's analytics client: keeps the errors it is told of, with no network.
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.LogEntry

object AnalyticsClient {
    val errors = ArrayList<Triple<Sdk.SDKError.Reason?, String?, LogEntry?>>()

    fun c(reason: Sdk.SDKError.Reason?, message: String?, entry: LogEntry?) { errors.add(Triple(reason, message, entry)) }
}
