// Stand-in for CardView.
package card;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardFrame extends FrameLayout {
  public Rect contentPadding = new Rect(), shadowPadding = new Rect();
  public CardFrame(Context context) { super(context); }
  public static void applyPadding(CardFrame card, int left, int top, int right, int bottom) { card.setPadding(left, top, right, bottom); }
}
