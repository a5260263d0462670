package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class AdjustValue {
   final VideoAdjustActivity activity;
   public byte index;
   public boolean showMark0;
   public int max;
   public int min;
   public byte validityIndex;

   public AdjustValue(VideoAdjustActivity activity, int index, int validityIndex, int min, int max, boolean showMark0) {
      this.activity = activity;
      // index and validityIndex are narrowed to byte, so only their low 8 bits are kept.
      this.index = (byte)index;
      this.validityIndex = (byte)validityIndex;
      this.min = min;
      this.max = max;
      this.showMark0 = showMark0;
   }
}
