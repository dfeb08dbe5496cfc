// Stand-in for an ad SDK's signals result: collected signals or an error.
package signals;

import java.util.HashMap;

public final class SignalsResult {
    public final HashMap signals;
    public final String error;

    public SignalsResult(HashMap signals, String error) {
        this.signals = signals;
        this.error = error;
    }
}
