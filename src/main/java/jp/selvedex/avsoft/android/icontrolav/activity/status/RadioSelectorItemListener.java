/*
 * RadioSelectorView adds this to its option source in attach; each change moves the selected radio
 * button to the source's current index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class RadioSelectorItemListener implements StatusItemListener {
	
	final RadioSelectorView selector;

	RadioSelectorItemListener(RadioSelectorView selector) {
		this.selector = selector;
	}

	@Override
	public final void onItemChanged(OptionSource item) {
		selector.radioGroup.selectItem(item.getIndex());
	}

}
