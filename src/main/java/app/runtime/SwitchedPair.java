package app.runtime;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import playlist.Playlist;
import upstream.Parser;

/**
 * A pair of a target and an extra; the code is not kept. As a parser it parses with the target
 * parser and keeps the stream keys listed in extra. PackedHolder's channel replies read the
 * ChannelContext held in target.
 */
public class SwitchedPair implements Parser {
    public Object target;
    public Object extra;

    public SwitchedPair(int code, Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        // When used as a parser, target must be a Parser and extra a List of stream keys or null.
        Object parsed = ((Parser) target).parse(uri, in);
        List keys = (List) extra;
        // With no keys, the parsed result is returned as is. Otherwise it must be a Playlist, and
        // a copy keeping only those keys is returned.
        return keys == null || keys.isEmpty() ? parsed : ((Playlist) parsed).copy(keys);
    }
}
