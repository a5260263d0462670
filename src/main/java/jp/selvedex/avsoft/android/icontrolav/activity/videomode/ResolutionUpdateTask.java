package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

/**
 * Runnable that calls updateResolution on its activity each time it is run.
 */
final class ResolutionUpdateTask implements Runnable {
   final VideoResolutionActivity activity;

   ResolutionUpdateTask(VideoResolutionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      VideoResolutionActivity.updateResolution(this.activity);
   }
}
