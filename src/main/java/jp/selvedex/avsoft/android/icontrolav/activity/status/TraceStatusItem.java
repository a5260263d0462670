package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.RectF;

/**
 * Owns a name label and a value label, both keyed by labelName.
 */
abstract class TraceStatusItem extends StatusItem3 {
	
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
		view.setColor(labels.name);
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
		TraceLabel2 label = labels.valueLabel;
		RectF rect = new RectF();
		label.measureBounds(rect);
		return rect.width();
	}
}
