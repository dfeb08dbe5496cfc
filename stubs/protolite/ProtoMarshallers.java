// Stand-in for gRPC's protobuf-lite marshallers: their extension registry.
package protolite;

import com.google.protobuf.ExtensionRegistryLite;

public class ProtoMarshallers {
    public static final ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
}
