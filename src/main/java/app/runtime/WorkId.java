package app.runtime;

/** Names one generation of a work spec. */
public record WorkId(String workSpecId, int generation) {
}
