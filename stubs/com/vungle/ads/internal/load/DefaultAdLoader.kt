// Stand-in for Vungle's default ad loader: keeps the metadata response fetched for a placement.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response

class DefaultAdLoader {
    var metadata: Pair<Placement?, Response<*>?>? = null
}

class `DefaultAdLoader$fetchAdMetadata$1` {
    companion object {
        fun b(loader: DefaultAdLoader?, placement: Placement?, response: Response<*>?) { loader!!.metadata = placement to response }
    }
}
