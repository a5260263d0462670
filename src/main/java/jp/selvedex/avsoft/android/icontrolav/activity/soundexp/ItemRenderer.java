/*
 * The drawing and touch contract for an item's look: plain, selected and timed drawing at a
 * Placement, bounds written into a RectF, and touch handling.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.RectF;

interface ItemRenderer {
   void draw(Canvas canvas, Placement placement);

   void computeBounds(Placement placement, RectF bounds);

   /**
    * TouchEvent calls this in its second phase, with a copy of the hit item's placement.
    */
   boolean handleTouch(SoundExpViewBase view, Screen screen, TouchEvent event,
           Placement placement);

   void drawSelected(Canvas canvas, Placement placement, boolean selected);

   void drawTimed(Canvas canvas, Placement placement, long remainingMillis);
}
