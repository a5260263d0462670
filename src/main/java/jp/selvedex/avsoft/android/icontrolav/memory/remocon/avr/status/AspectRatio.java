/*
 * Maps a numeric aspect code to a display label and a VideoStatus.eAspect value. fromValue looks
 * the code up in a fixed four-entry table and returns NONE for any code not in it, so it never
 * returns null.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class AspectRatio {
   public static final AspectRatio NONE;
   private static final AspectRatio[] values;
   public final int value;
   public final String label;
   public final VideoStatus.eAspect aspect;

   static {
      NONE = new AspectRatio(0, "---", VideoStatus.eAspect.ASPECT_BAR);
      values = new AspectRatio[]{NONE, new AspectRatio(1, "4:3", VideoStatus.eAspect.ASPECT_4_3), new AspectRatio(2, "16:9", VideoStatus.eAspect.ASPECT_16_9), new AspectRatio(3, "14:9", VideoStatus.eAspect.ASPECT_14_9)};
   }

   private AspectRatio(int value, String label, VideoStatus.eAspect aspect) {
      this.value = value;
      this.label = label;
      this.aspect = aspect;
   }

   /**
    * Compares each entry's value in table order and returns the first match. For example, 2 gives
    * "16:9", while 7 or -1 gives NONE, whose label is "---".
    */
   public static AspectRatio fromValue(int value) {
      AspectRatio[] all;
      int length = (all = values).length;

      for(int index = 0; index < length; ++index) {
         AspectRatio candidate = all[index];
         if(candidate.value == value) {
            return candidate;
         }
      }

      return NONE;
   }
}
