/*
 * Back button of the player: it reads the class name and intent flags saved in the VIEW_PU
 * preferences. If a name was saved, it starts that activity of this package, and in every case it
 * finishes the player.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Leaves the player and returns to the screen that opened it, as saved from the VIEW_PU intent.
 */
final class LeftButtonListener implements View.OnClickListener {
	final PushConActivity activity;

	LeftButtonListener(PushConActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences preference = activity.getSharedPreferences("jp.selvedex.avsoft.android.pushcon.VIEW_PU", Context.MODE_PRIVATE);
		String returnComponent = preference.getString("EXTRA_RETURNCOMPOENENT", null);
		// With no saved component, only the player closes.
		if (returnComponent != null) {
			Intent intent = new Intent().setClassName(activity.getPackageName(), returnComponent);
			// The flags default to 0 when none were saved.
			intent.setFlags(preference.getInt("EXTRA_INTENTFLAG", 0));
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
