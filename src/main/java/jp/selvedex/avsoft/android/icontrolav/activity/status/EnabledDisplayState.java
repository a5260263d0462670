/*
 * Conditional state that is active whenever the channel is enabled, regardless of hasDolby. It
 * skips the support check, so colours come only from the fixed or isOnB branches, and it mirrors
 * hasDolby in the tweeter flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class EnabledDisplayState extends ConditionalDisplayState {
	
	final ChannelStatusItem owner;
	
	@Override
	final boolean ignoresSupport(){
		return true;
	}
	
	@Override
	final boolean isActive(){
		return owner.isEnabled();
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		view.setTweeterActive(key, owner.getSetting().hasDolby());
	}

	EnabledDisplayState(ChannelStatusItem owner, ChannelStatusItem owner2){
		super(owner, (byte) 0);
		this.owner = owner2;
	}
}
