// Stand-in for the media library's Format.
package media;

import java.util.List;

public class Format {
  public String id, sampleMimeType, language;
  public int selectionFlags, accessibilityChannel;
  public List<byte[]> initializationData;
  public Format(FormatBuilder b) {
    id = b.id; sampleMimeType = b.sampleMimeType; language = b.language; selectionFlags = b.selectionFlags; accessibilityChannel = b.accessibilityChannel; initializationData = b.initializationData;
  }
}
