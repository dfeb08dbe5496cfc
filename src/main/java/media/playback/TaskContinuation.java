package media.playback;

/**
 * Passed along with media periods; nothing is read from it here.
 */
public class TaskContinuation {
}
