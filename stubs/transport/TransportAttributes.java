// Stand-in for an RPC library's transport: attribute keys.
package transport;

public final class TransportAttributes {
    public static final String SECURITY_LEVEL = "security-level";
}
