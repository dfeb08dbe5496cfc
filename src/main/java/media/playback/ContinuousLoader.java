package media.playback;

/**
 * Base of the media period contracts; it adds no members of its own here.
 */
public interface ContinuousLoader {
}
