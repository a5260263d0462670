/*
 * Receives each start tag with its attributes and each end tag from NcpParser.parseDocument.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

interface ParseHandler {
	void startElement(String tag, HashMap<String, String> attrs);
	void endElement();
}
