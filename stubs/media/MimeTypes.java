// Stand-in for the media library's MimeTypes: MIME types in lower case.
package media;

import java.util.Locale;

public final class MimeTypes {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
