// Stand-in for the media library's DrmProvider; only passed along here.
package drm;

public class DrmProvider {
}
