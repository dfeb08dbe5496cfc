// Stand-in for the Flutter Firestore plugin's aggregate types.
package firestoreplugin;

public enum AggregateType {
    COUNT, SUM, AVERAGE
}
