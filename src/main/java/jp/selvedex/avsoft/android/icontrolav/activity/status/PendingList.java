package jp.selvedex.avsoft.android.icontrolav.activity.status;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of names for the activity; it starts empty.
 */
final class PendingList {
	final Fy14StatusActivity activity;
	final List items;

	/**
	 * コンストラクタ
	 * @param activity 親アクティビティ
	 */
	PendingList(Fy14StatusActivity activity) {
		this.activity = activity;
		this.items = new ArrayList();
	}
}
