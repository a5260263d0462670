package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class ResetButtonListener implements View.OnClickListener {
   final VideoModeActivity activity;

   ResetButtonListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Any click opens the preset screen of the owning activity; the view is not used.
      VideoModeActivity.openVideoPreset(this.activity);
   }
}
