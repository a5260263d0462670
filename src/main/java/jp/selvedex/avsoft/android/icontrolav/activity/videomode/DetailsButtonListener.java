package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class DetailsButtonListener implements View.OnClickListener {
   final VideoModeActivity activity;

   DetailsButtonListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Any click calls openDetails on the owning activity; the view is not used.
      VideoModeActivity.openDetails(this.activity);
   }
}
