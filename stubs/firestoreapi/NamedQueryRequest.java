// Stand-in for Firestore's named query lookup: a name.
package firestoreapi;

public class NamedQueryRequest {
    public final String name;

    public NamedQueryRequest(String name, int code) {
        this.name = name;
    }
}
