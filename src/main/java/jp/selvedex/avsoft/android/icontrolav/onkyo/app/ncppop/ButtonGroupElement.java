/*
 * Groups buttons: only ButtonElement children are accepted, so the parser skips any other child
 * and its nested tags, and write wraps each child's output in a "buttongroup" element.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

public final class ButtonGroupElement extends TitledGroupElement {

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("buttongroup", uri);
		this.writeChildren(writer);
		writer.endElement("buttongroup");
	}

	@Override
	protected final boolean addChild(NcpElement child) {
		if(child instanceof ButtonElement)
			return super.addChild(child);
		else
			return false;
	}
}
