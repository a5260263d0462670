/*
 * Groups text lines under a title, accepting only LineElement children; it writes nothing itself.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

public final class LabelGroupElement extends TitledGroupElement {
	@Override
	public final boolean addChild(NcpElement child) {
		if(child instanceof LineElement)
			return super.addChild(child);
		else
			return false;
	}
}
