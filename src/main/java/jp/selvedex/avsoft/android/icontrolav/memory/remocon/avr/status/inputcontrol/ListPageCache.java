package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.util.ArrayList;

/**
 * Pages of list screens already fetched, by screen type and page number, the least recently used
 * first. Ten pages are kept, as many as the art URL indices (0-479) cover at 48 items a page.
 */
public final class ListPageCache {

	private static final int MAX_PAGES = 10;

	private final CacheListIndexOrder order = new CacheListIndexOrder();

	/**
	 * Gives the index of the cached page whose items from start on match the received ones, or -1.
	 */
	public int lookup(int input, InputControlListPaging page, int received, int start, ArrayList<InputControlItemInfo> items) {
		for (int index = 0; index < order.array.size(); ++index) {
			CacheListInfo info = order.array.get(index);
			if (info.input != input || info.index != page.getNowPage() || !info.pageItem.pageInfo.range.isEqualRange(page.range))
				continue;
			boolean same = true;
			for (int i = 0; i < received && i < items.size() && same; ++i)
				same = start + i < info.pageItem.arrayItem.size() && info.pageItem.arrayItem.get(start + i).IsEqual(items.get(i));
			if (same)
				return index;
		}
		return -1;
	}

	/**
	 * Stores a copy of the page, in place of an older copy of the same page, and gives its index.
	 */
	public int lookup(int input, InputControlListPageItemInfo pageItem) {
		int page = pageItem.pageInfo.getNowPage();
		for (int index = 0; index < order.array.size(); ++index) {
			CacheListInfo info = order.array.get(index);
			if (info.input == input && info.index == page) {
				order.array.remove(index).Destroy();
				break;
			}
		}
		if (order.array.size() >= MAX_PAGES)
			order.array.remove(0).Destroy();
		order.array.add(new CacheListInfo(page, input, pageItem));
		return order.array.size() - 1;
	}

	public InputControlListPageItemInfo get(int index) {
		return order.array.get(index).pageItem;
	}

	/**
	 * Marks the page as the most recently used.
	 */
	public void touch(int index) {
		order.array.add(order.array.remove(index));
	}

	public void clear() {
		for (CacheListInfo info : order.array)
			info.Destroy();
		order.array.clear();
	}
}
