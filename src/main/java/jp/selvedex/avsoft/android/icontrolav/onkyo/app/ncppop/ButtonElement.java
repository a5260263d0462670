/*
 * Holds one button parsed from a "button" tag, which parseBase accepts only when both a uri and a
 * text attribute are present; write sends back just the index and whether select was called.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class ButtonElement extends NcpElement {
	private String text;
	private AlignTypeEnum align;
	private int index;
	private boolean selected;
	
	public final String getText() {
		return text;
	}
	
	public final AlignTypeEnum getAlign() {
		return align;
	}
	
	/**
	 * Nothing here clears the flag again; each new parseBase starts it at false.
	 */
	public final void select() {
		selected = true;
	}

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("button", uri);
		writer.writeAttribute("index", index);
		writer.writeAttribute("selected", selected);
		writer.endElement("button");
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
