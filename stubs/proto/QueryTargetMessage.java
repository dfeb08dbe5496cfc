// Stand-in for Firestore's query target message: the same message as protocol.QueryTarget.
package proto;

import protocol.QueryTarget;

public class QueryTargetMessage extends QueryTarget {
    public QueryTargetMessage(String parent, String structuredQuery) {
        super(parent, structuredQuery);
    }
}
