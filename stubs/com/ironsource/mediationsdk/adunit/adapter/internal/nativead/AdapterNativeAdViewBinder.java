// Stand-in for ironSource's native ad view binder: only passed along.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
