// Stand-in for an HLS playlist.
package playlist;

import java.util.ArrayList;
import java.util.List;

public class Playlist {
    public List<String> uris;

    public Playlist(List<String> uris) {
        this.uris = uris;
    }

    public Playlist copy(List<Integer> streamKeys) {
        List<String> kept = new ArrayList<>();
        for (int i : streamKeys) {
            kept.add(uris.get(i));
        }
        return new Playlist(kept);
    }
}
