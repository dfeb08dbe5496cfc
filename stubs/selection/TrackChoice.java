// Stand-in for the media library's TrackChoice; only passed along here.
package selection;

public class TrackChoice {
}
