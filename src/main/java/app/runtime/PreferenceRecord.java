package app.runtime;

/** A row of the Preference table: a key and its long value (null allowed). */
public final class PreferenceRecord {
    public final String key;
    public final Long value;

    public PreferenceRecord(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
