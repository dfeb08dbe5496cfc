// Stand-in for ironSource's ad info: passed along.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
