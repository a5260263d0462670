/*
 * Base class for popups hosted by PopupWrapper. A subclass builds its view in removeOverlay, and
 * inflateInto stores that view along with its container. dismiss runs animateOut, whose end
 * callback, HideEndListener, calls onHideComplete to notify the dismiss listener. inflateInto must
 * run before either animation, because both use the stored view.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.ViewAnimations;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget.InflatedView;

public abstract class BasePopup extends InflatedView {
	private View anchor;
	private DismissListener dismissListener;
	private ViewGroup parent;
	private View view;

	public BasePopup(Context context) {
		super(context);
	}
	
	public abstract View removeOverlay();

	public final View inflateInto(ViewGroup container) {
		this.view = removeOverlay();
		this.parent = container;
		return this.view;
	}

	/**
	 * The default centers the popup in the frame; NumberSelectPopup overrides this to sit at the
	 * bottom.
	 */
	public void applyLayoutParams(FrameLayout.LayoutParams params) {
		params.gravity = Gravity.CENTER;
	}

	public final void setDismissListener(DismissListener listener) {
		this.dismissListener = listener;
	}

	public void animateIn() {
		View popup = this.view;
		// The pivot is the view's center, so the zoom grows from the middle; e.g. a 200 by 100
		// view pivots at (100, 50). Width and height are nonzero only after layout, which
		// ShowCallback waits for.
		Point center = new Point(popup.getWidth() / 2, popup.getHeight() / 2);
		View target = this.view;
		target.setPivotX(center.x);
		target.setPivotY(center.y);
		target.setScaleX(0.0f);
		target.setScaleY(0.0f);
		target.setAlpha(0.0f);
		new ViewAnimations(target).scale(1.0f).fade(1.0f).startNow();
	}

	public void dismiss() {
		animateOut();
	}

	public final void setAnchorView(View anchor) {
		this.anchor = anchor;
	}

	public void animateOut() {
		new ViewAnimations(this.view).scale(0.0f).fade(0.0f)
				.start(new HideEndListener(this));
	}

	public final View getView() {
		return this.view;
	}

	protected final void onHideComplete() {
		// This throws NullPointerException if setDismissListener was never called, so a listener
		// must be set before the popup is dismissed.
		this.dismissListener.onDismiss();
	}
}
