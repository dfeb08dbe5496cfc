// Stand-in for an HTTP/2 client transport: layers TLS over a connected socket.
package client;

import java.io.IOException;
import java.net.Socket;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSockets {
    public static SSLSocket upgrade(SSLSocketFactory factory, HostnameVerifier verifier, Socket socket, String host, int port, String[] protocols) throws IOException {
        SSLSocket ssl = (SSLSocket) factory.createSocket(socket, host, port, true);
        if (protocols != null) {
            ssl.setEnabledProtocols(protocols);
        }
        ssl.startHandshake();
        if (verifier != null && !verifier.verify(host, ssl.getSession())) {
            throw new SSLPeerUnverifiedException("Host name not verified: " + host);
        }
        return ssl;
    }
}
