// Stand-in for Firestore's serializer: encodes query targets.
package remote;

import core.QueryTarget;
import proto.QueryTargetMessage;

public class ProtoSerializer {
    public final String databaseName;

    public ProtoSerializer(String databaseName) {
        this.databaseName = databaseName;
    }

    public QueryTargetMessage encodeQueryTarget(QueryTarget target) {
        // Puts the target path where an encoded StructuredQuery would go.
        return new QueryTargetMessage(databaseName + "/documents", target.path);
    }
}
