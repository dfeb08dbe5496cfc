// Stand-in for an RPC library: a call's status code and description.
package rpc;

public final class Status {
    public static final Status UNAVAILABLE = new Status("UNAVAILABLE", null);
    public final String code;
    public final String description;

    private Status(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public Status withDescription(String description) {
        return new Status(code, description);
    }
}
