// Stand-in for Firestore's BundledQuery proto: parent (1), structured query (2, JSON here) and limit type (3) in protobuf wire format.
package bundleproto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class BundledQuery extends AbstractMessageLite {
    public static final Parser<BundledQuery> PARSER = new AbstractParser<BundledQuery>() {
        public BundledQuery parsePartialFrom(CodedInputStream in, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            BundledQuery q = new BundledQuery();
            try {
                for (int tag; (tag = in.readTag()) != 0; ) {
                    switch (tag >>> 3) {
                        case 1: q.parent = in.readString(); break;
                        case 2: q.structuredQuery = in.readString(); break;
                        case 3: q.limitType = LimitType.values()[in.readEnum()]; break;
                        default: in.skipField(tag);
                    }
                }
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return q;
        }
    };
    public String parent = "";
    public String structuredQuery = "";
    public LimitType limitType = LimitType.FIRST;

    public static BundledQueryBuilder newBuilder() {
        return new BundledQueryBuilder();
    }

    public void writeTo(CodedOutputStream out) throws IOException {
        out.writeString(1, parent);
        out.writeString(2, structuredQuery);
        out.writeEnum(3, limitType.ordinal());
    }

    public int getSerializedSize() {
        return CodedOutputStream.computeStringSize(1, parent) + CodedOutputStream.computeStringSize(2, structuredQuery) + CodedOutputStream.computeEnumSize(3, limitType.ordinal());
    }

    public Parser<BundledQuery> getParserForType() {
        return PARSER;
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
