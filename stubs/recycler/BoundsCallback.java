// Stand-in for RecyclerView's bounds callback.
package recycler;

import android.view.View;

public class BoundsCallback {
    public Object layoutManager;
    public int orientation;

    public BoundsCallback(Object layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    public int getChildStart(View v) {
        // Raw view edges; RecyclerView's callback also counts decorations and margins.
        return orientation == 0 ? v.getLeft() : v.getTop();
    }

    public int getChildEnd(View v) {
        return orientation == 0 ? v.getRight() : v.getBottom();
    }
}
