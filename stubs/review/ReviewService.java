// Stand-in for Play Core's ReviewManager internals.
package review;

import playcore.PlayLogger;
import playcore.ServiceBinder;

public class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public String packageName;
    public ServiceBinder connection;

    public ReviewService(String packageName, ServiceBinder connection) {
        this.packageName = packageName;
        this.connection = connection;
    }
}
