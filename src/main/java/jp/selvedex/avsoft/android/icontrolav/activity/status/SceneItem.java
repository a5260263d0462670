/*
 * Named item of the status scene with a selection flag. Every update entry point defaults to
 * refresh, so subclasses override refresh for drawing and override a hook only when an update must
 * change state first.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.util.TaggedLog;

abstract class SceneItem {

	static final int[] ON_COLORS = {64, 80, 152};
	static final int[] OFF_COLORS = {200, 200, 200};
	
	static final TaggedLog SYNC_MODEL = new TaggedLog("SynchronizedModel", false, (byte) 0);

	public SceneItem(String name){
		this.name = name;
	}

	private final String name;
	private boolean selected;
	
	public abstract void refresh(Fy14StatusView view);
	
	public void update(Fy14StatusView view){
		refresh(view);
	}

	public final void updateSelected(Fy14StatusView view, boolean selected){
		// The flag is stored before refresh so the redraw sees the new selection.
		this.selected = selected;
		refresh(view);
	}

	public void updateDefault(Fy14StatusView view){
		refresh(view);
	}

	public void updateAlt(Fy14StatusView view) {
		refresh(view);
	}

	public void updateExtra(Fy14StatusView view) {
		refresh(view);
	}

	public void updateLast(Fy14StatusView view) {
		refresh(view);
	}
	
	public final String getName(){
		return name;
	}

	public final boolean isSelected(){
		return selected;
	}

}
