// Stand-in for Firestore's QueryContext; only passed along here.
package overlay;

public class QueryContext {
}
