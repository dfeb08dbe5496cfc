// Stand-in for the Flutter Firestore plugin's result: an answer or failure.
package firestoreplugin;

public interface PluginResult {
    void success(Object result);

    void error(Throwable error);
}
