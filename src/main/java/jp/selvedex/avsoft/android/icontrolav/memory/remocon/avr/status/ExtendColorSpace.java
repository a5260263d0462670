/*
 * Maps a numeric extended color space code to a display label and a VideoStatus.eExtendColorSpace
 * value. Five of the seven entries are public constants, and "Standard" (value 1) is reachable
 * only through fromValue. Unlike AspectRatio, ColorFormat and DeepColor, the lookup here gives
 * null for unknown codes.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class ExtendColorSpace {
   public static final ExtendColorSpace NONE;
   public static final ExtendColorSpace XV_YCC_601;
   public static final ExtendColorSpace XV_YCC_709;
   public static final ExtendColorSpace S_YCC_601;
   public static final ExtendColorSpace ADOBE_YCC_601;
   public static final ExtendColorSpace ADOBE_RGB;
   private static final ExtendColorSpace[] values;
   public final int value;
   public final String label;
   public final VideoStatus.eExtendColorSpace colorSpace;

   static {
      NONE = new ExtendColorSpace(0, "---", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_BAR);
      XV_YCC_601 = new ExtendColorSpace(2, "xvYCC601", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_XVYCC601);
      XV_YCC_709 = new ExtendColorSpace(3, "xvYCC709", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_XVYCC709);
      S_YCC_601 = new ExtendColorSpace(4, "sYCC", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_SYCC);
      ADOBE_YCC_601 = new ExtendColorSpace(5, "AdobeYCC601", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_ADOBEYCC601);
      ADOBE_RGB = new ExtendColorSpace(6, "AdobeRGB", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_ADOBERGB);
      // Table order follows the values 0 to 6, with the "Standard" entry created inline between
      // NONE and XV_YCC_601.
      values = new ExtendColorSpace[]{NONE, new ExtendColorSpace(1, "Standard", VideoStatus.eExtendColorSpace.EXTENDCOLORSPACE_STANDARD), XV_YCC_601, XV_YCC_709, S_YCC_601, ADOBE_YCC_601, ADOBE_RGB};
   }

   private ExtendColorSpace(int value, String label, VideoStatus.eExtendColorSpace colorSpace) {
      this.value = value;
      this.label = label;
      this.colorSpace = colorSpace;
   }

   /**
    * Returns the first entry whose value matches; for example, 4 gives S_YCC_601. A code outside 0
    * to 6, such as 7, gives null, so a caller must check before reading label or colorSpace.
    */
   public static ExtendColorSpace fromValue(int value) {
      ExtendColorSpace[] all;
      int length = (all = values).length;

      for(int index = 0; index < length; ++index) {
         ExtendColorSpace candidate = all[index];
         if(candidate.value == value) {
            return candidate;
         }
      }

      return null;
   }
}
