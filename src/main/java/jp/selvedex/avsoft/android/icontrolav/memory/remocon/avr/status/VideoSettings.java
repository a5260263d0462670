package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * Holds one set of video parameters. reset() sets every field to its NONE entry, never to null.
 */
public final class VideoSettings {
   public VideoFormat format;
   public AspectRatio aspectRatio;
   public ColorFormat colorFormat;
   public DeepColor deepColor;
   public ExtendColorSpace extendColorSpace;

   /**
    * Shallow copy of references to shared table instances.
    */
   public static void copy(VideoSettings source, VideoSettings target) {
      target.format = source.format;
      target.aspectRatio = source.aspectRatio;
      target.colorFormat = source.colorFormat;
      target.deepColor = source.deepColor;
      target.extendColorSpace = source.extendColorSpace;
   }

   public final void reset() {
      this.format = VideoFormat.NONE;
      this.aspectRatio = AspectRatio.NONE;
      this.colorFormat = ColorFormat.NONE;
      this.deepColor = DeepColor.NONE;
      this.extendColorSpace = ExtendColorSpace.NONE;
   }

   /**
    * For example, "RGB Full / 30bit"; after reset() it gives "--- / ---".
    */
   public final String getValue() {
      return String.format("%s / %s", new Object[]{this.colorFormat.label, this.deepColor.label});
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other != null && other instanceof VideoSettings) {
         VideoSettings settings = (VideoSettings)other;
         result = this.format.equals(settings.format) && this.aspectRatio.equals(settings.aspectRatio) && this.colorFormat.equals(settings.colorFormat) && this.deepColor.equals(settings.deepColor) && this.extendColorSpace.equals(settings.extendColorSpace);
      }

      return result;
   }
}
