// Stand-in for the transport runtime's destination: a backend name.
package transportdata;

public class EventDestination {
    public final String backendName;

    public EventDestination(String backendName) {
        this.backendName = backendName;
    }
}
