// Stand-in for a font loader's receiver: takes the loaded Typeface.
package widget;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypefaceReady(Typeface typeface);
}
