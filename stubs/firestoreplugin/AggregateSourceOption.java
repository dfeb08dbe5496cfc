// Stand-in for the Flutter Firestore plugin's aggregate sources.
package firestoreplugin;

public enum AggregateSourceOption {
    SERVER, CACHE
}
