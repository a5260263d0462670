/*
 * Maps a numeric color format code to a display label and a VideoStatus.eColorFormat value.
 * fromValue looks the code up in a fixed six-entry table and returns NONE for any code not in it,
 * so callers never get null. VideoSettings.getValue shows the chosen label.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class ColorFormat {
   public static final ColorFormat NONE;
   private static final ColorFormat[] values;
   public final int value;
   public final String label;
   public final VideoStatus.eColorFormat colorFormat;

   static {
      NONE = new ColorFormat(0, "---", VideoStatus.eColorFormat.COLORFORMAT_BAR);
      values = new ColorFormat[]{NONE, new ColorFormat(1, "RGB Limit", VideoStatus.eColorFormat.COLORFORMAT_RGB_LIMIT), new ColorFormat(2, "RGB Full", VideoStatus.eColorFormat.COLORFORMAT_RGB_FULL), new ColorFormat(3, "YCbCr444", VideoStatus.eColorFormat.COLORFORMAT_YCBCR444), new ColorFormat(4, "YCbCr422", VideoStatus.eColorFormat.COLORFORMAT_YCBCR422), new ColorFormat(5, "YCbCr420", VideoStatus.eColorFormat.COLORFORMAT_YCBCR420)};
   }

   private ColorFormat(int value, String label, VideoStatus.eColorFormat colorFormat) {
      this.value = value;
      this.label = label;
      this.colorFormat = colorFormat;
   }

   /**
    * Scans entries in table order and returns the first whose value matches. For example, 5 gives
    * "YCbCr420", while 9 or a negative code gives NONE with label "---".
    */
   public static ColorFormat fromValue(int value) {
      ColorFormat[] all;
      int length = (all = values).length;

      for(int index = 0; index < length; ++index) {
         ColorFormat candidate = all[index];
         if(candidate.value == value) {
            return candidate;
         }
      }

      return NONE;
   }
}
