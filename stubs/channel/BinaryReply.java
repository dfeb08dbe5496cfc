// Stand-in for Flutter's BinaryMessenger.BinaryReply: receives an encoded reply.
package channel;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
