package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Screen helpers shared by the lists and now playing: the activity status broadcast and a short
 * message overlay.
 */
final class PushConHelper {

	/** The status last sent by sendActivityStatus, until clearState. */
	static String state;

	/** The message overlay shown by show, until dismiss. */
	static Toast overlay;

	/**
	 * Sends the ACTIVITY_STATUS broadcast, limited to this app's own receivers.
	 */
	static void sendActivityStatus(Context context, String status) {
		Intent intent = new Intent("jp.selvedex.avsoft.android.pushcon.ACTIVITY_STATUS");
		intent.putExtra("EXTRA_STATUS", status);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		state = status;
	}

	static void clearState() {
		state = null;
	}

	static void show(Context context, String message) {
		dismiss();
		overlay = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		overlay.show();
	}

	static void dismiss() {
		if (overlay != null) {
			overlay.cancel();
			overlay = null;
		}
	}
}
