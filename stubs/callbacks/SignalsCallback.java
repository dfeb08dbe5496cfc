// Stand-in for an ad SDK's signals callback.
package callbacks;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
