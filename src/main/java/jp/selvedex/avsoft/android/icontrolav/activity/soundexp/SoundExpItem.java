/*
 * A drawable item with one Placement per view mode, chosen by Screen.index, and an accumulator
 * that stepTransition overwrites for each transition frame. Screens use placementFor to position,
 * draw and hit-test the item.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;

abstract class SoundExpItem {
   ItemRenderer renderer;
   private Placement[] placements;
   private Placement scratch;
   private Placement accumulator;
   float offsetX;
   float offsetY;
   final SoundExpViewBase view;

   SoundExpItem(SoundExpViewBase view, ItemRenderer renderer) {
      this.view = view;
      // Sized to the view's modes when the item is built, so every screen index must fall within
      // it.
      this.placements = new Placement[view.modes.length];
      this.scratch = new Placement((byte)0);
      this.accumulator = new Placement((byte)0);
      this.renderer = renderer;

      for(int i = 0; i < this.placements.length; ++i) {
         this.placements[i] = new Placement((byte)0);
      }

   }

   final Placement placementFor(Screen screen) {
      // A null screen, such as a missing previous screen, gives a null placement.
      return screen != null?this.placements[screen.index]:null;
   }

   final Placement getAccumulator() {
      // The same object is returned every time and is overwritten on each transition step.
      return this.accumulator;
   }

   void setOffset(float x, float y) {
      this.offsetX = x;
      this.offsetY = y;
   }

   abstract void setTarget(Placement placement);

   abstract void setPlacement(Placement placement);

   abstract void draw(Canvas canvas, Placement placement, boolean selected);
}
