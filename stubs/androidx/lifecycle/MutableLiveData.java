// Stand-in for androidx.lifecycle's MutableLiveData.
package androidx.lifecycle;

public class MutableLiveData {
    public Object value;

    /**
     * The value is set at once here, unlike LiveData, which posts it to the main thread.
     */
    public void postValue(Object value) {
        this.value = value;
    }
}
