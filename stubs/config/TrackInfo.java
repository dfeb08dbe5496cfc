// Stand-in for the media library's TrackInfo; only passed along here.
package config;

public class TrackInfo {
}
