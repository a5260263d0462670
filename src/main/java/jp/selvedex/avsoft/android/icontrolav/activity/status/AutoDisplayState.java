/*
 * Display state whose isActive answer depends on the active controller: with AvrController2
 * current, a channel lights when enabled or when hasDolby is set; otherwise only when enabled and
 * hasDolby is not set. Rendering follows ConditionalDisplayState, including its support check, and
 * also sets the tweeter flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

final class AutoDisplayState extends ConditionalDisplayState {
	
	final ChannelStatusItem owner;
	
	@Override
	final boolean ignoresSupport(){
		return false;
	}
	
	@Override
	final boolean isActive(){
		return CommandManager.getInstance().isCurrentCommand(AvrController2.class) ? owner.isEnabled() || owner.getSetting().hasDolby()
			: owner.isEnabled() && !owner.getSetting().hasDolby();
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		view.setTweeterActive(key, owner.getSetting().hasDolby());
	}

	AutoDisplayState(ChannelStatusItem owner, ChannelStatusItem owner2){
		super(owner, (byte) 0);
		this.owner = owner2;
	}
}
