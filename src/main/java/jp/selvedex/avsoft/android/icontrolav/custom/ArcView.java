/*
 * Draws a filled pie wedge inside the largest square centered in the view, with an optional black
 * wedge covering the rest of the range up to maxAngle. The wedge starts at startAngle and spans
 * sweepAngle degrees, which setProgress sets as a fraction of maxAngle. resetStartAngle and
 * limitMaxAngle switch the wedge to a 134° start and a 272° range. onSizeChanged recomputes the
 * square bounds that onDraw uses.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {

	private float startAngle;
	private float sweepAngle;
	private float maxAngle;
	
	private RectF bounds;
	private Paint arcPaint;
	
	private boolean remainderEnabled;
	private Paint remainderPaint;
	
	/**
	 * Defaults before any setter runs: a wedge starting at 90°, which is straight down because
	 * Canvas angles run clockwise from 3 o'clock, and covering 270° of a 360° range.
	 */
	private void init() {
		startAngle = 90;
		sweepAngle = 270;
		maxAngle = 360;

		bounds = new RectF();
		
		arcPaint = new Paint();
		
		remainderEnabled = false;
		remainderPaint = new Paint();
	}
	
	public ArcView(Context context) {
		super(context);
		init();
	}
	
	public ArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
		// Only the XML constructor turns on anti-aliasing; the one-argument constructor draws with
		// the default paint settings.
		arcPaint.setAntiAlias(true);
	}
	
	/**
	 * 開始角度を134度にリセットします。
	 * レイアウト時は90度になっています。
	 */
	public final void resetStartAngle() {
		// With the 272° range from limitMaxAngle, a start of 134° ends at 406°, which is 46°. That
		// leaves an 88° gap centered on 90°, the bottom of the circle.
		startAngle = 134;
		invalidate();
	}
	
	/**
	 * プログレスを設定します。引数は最小0.0f～最大1.0fです。
	 * この関数の呼出後は、invalidate()がコールされます。
	 * @param value 0.0f～1.0f
	 */
	public final void setProgress(float value) {
		if (value > 1.0f) {
			value = 1.0f;
		} else if (value < 0.0f) {
			value = 0.0f;
		}
		
		// Example: with maxAngle 272 and value 0.5, the wedge spans 136°.
		sweepAngle = maxAngle * value;
		if (sweepAngle > maxAngle) {
			sweepAngle = maxAngle;
		}
		
		invalidate();
	}
	
	/**
	 * アークの描画色を設定します。
	 * @param color 色
	 */
	public final void setArcColor(int color) {
		arcPaint.setColor(color);
	}
	
	/**
	 * 扇形の最大角度を272度に制限します。
	 */
	public final void limitMaxAngle() {
		maxAngle = 272;
		if (sweepAngle > maxAngle) {
			sweepAngle = maxAngle;
		}
		invalidate();
	}
	
	/**
	 * 塗りつぶされていない残りの部分を描画します。
	 */
	public final void enableRemainder() {
		remainderEnabled = true;
		remainderPaint.setColor(Color.BLACK);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// useCenter true draws a pie slice joined to the center rather than a bare arc.
		canvas.drawArc(bounds, startAngle, sweepAngle, true, arcPaint);
		if (remainderEnabled && sweepAngle < maxAngle) {
			// The remainder starts where the wedge ends and fills the rest of maxAngle. Example:
			// start 134, sweep 136 and max 272 give a 136° black slice starting at 270°.
			canvas.drawArc(bounds, startAngle + sweepAngle, maxAngle - sweepAngle, true, remainderPaint);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		int width = getWidth();
		int height = getHeight();
		// Example: a 300×200 view gives radius 100 and center (150, 100), so bounds become (50,
		// 0)-(250, 200).
		int radius = Math.min(width, height) / 2;
		
		// Viewの大きさに合わせて中心を計算し、外形を設定。
		int x1 = getWidth() / 2;
		int y1 = getHeight() / 2;
		bounds.set(x1 - radius, y1 - radius, x1 + radius, y1 + radius);
		
		invalidate();
	}
	
}
