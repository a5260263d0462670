/*
 * Holds one list line as received: its type, name, focus value and art URL index. It can copy
 * another item field by field, and it can compare two items on all four fields, as the page cache
 * does.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.io.Serializable;

/**
 * One line of the list screen. A type of -1 marks a line whose type the receiver has not reported.
 */
public class InputControlItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public byte itemType;
	public String itemName;
	public byte focusInfo;
	public int artUrlIndex;

	public InputControlItemInfo() {
		this("");
	}

	public InputControlItemInfo(String itemName) {
		// A type of -1 is what isUnknownType tests for, so a new item reads as unknown until its
		// type is set.
		this.itemType = -1;
		this.itemName = itemName;
		this.focusInfo = 0;
		this.artUrlIndex = -1;
	}

	public boolean isUnknownType() {
		return itemType == -1;
	}

	public void setArtUrlIndex(int artUrlIndex) {
		this.artUrlIndex = artUrlIndex;
	}

	public void setValue(InputControlItemInfo value) {
		itemType = value.itemType;
		itemName = value.itemName;
		focusInfo = value.focusInfo;
		artUrlIndex = value.artUrlIndex;
	}

	public boolean IsEqual(InputControlItemInfo value) {
		// A null name equals only another null name; the three numeric fields are compared
		// directly.
		return itemType == value.itemType && focusInfo == value.focusInfo && artUrlIndex == value.artUrlIndex
			&& (itemName == null ? value.itemName == null : itemName.equals(value.itemName));
	}
}
