// Stand-in for AppLovin's SDK instance: passed along.
package com.applovin.impl.sdk;

public class j_2 {
}
