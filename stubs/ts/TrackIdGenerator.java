// Stand-in for the media library's TrackIdGenerator.
package ts;

/**
 * Sentinel -1 marks no id yet; the media library uses Integer.MIN_VALUE.
 */
public class TrackIdGenerator {
    String prefix;
    int first, step;
    public int trackId = -1;
    public String formatId;

    public TrackIdGenerator(String prefix, int first, int step) {
        this.prefix = prefix;
        this.first = first;
        this.step = step;
    }

    public void generateNewId() {
        trackId = trackId == -1 ? first : trackId + step;
        formatId = prefix + "/" + trackId;
    }

    public void maybeThrowUninitializedError() {
        if (trackId == -1) {
            throw new IllegalStateException("generateNewId() not called");
        }
    }
}
