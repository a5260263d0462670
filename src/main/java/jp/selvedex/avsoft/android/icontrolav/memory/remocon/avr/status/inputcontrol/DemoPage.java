package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.util.ArrayList;

import org.calmelin.util.ObjectArray;

/**
 * One demo screen, written out as the replies a receiver sends for it: the line count (GB), the
 * screen information (GC), the list range (GD) and one line each (GE), the input's letter third.
 */
final class DemoPage {
	final int screenType;
	final int topFlag;
	final int listType;
	final int returnFlag;
	final int itemCount;
	final int lastItem;
	/** 0 stop, 2 play, 3 pause, 4 forward scan, 5 reverse scan. */
	int state;
	final ObjectArray items;

	DemoPage(int screenType, int topFlag, int listType, int returnFlag, int itemCount, int lastItem, ObjectArray items) {
		this(screenType, topFlag, listType, returnFlag, itemCount, lastItem, 0, items);
	}

	DemoPage(int screenType, int topFlag, int listType, int returnFlag, int itemCount, int lastItem, int state, ObjectArray items) {
		this.screenType = screenType;
		this.topFlag = topFlag;
		this.listType = listType;
		this.returnFlag = returnFlag;
		this.itemCount = itemCount;
		this.lastItem = lastItem;
		this.state = state;
		this.items = items;
	}

	/**
	 * The first screen-information flag is the update flag, set for a page whose lines change
	 * while it is shown.
	 */
	void writeList(ArrayList list, char input, boolean update) {
		list.add(String.format("GB%c%02d", input, items.size()));
		list.add(String.format("GC%c%02d%d%d%02d%d%d\"\"", input, screenType, update ? 1 : 0, topFlag, listType, returnFlag, state));
		list.add(String.format("GD%c%05d%05d%05d", input, 1, lastItem, itemCount));
		for (int i = 0; i < items.size(); ++i) {
			DemoItem item = (DemoItem) items.get(i);
			// A padding line, type 0 with no text, is sent as a line without data.
			int focus = item.code == 0 && item.label.length() == 0 ? 9 : 0;
			list.add(String.format("GE%c%02d%d%02d\"%s\"", input, i + 1, focus, item.code % 100, item.label));
		}
	}
}
