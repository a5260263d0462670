/*
 * Names the incoming video signal formats as values 0 to 17 with display labels. NONE, with label
 * "---", is the starting format that VideoSettings.reset and VideoState.reset assign. fromValue
 * turns a reported number into one of these shared instances. Because each instance exists once,
 * equals comparisons in VideoSettings and VideoState match only the same format.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class VideoFormat {
   public static final VideoFormat NONE;
   public static final VideoFormat F480_60I;
   public static final VideoFormat F576_50I;
   public static final VideoFormat F480_60P;
   public static final VideoFormat F576_50P;
   public static final VideoFormat F720_60P;
   public static final VideoFormat F720_50P;
   public static final VideoFormat F1080_60I;
   public static final VideoFormat F1080_50I;
   public static final VideoFormat F1080_60P;
   public static final VideoFormat F1080_50P;
   public static final VideoFormat F1080_24P;
   public static final VideoFormat K4X2K_24HZ;
   public static final VideoFormat K4X2K_25HZ;
   public static final VideoFormat K4X2K_30HZ;
   public static final VideoFormat K4X2K_24HZ_SMPTE;
   public static final VideoFormat K4X2K_50HZ;
   public static final VideoFormat K4X2K_60HZ;
   private static final VideoFormat[] values;
   public final int value;
   public final String label;

   static {
      NONE = new VideoFormat(0, "---");
      F480_60I = new VideoFormat(1, "480/60i");
      F576_50I = new VideoFormat(2, "576/50i");
      F480_60P = new VideoFormat(3, "480/60p");
      F576_50P = new VideoFormat(4, "576/50p");
      F720_60P = new VideoFormat(5, "720/60p");
      F720_50P = new VideoFormat(6, "720/50p");
      F1080_60I = new VideoFormat(7, "1080/60i");
      F1080_50I = new VideoFormat(8, "1080/50i");
      F1080_60P = new VideoFormat(9, "1080/60p");
      F1080_50P = new VideoFormat(10, "1080/50p");
      F1080_24P = new VideoFormat(11, "1080/24p");
      K4X2K_24HZ = new VideoFormat(12, "4Kx2K/24Hz");
      K4X2K_25HZ = new VideoFormat(13, "4Kx2K/25Hz");
      K4X2K_30HZ = new VideoFormat(14, "4Kx2K/30Hz");
      K4X2K_24HZ_SMPTE = new VideoFormat(15, "4Kx2K/24Hz(SMPTE)");
      K4X2K_50HZ = new VideoFormat(16, "4Kx2K/50Hz");
      K4X2K_60HZ = new VideoFormat(17, "4Kx2K/60Hz");
      // The array lists the formats in value order, so each entry's index equals its value, though
      // fromValue still scans rather than indexing.
      values = new VideoFormat[]{NONE, F480_60I, F576_50I, F480_60P, F576_50P, F720_60P, F720_50P, F1080_60I, F1080_50I, F1080_60P, F1080_50P, F1080_24P, K4X2K_24HZ, K4X2K_25HZ, K4X2K_30HZ, K4X2K_24HZ_SMPTE, K4X2K_50HZ, K4X2K_60HZ};
   }

   private VideoFormat(int value, String label) {
      this.value = value;
      this.label = label;
   }

   /**
    * Scans for the matching value; for example, 11 gives F1080_24P with label "1080/24p". Any
    * number outside 0 to 17, such as 18 or -1, gives null rather than NONE, so callers must check
    * the result.
    */
   public static VideoFormat fromValue(int value) {
      VideoFormat[] all;
      int length = (all = values).length;

      for(int index = 0; index < length; ++index) {
         VideoFormat candidate = all[index];
         if(candidate.value == value) {
            return candidate;
         }
      }

      return null;
   }
}
