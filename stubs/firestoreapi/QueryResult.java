// Stand-in for Firestore's query snapshot: the documents in query order.
package firestoreapi;

import java.util.List;
import model.Document;

public class QueryResult {
    public final List<Document> documents;

    public QueryResult(List<Document> documents) {
        this.documents = documents;
    }
}
