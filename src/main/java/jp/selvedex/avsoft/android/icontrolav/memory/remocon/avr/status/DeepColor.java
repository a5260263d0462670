/*
 * Maps a numeric deep color code to a display label and a VideoStatus.eDeepColor value. fromValue
 * returns NONE for any code outside the fixed five-entry table, so it never returns null.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class DeepColor {
   public static final DeepColor NONE;
   private static final DeepColor[] values;
   public final int value;
   public final String label;
   public final VideoStatus.eDeepColor deepColor;

   static {
      NONE = new DeepColor(0, "---", VideoStatus.eDeepColor.DEEPCOLOR_BAR);
      values = new DeepColor[]{NONE, new DeepColor(1, "24bit", VideoStatus.eDeepColor.DEEPCOLOR_8BIT), new DeepColor(2, "30bit", VideoStatus.eDeepColor.DEEPCOLOR_10BIT), new DeepColor(3, "36bit", VideoStatus.eDeepColor.DEEPCOLOR_12BIT), new DeepColor(4, "48bit", VideoStatus.eDeepColor.DEEPCOLOR_16BIT)};
   }

   private DeepColor(int value, String label, VideoStatus.eDeepColor deepColor) {
      this.value = value;
      this.label = label;
      this.deepColor = deepColor;
   }

   /**
    * Compares each entry's value in table order. For example, 3 gives "36bit", and 4 gives "48bit"
    * paired with DEEPCOLOR_16BIT.
    */
   public static DeepColor fromValue(int value) {
      DeepColor[] all;
      int length = (all = values).length;

      for(int index = 0; index < length; ++index) {
         DeepColor candidate = all[index];
         if(candidate.value == value) {
            return candidate;
         }
      }

      return NONE;
   }
}
