// Stand-in for a shared lambda class (role 21, the only one built): saves a bundle's metadata to the local store's bundle cache.
package com.applovin.impl.sdk.nativeAd

import bundle.BundleMetadata
import local.LocalStore

class f_2(code: Int, private val store: LocalStore, private val metadata: BundleMetadata) : Runnable {
    override fun run() = store.bundleCache.saveBundleMetadata(metadata)
}
