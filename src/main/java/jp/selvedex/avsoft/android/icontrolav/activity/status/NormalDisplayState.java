/*
 * Default display state, used before any update hook. It is never active, so the channel's labels
 * stay hidden, and it only updates the speaker animation and the tweeter flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class NormalDisplayState extends DisplayState {
	
	final ChannelStatusItem owner;
	
	@Override
	final boolean isActive(){
		return false;
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		view.setTweeterActive(key, owner.getSetting().hasDolby());
	}

	NormalDisplayState(ChannelStatusItem owner, ChannelStatusItem owner2){
		super(owner, (byte) 0);
		this.owner = owner2;
	}
}
