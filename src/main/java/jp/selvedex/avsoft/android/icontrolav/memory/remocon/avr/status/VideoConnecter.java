/*
 * Maps each VideoStatus.eConnecter value to a numeric value and a display label. Unlike the other
 * video value classes, it looks up by the enum rather than by number.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public final class VideoConnecter {
   private static final VideoConnecter[] VALUES = new VideoConnecter[]{new VideoConnecter(0, "---", VideoStatus.eConnecter.CONNECTER_BAR), new VideoConnecter(1, "VIDEO", VideoStatus.eConnecter.CONNECTER_CVBS), new VideoConnecter(2, "S-VIDEO", VideoStatus.eConnecter.CONNECTER_S), new VideoConnecter(3, "COMPONENT", VideoStatus.eConnecter.CONNECTER_COMPONENT), new VideoConnecter(4, "HDMI", VideoStatus.eConnecter.CONNECTER_HDMI), new VideoConnecter(5, "Self OSD/JPEG", VideoStatus.eConnecter.CONNECTER_SELF_OSD_JPG)};
   public final int value;
   public final String label;
   public final VideoStatus.eConnecter connecter;

   private VideoConnecter(int value, String label, VideoStatus.eConnecter connecter) {
      this.value = value;
      this.label = label;
      this.connecter = connecter;
   }

   /**
    * Compares enum identity in table order and returns the first match; for example,
    * CONNECTER_HDMI gives value 4 with label "HDMI". A null argument matches no entry and gives
    * null.
    */
   public static VideoConnecter fromConnecter(VideoStatus.eConnecter connecter) {
      VideoConnecter[] all;
      int length = (all = VALUES).length;

      for(int index = 0; index < length; ++index) {
         VideoConnecter candidate = all[index];
         if(candidate.connecter == connecter) {
            return candidate;
         }
      }

      return null;
   }
}
