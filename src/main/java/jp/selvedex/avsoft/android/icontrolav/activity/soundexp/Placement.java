/*
 * A mutable centre position, size and angle for one item on one screen.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.RectF;

public final class Placement {
   float x;
   float y;
   float width;
   float height;
   float angle;

   /**
    * All fields start at zero, and the byte constructor is the only way for other classes to reach
    * this.
    */
   private Placement() {
      this.x = 0.0F;
      this.y = 0.0F;
      this.width = 0.0F;
      this.height = 0.0F;
      this.angle = 0.0F;
   }

   Placement(byte unused) {
      this();
   }

   Placement(Placement other) {
      this.x = other.x;
      this.y = other.y;
      this.width = other.width;
      this.height = other.height;
      this.angle = other.angle;
   }

   /**
    * Builds edges from the centre: x 100 with width 40 gives left 80 and right 120.
    */
   final void toRect(RectF rect) {
      rect.set(this.x - this.width / 2.0F, this.y - this.height / 2.0F,
              this.x + this.width / 2.0F, this.y + this.height / 2.0F);
   }

   /**
    * Copies in place, so a caller holding this object, such as a transition accumulator, sees the
    * new values.
    */
   final void set(Placement other) {
      this.x = other.x;
      this.y = other.y;
      this.width = other.width;
      this.height = other.height;
      this.angle = other.angle;
   }
}
