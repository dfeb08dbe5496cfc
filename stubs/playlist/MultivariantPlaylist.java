// Stand-in for an HLS multivariant playlist.
package playlist;

public class MultivariantPlaylist {
}
