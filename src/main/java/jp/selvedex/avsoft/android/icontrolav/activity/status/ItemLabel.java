/*
 * Text label drawn on the trace view for a status item. The text is painted twice at the same
 * point, first as a translucent black stroke and then as a white fill, centred horizontally, with
 * its size scaled to the view. It draws only after setVisibleIn has made it visible and while the
 * owner reports isOn. Subclasses supply the text.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

abstract class ItemLabel extends TraceObject {
	
	ItemLabel(TraceStatusItem owner, String key){
		super(key);
		this.owner = owner;
		strokePaint.setTextAlign(Paint.Align.CENTER);
		strokePaint.setStrokeWidth(5.0f);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.argb(0x7f, 0x00, 0x00, 0x00));
		fillPaint.setTextAlign(Paint.Align.CENTER);
		fillPaint.setStrokeWidth(0.0f);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.rgb(0xff, 0xff, 0xff));
		updateTextSize();
	}

	final TraceStatusItem owner;
	
	private final Paint fillPaint = new Paint();
	private final Paint strokePaint = new Paint();
	
	private final void updateTextSize(){
		// Example: a view size of 800 gives 30-unit text; onUpdate recomputes it.
		float size = 0.0375f * getViewSize();
		strokePaint.setTextSize(size);
		fillPaint.setTextSize(size);
	}

	abstract String getText();
	
	final void setTextColor(int intCol){
		fillPaint.setColor(intCol);
	}

	@Override
	public final void draw(Canvas graph){
		if(!owner.isOn() || !visibleFlag)
			return;
		String text = getText();
		if(text == null)
			return;
		float x = getX();
		float y = getY();
		// The stroke goes first so the fill covers its inner half, leaving a dark outline.
		graph.drawText(text, x, y, strokePaint);
		graph.drawText(text, x, y, fillPaint);
	}
	
	@Override
	public void layoutLabel(Fy14StatusTraceView view){}

	@Override
	public final void applyVisibility(Fy14StatusTraceView view, boolean visible){
	}
	
	@Override
	public boolean getTouchArea(RectF rect){
		return false;
	}
	
	/**
	 * Needs a non-null text. Because the text is centred on x, the box shifts left by half its
	 * width, then grows by half its height above and below, so a 20-high box becomes 40.
	 */
	final void measureBounds(RectF rect){
		String text = getText();
		Rect bbox = new Rect();
		strokePaint.getTextBounds(text, 0, text.length(), bbox);
		rect.set(bbox);
		rect.offset(getX(), getY());
		rect.offset(-0.5f * rect.width(), 0.0f);
		float height = rect.height();
		rect.top -= 0.5f * height;
		rect.bottom += 0.5f * height;
	}

	private boolean visibleFlag = false;

	final void setVisibleIn(Fy14StatusTraceView view, boolean visible){
		markDirty();
		if(visible)
			view.addItem(this);
		else
			view.removeItem(this);
		visibleFlag = visible;
	}
	
	@Override
	protected final void onUpdate(){
		updateTextSize();
	}

	// Members the status screen calls
	/**
	 * A tap lays the label out again, which moves the owner's pop-up to it.
	 */
	@Override
	public void onTap(Fy14StatusTraceView view){
		layoutLabel(view);
	}

	@Override
	public void setTouched(Fy14StatusTraceView view, boolean touched){
		// A touch sets the selection on the owner's value label, which recolours that label.
		owner.setValueSelected(touched);
	}
}
