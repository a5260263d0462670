/*
 * Draws an ImageView's image scaled and rotated about the view's centre; the angle starts from a
 * "degrees" attribute, and addRotation adds to it and redraws.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {

	/**
	 * Accumulated angle in degrees; a missing or unparsable attribute leaves 0.
	 */
	private float degrees = 0.0f;
	private float scale = 1.0f;

	// コンストラクタ
	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		try {
			degrees = Float.parseFloat(attrs.getAttributeValue(null, "degrees"));
		} catch (Exception e) {
		}
	}

	// public method
	public final void addRotation(float angle) {
		// 角度を設定する
		degrees += angle;

		// 描画を更新する
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The canvas is transformed before super.onDraw so the image that ImageView draws gets the
		// scale and the rotation.
		canvas.scale(scale, scale, getWidth() / 2, getHeight() / 2);
		canvas.rotate(degrees, getWidth() / 2, getHeight() / 2);
		super.onDraw(canvas);
	}
}
