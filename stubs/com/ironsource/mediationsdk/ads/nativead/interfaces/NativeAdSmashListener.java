// Stand-in for ironSource's native ad listener: passed along.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
