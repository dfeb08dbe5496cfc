// Stand-in for an I/O library's buffered source.
package bytes;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class InputBuffer extends BufferedInputStream {
    public InputBuffer(InputStream in) {
        super(in);
    }
}
