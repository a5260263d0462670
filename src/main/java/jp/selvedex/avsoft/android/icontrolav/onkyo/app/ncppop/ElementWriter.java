package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

/**
 * Writes a popup element tree back as the body of an NCP command, so that the receiver gets the
 * choices made in the popup. Each element writes its own tag through startElement, writeAttribute,
 * writeText and endElement.
 */
public final class ElementWriter {
	private final StringBuilder out = new StringBuilder();
	/** True while the last start tag still waits for its closing '>'. */
	private boolean tagOpen;

	private ElementWriter() {
	}

	/**
	 * The body is 'X', the UI string, the flag digit, then the popup as XML. Example: ui "2030",
	 * flag 0 and a popup with one selected button give
	 * X20300&lt;popup uri="p" type="custom"&gt;&lt;button uri="b" index="1" selected="true"/&gt;&lt;/popup&gt;.
	 */
	public static String writeElement(PopupElement popup, String ui, int flag) {
		ElementWriter writer = new ElementWriter();
		writer.out.append('X').append(ui).append(flag);
		popup.write(writer);
		return writer.out.toString();
	}

	final void startElement(String tag, String uri) {
		closeStartTag();
		out.append('<').append(tag);
		tagOpen = true;
		writeAttribute("uri", uri);
	}

	final void writeAttribute(String name, String value) {
		out.append(' ').append(name).append("=\"").append(escape(value)).append('"');
	}

	final void writeAttribute(String name, int value) {
		writeAttribute(name, Integer.toString(value));
	}

	final void writeAttribute(String name, boolean value) {
		writeAttribute(name, Boolean.toString(value));
	}

	final void writeText(String text) {
		closeStartTag();
		out.append(escape(text));
	}

	/**
	 * An element with neither text nor children is closed in its start tag.
	 */
	final void endElement(String tag) {
		if(tagOpen) {
			out.append("/>");
			tagOpen = false;
		}
		else out.append("</").append(tag).append('>');
	}

	private void closeStartTag() {
		if(tagOpen) {
			out.append('>');
			tagOpen = false;
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
