/*
 * Parses an XML string with the platform pull parser and reports element starts and text to an
 * XmlHandler, keeping each element's path in a TagPath. When rootTag is non-empty, a top-level
 * element of that name is not pushed, so paths under it are relative to its content. State lives
 * in fields set for one parse call and cleared at its end, so one instance must not parse on two
 * threads at once.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParser {
	TagPath path = null;
	String rootTag;
	XmlHandler handler = null;

	private boolean parseEvents(XmlPullParser parser) {
		try
		{
			int eventType = parser.getEventType();
            
            // One map is reused for every element and cleared before each fill, so a handler must
            // copy any attributes it keeps past onStartElement.
            HashMap tagAttributes = new HashMap();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				switch (eventType)
				{
				case XmlPullParser.START_TAG:
                    String tagName = parser.getName();
                    // Example with rootTag "response": <response><a/></response> pushes only a,
                    // giving "/a"; with rootTag "" or another top-level name, a gets
                    // "/response/a". A null rootTag throws NullPointerException at the first
                    // top-level start tag.
                    if (!this.path.isRoot() || this.rootTag.equals("") || !this.rootTag.equals(tagName))
                    {
                        this.path.push(tagName);
                        tagAttributes.clear();
                        int attrCount = parser.getAttributeCount();
                        int i;
                        for (i = 0; i < attrCount; ++i)
                        {
                            tagAttributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        if (this.handler != null){
                        	this.handler.onStartElement(this.path, tagAttributes);
                        }
                    }
                    break;
				// At the root, including the end of a skipped root element, nothing is popped.
				case XmlPullParser.END_TAG:
                    if (!this.path.isRoot())
                    {
                        this.path.pop();
                    }
                    break;
                // Whitespace between tags also arrives here.
                case XmlPullParser.TEXT:
                	if (this.handler != null)
                    {
                        this.handler.onText(this.path, parser.getText());
                    }
				}
                eventType = parser.next();
			}
		}
        catch (XmlPullParserException e)
        {
            // Events already delivered stay delivered, so the handler may hold partial results
            // when false comes back.
            return false;
        }
        catch (IOException e)
        {
            return false;
        }
		return true;
	}
	
    public final boolean parse(String xmlString, XmlHandler handler, String rootTag)
    {
        boolean success = false;
        this.handler = handler;
        this.path = new TagPath(this);
        this.rootTag = rootTag;
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xmlString));
            success = parseEvents(parser);
        }
        catch (XmlPullParserException e)
        {
            
        }
        this.handler = null;
        this.path = null;
        return success;
    }
}
