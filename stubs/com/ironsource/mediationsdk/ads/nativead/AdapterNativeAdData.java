// Stand-in for ironSource's native ad data: only passed along.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
