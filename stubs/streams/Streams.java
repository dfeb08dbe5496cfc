// Stand-in for an I/O library's entry points: socket sources and sinks, buffering.
package streams;

import bytes.InputBuffer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class Streams {
    public static InputBuffer buffer(InputStream source) {
        return new InputBuffer(source);
    }

    public static InputStream source(Socket socket) throws IOException {
        return socket.getInputStream();
    }

    public static OutputStream sink(Socket socket) throws IOException {
        return socket.getOutputStream();
    }
}
