// Stand-in for an RPC library's outlier detection: one address's counters and ejection.
package outlier;

public final class AddressTracker {
    public final DetectionConfig config;
    // Calls are counted into activeCounter; a detection pass swaps it out as inactiveCounter and reads that.
    public CallCounter activeCounter = new CallCounter();
    public CallCounter inactiveCounter = new CallCounter();
    public int ejectionCount;
    public long ejectionTime;
    private boolean ejected;

    public AddressTracker(DetectionConfig config) {
        this.config = config;
    }

    public long requestVolume() {
        return inactiveCounter.successes.get() + inactiveCounter.failures.get();
    }

    public double successRate() {
        return inactiveCounter.successes.get() / (double) requestVolume();
    }

    public boolean isEjected() {
        return ejected;
    }

    public void eject(long now) {
        ejected = true;
        ejectionTime = now;
        ejectionCount++;
    }

    public void unEject() {
        ejected = false;
    }
}
