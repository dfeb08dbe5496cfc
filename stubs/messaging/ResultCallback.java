// Stand-in for Flutter's method result: hears an error.
package messaging;

public interface ResultCallback {
    void error(String code, String message, Object details);
}
