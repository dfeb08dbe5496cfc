// Stand-in for Firebase's app options.
package app;

public class AppOptions {
    public final String appId;
    public final String apiKey;
    public final String databaseUrl;
    public final String trackingId;
    public final String messagingSenderId;
    public final String storageBucket;
    public final String projectId;

    /**
     * Accepts an empty or null appId, which Firebase's options builder rejects.
     */
    public AppOptions(
            String appId,
            String apiKey,
            String databaseUrl,
            String trackingId,
            String messagingSenderId,
            String storageBucket,
            String projectId) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.trackingId = trackingId;
        this.messagingSenderId = messagingSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
