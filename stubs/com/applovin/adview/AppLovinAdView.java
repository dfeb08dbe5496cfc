// Stand-in for AppLovin's banner view: passed along.
package com.applovin.adview;

public class AppLovinAdView {
}
