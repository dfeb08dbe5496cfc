// Stand-in for a font request's snapshot: the receiver waiting for the Typeface.
package ui;

import widget.TypefaceReceiver;

public final class QuerySnapshot {
    public final TypefaceReceiver receiver;

    public QuerySnapshot(TypefaceReceiver receiver) {
        this.receiver = receiver;
    }
}
