// Stand-in for an HLS media playlist.
package playlist;

public class MediaPlaylist {
}
