package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items of one list page with the art URLs they refer to, as kept in the page cache.
 */
public class InputControlListPageItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public final InputControlListPaging pageInfo;
	public ArrayList<InputControlItemInfo> arrayItem = new ArrayList<InputControlItemInfo>();
	public InputControlImageUrlInfo imageUrl = new InputControlImageUrlInfo();

	public InputControlListPageItemInfo(InputControlListPaging pageInfo) {
		this.pageInfo = new InputControlListPaging(pageInfo);
	}

	/**
	 * Copies the items too, so that later changes to this page leave the copy alone.
	 */
	public InputControlListPageItemInfo customCopy() {
		InputControlListPageItemInfo copy = new InputControlListPageItemInfo(pageInfo);
		for (InputControlItemInfo item : arrayItem) {
			InputControlItemInfo entry = new InputControlItemInfo();
			entry.setValue(item);
			copy.arrayItem.add(entry);
		}
		copy.imageUrl.SetValue(imageUrl);
		return copy;
	}

	public void Destroy() {
		arrayItem.clear();
		imageUrl.Destroy();
	}
}
