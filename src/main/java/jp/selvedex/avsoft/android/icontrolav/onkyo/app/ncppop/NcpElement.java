/*
 * Base node of the popup tree, linked to its parent, first child and next sibling; parseBase fills
 * it from a tag's attributes and fails without a uri, while subclasses override addChild to accept
 * children and write to emit themselves.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public abstract class NcpElement {
	protected NcpElement parent;
	protected NcpElement firstChild;
	protected NcpElement nextSibling;

	String uri;

	protected NcpElement() {}
	
	/**
	 * Nodes keeping this empty body, such as LineElement, emit nothing when their parent writes
	 * its children.
	 */
	protected void write(ElementWriter writer) {}

	/**
	 * A missing or unknown value falls back to LEFT.
	 */
	protected static AlignTypeEnum parseAlign(String align) {
		AlignTypeEnum result = AlignTypeEnum.LEFT;
		if(align != null) {
			if(align.equals("left")) result = AlignTypeEnum.LEFT;
			else if(align.equals("center")) result = AlignTypeEnum.CENTER;
			else if(align.equals("right")) result = AlignTypeEnum.RIGHT;
		}
		return result;
	}

	/**
	 * A missing or non-numeric value gives 0, so "12a" yields 0.
	 */
	protected static int parseInt(String stringValue) {
		int result = 0;
		if(stringValue != null) {
			try {
				result = Integer.parseInt(stringValue);
			}
			catch(NumberFormatException e) {}
		}
		return result;
	}

	protected boolean parseBase(HashMap<String, String> attributes) {
		String uid = attributes.get("uri");
		if(uid != null) this.uri = uid;
		else return false;
		return true;
	}

	/**
	 * Rejecting by default makes a node a leaf, and the parser then skips any tags nested inside
	 * it.
	 */
	protected boolean addChild(NcpElement child) {
		return false;
	}

	protected final void writeChildren(ElementWriter writer) {
		NcpElement child = firstChild;
		while(child != null) {
			child.write(writer);
			child = child.nextSibling;
		}
	}

	public final NcpElement getFirstChild() {
		return firstChild;
	}
	public final NcpElement getNextSibling() {
		return nextSibling;
	}
	
	public enum AlignTypeEnum {
		LEFT, CENTER, RIGHT
	};

	public enum PopupTypeEnum {
		INVALID, DIALOG, OVERLAY
	};

	public enum TextTypeEnum {
		PLAIN, PASSWORD
	};
}
