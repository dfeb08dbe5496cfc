// Stand-in for Play Core's ReviewException.
package review;

import com.google.android.gms.common.api.Status;

public class ReviewException extends Exception {
  public int errorCode;
  public ReviewException(Status status) {
    super(status.statusMessage);
    errorCode = status.statusCode;
  }
}
