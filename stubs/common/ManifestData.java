// Stand-in for the media library's ManifestData; only passed along here.
package common;

public class ManifestData {
}
