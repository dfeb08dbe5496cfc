// Stand-in for an ironSource helper: hands its arguments to the mr.
package com.ironsource;

import android.content.Context;

public class tr {
    public static void h(Context context, mr m, nr n, Context other) {
        m.received = new Object[] {context, n, other};
    }
}
