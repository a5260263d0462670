/*
 * Test view that prints the latest touch position and action, then draws eight horizontal
 * 400-pixel lines pairing each of four BlurMaskFilter styles with a two-color and a three-color
 * gradient. onTouchEvent records each event's coordinates and action, extends a Path and
 * invalidates, so onDraw shows the newest values.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * サンプル
 */
public class SampleView extends View {

	// タッチ位置
	private int touchX = 0;
	private int touchY = 0;
	/**
	 * -999 matches no MotionEvent action, so the label reads NONE until the first touch.
	 */
	private int touchAction = -999;

	// パス
	Path path = new Path();

	// ペイント
	Paint textPaint = new Paint();
	Paint innerBlurPaint1 = new Paint();
	Paint innerGradientPaint = new Paint();
	Paint normalBlurPaint = new Paint();
	Paint normalGradientPaint = new Paint();
	Paint outerBlurPaint = new Paint();
	Paint outerGradientPaint = new Paint();
	Paint solidBlurPaint = new Paint();
	Paint solidGradientPaint = new Paint();

	private int[] gradientColors;
	private final float[] gradientPositions;

	/**
	 * コンストラクタ。
	 *
	 * @param context  Context of view
	 * @param attrs AttributeSet
	 */
	public SampleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.textPaint.setStyle(Style.FILL);
		this.textPaint.setColor(0xFFFF00FF);
		this.textPaint.setStrokeWidth(1);
		this.textPaint.setTextSize(32.0f);

		// Every line paint is a 4-pixel stroke; only its mask filter and shader differ.
		this.innerBlurPaint1.setStyle(Style.STROKE);
		this.innerBlurPaint1.setStrokeWidth(4);

		this.innerGradientPaint.setStyle(Style.STROKE);
		this.innerGradientPaint.setStrokeWidth(4);

		this.normalBlurPaint.setStyle(Style.STROKE);
		this.normalBlurPaint.setStrokeWidth(4);

		this.normalGradientPaint.setStyle(Style.STROKE);
		this.normalGradientPaint.setStrokeWidth(4);

		this.outerBlurPaint.setStyle(Style.STROKE);
		this.outerBlurPaint.setStrokeWidth(4);

		this.outerGradientPaint.setStyle(Style.STROKE);
		this.outerGradientPaint.setStrokeWidth(4);

		this.solidBlurPaint.setStyle(Style.STROKE);
		this.solidBlurPaint.setStrokeWidth(4);

		this.solidGradientPaint.setStyle(Style.STROKE);
		this.solidGradientPaint.setStrokeWidth(4);

		this.gradientColors = new int[] { Color.WHITE,
				Color.BLACK,
				Color.WHITE };

		// White at 0 fades to black at 0.75, then returns to white over the last quarter.
		this.gradientPositions = new float[] { 0, 0.75f,
				1f };

		// ブラー
		this.innerBlurPaint1.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.INNER));
		this.innerGradientPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.INNER));
		this.normalBlurPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
		this.normalGradientPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
		this.outerBlurPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));
		this.outerGradientPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));
		this.solidBlurPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));
		this.solidGradientPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));

		// Two-color gradients span x 0 to 200 while the lines run to 400; MIRROR reflects, so x
		// 300 shows the same shade as x 100.
		LinearGradient previewGradient1 = new LinearGradient(0,200,200,200, Color.WHITE, Color.BLACK, Shader.TileMode.MIRROR);
		this.innerBlurPaint1.setShader(previewGradient1);

		// Three-color gradients span the whole 0 to 400 line, so black lands at x 300.
		LinearGradient previewGradient2 = new LinearGradient(0,300,400,300, this.gradientColors, this.gradientPositions, Shader.TileMode.MIRROR);
		this.innerGradientPaint.setShader(previewGradient2);

		LinearGradient previewGradient3 = new LinearGradient(0,400,200,400, Color.WHITE, Color.BLACK, Shader.TileMode.MIRROR);
		this.normalBlurPaint.setShader(previewGradient3);

		LinearGradient previewGradient4 = new LinearGradient(0,500,400,500, this.gradientColors, this.gradientPositions, Shader.TileMode.MIRROR);
		this.normalGradientPaint.setShader(previewGradient4);

		LinearGradient previewGradient5 = new LinearGradient(0,600,200,600, Color.WHITE, Color.BLACK, Shader.TileMode.MIRROR);
		this.outerBlurPaint.setShader(previewGradient5);

		LinearGradient previewGradient6 = new LinearGradient(0,700,400,700, this.gradientColors, this.gradientPositions,Shader.TileMode.MIRROR);
		this.outerGradientPaint.setShader(previewGradient6);

		LinearGradient previewGradient7 = new LinearGradient(0,800,200,800, Color.WHITE, Color.BLACK, Shader.TileMode.MIRROR);
		this.solidBlurPaint.setShader(previewGradient7);

		LinearGradient previewGradient8 = new LinearGradient(0,900,400,900, this.gradientColors, this.gradientPositions, Shader.TileMode.MIRROR);
		this.solidGradientPaint.setShader(previewGradient8);

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Baselines at y 40 and 80 keep both labels above the first line at y 200.
		canvas.drawText("TouchXY>" + this.touchX +","+this.touchY , 0, 40, this.textPaint);

		// Each ternary keeps the earlier text unless the action matches, so any value outside
		// these four shows NONE.
		String text = "NONE";
		text = this.touchAction == MotionEvent.ACTION_DOWN ? "ACTION_DOWN" : text;
		text = this.touchAction == MotionEvent.ACTION_MOVE ? "ACTION_MOVE" : text;
		text = this.touchAction == MotionEvent.ACTION_UP ? "ACTION_UP" : text;
		text = this.touchAction == MotionEvent.ACTION_CANCEL ? "ACTION_CANCEL" : text;
		canvas.drawText("TouchAction>" + text, 0, 80, this.textPaint);

		// Lines sit 100 pixels apart from y 200 to 900, alternating two-color and three-color
		// gradients for each blur style.
		canvas.drawLine(0, 200,400,200, this.innerBlurPaint1);

		canvas.drawLine(0, 300,400,300, this.innerGradientPaint);

		canvas.drawLine(0,400,400,400, this.normalBlurPaint);

		canvas.drawLine(0,500,400,500, this.normalGradientPaint);

		canvas.drawLine(0,600,400,600, this.outerBlurPaint);

		canvas.drawLine(0,700,400,700, this.outerGradientPaint);

		canvas.drawLine(0,800,400,800, this.solidBlurPaint);

		canvas.drawLine(0,900,400,900, this.solidGradientPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Coordinates are relative to this view and truncated to whole pixels.
		this.touchX = (int)event.getX();
		this.touchY = (int)event.getY();
		// getAction keeps pointer-index bits, so a secondary pointer's down or up matches none of
		// the cases below.
		this.touchAction = event.getAction();

		// A down starts a new contour at the touch point; move and up extend it with a straight
		// segment, and other actions leave the path unchanged.
		switch (this.touchAction) {
		case MotionEvent.ACTION_DOWN:
			this.path.moveTo((float) this.touchX, (float) this.touchY);
			break;
		case MotionEvent.ACTION_UP:
			this.path.lineTo((float) this.touchX, (float) this.touchY);
			break;
		case MotionEvent.ACTION_MOVE:
			this.path.lineTo((float) this.touchX, (float) this.touchY);
			break;
		}

		// 再描画
		invalidate();

		// Returning true keeps the gesture's later move and up events coming to this view.
		return true;
	}
}
