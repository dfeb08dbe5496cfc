package app.runtime;

import android.net.Uri;
import java.io.*;
import java.util.List;
import playlist.Playlist;
import upstream.Parser;

/** A pair whose code picks its role; code 4 parses with the target parser and keeps the listed stream keys. */
public class SwitchedPair implements Parser {
  public Object target;
  public Object extra;
  public SwitchedPair(int code, Object target, Object extra) {
    this.target = target; this.extra = extra;
  }
  @Override
  public Object parse(Uri uri, InputStream in) throws IOException {
    Object parsed = ((Parser) target).parse(uri, in);
    List keys = (List) extra;
    return keys == null || keys.isEmpty() ? parsed : ((Playlist) parsed).copy(keys);
  }
}
