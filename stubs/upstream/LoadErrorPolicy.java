// Stand-in for the media library's LoadErrorPolicy; only passed along here.
package upstream;

public class LoadErrorPolicy {
}
