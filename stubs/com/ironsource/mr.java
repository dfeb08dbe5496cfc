// Stand-in for an ironSource type: keeps what tr hands it.
package com.ironsource;

public class mr {
    public Object[] received;
}
