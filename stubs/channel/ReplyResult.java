// Stand-in for Flutter's reply wrapper: passes an error on.
package channel;

import messaging.ResultCallback;

public class ReplyResult implements ResultCallback {
    public final ResultCallback delegate;

    public ReplyResult(ResultCallback delegate) {
        this.delegate = delegate;
    }

    public void error(String code, String message, Object details) {
        delegate.error(code, message, details);
    }
}
