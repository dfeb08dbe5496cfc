// Stand-in for Play Core's ReviewManager internals: the package asking and its connection to the review service (null when the Play Store is missing).
package review;

import playcore.PlayLogger;
import playcore.ServiceBinder;

public class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceBinder connection;

    public ReviewService(String packageName, ServiceBinder connection) {
        this.packageName = packageName;
        this.connection = connection;
    }
}
