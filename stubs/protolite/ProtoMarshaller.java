// Stand-in for gRPC's protobuf-lite marshaller: passed along.
package protolite;

public class ProtoMarshaller {
    public ProtoMarshaller(Object defaultInstance) {
    }
}
