/*
 * Tab group whose root child is the playlists screen, launched through the inherited startTab
 * stack.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.Intent;
import android.os.Bundle;

public class TabGroup1Activity extends TabGroupActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTab("PlaylistsActivity", new Intent(this, PlaylistsActivity.class));
	
	}
	
}
