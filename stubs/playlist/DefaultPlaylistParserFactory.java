// Stand-in for the default HLS playlist parser factory.
package playlist;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import upstream.Parser;

public class DefaultPlaylistParserFactory implements PlaylistParserFactory {
    public Parser createPlaylistParser() {
        return (uri, in) -> {
            List<String> uris = new ArrayList<>();
            for (String line : new BufferedReader(new InputStreamReader(in)).lines().toList()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    uris.add(line.trim());
                }
            }
            return new Playlist(uris);
        };
    }

    /**
     * Ignores both arguments; the library's factory hands them to its parser.
     */
    public Parser createPlaylistParser(MultivariantPlaylist multivariant, MediaPlaylist previous) {
        return createPlaylistParser();
    }
}
