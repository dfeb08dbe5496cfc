package app.runtime;

/** A row of the Preference table: a key and its long value (null allowed). */
public class PreferenceRecord {
  public String key;
  public Long value;
  public PreferenceRecord(String key, Long value) {
    this.key = key; this.value = value;
  }
}
