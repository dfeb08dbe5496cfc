// Stand-in for an ironSource type: passed along.
package com.ironsource;

public class nr {
}
