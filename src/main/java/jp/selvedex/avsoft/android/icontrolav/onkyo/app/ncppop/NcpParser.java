/*
 * Turns an ISCP argument into a PopupElement tree: parsePopup strips a short prefix after a
 * leading 'X', parseDocument relays pull parser tag events to an NcpParserHandler, and that
 * handler builds the tree in the shared popup, current and depth fields. A rejected prefix, an XML
 * error or an unaccepted popup tag yields null.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;

public final class NcpParser {

	private ParseHandler handler;

	/**
	 * popup is the root being built, current the node receiving new children, and depth the count
	 * of open tags being ignored; the handler updates them.
	 */
	PopupElement popup;
	NcpElement current;
	int depth;

	private NcpParser() {
	}

	private PopupElement parsePopup(String text) {

		PopupElement result = null;
		this.popup = null;

		// The '<' must sit at index 1 to 5; with it at index 3, say, parsing starts at index 3,
		// and otherwise the result is null.
		if(text.charAt(0) == 'X') {
			int pos = 1;
			while(pos < 6) {
				if(text.charAt(pos) == '<') break;
				else pos++;
			}
			if(pos < 6) {
				handler = new NcpParserHandler(this);

				try {
					XmlPullParser parser = Xml.newPullParser();
					parser.setInput(new StringReader(text.substring(pos)));
					if(this.parseDocument(parser))
						result = this.popup;
					else
						result = null;
				}
				catch(XmlPullParserException e) {}

				handler = null;
			}
		}

		return result;
	}

	protected static NcpElement parseElement(NcpElement element, HashMap<String, String> attrs) {
		if(element.parseBase(attrs))
			return element;
		else
			return null;
	}

	private boolean parseDocument(XmlPullParser parser) {
		boolean result = true;

		try {
			int eventType = parser.getEventType();
			// One map serves every tag and is cleared on each start tag, so handlers must read
			// values before the next tag.
			HashMap<String, String> attrs = new HashMap<String, String>();
			while(eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlPullParser.START_TAG: {
					String tag = parser.getName();
					// Attributes of a previous tag must not carry over
					attrs.clear();
					int nattrs = parser.getAttributeCount();
					for(int i = 0; i < nattrs; i++)
						attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					if(handler != null)
						handler.startElement(tag, attrs);
					break;
				}
				case XmlPullParser.END_TAG:
					if(handler != null) handler.endElement();
					break;
				}
				eventType = parser.next();
			}
		}

		catch (XmlPullParserException e) {
			// parsePopup then returns null, dropping any partly built tree.
			result = false;
		}
		catch (IOException e) {
			result = false;
		}

		return result;
	}

	public static PopupElement parse(IscpArgument argument) {
		return new NcpParser().parsePopup(argument.toString());
	}
}
