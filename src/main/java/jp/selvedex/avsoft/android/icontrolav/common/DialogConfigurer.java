/*
 * Callback handed an AlertDialog.Builder so a caller can set up a dialog through it.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.app.AlertDialog;

public interface DialogConfigurer {
	public abstract void configure(AlertDialog.Builder builder);
}
