// Stand-in for AppLovin's file cache: keeps its last call's arguments.
package com.applovin.impl.sdk;

import java.io.File;

public class c_2 {
    public Object[] cached;

    public static class c_3 {
    }

    public static class a_2 {
    }

    public static void b(c_2 cache, File file, c_3 request, a_2 callback) {
        cache.cached = new Object[] {file, request, callback};
    }
}
