// Stand-in for AppLovin's fullscreen ad observer: passed along.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
