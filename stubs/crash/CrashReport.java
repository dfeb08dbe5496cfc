// Stand-in for a crash reporter's report: its id.
package crash;

public final class CrashReport {
    public final String id;

    public CrashReport(String id) {
        this.id = id;
    }
}
