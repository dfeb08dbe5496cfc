// Stand-in for the Flutter Firestore plugin's app: its name.
package firestoreplugin;

public class AppDescriptor {
    public final String appName;

    public AppDescriptor(String appName) {
        this.appName = appName;
    }
}
