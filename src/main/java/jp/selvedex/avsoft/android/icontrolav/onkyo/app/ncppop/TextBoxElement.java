/*
 * One text input parsed from a "textbox" tag; the caller may replace value, and write sends only
 * the index and the value as element text.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class TextBoxElement extends NcpElement {
	private String text;
	private String value;
	private AlignTypeEnum align;
	private TextTypeEnum inputType;
	private int index;

	public final String getText() {
		return text;
	}

	public final String getValue() {
		return value;
	}

	public final AlignTypeEnum getAlign() {
		return align;
	}

	public final TextTypeEnum getInputType() {
		return inputType;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	@Override
	protected final void write(ElementWriter writer) {
		writer.startElement("textbox", uri);
		writer.writeAttribute("index", index);
		writer.writeText(value);
		writer.endElement("textbox");
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			String type = attrs.get("type");
			// A missing type means plain input; any value other than "plain" or "password" fails
			// the parse and the handler skips the tag.
			if(type == null || type.equals("plain"))
				inputType = TextTypeEnum.PLAIN;
			else if(type.equals("password"))
				inputType = TextTypeEnum.PASSWORD;
			else
				return false;
			text = attrs.get("text");
			index = parseInt(attrs.get("index"));
			value = attrs.get("value");
			// Defaulting to an empty string means a missing attribute never leaves write with a
			// null value.
			if(value == null) value = "";
			align = parseAlign(attrs.get("align"));
			result = true;
		}
		return result;
	}
}
