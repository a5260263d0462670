package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class AdjustValue {
   final VideoAdjustActivity activity;
   public byte first;
   public boolean enabled;
   public int max;
   public int min;
   public byte second;

   public AdjustValue(VideoAdjustActivity activity, int first, int second, int min, int max, boolean enabled) {
      this.activity = activity;
      // first and second are narrowed to byte, so only their low 8 bits are kept.
      this.first = (byte)first;
      this.second = (byte)second;
      this.min = min;
      this.max = max;
      this.enabled = enabled;
   }
}
