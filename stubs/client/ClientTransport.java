// Stand-in for an HTTP/2 client transport: its connection settings, go-away and proxy tunnel.
package client;

import frames.ErrorCode;
import frames.FrameVariant;
import rpc.Attributes;
import rpc.Status;
import transport.Authorities;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class ClientTransport {
    public InetSocketAddress address;
    public String authority;
    public Proxy proxy;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;
    public String[] connectionSpec;
    public Attributes attributes = Attributes.EMPTY;
    public final FrameVariant variant = new FrameVariant();
    public final Object lock = new Object();
    public Executor executor = task -> new Thread(task).start();
    public ReaderTask readerTask;
    public ErrorCode goAwayCode;
    public Status goAwayStatus;

    public static final class Proxy {
        public final SocketAddress proxyAddress;
        public final InetSocketAddress targetAddress;
        public final String user;
        public final String password;

        public Proxy(SocketAddress proxyAddress, InetSocketAddress targetAddress, String user, String password) {
            this.proxyAddress = proxyAddress;
            this.targetAddress = targetAddress;
            this.user = user;
            this.password = password;
        }
    }

    public int port() {
        int port = Authorities.toUri(authority).getPort();
        return port == -1 ? address.getPort() : port;
    }

    /**
     * lastStreamId is ignored and no streams are closed, unlike gRPC's OkHttp transport, which
     * fails streams above that id and tells its listener.
     */
    public void startGoAway(int lastStreamId, ErrorCode code, Status status) {
        synchronized (lock) {
            if (goAwayStatus == null) {
                goAwayCode = code;
                goAwayStatus = status;
            }
        }
    }

    public void onException(Exception e) {
        startGoAway(0, ErrorCode.INTERNAL_ERROR, Status.UNAVAILABLE.withDescription(String.valueOf(e)));
    }

    /** Opens an HTTP CONNECT tunnel through the proxy to the target. */
    public static Socket createProxiedSocket(ClientTransport transport, InetSocketAddress target, InetSocketAddress proxy, String user, String password) throws IOException {
        Socket socket = transport.socketFactory.createSocket(proxy.getAddress(), proxy.getPort());
        String host = target.getHostString() + ":" + target.getPort();
        String auth = user == null ? "" : "Proxy-Authorization: Basic "
                + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)) + "\r\n";
        socket.getOutputStream().write(("CONNECT " + host + " HTTP/1.1\r\nHost: " + host + "\r\n" + auth + "\r\n").getBytes(StandardCharsets.UTF_8));
        InputStream in = socket.getInputStream();
        StringBuilder head = new StringBuilder();
        while (head.indexOf("\r\n\r\n") < 0) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException("Proxy closed");
            }
            head.append((char) b);
        }
        // Only a 200 status passes, where gRPC's transport accepts any 2xx, and a refusal throws
        // IOException rather than an UNAVAILABLE StatusException.
        if (!head.toString().matches("HTTP/1\\.\\d 200[\\s\\S]*")) {
            socket.close();
            throw new IOException("Proxy refused: " + head.substring(0, head.indexOf("\r")));
        }
        return socket;
    }
}
