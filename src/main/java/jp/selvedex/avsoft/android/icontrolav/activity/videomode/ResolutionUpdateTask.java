package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * Runnable that smoothly scrolls its activity's list to the current resolution each time it is run.
 */
final class ResolutionUpdateTask implements Runnable {
   final VideoResolutionActivity activity;

   ResolutionUpdateTask(VideoResolutionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.scrollToCurrentResolution(true);
   }
}
