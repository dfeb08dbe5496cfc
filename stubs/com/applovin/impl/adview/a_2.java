// Stand-in for an AppLovin ad view: passed along.
package com.applovin.impl.adview;

public class a_2 {
}
