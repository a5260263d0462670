/*
 * Groups one reported set of format, aspect, color format, deep color and color space values. A
 * new instance has all five fields null until reset or copy fills them.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class VideoSettings {
   public VideoFormat format;
   public AspectRatio aspect;
   public ColorFormat colorFormat;
   public DeepColor deepColor;
   public ExtendColorSpace colorSpace;

   /**
    * Assigns each of the five references from source to target, so both end up pointing at the
    * same shared value instances.
    */
   public static void copy(VideoSettings source, VideoSettings target) {
      target.format = source.format;
      target.aspect = source.aspect;
      target.colorFormat = source.colorFormat;
      target.deepColor = source.deepColor;
      target.colorSpace = source.colorSpace;
   }

   public final void reset() {
      this.format = VideoFormat.NONE;
      this.aspect = AspectRatio.NONE;
      this.colorFormat = ColorFormat.NONE;
      this.deepColor = DeepColor.NONE;
      this.colorSpace = ExtendColorSpace.NONE;
   }

   public final String getValue() {
      // Joins the two labels. For example, YCbCr444 with 36bit gives "YCbCr444 / 36bit", and right
      // after reset it gives "--- / ---".
      return String.format("%s / %s", new Object[]{this.colorFormat.label, this.deepColor.label});
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other != null && other instanceof VideoSettings) {
         VideoSettings settings = (VideoSettings)other;
         // Compares all five fields with equals. A null field on this object throws
         // NullPointerException, so both sides need reset or copy first.
         result = this.format.equals(settings.format) && this.aspect.equals(settings.aspect) && this.colorFormat.equals(settings.colorFormat) && this.deepColor.equals(settings.deepColor) && this.colorSpace.equals(settings.colorSpace);
      }

      return result;
   }
}
