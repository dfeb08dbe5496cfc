// Stand-in for the HLS playlist parser factory.
package playlist;

import upstream.Parser;

public interface PlaylistParserFactory {
  Parser getStrategy();
  Parser createQuery(MultivariantPlaylist multivariant, MediaPlaylist previous);
}
