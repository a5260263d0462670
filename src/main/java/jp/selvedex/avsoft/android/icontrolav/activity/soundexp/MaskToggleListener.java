/*
 * When the toggle becomes checked, hides the mask view and then asks the activity to return to its
 * lineup through the static returnToLineup.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MaskToggleListener implements CompoundButton.OnCheckedChangeListener {
   final SoundExpActivity activity;

   MaskToggleListener(SoundExpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // Only checking hides the mask; unchecking does nothing.
      if(checked) {
         this.activity.findViewById(R.id.mask).setVisibility(View.GONE);
         // Called only after the mask is set to GONE, so the lineup is shown without the mask.
         SoundExpActivity.returnToLineup(this.activity);
      }

   }
}
