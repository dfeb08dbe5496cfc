// Stand-in for the Flutter Firestore plugin's get options: source and server timestamp behaviour names.
package firestoreplugin;

public class QueryOptions {
    public String source;
    public String serverTimestampBehavior;
}
