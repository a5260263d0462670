/*
 * Root of a popup tree, holding a display type and a time read from the popup tag; it accepts any
 * child element and writes the children back inside a "popup" element.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class PopupElement extends TitledGroupElement {
	private PopupTypeEnum type;
	private int time;
	
	public final PopupTypeEnum getType() {
		return type;
	}
	
	public final int getTime() {
		return time;
	}

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("popup", uri);
		// DIALOG is written as "custom", the value parseBase maps to DIALOG; other values write no
		// type attribute.
		switch(type) {
		case DIALOG:
			writer.writeAttribute("type", "custom");
			break;
		case OVERLAY:
			writer.writeAttribute("type", "overlay");
			break;
		default:
			break;
		}
		
		this.writeChildren(writer);

		writer.endElement("popup");
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			String type = attrs.get("type");
			if(type != null) {
				if(type.equals("custom")) this.type = PopupTypeEnum.DIALOG;
				else if(type.equals("overlay")) this.type = PopupTypeEnum.OVERLAY;
				else return false;
				// A missing, non-numeric or negative time becomes 0, so "-5" gives 0 and "30"
				// gives 30.
				String time = attrs.get("time");
				int timeInt = 0;
				if((time != null) && (timeInt = parseInt(time)) < 0)
					timeInt = 0;
				this.time = timeInt;
				result = true;
			}
		}
		return result;
	}
}
