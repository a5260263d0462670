/*
 * Groups drum pickers: only TimerDrumElement and YearRangeDrumElement children are accepted,
 * others being skipped by the parser with their nested tags, and write wraps their output in a
 * "drumgroup" element.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

public final class DrumGroupElement extends TitledGroupElement {

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("drumgroup", uri);
		this.writeChildren(writer);
		writer.endElement("drumgroup");
	}

	@Override
	protected final boolean addChild(NcpElement child) {
		if((child instanceof TimerDrumElement) || (child instanceof YearRangeDrumElement))
			return super.addChild(child);
		else
			return false;
	}
}
