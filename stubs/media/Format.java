// Stand-in for the media library's Format: a track's format fields.
package media;

import java.util.List;

public class Format {
    public final String id, sampleMimeType, language;
    public final int selectionFlags, accessibilityChannel;
    public final List<byte[]> initializationData;

    public Format(FormatBuilder b) {
        id = b.id;
        sampleMimeType = b.sampleMimeType;
        language = b.language;
        selectionFlags = b.selectionFlags;
        accessibilityChannel = b.accessibilityChannel;
        initializationData = b.initializationData;
    }
}
