// Stand-in for RecyclerView's LayoutManager: its size, padding and children.
package androidx.recyclerview.widget;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView {
    public static class LayoutManager {
        public int width, height, paddingLeft, paddingTop, paddingRight, paddingBottom;
        public List<View> children = new ArrayList<>();

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        /**
         * An index out of range throws here, unlike RecyclerView, whose getChildAt gives null.
         */
        public View getChildAt(int index) {
            return children.get(index);
        }
    }
}
