/*
 * Holds one line of static text, split at spaced dot separators into separate lines; it needs only
 * a uri to parse.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop;

import java.util.HashMap;

public final class LineElement extends NcpElement {
	private String text;
	private AlignTypeEnum align;
	
	public final String getText() {
		return text;
	}
	
	public final AlignTypeEnum getAlign() {
		return align;
	}

	@Override
	protected final boolean parseBase(HashMap<String, String> attrs) {
		boolean result = false;
		if(super.parseBase(attrs)) {
			
			String text = attrs.get("text");
			
			// Replace each " \u00b7 " or " \u30fb " separator with a line break
			
			int length = text != null ? text.length() : 0;
			// next is the last index of a three-character window and last the start of text not
			// yet copied; builder stays null until a separator is found, so unchanged text is kept
			// as given.
			int next = 2;
			int last = 0;
			StringBuilder builder = null;
			
			while(next < length) {
				char c0 = text.charAt(next - 2);
				char c1 = text.charAt(next - 1);
				char c2 = text.charAt(next);
				if((c1 == '\u00b7' || c1 == '\u30fb') && (c0 == ' ' && c2 == ' ')) {
					if(builder == null) builder = new StringBuilder(length);
					// Math.max keeps the range valid when two separators share a space: in " · · "
					// the second match would otherwise ask for substring(3, 2).
					builder.append(text.substring(last, Math.max(last, next - 2)));
					builder.append("\n");
					last = next + 1;
				}
				next++;
			}
			
			// For "A · B" the loop copies "A" and a newline and sets last to 4, and this step adds
			// "B", giving "A\nB".
			if(builder != null && last < next) {
				builder.append(text.substring(last, next));
			}
			
			if(builder == null) {
				this.text = text;
			}
			else {
				this.text = builder.toString();
			}
			
			align = parseAlign(attrs.get("align"));
			
			// Always true
			result = true;
		}
		return result;
	}
}
