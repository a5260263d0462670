package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.RectF;

/**
 * Owns a name label and a value label, both keyed by labelName.
 */
abstract class TraceStatusItem extends SceneItem {
	
	public TraceStatusItem(String name, String labelName){
		super(name);
		this.labels = new TraceLabels(this, labelName);
	}
	
	private final TraceLabels labels;
	
	abstract void layoutAt(float x, float y);
	
	public final void setNameVisibleIn(Fy14StatusTraceView view, boolean visible){
		labels.nameLabel.setVisibleIn(view, visible);
	}

	public final void setValueSelected(boolean selected){
		labels.valueLabel.setSelected(selected);
	}

	/**
	 * Compares with equals, so a null argument gives false.
	 */
	public final boolean isNamed(String name){
		return getName().equals(name);
	}

	abstract String getText();

	public final void setValueVisibleIn(Fy14StatusTraceView view, boolean visible){
		labels.valueLabel.setVisibleIn(view, visible);
	}

	public final void setValueActive(boolean active){
		labels.valueLabel.setActive(active);
	}

	abstract boolean isActive();

	abstract String getValue();

	abstract boolean isOn();

	abstract ChannelStatusItem getChannel();

	public final void setLabelName(Fy14StatusView view){
		view.registerTracer(labels.name);
	}

	public final void invalidateLabels(){
		labels.valueLabel.updateColor();
	}

	public final float getLabelX(){
		return labels.valueLabel.getX();
	}

	/**
	 * Width of the value text as measured with the stroke paint. The padding measureBounds adds is
	 * vertical only, so it does not change this.
	 */
	public final float getLabelWidth(){
		ItemLabel label = labels.valueLabel;
		RectF rect = new RectF();
		label.measureBounds(rect);
		return rect.width();
	}

	// Members the status screen calls
	/**
	 * The side of the speaker pair that an item drives; BOTH marks a picker that takes either side.
	 * Nested here so that the speaker items and pickers read it before the gesture TouchMode of
	 * this package.
	 */
	enum TouchMode {
		LEFT, RIGHT, CENTER, BOTH
	}

	/**
	 * Shows or hides both labels of this item in the trace view.
	 */
	final void showTrace(Fy14StatusTraceView view, boolean show){
		setNameVisibleIn(view, show);
		setValueVisibleIn(view, show);
	}

	/**
	 * Refreshes the label colours and, when update is set, lays the value label out again.
	 */
	final void updateTrace(Fy14StatusTraceView view, boolean update){
		if(update)
			labels.valueLabel.layoutLabel(view);
		invalidateLabels();
		view.invalidate();
	}
}
