// Stand-in for the media library's EventMessage.
package emsg;

public class EventMessage {
  public String schemeIdUri, value;
  public long durationMs, id;
  public byte[] messageData;
  public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
    this.schemeIdUri = schemeIdUri; this.value = value; this.durationMs = durationMs; this.id = id; this.messageData = messageData;
  }
}
