// Stand-in for Flutter's BinaryMessenger.BinaryReply.
package channel;

import java.nio.ByteBuffer;

public interface BinaryReply { void reply(ByteBuffer reply); }
