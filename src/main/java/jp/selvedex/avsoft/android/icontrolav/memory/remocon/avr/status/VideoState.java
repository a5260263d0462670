/*
 * Records a signal's format, its deep color, and five on/off flags for the extended color spaces.
 * copy, reset and equals each cover all seven fields.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class VideoState {
   public VideoFormat format;
   public DeepColor deepColor;
   public boolean xvYcc601;
   public boolean xvYcc709;
   public boolean sYcc601;
   public boolean adobeYcc601;
   public boolean adobeRgb;

   /**
    * Copies the two references and the five flags from source to target.
    */
   public static void copy(VideoState source, VideoState target) {
      target.format = source.format;
      target.deepColor = source.deepColor;
      target.xvYcc601 = source.xvYcc601;
      target.xvYcc709 = source.xvYcc709;
      target.sYcc601 = source.sYcc601;
      target.adobeYcc601 = source.adobeYcc601;
      target.adobeRgb = source.adobeRgb;
   }

   /**
    * Puts the format and deep color back to NONE and clears all five flags.
    */
   public final void reset() {
      this.format = VideoFormat.NONE;
      this.deepColor = DeepColor.NONE;
      this.xvYcc601 = false;
      this.xvYcc709 = false;
      this.sYcc601 = false;
      this.adobeYcc601 = false;
      this.adobeRgb = false;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other != null && other instanceof VideoState) {
         VideoState state = (VideoState)other;
         // format and deepColor are compared with equals, so they must not be null on this object;
         // the five flags are compared by value.
         result = this.format.equals(state.format) && this.deepColor.equals(state.deepColor) && this.xvYcc601 == state.xvYcc601 && this.xvYcc709 == state.xvYcc709 && this.sYcc601 == state.sYcc601 && this.adobeYcc601 == state.adobeYcc601 && this.adobeRgb == state.adobeRgb;
      }

      return result;
   }
}
