package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Picks the preset for the mode currently active.
 */
final class PresetSelector extends SelectorBase {

	@Override
	final PresetSource current() {
		// Checks run in this order, so if more than one mode is active the earlier branch wins;
		// with none active the result is null.
		if (PopupEditorBase.isActive()) {
			return DirectSwitchItem.pqlsAutoPreset;
		} else if (PopupEditorBase.isPqlsOffActive()) {
			return DirectSwitchItem.pqlsOffPreset;
		} else if (PopupEditorBase.isPqlsOnActive()) {
			return DirectSwitchItem.pqlsOnPreset;
		} else {
			return null;
		}
	}
}
