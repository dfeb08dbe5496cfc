// Stand-in for the Flutter Firestore plugin: Firestore per app name.
package firestoreplugin;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public class FirestorePlugin {
    public static final HashMap<String, FirebaseFirestore> registry = new HashMap<>();

    public static FirebaseFirestore getFirestore(AppDescriptor app) {
        return registry.get(app.appName);
    }
}
