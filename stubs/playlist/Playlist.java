// Stand-in for an HLS playlist: its URI lines; copy keeps those at the given stream key indices.
package playlist;

import java.util.ArrayList;
import java.util.List;

public class Playlist {
    public final List<String> uris;

    public Playlist(List<String> uris) {
        this.uris = uris;
    }

    public Playlist copy(List<Integer> streamKeys) {
        List<String> kept = new ArrayList<>();
        for (int i : streamKeys) kept.add(uris.get(i));
        return new Playlist(kept);
    }
}
