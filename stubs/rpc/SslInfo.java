// Stand-in for an RPC library: a transport's TLS details.
package rpc;

import javax.net.ssl.SSLSession;

public final class SslInfo {
    public SslInfo(SSLSession session) {
    }
}
