package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.Painter;
import org.calmelin.android.widget.SliderRenderer3;
import org.calmelin.android.widget.TickPositions;

/**
 * UI情報表示モデルの重ね画像レイヤーです。 
 */
final class OverlayLayer extends SliderRenderer3 {

	final ChLevSliderPainter owner;
	final Painter defaultLayer;

	
	OverlayLayer(ChLevSliderPainter painter) {
		super((byte) 0);
		this.owner = painter;
		this.defaultLayer = new DrawableProvider(this);
	}

	/**
	 * Every part index gets the same painter, so all parts draw alike.
	 */
	@Override
	protected final Painter getPart(int index) {
		return defaultLayer;
	}

	/**
	 * Tick positions are read from the owning painter on each call.
	 */
	@Override
	protected final TickPositions getModel() {
		return this.owner.cursorModel;
	}
}
