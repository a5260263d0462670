package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class DetailsButtonListener implements View.OnClickListener {
   final VideoModeActivity activity;

   DetailsButtonListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Any click opens the resolution screen of the owning activity; the view is not used.
      VideoModeActivity.openVideoResolution(this.activity);
   }
}
