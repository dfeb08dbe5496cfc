// Stand-in for RecyclerView's LayoutManager.
package androidx.recyclerview.widget;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class N_2 {
    public int n, o, left, top, right, bottom;
    public List<View> children = new ArrayList<>();

    public int z() {
        return left;
    }

    public int B() {
        return top;
    }

    public int A() {
        return right;
    }

    public int y() {
        return bottom;
    }

    public View u(int i) {
        return children.get(i);
    }
}
