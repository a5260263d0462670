/*
 * Background thread whose looper, once prepared, backs a Handler stored on the owning
 * CommandManager; that handler exists only after onLooperPrepared runs on this thread.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import android.os.Handler;
import android.os.HandlerThread;

final class LooperThread extends HandlerThread {
	
	final CommandManager owner;
	
	LooperThread(CommandManager owner, String name) {
		
		super(name);
		this.owner = owner;
	}

	@Override
	protected final void onLooperPrepared() {

        super.onLooperPrepared();
        owner.handler = new Handler(getLooper());
	}
}
