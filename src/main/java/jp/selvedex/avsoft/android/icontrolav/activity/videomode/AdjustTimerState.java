package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * changed starts false and mode starts at 0.
 */
final class AdjustTimerState {
   final VideoAdjustActivity activity;
   boolean changed;
   int mode;

   public AdjustTimerState(VideoAdjustActivity activity) {
      this.activity = activity;
      this.changed = false;
      this.mode = 0;
   }
}
