// Stand-in for Play Core's review error codes.
package reviewmodel;

import java.util.HashMap;

public class ReviewErrorCodes {
  public static final HashMap NAMES = new HashMap(), ANCHORS = new HashMap();
  static {
    NAMES.put(-1, "Play Store app is either not installed or not the official version.");
    ANCHORS.put(-1, "PLAY_STORE_NOT_FOUND");
  }
}
