// Stand-in for RecyclerView's bounds flags: 4-bit groups (GT 1, EQ 2, LT 4) for child start/end
// against parent start/end.
package media;

public class BoundFlags {
    public int parentStart, parentEnd, childStart, childEnd, flags;

    public boolean boundsMatch() {
        int[][] pairs = {
            {childStart, parentStart},
            {childStart, parentEnd},
            {childEnd, parentStart},
            {childEnd, parentEnd}
        };
        for (int i = 0; i < 4; i++) {
            int wanted = (flags >> (4 * i)) & 7, c = Integer.compare(pairs[i][0], pairs[i][1]);
            if (wanted != 0 && (wanted & (c > 0 ? 1 : c == 0 ? 2 : 4)) == 0) {
                return false;
            }
        }
        return true;
    }
}
