/*
 * Check that never sends anything: it logs the requested number under the ROKU tag and reports
 * false.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SelectionCheck;

final class FallbackAvrController extends SelectionCheck {
	final RokuActivity activity;
	
	FallbackAvrController(RokuActivity activity) {
		this.activity = activity;
	}

	public final boolean check(int number) {
		// %02d pads to two digits, so 5 is logged as can't send '05MHL'.
		Log2.debug("ROKU", String.format("can't send '%02dMHL'",
				new Object[] { Integer.valueOf(number) }));
		return false;
	}
}
