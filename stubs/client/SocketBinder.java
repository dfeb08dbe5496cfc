// Stand-in for an HTTP/2 client transport: the sink that writes go to once the socket is bound.
package client;

import java.io.OutputStream;
import java.net.Socket;

public final class SocketBinder {
    public OutputStream sink;
    public Socket socket;

    public void bind(OutputStream sink, Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
