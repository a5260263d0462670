/*
 * Registers a LayoutCallback to run on a view's next global layout, through a listener that
 * removes itself after one run.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutUtil {

	public static void addOnLayoutListener(View view, LayoutCallback callback) {
		// A null view or callback registers nothing and reports no error.
		if (view == null || callback == null)
			return;
		ViewTreeObserver obs = view.getViewTreeObserver();
		obs.addOnGlobalLayoutListener(new OnceLayoutListener(callback, view));
	}
}
