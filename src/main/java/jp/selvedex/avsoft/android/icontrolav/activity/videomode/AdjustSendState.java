/*
 * Shared state for one delayed parameter request: sendTask reads value as the adjust item index,
 * with 10 meaning none, and clears pending when it runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class AdjustSendState {
   final VideoAdjustActivity activity;
   public int value;
   public boolean pending;
   public final Runnable sendTask;

   public AdjustSendState(VideoAdjustActivity activity, int value) {
      this.activity = activity;
      this.value = 10;
      this.pending = false;
      this.sendTask = new AdjustSendTask(this);
      this.value = value;
      this.pending = false;
   }
}
