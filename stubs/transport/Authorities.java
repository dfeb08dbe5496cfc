// Stand-in for an RPC library's transport: parses an authority (host:port).
package transport;

import java.net.URI;

public final class Authorities {
    public static URI toUri(String authority) {
        return URI.create("//" + authority);
    }
}
