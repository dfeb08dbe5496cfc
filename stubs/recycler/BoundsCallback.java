// Stand-in for RecyclerView's bounds callback: a layout manager and a view's start (b) and end (a) along the orientation (0 horizontal).
package recycler;

import android.view.View;

public class BoundsCallback {
    public final Object layoutManager;
    public final int orientation;

    public BoundsCallback(Object layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    public int b(View v) {
        return orientation == 0 ? v.getLeft() : v.getTop();
    }

    public int a(View v) {
        return orientation == 0 ? v.getRight() : v.getBottom();
    }
}
