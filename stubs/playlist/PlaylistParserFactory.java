// Stand-in for the HLS playlist parser factory: parsers for multivariant and media playlists.
package playlist;

import upstream.Parser;

public interface PlaylistParserFactory {
    Parser getStrategy();

    Parser createQuery(MultivariantPlaylist multivariant, MediaPlaylist previous);
}
