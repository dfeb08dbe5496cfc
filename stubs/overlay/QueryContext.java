// Stand-in for Firestore's QueryContext.
package overlay;

public class QueryContext {
}
