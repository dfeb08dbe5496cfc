// Stand-in for Vungle's init listener: hears the SDK is ready.
package initialization;

public interface InitListener {
    void onSuccess();
}
