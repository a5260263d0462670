package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class VideoPresetClickListener implements View.OnClickListener {
   final PresetAdapter owner;

   VideoPresetClickListener(PresetAdapter owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Switches to screen 4 first, then reloads the presets into the owning adapter's activity.
      VideoPresetActivity.showScreen(4);
      VideoPresetActivity.reloadPresets(this.owner.activity);
   }
}
