// Stand-in for an HLS media playlist; only passed along here.
package playlist;

public class MediaPlaylist {
}
