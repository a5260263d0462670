/*
 * One entry of a list box whose selected state follows the parent group's single or multiple
 * choice rule; changes reach an optional SelectionListener, and write sends the index and current
 * state.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class ListBoxElement extends NcpElement {
	private String text;
	private AlignTypeEnum align;
	private int index;
	private boolean selected;

	private SelectionListener listener;

	public final String getText() {
		return text;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * The listener fires only on an actual change, so repeated calls with the same value stay
	 * silent.
	 */
	private void updateSelected(boolean isSelected) {
		if(isSelected != this.selected) {
			this.selected = isSelected;
			if(listener != null)
				listener.onSelectedChanged(isSelected);
		}
	}

	/**
	 * Requires the parent to be a ListBoxGroupElement, since the cast below depends on it.
	 */
	public final void select(boolean isSelected) {
		// 親が単一選択か複数選択か判断
		ListBoxGroupElement group = (ListBoxGroupElement)parent;
		if(!group.isMultiSelect()) {
			// In single choice mode a deselect is ignored and reselecting the chosen entry does
			// nothing; only a new choice walks the siblings.
			if(!isSelected || selected) return;
			// 以下単一選択ON時のみ（ONのとき他のselectedをfalseにして、自分をtrueにする）
			ListBoxElement phew = (ListBoxElement)group.getFirstChild();
			while(phew != null) {
				// Each sibling, this one included, is set to whether it is this entry, so the old
				// choice reports false and this one true.
				phew.updateSelected(phew == this);
				phew = (ListBoxElement)phew.getNextSibling();
			}
		}
		else {
			// 複数選択の場合
			this.updateSelected(isSelected);
		}
	}

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("listbox", uri);
		writer.writeAttribute("index", index);
		writer.writeAttribute("selected", selected);
		writer.endElement("listbox");
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			text = attrs.get("text");
			align = parseAlign(attrs.get("align"));
			index = parseInt(attrs.get("index"));
			selected = false;
			if(text != null) result = true;
		}
		return result;
	}
	
}
