// Stand-in for an RPC library: an exception carrying a status.
package rpc;

public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // Null description gives ": null"; gRPC prints the code alone.
        super(status.code + ": " + status.description);
        this.status = status;
    }
}
