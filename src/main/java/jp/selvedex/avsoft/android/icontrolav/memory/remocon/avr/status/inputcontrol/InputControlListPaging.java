package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol;

import java.io.Serializable;

import jp.selvedex.avsoft.android.icontrolav.common.Range;

/**
 * One page of a paged list: its number, the last page number and the 0-based item range it covers.
 */
public class InputControlListPaging implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int nowPage;
	public final int maxPage;
	public final Range range;
	public final int listCount;

	public InputControlListPaging(int nowPage, int maxPage, int location, int length, int listCount) {
		this.nowPage = nowPage;
		this.maxPage = maxPage;
		this.range = new Range(location, length);
		this.listCount = listCount;
	}

	public InputControlListPaging(InputControlListPaging paging) {
		this(paging.nowPage, paging.maxPage, paging.range.getLocation(), paging.range.getLength(), paging.listCount);
	}

	public int getNowPage() {
		return nowPage;
	}
}
