// Stand-in for the HLS playlist parser factory.
package playlist;

import upstream.Parser;

public interface PlaylistParserFactory {
    Parser createPlaylistParser();

    Parser createPlaylistParser(MultivariantPlaylist multivariant, MediaPlaylist previous);
}
