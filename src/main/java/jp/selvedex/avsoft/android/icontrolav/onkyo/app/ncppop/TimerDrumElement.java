/*
 * A time picker holding an index, hour and minute from a "timer_drum" tag and writing all three
 * back.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class TimerDrumElement extends NcpElement {
	private int index;
	private int hour;
	private int minute;

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("timer_drum", uri);
		writer.writeAttribute("index", index);
		writer.writeAttribute("hour", hour);
		writer.writeAttribute("minute", minute);
		writer.endElement("timer_drum");
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			index = parseInt(attrs.get("index"));
			// Out-of-range values wrap: an hour of 25 becomes 1 and a minute of 75 becomes 15,
			// while missing or non-numeric values give 0.
			hour = parseInt(attrs.get("hour")) % 24;
			minute = parseInt(attrs.get("minute")) % 60;
			result = true;
		}
		return result;
	}
}
