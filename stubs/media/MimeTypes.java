// Stand-in for the media library's MimeTypes.
package media;

import java.util.Locale;

public class MimeTypes {
  public static String normalize(String mimeType) { return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT); }
}
