// Stand-in for AppLovin MAX's mediation helper: its listener type is passed along.
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
