package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * hasSent starts false and sentValue starts at 0.
 */
final class AdjustTimerState {
   final VideoAdjustActivity activity;
   boolean hasSent;
   int sentValue;

   public AdjustTimerState(VideoAdjustActivity activity) {
      this.activity = activity;
      this.hasSent = false;
      this.sentValue = 0;
   }
}
