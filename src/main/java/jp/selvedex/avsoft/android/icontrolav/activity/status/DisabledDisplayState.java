/*
 * Conditional state that is active for an enabled channel without hasDolby. It skips the support
 * check when choosing colours and always switches the tweeter indicator off, whatever the setting
 * says.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class DisabledDisplayState extends ConditionalDisplayState {
	
	final ChannelStatusItem owner;

	@Override
	final boolean isActive(){
		return owner.isEnabled() && !owner.getSetting().hasDolby();
	}
	
	@Override
	final boolean ignoresSupport(){
		return true;
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		view.setTweeterActive(key, false);
	}

	DisabledDisplayState(ChannelStatusItem owner, ChannelStatusItem owner2){
		super(owner, (byte) 0);
		this.owner = owner2;
	}
}
