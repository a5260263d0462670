/*
 * Builds the element tree from tag events: depth counts tags opened while ignoring, so a rejected
 * tag and all it contains are skipped, each end tag undoing one step. At depth zero, known tags
 * become elements attached under current, which moves down on start and back up on end.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

final class NcpParserHandler implements ParseHandler {

	final NcpParser parser;

	NcpParserHandler(NcpParser p) {
		parser = p;
	}

	@Override
	public final void startElement(String tag, HashMap<String, String> attrs) {
		// Until a root exists, only a top-level "popup" tag is used; anything else is counted and
		// skipped.
		if(parser.popup == null) {
			if(parser.depth == 0 && tag.equals("popup")) {
				parser.popup = (PopupElement)NcpParser.parseElement(new PopupElement(), attrs);
				parser.current = parser.popup;
			}
			else {
				// 余計なものが来た
				parser.depth++;
			}
		}
		else if(parser.depth == 0) {
			NcpElement child = null;
			if(tag.equals("label")) child = NcpParser.parseElement(new LabelGroupElement(), attrs);
			else if(tag.equals("line")) child = NcpParser.parseElement(new LineElement(), attrs);
			else if(tag.equals("textboxgroup")) child = NcpParser.parseElement(new TextBoxGroupElement(), attrs);
			else if(tag.equals("textbox")) child = NcpParser.parseElement(new TextBoxElement(), attrs);
			else if(tag.equals("buttongroup")) child = NcpParser.parseElement(new ButtonGroupElement(), attrs);
			else if(tag.equals("button")) child = NcpParser.parseElement(new ButtonElement(), attrs);
			else if(tag.equals("listboxgroup")) child = NcpParser.parseElement(new ListBoxGroupElement(), attrs);
			else if(tag.equals("listbox")) child = NcpParser.parseElement(new ListBoxElement(), attrs);
			else if(tag.equals("drumgroup")) child = NcpParser.parseElement(new DrumGroupElement(), attrs);
			else if(tag.equals("timer_drum")) child = NcpParser.parseElement(new TimerDrumElement(), attrs);
			else if(tag.equals("yearrange_drum")) child = NcpParser.parseElement(new YearRangeDrumElement(), attrs);

			if(child != null) {
				// An accepted child becomes current so its own nested tags attach to it; leaves
				// accept nothing, so tags inside them are skipped.
				if(parser.current.addChild(child))
					parser.current = child;
				else
					parser.depth++;  // Parentを受け付けない（タグ不正）
			}
			else {
				// 知らないタグが来たので無視
				parser.depth++;
			}
		}
		else {
			parser.depth++;
		}
	}

	@Override
	public final void endElement() {
		if(parser.depth > 0)
			parser.depth--;
		else {
			// The popup root has no parent, so its end tag leaves current on the root.
			if(parser.current != null && parser.current.parent != null) {
				parser.current = parser.current.parent;
			}
		}
	}
}
