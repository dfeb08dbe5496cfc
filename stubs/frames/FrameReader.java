// Stand-in for an HTTP/2 library's frame reader: skips whole frames (9-byte header and payload).
package frames;

import bytes.InputBuffer;
import java.io.DataInputStream;
import java.io.IOException;

public final class FrameReader {
    private final DataInputStream in;

    public FrameReader(InputBuffer in) {
        this.in = new DataInputStream(in);
    }

    public boolean nextFrame() throws IOException {
        int high = in.read();
        if (high < 0) {
            return false;
        }
        // Frames are skipped unread, unlike an HTTP/2 reader, which parses each frame and hands it
        // to a handler.
        in.skipNBytes(6 + (high << 16 | in.readUnsignedShort()));
        return true;
    }
}
