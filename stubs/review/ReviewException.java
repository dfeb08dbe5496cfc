// Stand-in for Play Core's ReviewException: a failed review request with its status.
package review;

import com.google.android.gms.common.api.Status;

public class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(Status status) {
        super(status.statusMessage);
        errorCode = status.statusCode;
    }
}
