// Stand-in for Crashlytics' analytics event receiver: keeps each event name with its params.
package analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsEventReceiver {
    public final List<Object[]> events = new ArrayList<>();

    public void onEvent(String name, Bundle params) {
        events.add(new Object[] {name, params});
    }
}
