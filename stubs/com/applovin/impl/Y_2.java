// Stand-in for the transport runtime's critical sections by code; 2 stores an event.
package com.applovin.impl;

import persistence.EventStore;
import scheduling.EventScheduler;
import transportdata.EventDestination;
import transportdata.TransportEvent;

public class Y_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;

    public Y_2(Object a, Object b, Object c, int code) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void run() {
        ((EventStore) ((EventScheduler) a).guard).persist((EventDestination) b, (TransportEvent) c);
    }
}
