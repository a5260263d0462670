/*
 * Base for elements holding an ordered child list with an optional title and alignment.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public class TitledGroupElement extends NcpElement {
	private String title;
	private AlignTypeEnum align;

	public final String getTitle() {
		return title;
	}

	public final AlignTypeEnum getAlign() {
		return align;
	}

	@Override
	protected boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			title = attrs.get("title");
			align = parseAlign(attrs.get("align"));
			result = true;
		}
		return result;
	}

	@Override
	protected boolean addChild(NcpElement child) {
		// New children go to the end of the sibling chain, so children keep their tag order; each
		// add walks the existing children.
		if(firstChild != null) {
			NcpElement current = firstChild;
			while(current.nextSibling != null) {
				current = current.nextSibling;
			}
			current.nextSibling = child;
			child.parent = this;
		}
		else {
			firstChild = child;
			firstChild.nextSibling = null;
			firstChild.parent = this;
		}
		// Accepts any child; subclasses filter by type before calling this.
		return true;
	}
}
