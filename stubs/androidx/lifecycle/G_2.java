// Stand-in for androidx.lifecycle's MutableLiveData.
package androidx.lifecycle;

public class G_2 {
  public Object value;
  public void j(Object value) { this.value = value; }
}
