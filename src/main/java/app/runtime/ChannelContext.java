package app.runtime;

/** What a method channel shares with its replies: the codec. */
public class ChannelContext {
  public channel.MethodCodec codec;
  public ChannelContext(channel.MethodCodec codec) { this.codec = codec; }
}
