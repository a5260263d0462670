package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * Holds the live signal state. After reset() format and deepColor are non-null, which equals()
 * relies on.
 */
public final class VideoState {
   public VideoFormat format;
   public DeepColor deepColor;
   public boolean signalPresent;
   public boolean hdcpActive;
   public boolean threeDActive;
   public boolean hdrActive;
   public boolean wideColorActive;

   /**
    * Shallow copy. Format and deepColor references are shared, and those table instances have only
    * final fields.
    */
   public static void copy(VideoState source, VideoState target) {
      target.format = source.format;
      target.deepColor = source.deepColor;
      target.signalPresent = source.signalPresent;
      target.hdcpActive = source.hdcpActive;
      target.threeDActive = source.threeDActive;
      target.hdrActive = source.hdrActive;
      target.wideColorActive = source.wideColorActive;
   }

   public final void reset() {
      this.format = VideoFormat.NONE;
      this.deepColor = DeepColor.NONE;
      this.signalPresent = false;
      this.hdcpActive = false;
      this.threeDActive = false;
      this.hdrActive = false;
      this.wideColorActive = false;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(other != null && other instanceof VideoState) {
         VideoState state = (VideoState)other;
         result = this.format.equals(state.format) && this.deepColor.equals(state.deepColor) && this.signalPresent == state.signalPresent && this.hdcpActive == state.hdcpActive && this.threeDActive == state.threeDActive && this.hdrActive == state.hdrActive && this.wideColorActive == state.wideColorActive;
      }

      return result;
   }
}
