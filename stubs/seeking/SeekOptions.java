// Stand-in for the media library's SeekOptions; only passed along here.
package seeking;

public class SeekOptions {
}
