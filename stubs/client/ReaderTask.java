// Stand-in for an HTTP/2 client transport: reads frames until the input ends; started on the transport's executor when made.
package client;

import frames.FrameReader;
import java.io.IOException;

public final class ReaderTask implements Runnable {
    private final ClientTransport transport;
    private final FrameReader reader;
    public int frames;

    public ReaderTask(ClientTransport transport, FrameReader reader) {
        this.transport = transport;
        this.reader = reader;
        transport.executor.execute(this);
    }

    public void run() {
        try {
            while (reader.nextFrame()) {
                frames++;
            }
        } catch (IOException e) {
            transport.onException(e);
        }
    }
}
