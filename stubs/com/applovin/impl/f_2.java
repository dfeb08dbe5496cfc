// Stand-in for an AppLovin helper: keeps its last call's arguments.
package com.applovin.impl;

public class f_2 {
    public Object[] received;

    public static class b_2 {
    }

    public static void a(f_2 f, b_2 callback, String first, String second) {
        f.received = new Object[] {callback, first, second};
    }
}
