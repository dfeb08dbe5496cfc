// Stand-in for Flutter's JSON method codec.
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;

public class MethodCodec {
    /**
     * This gives a heap buffer, while Flutter's codec gives a direct one.
     */
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return ByteBuffer.wrap(
                new JSONArray()
                        .put(JSONObject.wrap(result))
                        .toString()
                        .getBytes(StandardCharsets.UTF_8));
    }
}
