/*
 * Label that shows the owner's getText value, coloured by state, and that can move the owner's
 * layout to its own position.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.Color;
import android.graphics.RectF;

final class TraceValueLabel extends ItemLabel {
	
	final TraceStatusItem owner;
	TraceValueLabel(TraceStatusItem owner, String key){
		super(owner, key);
		this.owner = owner;
	}
	
	@Override
	final String getText(){
		return owner.getText();
	}
	
	final int whiteColor = Color.rgb(255, 255, 255);
	final int redColor = Color.rgb(230, 80, 80);
	final int blueColor = Color.rgb(90, 160, 255);
	final int defaultColor = blueColor;

	@Override
	public final void layoutLabel(Fy14StatusTraceView view){
		RectF rect = new RectF();
		measureBounds(rect);
		int[] aryl = new int[2];
		view.getLocationInWindow(aryl);
		// y adds the view's top in window coordinates to the label's centre, so layoutAt gets a
		// window-relative height.
		owner.layoutAt(getX(), aryl[1] + rect.centerY());
	}

	private boolean selected;
	
	final void setSelected(boolean selected){
		this.selected = selected;
		updateColor();
	}

	@Override
	public final boolean getTouchArea(RectF rect){
		// The base version adds nothing; the bounds come from measureBounds, and the area counts
		// only while the owner is on.
		super.getTouchArea(rect);
		measureBounds(rect);
		return owner.isOn();
	}

	final void updateColor(){
		// Priority: an active owner gives red, then selected or active both give blue, since
		// defaultColor equals blueColor; otherwise white.
		setTextColor(owner.isActive() ? redColor : selected ? blueColor : active ? defaultColor : whiteColor);
	}

	private boolean active;
	final void setActive(boolean active){
		this.active = active;
		updateColor();
	}
}
