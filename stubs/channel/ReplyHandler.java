// Stand-in for Flutter's reply to a platform message.
package channel;

public interface ReplyHandler { void reply(Object arguments); }
