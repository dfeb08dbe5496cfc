// Stand-in for androidx.lifecycle's MutableLiveData: holds the last value posted.
package androidx.lifecycle;

public class G_2 {
    public Object value;

    public void j(Object value) {
        this.value = value;
    }
}
