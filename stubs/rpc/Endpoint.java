// Stand-in for an RPC library: a call endpoint, started with a listener and closing it; also the channel logger.
package rpc;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Endpoint {
    public static final String REMOTE_ADDRESS = "remote-addr";
    public static final String LOCAL_ADDRESS = "local-addr";
    public static final String SSL_SESSION = "ssl-session";
    public Listener listener;

    public void start(Listener listener) {
        this.listener = listener;
    }

    public void onClose(Listener listener, Status status) {
        listener.onClose(status);
    }

    public void log(int level, String message, Object... args) {
        Logger.getLogger("rpc").log(level > 1 ? Level.INFO : Level.FINE, message, args);
    }
}
