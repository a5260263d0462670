package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

/**
 * A drum that picks a year, written back with its index like TimerDrumElement.
 */
public final class YearRangeDrumElement extends NcpElement {
	private int index;
	private int year;

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("yearrange_drum", uri);
		writer.writeAttribute("index", index);
		writer.writeAttribute("year", year);
		writer.endElement("yearrange_drum");
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			// Missing values become 0.
			index = parseInt(attrs.get("index"));
			year = parseInt(attrs.get("year"));
			result = true;
		}
		return result;
	}
}
