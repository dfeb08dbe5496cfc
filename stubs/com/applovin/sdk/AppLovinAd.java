// Stand-in for AppLovin's ad: passed along.
package com.applovin.sdk;

public interface AppLovinAd {
}
