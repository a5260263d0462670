/*
 * Never-active state that hides the main model and stops its animation, while keeping the speaker
 * animation and tweeter flag current.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SelectedDisplayState extends DisplayState {
	
	final ChannelStatusItem owner;
	
	@Override
	final boolean isActive(){
		return false;
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		view.setTweeterActive(key, owner.getSetting().hasDolby());
		view.setAvAnimated(key, false);
		view.setAvMainVisible(key, false);
	}

	SelectedDisplayState(ChannelStatusItem owner, ChannelStatusItem owner2){
		super(owner, (byte) 0);
		this.owner = owner2;
	}
}
