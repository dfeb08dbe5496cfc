// Stand-in for Flutter Firebase core's options message.
package coreplugin;

public class OptionsMessage {
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String trackingId;
    public String messagingSenderId;
    public String storageBucket;
    public String projectId;
    public String authDomain;
}
