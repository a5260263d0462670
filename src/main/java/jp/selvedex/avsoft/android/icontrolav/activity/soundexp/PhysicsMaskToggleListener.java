package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PhysicsMaskToggleListener implements CompoundButton.OnCheckedChangeListener {

	final SoundExpActivity activity;

	PhysicsMaskToggleListener(SoundExpActivity activity) {
		this.activity = activity;
	}

	/**
	 * Checking shows the mask only when returnToPhysics switches back to the physics view. Unchecking always hides it.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (SoundExpActivity.returnToPhysics(activity))
				activity.findViewById(R.id.mask).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.mask).setVisibility(View.GONE);
		}
	}
}
