/*
 * Child-stack host for the browse tabs: startTab launches a child by id and shows its window, and
 * history records ids in launch order. A finishing child is destroyed and the one below restarted
 * and shown; when only the root remains, the group finishes. Back acts only on key up by finishing
 * the top child. history is protected so subclasses can unwind it themselves.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import java.util.ArrayList;

public class TabGroupMainActivity extends ActivityGroup {
	
	protected ArrayList history;
	
	public final void startTab(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(
				id, 
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		
		// Only a child whose window was produced is pushed onto history.
		if (window != null) {
			history.add(id);
			setContentView(window.getDecorView());
		}
	}
	
	@Override
	public void finishFromChild(Activity activity) {
		LocalActivityManager mgr = getLocalActivityManager();
		// Index of the top id; 0 or less means the root is the only one left.
		int size = history.size() - 1;
		if (size <= 0) {
			finish();
			return;
		}
		mgr.destroyActivity((String) history.get(size), true);
		history.remove(size);
		--size;
		String id = (String) history.get(size);
		Window window = mgr.startActivity(id, mgr.getActivity(id).getIntent());
		setContentView(window.getDecorView());
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallowing back on key down leaves onKeyUp as the single place that handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}	

	@Override
	public void onBackPressed() {
		int size = history.size();
		if (size > 0) {
			getLocalActivityManager().getActivity(
					(String) history.get(size - 1)).finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (history == null) {
			history = new ArrayList();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
