/*
 * Groups text inputs: only TextBoxElement children are accepted, others being skipped by the
 * parser, and write wraps the children's output in a "textboxgroup" element.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

public final class TextBoxGroupElement extends TitledGroupElement {

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("textboxgroup", uri);
		this.writeChildren(writer);
		writer.endElement("textboxgroup");
	}

	@Override
	protected final boolean addChild(NcpElement child) {
		if(child instanceof TextBoxElement)
			return super.addChild(child);
		else
			return false;
	}
}
