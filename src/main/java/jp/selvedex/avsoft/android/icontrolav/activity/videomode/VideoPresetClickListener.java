package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class VideoPresetClickListener implements View.OnClickListener {
   final PresetAdapter owner;

   VideoPresetClickListener(PresetAdapter owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Sets transition 4 first, then opens the picture adjust screen from the owning adapter's
      // activity.
      VideoPresetActivity.setTransitionType(4);
      this.owner.activity.showVideoAdjust();
   }
}
