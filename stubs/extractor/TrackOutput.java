// Stand-in for the media library's TrackOutput.
package extractor;

public class TrackOutput {
  public media.Format format;
  public void format(media.Format format) { this.format = format; }
}
