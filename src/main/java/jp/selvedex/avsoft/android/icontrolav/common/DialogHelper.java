package jp.selvedex.avsoft.android.icontrolav.common;

import android.app.AlertDialog;
import android.content.Context;

/*
 * .usage:
 *     Sub-class the helper, then override the configure method.
 *     The configure method is called while the dialog is built.
 *     The instance methods show() and showCustom() display the dialog.
 */
public class DialogHelper {

	private AlertDialog dialog;

	private AlertDialog.Builder buildDialog(Context context) {
		// Not cancelable, so the back key won't dismiss it. configure runs on every build.
		AlertDialog.Builder b = new AlertDialog.Builder(context).setCancelable(false);
		configure(b);
		return b;
	}

	/* Called by buildDialog; override to configure the builder */
	protected void configure(AlertDialog.Builder b) {
		;
	}

	/* the method will also initialize the dialog instance */
	public final void show(Context context) {
		// Built once and reused. Later calls ignore the new context and never re-run configure.
		if (this.dialog == null) {
			this.dialog = buildDialog(context).create();
			this.dialog.setOnDismissListener(new DialogDismissListener2(this));
		}

		if (this.dialog != null) {
			this.dialog.show();
		}
	}

	public final void showCustom(Context context, DialogConfigurer configurer) {
		// Always rebuilds, dismissing any current dialog. The configurer runs after configure, so
		// its settings override, and the result is what later show() calls reuse.
		if (this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}

		AlertDialog.Builder b = buildDialog(context);

		if (configurer != null) {
			configurer.configure(b);
		}

		this.dialog = b.create();
		this.dialog.setOnDismissListener(new DialogDismissListener(this));

		if (this.dialog != null) {
			this.dialog.show();
		}
	}
}
