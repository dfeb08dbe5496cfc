// Stand-in for Firestore's BundledQuery proto: parent (1), structured query (2, JSON) and limit
// type (3).
package bundleproto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import java.io.IOException;

public class BundledQuery extends AbstractMessageLite {
    public String parent = "";
    public String structuredQuery = "";
    public LimitType limitType = LimitType.FIRST;

    public static BundledQueryBuilder newBuilder() {
        return new BundledQueryBuilder();
    }

    public static BundledQuery parseFrom(byte[] bytes) throws IOException {
        BundledQuery q = new BundledQuery();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (tag >>> 3 == 1) {
                q.parent = in.readString();
            } else if (tag >>> 3 == 2) {
                q.structuredQuery = in.readString();
            } else if (tag >>> 3 == 3) {
                q.limitType = LimitType.values()[in.readEnum()];
            } else {
                in.skipField(tag);
            }
        }
        return q;
    }

    /**
     * Writes all three fields even at their defaults, unlike generated protobuf-lite code, which
     * skips an empty string and the zero enum, so these bytes and getSerializedSize run longer
     * than Firestore's.
     */
    public void writeTo(CodedOutputStream out) throws IOException {
        out.writeString(1, parent);
        out.writeString(2, structuredQuery);
        out.writeEnum(3, limitType.ordinal());
    }

    public int getSerializedSize() {
        return CodedOutputStream.computeStringSize(1, parent)
                + CodedOutputStream.computeStringSize(2, structuredQuery)
                + CodedOutputStream.computeEnumSize(3, limitType.ordinal());
    }

    /**
     * Throws, where a generated message returns its parser.
     */
    public Parser getParserForType() {
        throw new UnsupportedOperationException();
    }

    public MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    public MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException();
    }

    public MessageLite getDefaultInstanceForType() {
        return new BundledQuery();
    }

    public boolean isInitialized() {
        return true;
    }
}
