/*
 * Groups list box entries, accepting only ListBoxElement children, and records from the required
 * type attribute whether entries may be chosen together; ListBoxElement.select reads isMultiSelect
 * to apply the rule.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class ListBoxGroupElement extends TitledGroupElement {
	private boolean multiSelect;

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("listboxgroup", uri);
		this.writeChildren(writer);
		writer.endElement("listboxgroup");
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			// A missing type, or any value other than "single" or "multi", fails the parse, so the
			// handler skips this group and every tag inside it.
			String type = attrs.get("type");
			if(type != null) {
				if(type.equals("single")) multiSelect = false;
				else if(type.equals("multi")) multiSelect = true;
				else return false;
				result = true;
			}
		}
		return result;
	}

	@Override
	protected final boolean addChild(NcpElement child) {
		if(child instanceof ListBoxElement)
			return super.addChild(child);
		else
			return false;
	}

	public final boolean isMultiSelect() {
		return multiSelect;
	}
}
