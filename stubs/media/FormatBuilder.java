// Stand-in for the media library's Format.Builder.
package media;

import java.util.List;

public class FormatBuilder {
  public String id, sampleMimeType, language;
  public int selectionFlags, accessibilityChannel;
  public List<byte[]> initializationData;
}
