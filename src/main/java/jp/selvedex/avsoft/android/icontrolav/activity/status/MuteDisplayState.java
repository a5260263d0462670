/*
 * Display state keyed on isOnA: while it holds, the channel is shown in full, animated and
 * outlined in ACTIVE_COLORS_A; otherwise only the outline is dropped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class MuteDisplayState extends DisplayState {
	
	final ChannelStatusItem owner;
	
	@Override
	final boolean isActive(){
		return owner.isOnA();
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		view.setTweeterActive(key, owner.getSetting().hasDolby());
		if(owner.isOnA()){
			view.setAvColor(key, ChannelStatusItem.ACTIVE_COLORS_A);
			view.setAvAnimated(key, true);
			view.setAvMainVisible(key, true);
			view.setAvOutlineEnabled(key, true);
			view.setAvVisible(key, true);
		} else {
			view.setAvOutlineEnabled(key, false);
		}
	}

	MuteDisplayState(ChannelStatusItem owner, ChannelStatusItem owner2){
		super(owner, (byte) 0);
		this.owner = owner2;
	}
}
