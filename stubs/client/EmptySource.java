// Stand-in for an HTTP/2 client transport: an input with nothing in it.
package client;

import java.io.InputStream;

public final class EmptySource extends InputStream {
    public int read() {
        return -1;
    }
}
