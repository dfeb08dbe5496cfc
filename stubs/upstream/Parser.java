// Stand-in for the media library's ParsingLoadable.Parser.
package upstream;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public interface Parser {
    Object parse(Uri uri, InputStream in) throws IOException;
}
