/*
 * Root of the channel display states: isActive decides whether a channel counts as on, and apply
 * starts or stops the speaker animation according to the setting's size.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.Setting;

abstract class DisplayState {

	private DisplayState(ChannelStatusItem owner){
		this.owner = owner;
	}
	
	DisplayState(ChannelStatusItem owner, byte dummy){
		this(owner);
	}

	final ChannelStatusItem owner;
	
	abstract boolean isActive();
	
	void apply(Fy14StatusView view, String key){
		// Enabled channels use their slot setting and supported ones use getBlock; with neither,
		// the animation is left untouched.
		final Setting setting = owner.isEnabled() ? owner.getSetting()
			: owner.isSupported() ? owner.getBlock()
			: null;
		if(setting == null)
			return;
		if(setting.isLarge())
			view.startSpeakerAnim(key);
		else
			view.stopSpeakerAnim(key);
	}
}
