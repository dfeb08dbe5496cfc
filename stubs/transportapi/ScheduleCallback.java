// Stand-in for the transport runtime's callback: hears null or the failure.
package transportapi;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
