// Stand-in for an AppLovin type: passed along.
package com.applovin.impl;

public class y1_2 {
}
