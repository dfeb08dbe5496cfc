// Stand-in for Vungle's ad payload: keeps its MRAID download outcome.
package com.vungle.ads.internal.model;

public class AdPayload {
    public Object[] mraidJs;
}
