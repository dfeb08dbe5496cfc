// Stand-in for an HLS multivariant playlist; only passed along here.
package playlist;

public class MultivariantPlaylist {
}
