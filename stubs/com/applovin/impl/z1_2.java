// Stand-in for an AppLovin helper: keeps its last call's arguments.
package com.applovin.impl;

import org.json.JSONObject;

public class z1_2 {
    public Object[] received;

    public static void a(z1_2 z, String name, y1_2 target, JSONObject json) {
        z.received = new Object[] {name, target, json};
    }
}
