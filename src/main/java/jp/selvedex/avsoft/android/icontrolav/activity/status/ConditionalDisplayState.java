/*
 * Shared rendering for display states that show a channel only while isActive holds. An inactive
 * channel gets its outline and subwoofer indicator turned off. An active one is coloured by a
 * priority chain over the fixed, isOnB and support checks. Subclasses decide activity and whether
 * the support check is skipped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

abstract class ConditionalDisplayState extends DisplayState {
	
	private ConditionalDisplayState(ChannelStatusItem owner){
		super(owner, (byte) 0);
		this.owner = owner;
	}
	
	final ChannelStatusItem owner;
	
	abstract boolean ignoresSupport();
	
	ConditionalDisplayState(ChannelStatusItem owner, byte dummy){
		this(owner);
	}
	
	@Override
	void apply(Fy14StatusView view, String key){
		super.apply(view, key);
		// Returning here leaves main visibility and colours as an earlier state set them.
		if(!isActive()) {
			view.setAvOutlineEnabled(key, false);
			view.setSubWooferOn(key, false);
			return;
		}
		// Example: enabled, not fixed, isOnB true and selected gives OFF_COLORS; if no branch
		// matches, colors stays null and the main model is hidden.
		int[] colors = null;
		final boolean selected = owner.isSelected();
		if(owner.isEnabled()){
			if(owner.getCurrentSetting().isFixed()){
				colors = selected ? ChannelStatusItem.BAR_COLORS
					: ChannelStatusItem.DIM_COLORS;
			} else if(owner.isOnB()){
				colors = selected ? ChannelStatusItem.OFF_COLORS
					: ChannelStatusItem.ON_COLORS;
			} else if(!ignoresSupport() && owner.isSupported()){
				colors = selected ? ChannelStatusItem.LEVEL_COLORS
					: ChannelStatusItem.ACTIVE_COLORS_B;
			}
		} else {
			if(!ignoresSupport() && owner.isSupported()){
				colors = selected ? ChannelStatusItem.LEVEL_COLORS
					: ChannelStatusItem.ACTIVE_COLORS_B;
			}
		}
		view.setAvVisible(key, owner.isEnabled());
		if(colors != null){
			view.setAvColor(key, colors);
			view.setAvAnimated(key, !owner.isSelected());
			view.setAvMainVisible(key, true);
		} else {
			view.setAvMainVisible(key, false);
		}
		view.setSubWooferMuted(key, owner.isOnB());
		view.setAvOutlineEnabled(key, true);
		view.setSubWooferOn(key, true);
	}
}
