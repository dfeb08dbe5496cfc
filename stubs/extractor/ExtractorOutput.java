// Stand-in for the media library's ExtractorOutput.
package extractor;

import java.util.HashMap;

public class ExtractorOutput {
  public HashMap<Integer, TrackOutput> tracks = new HashMap<>();
  public TrackOutput track(int id, int type) { return tracks.computeIfAbsent(id, k -> new TrackOutput()); }
}
